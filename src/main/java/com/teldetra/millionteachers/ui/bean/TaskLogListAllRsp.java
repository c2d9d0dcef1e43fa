/*
 * Read-only page of log rows plus an int total. Each ListBean row holds create_at, remark and
 * point strings and an int option_type.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class TaskLogListAllRsp {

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
        private int option_type;
        /**
         * point is a String, so summing rows needs each value parsed first.
         */
        private String point;
        private String remark;

        public String getCreate_at() {
            return create_at;
        }

        public int getOption_type() {
            return option_type;
        }

        public String getPoint() {
            return point;
        }

        public String getRemark() {
            return remark;
        }
    }
}
