package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class WorkMyparsingRsp {

    private List<AnswersBean> answers;

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public static class AnswersBean {

        private String question_id;
        private String right;
        private List<String> item;

        public String getQuestion_id() {
            return question_id;
        }

        public String getRight() {
            return right;
        }

        public List<String> getItem() {
            return item;
        }

        /**
         * Only named as a type by the parsing adapter; no member is read.
         */
        public static class ListAnswersBean {
        }
    }
}
