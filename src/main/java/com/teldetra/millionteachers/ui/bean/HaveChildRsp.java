/*
 * Paged list result: total plus one page of ListBean entries, read through getters only. Values
 * arrive by reflective filling, since there are no setters. total is independent of list.size(),
 * and nothing here keeps the two in step.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class HaveChildRsp {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Each entry mixes int flags with text amounts. have_child, is_buy, is_exceed, show_tag_type
     * and video are ints that read as 0 when unset, while buy_number and price are Strings that
     * callers must parse before doing arithmetic.
     */
    public static class ListBean {

        private String buy_number;
        private String describe;
        private int have_child;
        private String id;
        private int is_buy;
        private int is_exceed;
        private String name;
        private String price;
        private int show_tag_type;
        /**
         * May be null or empty. Each element holds only a head and a name.
         */
        private List<TeacherListBean> teacher_list;
        private int video;

        public String getBuy_number() {
            return buy_number;
        }

        public String getDescribe() {
            return describe;
        }

        public int getHave_child() {
            return have_child;
        }

        public String getId() {
            return id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_exceed() {
            return is_exceed;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getShow_tag_type() {
            return show_tag_type;
        }

        public List<TeacherListBean> getTeacher_list() {
            return teacher_list;
        }

        public int getVideo() {
            return video;
        }

        public static class TeacherListBean {

            private String head;
            private String name;

            public String getHead() {
                return head;
            }

            public String getName() {
                return name;
            }
        }
    }
}
