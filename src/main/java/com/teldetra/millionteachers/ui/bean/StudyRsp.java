/*
 * Read-only pair of ints, classhour_id and watching_records, exposed through getters only.
 */
package com.teldetra.millionteachers.ui.bean;

public class StudyRsp {

    private int classhour_id;
    private int watching_records;

    public int getClasshour_id() {
        return classhour_id;
    }

    public int getWatching_records() {
        return watching_records;
    }
}
