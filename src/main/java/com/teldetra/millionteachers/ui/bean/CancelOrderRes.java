/*
 * Holds one public order id string set by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

public class CancelOrderRes {

    public String order_id;

    public CancelOrderRes(String order_id) {
        this.order_id = order_id;
    }
}
