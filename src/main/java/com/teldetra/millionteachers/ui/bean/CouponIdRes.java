/*
 * Holds one public coupon id string set by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

public class CouponIdRes {

    public String coupon_id;

    public CouponIdRes(String coupon_id) {
        this.coupon_id = coupon_id;
    }

}
