/*
 * Holds a course id and a class-hour id as public strings set once by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

public class CancelInterViewRes {
    public String course_id,classhour_id;

    public CancelInterViewRes(String course_id,String classhour_id) {
        this.course_id = course_id;
        this.classhour_id = classhour_id;
    }
}
