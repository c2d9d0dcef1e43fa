/*
 * Ranking view: one page of entries, the caller's own entry and an int total, read through getters
 * only. The page size and total are independent values.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class MoldPaiHangRsp {

    private List<ListBean> list;
    private OwnBean own;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public OwnBean getOwn() {
        return own;
    }

    public int getTotal() {
        return total;
    }

    /**
     * rank is an int that reads 0 when unset, while point is text.
     */
    public static class ListBean {

        private int rank;
        private String head;
        private String nickname;
        private String point;

        public int getRank() {
            return rank;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPoint() {
            return point;
        }
    }

    /**
     * Types differ from ListBean: rank here is a String, so comparing it with an entry's int rank
     * needs parsing. is_makeup is an int here, unlike the String is_makeup in MoldBaoGaoRsp, and
     * makeup_point is text.
     */
    public static class OwnBean {

        private String head;
        private int is_makeup;
        private String makeup_point;
        private String nickname;
        private String point;
        private String rank;

        public String getHead() {
            return head;
        }

        public int getIs_makeup() {
            return is_makeup;
        }

        public String getMakeup_point() {
            return makeup_point;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPoint() {
            return point;
        }

        public String getRank() {
            return rank;
        }
    }
}
