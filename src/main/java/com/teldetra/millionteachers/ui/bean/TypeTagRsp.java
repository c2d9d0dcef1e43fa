/*
 * Read-only pair of a label string and an int subject_id, with getters only.
 */
package com.teldetra.millionteachers.ui.bean;

public class TypeTagRsp {

    private String label;
    private int subject_id;

    public String getLabel() {
        return label;
    }

    public int getSubject_id() {
        return subject_id;
    }
}
