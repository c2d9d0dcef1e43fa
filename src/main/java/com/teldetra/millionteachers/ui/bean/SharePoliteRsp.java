/*
 * Holds four amount and count values, all as Strings, each reached through a plain getter and
 * setter with no parsing. Keeping them as text means a value such as 0.00 keeps its two decimal
 * places as sent; converting with new BigDecimal keeps that exact value, whereas
 * Double.parseDouble would not for most decimal fractions.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class SharePoliteRsp implements Serializable {
    /**
     * settle_amount : 0.00
     * total_amount : 0
     * total_number : 0
     */

    private String wait_settle_amount;

    public String getWait_settle_amount() {
        return wait_settle_amount;
    }

    public void setWait_settle_amount(String wait_settle_amount) {
        this.wait_settle_amount = wait_settle_amount;
    }

    /**
     * These three fields are declared below the wait_settle_amount accessors; where a field sits
     * in the class has no effect, and unset ones read null.
     */
    private String settle_amount;
    private String total_amount;
    private String total_number;

    public String getSettle_amount() {
        return settle_amount;
    }

    public void setSettle_amount(String settle_amount) {
        this.settle_amount = settle_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }
}
