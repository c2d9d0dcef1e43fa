/*
 * Serializable read-only record holding an int card_type, which reads 0 when unset, plus a
 * short_name and a teaching_point.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class ListentoListRsp implements Serializable {

    private int card_type;
    private String short_name;
    private String teaching_point;

    public int getCard_type() {
        return card_type;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getTeaching_point() {
        return teaching_point;
    }
}
