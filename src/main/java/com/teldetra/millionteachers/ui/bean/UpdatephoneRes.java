/*
 * Bundles a mobile number and a send_code string into public fields, both set at construction.
 */
package com.teldetra.millionteachers.ui.bean;

/**
 * 备注: 修改手机号
 */
public class UpdatephoneRes {


    public String mobile;
    public String send_code;

    public UpdatephoneRes(String mobile, String send_code) {
        this.mobile = mobile;
        this.send_code = send_code;
    }
}
