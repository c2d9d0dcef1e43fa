/*
 * Pairs a classhour_id with a watching_records value, both kept as Strings in public fields set by
 * the constructor, so even a numeric watching_records value such as the 360 shown is passed as
 * text.
 */
package com.teldetra.millionteachers.ui.bean;

public class SetLeadningRes {


    /**
     * watching_records : 360
     */
    public SetLeadningRes(String classhour_id, String watching_records) {
        this.classhour_id = classhour_id;
        this.watching_records = watching_records;
    }

    public String classhour_id;
    public String watching_records;


}
