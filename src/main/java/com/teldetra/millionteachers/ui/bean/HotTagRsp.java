/*
 * Read-only holder of one tag name string.
 */
package com.teldetra.millionteachers.ui.bean;

public class HotTagRsp {

    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }
}
