/*
 * Holds one question with its content, title, point, classify, title attachments and analysis. It
 * also carries its items (ItemBean), its sub-questions (ListBean, each with items of its own), its
 * statistics and its audio and images. The class and each nested type implement Serializable, so
 * the whole graph can go through Java serialization. Only myanwer, mypotion, content, audiobean
 * and imaghelist can be changed after the object is built.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the whole graph: each field's type, including every nested class and each
 * list's element type, must be serializable as well. Otherwise writing the object throws
 * NotSerializableException.
 */
public class WorkPraticeTopRsp implements Serializable {

    private AnalysisBean analysis;
    private AudioBean audiobean;
    private int classify;
    private String content;
    private int id;
    private List<ImageBean> imaghelist;
    /**
     * index is a String, not an int, so ordering questions by it needs a parse.
     */
    private String index;
    private int is_special;
    private List<ItemBean> item;
    private List<ListBean> list;
    /**
     * The top-level answer; each sub-question keeps its own myanwer in ListBean.
     */
    private String myanwer;
    private int point;
    private QuestionStatisBean question_statis;
    private String title;
    private List<TitleAttachmentBean> title_attachment;
    private int mypotion;

    public AnalysisBean getAnalysis() {
        return analysis;
    }

    public AudioBean getAudiobean() {
        return audiobean;
    }

    /**
     * Audio, content and images can be replaced on an existing object instead of building a new
     * one.
     */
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

    public QuestionStatisBean getQuestion_statis() {
        return question_statis;
    }

    public String getTitle() {
        return title;
    }

    public List<TitleAttachmentBean> getTitle_attachment() {
        return title_attachment;
    }

    public void setMypotion(int mypotion) {
        this.mypotion = mypotion;
    }

    /**
     * getAnalysis() returns null when no analysis was set, so callers check it before calling
     * getContent().
     */
    public static class AnalysisBean implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * audio_time is a String, so a caller needing a duration parses it. All three fields have
     * setters, so an AudioBean can be built and filled in field by field.
     */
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

        public String getAudio_time() {
            return audio_time;
        }

        public void setAudio_time(String audio_time) {
            this.audio_time = audio_time;
        }
    }

    /**
     * The same id and url pair as AudioBean without the time, settable field by field.
     */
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

    /**
     * One item of the top-level question: a label, content, an attachment with a url, is_right as
     * an int, and to_question_id, a list of question ids. It shares its simple name with
     * ListBean.ItemBean, a different class with a point instead, so imports must name the right
     * one.
     */
    public static class ItemBean implements Serializable {

        private AttachmentBean attachment;
        private String content;
        private int is_right;
        private String label;
        private List<String> to_question_id;

        public AttachmentBean getAttachment() {
            return attachment;
        }

        public String getContent() {
            return content;
        }

        public int getIs_right() {
            return is_right;
        }

        public String getLabel() {
            return label;
        }

        public List<String> getTo_question_id() {
            return to_question_id;
        }

        public static class AttachmentBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * A sub-question with its own classify, point, title, item list and myanwer. Its id is a
     * String, unlike the int id at top level, and its setter lets each sub-question hold its own
     * answer.
     */
    public static class ListBean implements Serializable {

        private int classify;
        private String id;
        private List<ItemBean> item;
        private String myanwer;
        private int point;
        private String title;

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

        public void setMyanwer(String myanwer) {
            this.myanwer = myanwer;
        }

        public int getPoint() {
            return point;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Items of a sub-question carry a point of their own, which the top-level ItemBean lacks.
         */
        public static class ItemBean implements Serializable {

            private String content;
            private String label;
            private int point;

            public String getContent() {
                return content;
            }

            public String getLabel() {
                return label;
            }

            public int getPoint() {
                return point;
            }
        }
    }

    /**
     * Three ints with getters only; nothing here checks that right_number stays within total.
     */
    public static class QuestionStatisBean implements Serializable {

        private int easy_error_item;
        private int right_number;
        private int total;

        public int getEasy_error_item() {
            return easy_error_item;
        }

        public int getRight_number() {
            return right_number;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class TitleAttachmentBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
