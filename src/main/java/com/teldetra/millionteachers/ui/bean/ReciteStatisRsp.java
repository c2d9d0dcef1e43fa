/*
 * Holds three int totals and a right_rate string, each read and written through its own getter and
 * setter. right_rate stays text, so its format is whatever the source sends and it must be parsed
 * before arithmetic; unset ints read 0 and an unset right_rate reads null.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class ReciteStatisRsp implements Serializable {
    private int total;
    private int recite_total;
    private int recite_like_total;
    private String right_rate;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRecite_total() {
        return recite_total;
    }

    public void setRecite_total(int recite_total) {
        this.recite_total = recite_total;
    }

    public int getRecite_like_total() {
        return recite_like_total;
    }

    public void setRecite_like_total(int recite_like_total) {
        this.recite_like_total = recite_like_total;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }
}
