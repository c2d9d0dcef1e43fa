/*
 * Write-only holder of three strings filled through setters: centent, describe and question_id. No
 * getters exist, so the values leave the object only by reflection or serialization.
 */
package com.teldetra.millionteachers.ui.bean;

public class ErrorCorrecRes {

    private String centent;
    private String describe;
    private String question_id;

    public void setCentent(String centent) {
        this.centent = centent;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
