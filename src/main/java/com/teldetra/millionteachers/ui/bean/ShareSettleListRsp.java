/*
 * Models one page of settlement records: page and page_number as strings, an int total, and a list
 * of ListBean entries. Each entry describes one settlement with its Alipay name and username,
 * amount, apply and agree timestamps, admin id and an int status. The outer class and ListBean are
 * both Serializable, so a whole page can be serialized as one object graph.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class ShareSettleListRsp implements Serializable {

    private String page;
    private String page_number;
    /**
     * total is an int while page and page_number are strings, and nothing here checks that the
     * list size agrees with the page or the total.
     */
    private int total;
    /**
     * getList returns the stored reference itself, so changes made through it show up in this
     * object; the list stays null until set.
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being static, it holds no reference to an outer instance and can be serialized on its own.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String user_id;
        private String alipay_name;
        private String alipay_username;
        private String settle_money;
        /**
         * apply_at and agree_at are kept as raw strings, with no date parsing or format check.
         */
        private String apply_at;
        private String admin_id;
        private String agree_at;
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAlipay_name() {
            return alipay_name;
        }

        public void setAlipay_name(String alipay_name) {
            this.alipay_name = alipay_name;
        }

        public String getAlipay_username() {
            return alipay_username;
        }

        public void setAlipay_username(String alipay_username) {
            this.alipay_username = alipay_username;
        }

        public String getSettle_money() {
            return settle_money;
        }

        public void setSettle_money(String settle_money) {
            this.settle_money = settle_money;
        }

        public String getApply_at() {
            return apply_at;
        }

        public void setApply_at(String apply_at) {
            this.apply_at = apply_at;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getAgree_at() {
            return agree_at;
        }

        public void setAgree_at(String agree_at) {
            this.agree_at = agree_at;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
