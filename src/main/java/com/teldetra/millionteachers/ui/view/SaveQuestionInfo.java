/*
 * Write-only holder for one submission: the answers, answer_at and textbook_id are set here, and
 * nothing in this class reads them back.
 */
package com.teldetra.millionteachers.ui.view;

import java.util.List;

public class SaveQuestionInfo {

    private List<Answer> answer;
    private String answer_at;
    private String textbook_id;

    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }

    public void setAnswer_at(String answer_at) {
        this.answer_at = answer_at;
    }

    public void setTextbook_id(String textbook_id) {
        this.textbook_id = textbook_id;
    }

    /**
     * One question's answer: its question_id, the chosen item strings and the right value, each
     * stored as given.
     */
    public static class Answer {

        private List<String> item;
        private String question_id;
        private String right;

        public void setItem(List<String> item) {
            this.item = item;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }
}
