/*
 * Pages practice records with a total. Each record has an id, a creation time, a list of name
 * strings, and right and total counts stored as Strings.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class PraceRecordRsp {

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
        private String id;
        /**
         * name is a list, so one record can carry several names; it is null when absent.
         */
        private List<String> name;
        private String right;
        private String total;

        public String getCreate_at() {
            return create_at;
        }

        public String getId() {
            return id;
        }

        public List<String> getName() {
            return name;
        }

        public String getRight() {
            return right;
        }

        public String getTotal() {
            return total;
        }
    }
}
