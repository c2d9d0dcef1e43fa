/*
 * Holds a single total, kept as a String rather than a number.
 */
package com.teldetra.millionteachers.ui.bean;

public class UnreadNumRsp {

    private String total;

    public String getTotal() {
        return total;
    }
}
