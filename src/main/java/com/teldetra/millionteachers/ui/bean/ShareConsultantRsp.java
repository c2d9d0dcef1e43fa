/*
 * Read-only holder of four strings: describe, nickname, wechat_number and wechat_qrcode. There are
 * no setters, so the values are only those the object was built with.
 */
package com.teldetra.millionteachers.ui.bean;

public class ShareConsultantRsp {

    private String describe;
    private String nickname;
    private String wechat_number;
    private String wechat_qrcode;

    public String getDescribe() {
        return describe;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }
}
