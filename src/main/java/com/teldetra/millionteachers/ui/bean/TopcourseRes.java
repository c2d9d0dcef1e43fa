/*
 * Carries one course_id string, taken from the constructor argument couse_id.
 */
package com.teldetra.millionteachers.ui.bean;

public class TopcourseRes {

    public String course_id;

    public TopcourseRes(String couse_id) {
        this.course_id = couse_id;
    }



}
