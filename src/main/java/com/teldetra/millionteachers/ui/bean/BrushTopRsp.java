/*
 * Holds one question with its options, analysis, statistics and title pictures. The outer class
 * and every nested class implement Serializable, which Java serialization needs of every object
 * reachable from the outer one. Only id, like and myanwer have setters, so these three are the
 * fields callers can change after the object is filled.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class BrushTopRsp implements Serializable {

    private AnalysisBean analysis;
    private int id;
    private List<ItemBean> item;
    private int like;
    private String myanwer;
    private QuestionStatisBean question_statis;
    private String source_name;
    private String title;
    private List<TitleAttachmentBean> title_attachment;

    public AnalysisBean getAnalysis() {
        return analysis;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getMyanwer() {
        return myanwer;
    }

    public void setMyanwer(String myanwer) {
        this.myanwer = myanwer;
    }

    public QuestionStatisBean getQuestion_statis() {
        return question_statis;
    }

    public String getSource_name() {
        return source_name;
    }

    public String getTitle() {
        return title;
    }

    public List<TitleAttachmentBean> getTitle_attachment() {
        return title_attachment;
    }

    /**
     * AnalysisBean.AttachmentBean and ItemBean.AttachmentBean are separate classes of the same
     * shape, so code must name the outer class to pick one.
     */
    public static class AnalysisBean implements Serializable {

        private AttachmentBean attachment;
        private String content;

        public AttachmentBean getAttachment() {
            return attachment;
        }

        public String getContent() {
            return content;
        }

        public static class AttachmentBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * An option: a label, content, an optional attachment and the int is_right, whose values are
     * not interpreted here.
     */
    public static class ItemBean implements Serializable {

        private AttachmentBean attachment;
        private String content;
        private int is_right;
        private String label;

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

        public static class AttachmentBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * The counts are ints, so an unfilled one reads 0; a caller dividing right_number by total
     * must guard against a total of 0.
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

    /**
     * A picture attached to the title; title_attachment stays null unless filled, so callers check
     * it before iterating.
     */
    public static class TitleAttachmentBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
