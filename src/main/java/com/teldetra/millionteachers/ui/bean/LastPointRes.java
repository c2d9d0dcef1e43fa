/*
 * Holds a last view point and a class-hour id as public strings set by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

public class LastPointRes {

    public String last_view_point;
    public String classhour_id;

    public LastPointRes(String last_view_point, String classhour_id) {
        this.last_view_point = last_view_point;
        this.classhour_id = classhour_id;
    }
}
