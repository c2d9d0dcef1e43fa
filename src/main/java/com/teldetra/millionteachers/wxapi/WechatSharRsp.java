/*
 * Holds a describe text, a text and a url as strings, each read through a getter.
 */
package com.teldetra.millionteachers.wxapi;

public class WechatSharRsp {

    private String describe;
    private String text;
    private String url;

    public String getDescribe() {
        return describe;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
