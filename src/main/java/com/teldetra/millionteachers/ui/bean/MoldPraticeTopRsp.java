/*
 * One question and its parts: title text and attachments, options, sub-questions, an analysis and
 * answer statistics. Everything arrives through reflective filling, since there are no
 * constructors and almost no setters. The exceptions are myanwer, which can be set on the question
 * and on each ListBean, and mypotion. A screen can therefore keep its current answer on the beans
 * themselves. Every class in the file is Serializable, so a question tree can be passed whole,
 * provided its List runtime classes are serializable too.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class MoldPraticeTopRsp implements Serializable {

    private AnalysisBean analysis;
    /**
     * classify and the other ints read 0 when unset, so 0 cannot be told apart from a missing
     * value.
     */
    private int classify;
    private int id;
    /**
     * index is a String, while id is an int. ListBean's id is a String, so the two kinds of id do
     * not compare directly.
     */
    private String index;
    private int is_special;
    private List<ItemBean> item;
    private List<ListBean> list;
    /**
     * The one top-level field with both getter and setter. It is null until the data or a caller
     * supplies it.
     */
    private String myanwer;
    private int point;
    private QuestionStatisBean question_statis;
    private String show_type_name;
    private String title;
    private List<TitleAttachmentBean> title_attachment;
    /**
     * Has a setter but no getter in this class; the value is kept only on this object.
     */
    private int mypotion;

    public AnalysisBean getAnalysis() {
        return analysis;
    }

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

    public QuestionStatisBean getQuestion_statis() {
        return question_statis;
    }

    public String getShow_type_name() {
        return show_type_name;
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
     * Explanation text plus a single attachment, which is one object rather than a list. Its
     * AttachmentBean is a separate class from ItemBean.AttachmentBean, though both hold only a
     * url.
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
     * One option of the question. is_right is an int flag that reads 0 when unset. to_question_id
     * holds String ids, which may be null or empty.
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
     * Sub-question with its own options and answer. Its id is a String, unlike the parent's int
     * id, and myanwer is settable per sub-question.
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
         * Not the same class as MoldPraticeTopRsp.ItemBean. It holds an int point per option, with
         * no is_right or attachment, so the right one must be chosen by its enclosing name.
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
     * Three int counts that read 0 when unset. A rate such as 7 right of 10 must guard against a
     * total of 0 before dividing.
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
     * Only a url. The question's list of these may be null when absent.
     */
    public static class TitleAttachmentBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
