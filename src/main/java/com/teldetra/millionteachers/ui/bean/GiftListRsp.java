/*
 * Read-only triple of name, int object_type and url; object_type reads as 0 when unset.
 */
package com.teldetra.millionteachers.ui.bean;

public class GiftListRsp {

    private String name;
    private int object_type;
    private String url;

    public String getName() {
        return name;
    }

    public int getObject_type() {
        return object_type;
    }

    public String getUrl() {
        return url;
    }
}
