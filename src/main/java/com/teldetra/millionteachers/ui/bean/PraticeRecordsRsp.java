/*
 * Describes one practised question: its title and attachments, options, analysis, statistics and
 * source name. It also holds the chosen options in select_item and a like value with a setter.
 * Unlike the similar beans, it and every nested class implement Serializable, so the whole object
 * graph can be written with Java serialization. That also needs the runtime List instances to be
 * serializable.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so one is computed from the class shape; adding or removing
 * fields changes it and makes older serialized forms unreadable.
 */
public class PraticeRecordsRsp implements Serializable {

    private AnalysisBean analysis;
    private String id;
    private List<ItemBean> item;
    private int like;
    private QuestionStatisBean question_statis;
    /**
     * select_item is a plain list of Strings, separate from item; nothing here links the selected
     * values to option labels.
     */
    private List<String> select_item;
    private String source_name;
    private String title;
    private List<TitleAttachmentBean> title_attachment;

    public AnalysisBean getAnalysis() {
        return analysis;
    }

    public String getId() {
        return id;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public int getLike() {
        return like;
    }

    /**
     * like is the only settable field, so the object can be changed in place after it is received.
     */
    public void setLike(int like) {
        this.like = like;
    }

    public QuestionStatisBean getQuestion_statis() {
        return question_statis;
    }

    public List<String> getSelect_item() {
        return select_item;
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

    public static class AnalysisBean implements Serializable {

        private AttachmentBean attachment;
        private String content;

        public AttachmentBean getAttachment() {
            return attachment;
        }

        public String getContent() {
            return content;
        }

        /**
         * Nested beans must stay Serializable; a non-serializable field anywhere in the tree would
         * make serializing the whole object fail.
         */
        public static class AttachmentBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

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

    public static class QuestionStatisBean implements Serializable {

        private int easy_error_item;
        private String right_rate;
        private String total;

        public int getEasy_error_item() {
            return easy_error_item;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public String getTotal() {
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
