/*
 * Serializable holder for one answer record: a question id, an int named right and the answer
 * text, with plain getters and setters.
 */
package com.teldetra.millionteachers.ui.view;

import java.io.Serializable;

public class AnswerInfo implements Serializable {
    private int question_id;
    private int right;
    private String TheAnswer;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public String getTheAnswer() {
        return TheAnswer;
    }

    public void setTheAnswer(String theAnswer) {
        // The field name starts with a capital letter, so the setter assigns it without this
        // because the parameter name differs in case.
        TheAnswer = theAnswer;
    }
}
