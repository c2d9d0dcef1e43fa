/*
 * Holds one examination_id string, set in the constructor yet public and mutable.
 */
package com.teldetra.millionteachers.ui.bean;

/**
 * 备注: 报名
 */
public class SignupRes {

    public String examination_id;

    public SignupRes(String examination_id) {
        this.examination_id = examination_id;
    }
}
