/*
 * Outgoing answer set for one examination: answers plus end_at, start_at, examination_id and
 * is_makeup, filled by setters. Only the answer list, and inside it the item and list lists, can
 * be read back. Each Answer holds either item strings or a list of ItemAnswer for sub-questions,
 * and ItemAnswer repeats Answer's fields without a nested list, so the tree is at most two levels
 * deep.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class MoldSaveAnwerRes {

    /**
     * Stored by reference through setAnswer, so changes to the caller's list after the call show
     * here.
     */
    private List<Answer> answer;
    private String end_at;
    private String examination_id;
    /**
     * is_makeup is an int here, while MoldBaoGaoRsp returns is_makeup as a String.
     */
    private int is_makeup;
    private String start_at;

    public List<Answer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setExamination_id(String examination_id) {
        this.examination_id = examination_id;
    }

    public void setIs_makeup(int is_makeup) {
        this.is_makeup = is_makeup;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    /**
     * question_id is a String here, unlike the int question_id in MoldMyparsingRsp.AnswersBean, so
     * copying between them needs a conversion. point and total_point are ints that stay 0 unless
     * set, so an answer left unscored reports 0.
     */
    public static class Answer {

        private int classify;
        private List<String> item;
        /**
         * Holds the sub-question answers. It stays null unless setList is called, and getList
         * returns the stored list itself.
         */
        private List<ItemAnswer> list;
        private int point;
        private String question_id;
        private String right;
        private int total_point;

        public int getClassify() {
            return classify;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public List<String> getItem() {
            return item;
        }

        public void setItem(List<String> item) {
            this.item = item;
        }

        public List<ItemAnswer> getList() {
            return list;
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

        /**
         * Mirrors Answer except for the nested list, so sub-questions cannot nest further. Its
         * point and total_point also default to 0.
         */
        public static class ItemAnswer {

            private List<String> item;
            private int classify;
            private int point;
            private String question_id;
            private String right;
            private int total_point;

            public List<String> getItem() {
                return item;
            }

            public void setItem(List<String> item) {
                this.item = item;
            }

            public void setClassify(int classify) {
                this.classify = classify;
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
        }
    }
}
