/*
 * Read-only page of ListBean rows, with an int total that is kept apart from the list's own size.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class SharePoListAllRsp {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        /**
         * Every row field is a String, including is_settle, pay_amount and settle_price. Callers
         * must parse amounts or flags themselves before they compare them or do arithmetic on
         * them.
         */
        private String create_at;
        private String is_settle;
        private String name;
        private String order_user_name;
        private String pay_amount;
        private String settle_price;

        public String getCreate_at() {
            return create_at;
        }

        public String getIs_settle() {
            return is_settle;
        }

        public String getName() {
            return name;
        }

        public String getOrder_user_name() {
            return order_user_name;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getSettle_price() {
            return settle_price;
        }
    }
}
