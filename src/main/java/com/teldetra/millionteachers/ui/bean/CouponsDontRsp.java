/*
 * Holds a list of coupon entries with a separate total; nothing here assigns a field.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class CouponsDontRsp {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Every field except course_ids is a String, including discount, type and invalid_at, so a
     * caller must parse them before comparing numbers or times. course_ids holds Strings and stays
     * null when not filled.
     */
    public static class ListBean {

        private String colour;
        private List<String> course_ids;
        private String describe;
        private String discount;
        private String id;
        private String invalid_at;
        private String limit_describe;
        private String name;
        private String type;

        public String getColour() {
            return colour;
        }

        public List<String> getCourse_ids() {
            return course_ids;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDiscount() {
            return discount;
        }

        public String getId() {
            return id;
        }

        public String getInvalid_at() {
            return invalid_at;
        }

        public String getLimit_describe() {
            return limit_describe;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
