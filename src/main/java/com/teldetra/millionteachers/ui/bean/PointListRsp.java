package com.teldetra.millionteachers.ui.bean;

/**
 * Answer of course/get-view-point. No caller reads it.
 */
public class PointListRsp {
}
