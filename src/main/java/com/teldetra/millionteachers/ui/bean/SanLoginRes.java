/*
 * Collects five strings passed to one constructor and keeps them in public fields; the imei
 * argument is stored in the field named _imei, so anything that reads fields by name sees _imei,
 * not imei.
 */
package com.teldetra.millionteachers.ui.bean;

public class SanLoginRes {

    /**
     * platfrom : android
     * version : 1.0
     */
    public SanLoginRes(String openid, String channel_id, String imei, String platfrom, String version) {
        this.openid = openid;
        this.channel_id = channel_id;
        this._imei = imei;
        this.platfrom = platfrom;
        this.version = version;
    }


    public String openid;
    public String channel_id;
    public String _imei;
    public String platfrom;
    public String version;


}
