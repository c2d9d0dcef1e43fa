/*
 * Holds a serializable set of share statistics: an int is_organ, amounts and a count kept as
 * strings, and a share code with its level name, each read and written through a plain getter and
 * setter.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class SharePoliteStatisRsp implements Serializable {

    private int is_organ;
    /**
     * Amounts are strings, so no rounding or arithmetic happens here and callers must parse them
     * before use.
     */
    private String wait_settle_amount;
    private String settle_amount;
    private String total_amount;
    private String total_number;
    private String share_code;
    private String share_level_name;
    public int getIs_organ() {
        return is_organ;
    }

    public void setIs_organ(int is_organ) {
        this.is_organ = is_organ;
    }

    public String getWait_settle_amount() {
        return wait_settle_amount;
    }

    public void setWait_settle_amount(String wait_settle_amount) {
        this.wait_settle_amount = wait_settle_amount;
    }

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

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public String getShare_level_name() {
        return share_level_name;
    }

    public void setShare_level_name(String share_level_name) {
        this.share_level_name = share_level_name;
    }
}
