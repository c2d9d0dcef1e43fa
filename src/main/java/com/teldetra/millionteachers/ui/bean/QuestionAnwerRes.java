/*
 * Collects answers through setters only; with no getters, callers can write the fields but can
 * read them back only reflectively, as a serializer would. The top level holds the answer list, a
 * real_id, and start and end times. Each Answer carries its classify value, selected items,
 * points, right value and question id, and can nest a list of ItemAnswer entries.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class QuestionAnwerRes {

    private List<Answer> answer;
    private String end_at;
    private String real_id;
    private String start_at;

    /**
     * Stores the caller's list itself, so later changes to that list show up in this object.
     */
    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setReal_id(String real_id) {
        this.real_id = real_id;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public static class Answer {

        private int classify;
        private List<String> item;
        /**
         * ItemAnswer repeats Answer's fields except list and total_point, so nesting goes only one
         * level deep.
         */
        private List<ItemAnswer> list;
        private int point;
        private String question_id;
        private String right;
        private int total_point;

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setItem(List<String> item) {
            this.item = item;
        }

        public void setList(List<ItemAnswer> list) {
            this.list = list;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public void setTotal_point(int total_point) {
            this.total_point = total_point;
        }

        public static class ItemAnswer {

            private int classify;
            private List<String> item;
            private int point;
            private String question_id;
            private String right;

            public void setClassify(int classify) {
                this.classify = classify;
            }

            public void setItem(List<String> item) {
                this.item = item;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public void setRight(String right) {
                this.right = right;
            }
        }
    }
}
