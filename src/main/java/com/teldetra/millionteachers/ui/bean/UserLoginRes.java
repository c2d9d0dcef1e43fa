/*
 * Gathers mobile, password, _imei, platfrom and version into public fields set by a single
 * constructor.
 */
package com.teldetra.millionteachers.ui.bean;

/**
 * 备注: 登录
 */
public class UserLoginRes {


    public String mobile;
    public String password;
    public String _imei;
    public String platfrom;
    public String version;

    /**
     * The imei argument is stored in _imei; the order of assignments does not change the result.
     */
    public UserLoginRes(String mobile, String password, String imei, String platfrom, String version) {
        this.mobile = mobile;
        this.password = password;
        this._imei = imei;
        this.version = version;
        this.platfrom = platfrom;
    }
}
