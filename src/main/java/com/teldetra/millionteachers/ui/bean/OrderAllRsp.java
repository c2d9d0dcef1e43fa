/*
 * Models one page of orders: paging fields, a total, a cancel_time value and a list of ListBean
 * rows, each row describing a single order. Every field is reached through a plain getter and
 * setter that store and return values unchanged. The paging fields page and page_number are
 * Strings while total is an int, so comparing them needs a parse first. The list is kept by
 * reference, so whoever fills it and whoever reads it share the same List object.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class OrderAllRsp implements Serializable {

    /**
     * page : 2
     * page_number : 10
     * total : 43
     * cancel_time : 1200
     */

    private String page;
    /**
     * Kept as text like page, while total is an int; comparing them needs Integer.parseInt, which
     * throws NumberFormatException on null or non-numeric text.
     */
    private String page_number;
    private int total;
    /**
     * cancel_time is a bare int with no unit fixed by this class; an unset value reads 0.
     */
    private int cancel_time;
    /**
     * null until setList is called, so callers must check before iterating; for the whole response
     * to go through Java serialization, the List implementation stored here must itself be
     * serializable, as ListBean is.
     */
    private List<ListBean> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this response.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row; being a static nested class, it can be created without an outer OrderAllRsp,
     * and being Serializable, rows serialize along with the list. Its int fields such as status,
     * type and the is_ values accept any int, and unset ones read 0.
     */
    public static class ListBean implements Serializable {

        private String course_id;
        private int id;
        private String order_sn;
        private String name;
        private int status;
        /**
         * Held as an int, so the value is limited to the int range, at most 2147483647.
         */
        private int create_at;
        /**
         * Kept as text, so arithmetic on the amount needs parsing first, for example with new
         * BigDecimal, which keeps the decimal digits exactly where double would round them.
         */
        private String pay_amount;
        private int type;
        private int refund_status;
        private int is_comment;
        private int is_share;
        private int is_agreement;
        private int is_refund;
        private int is_shipping;

        private String group_buying_id;
        private String user_group_buying_id;
        private int group_status;

        public int getGroup_status() {
            return group_status;
        }

        public void setGroup_status(int group_status) {
            this.group_status = group_status;
        }

        public String getUser_group_buying_id() {
            return user_group_buying_id;
        }

        public void setUser_group_buying_id(String user_group_buying_id) {
            this.user_group_buying_id = user_group_buying_id;
        }

        public String getGroup_buying_id() {
            return group_buying_id;
        }

        public void setGroup_buying_id(String group_buying_id) {
            this.group_buying_id = group_buying_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreate_at() {
            return create_at;
        }

        public void setCreate_at(int create_at) {
            this.create_at = create_at;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        public int getIs_agreement() {
            return is_agreement;
        }

        public void setIs_agreement(int is_agreement) {
            this.is_agreement = is_agreement;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public int getIs_shipping() {
            return is_shipping;
        }

        public void setIs_shipping(int is_shipping) {
            this.is_shipping = is_shipping;
        }
    }
}
