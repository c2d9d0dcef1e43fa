/*
 * Write-only holder of a homework_id, a takeup_time string and a list of Answer entries, all set
 * through setters with no getters. Each Answer holds one question's result: question_id, classify,
 * content, item strings, attachments, right, point and total_point. It may also carry a list of
 * ItemAnswer entries, which have the same fields apart from content and attachments.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class WorkSaveAnwerRes {

    private List<Answer> answer;
    private String homework_id;
    /**
     * takeup_time is a String, so a caller with a numeric duration converts it before setting it.
     */
    private String takeup_time;

    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }

    public void setHomework_id(String homework_id) {
        this.homework_id = homework_id;
    }

    public void setTakeup_time(String takeup_time) {
        this.takeup_time = takeup_time;
    }

    public static class Answer {

        private List<String> attachments;
        private int classify;
        private String content;
        private List<String> item;
        private List<ItemAnswer> list;
        private int point;
        private String question_id;
        private String right;
        private int total_point;

        public void setAttachments(List<String> attachments) {
            this.attachments = attachments;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setItem(List<String> item) {
            this.item = item;
        }

        /**
         * The setters store the passed list itself, without copying it, so later changes to that
         * list show up in this object.
         */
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
         * Has the same result fields as Answer apart from content and attachments, and has no list
         * of its own, so answers nest only one level deep.
         */
        public static class ItemAnswer {

            private int classify;
            private List<String> item;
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
