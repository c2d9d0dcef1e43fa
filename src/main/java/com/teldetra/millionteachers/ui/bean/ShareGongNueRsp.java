/*
 * Read-only pair of strings, name and subtype, with getters and no setters.
 */
package com.teldetra.millionteachers.ui.bean;

public class ShareGongNueRsp {

    private String name;
    private String subtype;

    public String getName() {
        return name;
    }

    public String getSubtype() {
        return subtype;
    }
}
