/*
 * Holds the text, description, icon and url of a share item, all Strings that stay null when
 * missing.
 */
package com.teldetra.millionteachers.ui.bean;

public class QQSharRsp {

    private String describe;
    private String icon;
    private String text;
    private String url;

    public String getDescribe() {
        return describe;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
