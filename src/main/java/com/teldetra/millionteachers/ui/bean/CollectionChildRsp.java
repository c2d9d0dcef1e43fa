/*
 * Holds a name, a price, banner pictures and a list of entries. Each entry points to a course by
 * course_id and has its own price and tag_name.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class CollectionChildRsp {

    private List<BannerBean> banner;
    private List<ListBean> list;
    private String name;
    private String price;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Both prices are Strings, so any arithmetic on them needs parsing first; an unfilled one is
     * null.
     */
    public static class ListBean {

        private String course_id;
        private String price;
        private String tag_name;

        public String getCourse_id() {
            return course_id;
        }

        public String getPrice() {
            return price;
        }

        public String getTag_name() {
            return tag_name;
        }
    }

    public static class BannerBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
