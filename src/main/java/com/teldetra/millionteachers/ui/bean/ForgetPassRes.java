/*
 * Holds a mobile, a password and a send code as public strings set by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

public class ForgetPassRes {
    public String mobile,password,send_code;

    public ForgetPassRes(String mobile, String password, String send_code) {
        this.mobile = mobile;
        this.password = password;
        this.send_code = send_code;
    }
}
