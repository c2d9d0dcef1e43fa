/*
 * Holds a name with three int values, recite_total, rectie_number and textbook_id, each reached
 * through a plain getter and setter. Unset ints read 0, and textbook_id is an int here while
 * RecitePraticeLikeRes and RecitekeepInRes take textbook_id as a String, so passing it on needs
 * String.valueOf.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class ReciteMainListRsp implements Serializable {
    private String name;
    private int recite_total;
    private int rectie_number;
    private int textbook_id;

    public int getTextbook_id() {
        return textbook_id;
    }

    public void setTextbook_id(int textbook_id) {
        this.textbook_id = textbook_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRecite_total() {
        return recite_total;
    }

    public void setRecite_total(int recite_total) {
        this.recite_total = recite_total;
    }

    public int getRectie_number() {
        return rectie_number;
    }

    public void setRectie_number(int rectie_number) {
        this.rectie_number = rectie_number;
    }
}
