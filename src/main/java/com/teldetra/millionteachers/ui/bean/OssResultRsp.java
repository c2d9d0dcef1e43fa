package com.teldetra.millionteachers.ui.bean;

/**
 * Answer of commonly/upload-for-oss. No caller reads it.
 */
public class OssResultRsp {
}
