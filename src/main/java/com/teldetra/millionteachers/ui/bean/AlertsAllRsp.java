/*
 * Holds a list of alert entries plus a separate total, which is not derived from the list's size.
 * Each ListBean carries an entry's strings and the int fields read, sub_type and type. Nothing
 * here assigns any field, so an unfilled string stays null and an unfilled int stays 0.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class AlertsAllRsp {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private String content;
        private String create_at;
        private String custom;
        private String id;
        private int read;
        private int sub_type;
        private String title;
        private int type;

        public String getContent() {
            return content;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getCustom() {
            return custom;
        }

        public String getId() {
            return id;
        }

        public int getRead() {
            return read;
        }

        public int getSub_type() {
            return sub_type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
