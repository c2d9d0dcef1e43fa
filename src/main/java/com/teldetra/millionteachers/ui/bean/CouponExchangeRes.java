/*
 * Holds one public coupon code string set by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

public class CouponExchangeRes {
    public String coupon_code;

    public CouponExchangeRes(String coupon_code) {
        this.coupon_code = coupon_code;
    }
}
