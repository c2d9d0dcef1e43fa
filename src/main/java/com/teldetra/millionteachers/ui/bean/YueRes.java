/*
 * Pairs a classhour_id string with an int type, both public and set by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

/**
 * 备注: 课程里约课程
 */
public class YueRes {


    public String classhour_id;
    public int type;

    public YueRes(String classhour_id, int type) {
        this.classhour_id = classhour_id;
        this.type = type;
    }
}
