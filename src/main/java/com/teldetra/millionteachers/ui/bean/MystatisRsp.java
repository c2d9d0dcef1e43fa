/*
 * Holds a set of per-user counters and flags from one response, each with a plain getter and
 * setter. Some counters are Strings and others ints, so callers must parse the String ones before
 * doing arithmetic with the int ones. An int field that was never set reads 0, which cannot be
 * told apart from a real zero, while an unset String field reads null.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class MystatisRsp implements Serializable {

    /**
     * coupon_used_count : 2
     * coupon_failed_count : 0
     * class_sign : 1
     * card_attach_url :
     * order_count : 28
     * today_signin : 1
     * course_count : 2
     * point : 23
     * learn_count : 1
     * coupon_count : 2
     * create_day : 3
     */

    private String coupon_used_count;
    /**
     * coupon_failed_count, like coupon_used_count, order_count, course_count and coupon_count, is
     * text; adding it to learn_count needs Integer.parseInt first, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String coupon_failed_count;
    /**
     * class_sign and today_signin are ints rather than booleans, so any int value is accepted and
     * the class sets no range.
     */
    private int class_sign;
    private String card_attach_url;
    private String order_count;
    private int today_signin;
    private String course_count;
    private int point;
    private int learn_count;
    private String coupon_count;
    private int create_day;

    public String getCoupon_used_count() {
        return coupon_used_count;
    }

    public void setCoupon_used_count(String coupon_used_count) {
        this.coupon_used_count = coupon_used_count;
    }

    public String getCoupon_failed_count() {
        return coupon_failed_count;
    }

    public void setCoupon_failed_count(String coupon_failed_count) {
        this.coupon_failed_count = coupon_failed_count;
    }

    public int getClass_sign() {
        return class_sign;
    }

    public void setClass_sign(int class_sign) {
        this.class_sign = class_sign;
    }

    public String getCard_attach_url() {
        return card_attach_url;
    }

    public void setCard_attach_url(String card_attach_url) {
        this.card_attach_url = card_attach_url;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public int getToday_signin() {
        return today_signin;
    }

    public void setToday_signin(int today_signin) {
        this.today_signin = today_signin;
    }

    public String getCourse_count() {
        return course_count;
    }

    public void setCourse_count(String course_count) {
        this.course_count = course_count;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getLearn_count() {
        return learn_count;
    }

    public void setLearn_count(int learn_count) {
        this.learn_count = learn_count;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public int getCreate_day() {
        return create_day;
    }

    public void setCreate_day(int create_day) {
        this.create_day = create_day;
    }
}
