/*
 * Holds six public strings, course and class-hour ids plus four personal fields, all set once by
 * the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

public class InterViewRes {

    public String course_id;
    public String classhour_id;
    public String real_name;
    public String qq_number;
    public String real_number;
    public String subject_descri;

    /**
     * All six parameters are Strings in field order, so passing two of them in the wrong order
     * compiles without error.
     */
    public InterViewRes(String course_id, String classhour_id, String real_name,String qq_number,String real_number,String subject_descri) {
        this.course_id = course_id;
        this.classhour_id = classhour_id;
        this.real_name = real_name;
        this.qq_number = qq_number;
        this.real_number = real_number;
        this.subject_descri = subject_descri;
    }
}
