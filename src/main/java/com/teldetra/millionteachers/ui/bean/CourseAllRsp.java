/*
 * Holds a list of course entries with a separate total; fields stay null or 0 unless filled from
 * outside.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class CourseAllRsp {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Flag fields mix types: is_agreement is a String while is_comment, is_hide, is_live and
     * is_top are ints, so is_agreement needs a string comparison and the others an int one. Each
     * entry has both id and course_id, as Strings, and stars is also a String.
     */
    public static class ListBean {

        private String class_end_at;
        private String course_id;
        private String id;
        private String is_agreement;
        private int is_comment;
        private int is_hide;
        private int is_live;
        private int is_top;
        private String name;
        private String sign_agreement;
        private String stars;
        private int status;

        public String getClass_end_at() {
            return class_end_at;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getId() {
            return id;
        }

        public String getIs_agreement() {
            return is_agreement;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public int getIs_hide() {
            return is_hide;
        }

        public int getIs_live() {
            return is_live;
        }

        public int getIs_top() {
            return is_top;
        }

        public String getName() {
            return name;
        }

        public String getSign_agreement() {
            return sign_agreement;
        }

        public String getStars() {
            return stars;
        }

        /**
         * status is an int whose values are not interpreted here.
         */
        public int getStatus() {
            return status;
        }
    }
}
