/*
 * Read-only holder of one item's state: id, name, describe, start_at and end_at strings, the ints
 * have_media, is_view_reserva and status, and the counts submit_number and total_number.
 */
package com.teldetra.millionteachers.ui.bean;

public class WorkStateRsp {

    private String describe;
    private String end_at;
    private int have_media;
    private String id;
    private int is_view_reserva;
    private String name;
    private String start_at;
    private int status;
    /**
     * Both counts are Strings, so comparing submitted to total needs two parses first.
     */
    private String submit_number;
    private String total_number;

    public String getDescribe() {
        return describe;
    }

    public String getEnd_at() {
        return end_at;
    }

    public int getHave_media() {
        return have_media;
    }

    public String getId() {
        return id;
    }

    public int getIs_view_reserva() {
        return is_view_reserva;
    }

    public String getName() {
        return name;
    }

    public String getStart_at() {
        return start_at;
    }

    public int getStatus() {
        return status;
    }

    public String getSubmit_number() {
        return submit_number;
    }

    public String getTotal_number() {
        return total_number;
    }
}
