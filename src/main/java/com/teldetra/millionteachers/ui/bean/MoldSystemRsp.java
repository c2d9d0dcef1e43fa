/*
 * Holds a flat set of system settings, each stored as a String through a plain getter and setter,
 * with no parsing, defaults or checks.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

/**
 * Implements Serializable with only String fields, so default Java serialization covers every
 * field without extra work.
 */
public class MoldSystemRsp implements Serializable {

    /**
     * Every value stays as text, amounts and times included. A caller that needs a number must
     * parse it and decide what null, empty or non-numeric text means.
     */
    private String withdraw_cash_min;
    private String point_deduction_price;
    private String advance_notice_time;
    private String exam_last_join_time;
    private String order_cancel_time;
    private String gain_point_time;

    /**
     * All fields start null until a setter runs. The accessors below follow a different order from
     * these declarations, which has no effect on behaviour.
     */
    private String share_settle_time;
    private String qywechat_living_id;
    private String qywechat_living_appid;
    /**
     * open_share is a String rather than a boolean, so any test of it is a string comparison made
     * by the caller.
     */
    private String open_share;

    public String getGain_point_time() {
        return gain_point_time;
    }

    public void setGain_point_time(String gain_point_time) {
        this.gain_point_time = gain_point_time;
    }

    public String getQywechat_living_appid() {
        return qywechat_living_appid;
    }

    public void setQywechat_living_appid(String qywechat_living_appid) {
        this.qywechat_living_appid = qywechat_living_appid;
    }

    public String getQywechat_living_id() {
        return qywechat_living_id;
    }

    public void setQywechat_living_id(String qywechat_living_id) {
        this.qywechat_living_id = qywechat_living_id;
    }

    public String getOpen_share() {
        return open_share;
    }

    public void setOpen_share(String open_share) {
        this.open_share = open_share;
    }

    public String getWithdraw_cash_min() {
        return withdraw_cash_min;
    }

    public void setWithdraw_cash_min(String withdraw_cash_min) {
        this.withdraw_cash_min = withdraw_cash_min;
    }

    public String getShare_settle_time() {
        return share_settle_time;
    }

    public void setShare_settle_time(String share_settle_time) {
        this.share_settle_time = share_settle_time;
    }

    public String getPoint_deduction_price() {
        return point_deduction_price;
    }

    public void setPoint_deduction_price(String point_deduction_price) {
        this.point_deduction_price = point_deduction_price;
    }

    public String getAdvance_notice_time() {
        return advance_notice_time;
    }

    public void setAdvance_notice_time(String advance_notice_time) {
        this.advance_notice_time = advance_notice_time;
    }

    public String getExam_last_join_time() {
        return exam_last_join_time;
    }

    public void setExam_last_join_time(String exam_last_join_time) {
        this.exam_last_join_time = exam_last_join_time;
    }

    public String getOrder_cancel_time() {
        return order_cancel_time;
    }

    public void setOrder_cancel_time(String order_cancel_time) {
        this.order_cancel_time = order_cancel_time;
    }
}
