package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class WorkPraticeTopRsp implements Serializable {

    private AudioBean audiobean;
    private int classify;
    private String content;
    private int id;
    private List<ImageBean> imaghelist;
    private String index;
    private int is_special;
    private List<ItemBean> item;
    private List<ListBean> list;
    private String myanwer;
    private int point;
    private String title;
    private int mypotion;

    public AudioBean getAudiobean() {
        return audiobean;
    }

    public void setAudiobean(AudioBean audiobean) {
        this.audiobean = audiobean;
    }

    public int getClassify() {
        return classify;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public List<ImageBean> getImaghelist() {
        return imaghelist;
    }

    public void setImaghelist(List<ImageBean> imaghelist) {
        this.imaghelist = imaghelist;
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

    public String getTitle() {
        return title;
    }

    public void setMypotion(int mypotion) {
        this.mypotion = mypotion;
    }

    public static class AudioBean implements Serializable {

        private int id;
        private String url;
        private String audio_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setAudio_time(String audio_time) {
            this.audio_time = audio_time;
        }
    }

    public static class ImageBean implements Serializable {

        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Only named as a type by the parsing adapter; no member is read.
     */
    public static class LunshuBean implements Serializable {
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
