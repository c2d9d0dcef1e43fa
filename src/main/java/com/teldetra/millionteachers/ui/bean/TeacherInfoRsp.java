/*
 * Read-only pair of strings, head and name, with getters only.
 */
package com.teldetra.millionteachers.ui.bean;

public class TeacherInfoRsp {

    private String head;
    private String name;

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }
}
