/*
 * Pairs a textbook_id with a question_id, both Strings set by the constructor in that order, so
 * swapped arguments compile without any error.
 */
package com.teldetra.millionteachers.ui.bean;

public class RecitekeepInRes {

    public RecitekeepInRes(String textbook_id, String question_id) {
        this.textbook_id = textbook_id;
        this.question_id = question_id;
    }

    /**
     * textbook_id : 1
     * question_id : 25
     */


    public String textbook_id;
    public String question_id;

}
