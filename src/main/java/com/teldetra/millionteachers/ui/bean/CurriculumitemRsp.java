package com.teldetra.millionteachers.ui.bean;

/**
 * A course search hit. The search screen only keeps a list of them; no member is read.
 */
public class CurriculumitemRsp {
}
