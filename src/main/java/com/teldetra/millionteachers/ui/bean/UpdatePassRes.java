/*
 * Holds one password string in a public field set by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

/**
 * 备注: 修改密码  忘记密码
 */
public class UpdatePassRes {


    public String password;

    public UpdatePassRes(String password) {
        this.password = password;
    }
}
