/*
 * Pairs one coupon with one course, each read through getters only. Either may be null when
 * absent.
 */
package com.teldetra.millionteachers.ui.bean;

public class LiveActivityInfoRsp {

    private CouponBean coupon;
    private CourseBean course;

    public CouponBean getCoupon() {
        return coupon;
    }

    public CourseBean getCourse() {
        return course;
    }

    /**
     * Amounts and times are plain Strings (discount, invalid_at), stored as received with no
     * parsing or checking. user_code_id is the only int and reads 0 when unset. colour and type
     * are also left as text.
     */
    public static class CouponBean {

        private String colour;
        private String describe;
        private String discount;
        private String invalid_at;
        private String limit_describe;
        private String name;
        private String type;
        private int user_code_id;

        public String getColour() {
            return colour;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDiscount() {
            return discount;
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

        public int getUser_code_id() {
            return user_code_id;
        }
    }

    /**
     * cost_price and price are Strings, so working out a difference such as 99 minus 49 needs both
     * parsed. end_at is kept as unparsed text.
     */
    public static class CourseBean {

        private String cost_price;
        private String cover;
        private String end_at;
        private String name;
        private String price;

        public String getCost_price() {
            return cost_price;
        }

        public String getCover() {
            return cover;
        }

        public String getEnd_at() {
            return end_at;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
