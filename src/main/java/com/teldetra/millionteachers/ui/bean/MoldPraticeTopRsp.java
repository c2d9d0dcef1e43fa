package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class MoldPraticeTopRsp implements Serializable {

    private int classify;
    private int id;
    private String index;
    private int is_special;
    private List<ItemBean> item;
    private List<ListBean> list;
    private String myanwer;
    private int point;
    private String show_type_name;
    private int mypotion;

    public int getClassify() {
        return classify;
    }

    public int getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public int getIs_special() {
        return is_special;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMyanwer() {
        return myanwer;
    }

    public void setMyanwer(String myanwer) {
        this.myanwer = myanwer;
    }

    public int getPoint() {
        return point;
    }

    public String getShow_type_name() {
        return show_type_name;
    }

    public void setMypotion(int mypotion) {
        this.mypotion = mypotion;
    }

    public static class ItemBean implements Serializable {

        private String label;
        private List<String> to_question_id;

        public String getLabel() {
            return label;
        }

        public List<String> getTo_question_id() {
            return to_question_id;
        }
    }

    public static class ListBean implements Serializable {

        private int classify;
        private String id;
        private List<ItemBean> item;
        private String myanwer;
        private int point;

        public int getClassify() {
            return classify;
        }

        public String getId() {
            return id;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public String getMyanwer() {
            return myanwer;
        }

        public int getPoint() {
            return point;
        }

        public static class ItemBean implements Serializable {

            private String label;
            private int point;

            public String getLabel() {
                return label;
            }

            public int getPoint() {
                return point;
            }
        }
    }
}
