/*
 * Holds a mobile string and a type string, both public and set by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

public class CodeRes {
    public String mobile,type;

    public CodeRes(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }
}
