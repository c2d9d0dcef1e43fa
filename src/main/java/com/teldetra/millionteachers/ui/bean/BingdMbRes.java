package com.teldetra.millionteachers.ui.bean;

/**
 * openid and channel_id come first in the constructor although they are declared last. The imei
 * argument lands in the _imei field.
 */
public class BingdMbRes {

    public String mobile,send_code,_imei,platfrom,version,openid,channel_id;

    public BingdMbRes(String openid,String channel_id,String mobile, String send_code, String imei, String platfrom, String version) {
        this.openid = openid;
        this.channel_id = channel_id;
        this.mobile = mobile;
        this.send_code = send_code;
        this._imei = imei;
        this.platfrom = platfrom;
        this.version = version;
    }
}
