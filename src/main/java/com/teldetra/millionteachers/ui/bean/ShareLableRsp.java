/*
 * Holds a label string with int subject_id and textbook_id, each read and written through its own
 * getter and setter; unset ids read 0, which cannot be told apart from a real id of 0.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class ShareLableRsp implements Serializable {
    private String label;
    private int subject_id;
    private int textbook_id;

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getTextbook_id() {
        return textbook_id;
    }

    public void setTextbook_id(int textbook_id) {
        this.textbook_id = textbook_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
