/*
 * Pairs two public int fields, type and number, both set once by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

/**
 * 备注: 任务条件领取
 */
public class TaskConditionRes {

    public int type;
    public int number;

    public TaskConditionRes(int type, int number) {
        this.type = type;
        this.number = number;
    }


}
