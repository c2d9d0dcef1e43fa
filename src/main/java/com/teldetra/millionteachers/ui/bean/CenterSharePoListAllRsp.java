/*
 * Holds a list of share entries with a separate total. Each ListBean has a String id, a name,
 * describe, share_attachment_url and a banner list of BannerBean urls. Fields stay null or 0
 * unless filled from outside.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class CenterSharePoListAllRsp {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private List<BannerBean> banner;
        private String describe;
        private String id;
        private String name;
        private String share_attachment_url;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getDescribe() {
            return describe;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShare_attachment_url() {
            return share_attachment_url;
        }

        /**
         * One banner picture url; banner stays null when not filled.
         */
        public static class BannerBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
