/*
 * Pages promotion detail entries with a total. Each entry records an order and its user, a
 * subordinate, amounts, a remark, a status and a type. All fields are read-only and filled
 * reflectively.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class PromoteDetailRsp {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private String create_at;
        private String name;
        private String order_user_mobile;
        private String order_user_name;
        /**
         * pay_amount and settle_price are Strings, so any sum or comparison needs parsing, and a
         * missing value is null, not 0.
         */
        private String pay_amount;
        private String remark;
        private String settle_price;
        /**
         * status and type are int codes that read 0 when absent; nothing here gives them meaning.
         */
        private int status;
        private String subordinate_name;
        private String subordinate_user_mobile;
        private int type;

        public String getCreate_at() {
            return create_at;
        }

        public String getName() {
            return name;
        }

        public String getOrder_user_mobile() {
            return order_user_mobile;
        }

        public String getOrder_user_name() {
            return order_user_name;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getRemark() {
            return remark;
        }

        public String getSettle_price() {
            return settle_price;
        }

        public int getStatus() {
            return status;
        }

        public String getSubordinate_name() {
            return subordinate_name;
        }

        public String getSubordinate_user_mobile() {
            return subordinate_user_mobile;
        }

        public int getType() {
            return type;
        }
    }
}
