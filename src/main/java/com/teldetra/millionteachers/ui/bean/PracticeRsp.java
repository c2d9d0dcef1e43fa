package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

/**
 * Four int counts that read 0 when unset. Any ratio built from them, such as right_total over
 * practise_total, needs a zero check on the divisor.
 */
public class PracticeRsp implements Serializable {
    private int question_total;
    private int user_question_total;
    private int practise_total;
    private int right_total;

    public int getQuestion_total() {
        return question_total;
    }

    public void setQuestion_total(int question_total) {
        this.question_total = question_total;
    }

    public int getUser_question_total() {
        return user_question_total;
    }

    public void setUser_question_total(int user_question_total) {
        this.user_question_total = user_question_total;
    }

    public int getPractise_total() {
        return practise_total;
    }

    public void setPractise_total(int practise_total) {
        this.practise_total = practise_total;
    }

    public int getRight_total() {
        return right_total;
    }

    public void setRight_total(int right_total) {
        this.right_total = right_total;
    }
}
