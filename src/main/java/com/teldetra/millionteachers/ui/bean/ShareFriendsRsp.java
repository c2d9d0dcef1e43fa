/*
 * Read-only page of entries: a list of ListBean items, each with content, title and url strings.
 * It also holds an int total.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class ShareFriendsRsp {

    private List<ListBean> list;
    /**
     * total is a separate field, not computed from list, and nothing here keeps the two in step.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private String content;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
