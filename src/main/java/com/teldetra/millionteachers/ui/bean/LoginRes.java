/*
 * Holds five public strings set by the constructor; the imei argument is stored in _imei.
 */
package com.teldetra.millionteachers.ui.bean;

public class LoginRes {

    public String mobile,send_code,_imei,platfrom,version;

    public LoginRes(String mobile, String send_code, String imei, String platfrom, String version) {
        this.mobile = mobile;
        this.send_code = send_code;
        this._imei = imei;
        this.platfrom = platfrom;
        this.version = version;
    }
}
