/*
 * Models one practice answer view: the user's own submission sits next to the question it answers.
 * OwnBean holds the submission's attachments, the teacher reply and the reply attachment.
 * QuestionBean holds the title attachments and an analysis. Every field is private with only a
 * getter, so the tree is read-only to callers and is filled reflectively by field name. Nested
 * types with the same shape, such as the two attachment beans, are distinct classes and cannot be
 * assigned to each other.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class MyPraticeRsp {

    /**
     * Unlike OwnBean's is_top and zan, which are Strings, this flag is an int and defaults to 0
     * when absent.
     */
    private int is_zan_own;
    private OwnBean own;
    private QuestionBean question;

    public int getIs_zan_own() {
        return is_zan_own;
    }

    public OwnBean getOwn() {
        return own;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public static class OwnBean {

        private List<AttachmentListBean> attachment_list;
        private String content;
        private String id;
        private String is_top;
        private ReplyAttachBean reply_attach;
        private String reply_content;
        private TeacherBean teacher;
        /**
         * zan is a String, so any count arithmetic needs parsing, and a missing value is null
         * rather than 0.
         */
        private String zan;

        public List<AttachmentListBean> getAttachment_list() {
            return attachment_list;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getIs_top() {
            return is_top;
        }

        public ReplyAttachBean getReply_attach() {
            return reply_attach;
        }

        public String getReply_content() {
            return reply_content;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public String getZan() {
            return zan;
        }

        /**
         * AttachmentListBean and ReplyAttachBean share type and url fields but are separate
         * classes, so code handling both needs two paths or a conversion.
         */
        public static class AttachmentListBean {

            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ReplyAttachBean {

            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class TeacherBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class QuestionBean {

        private AnalysisBean analysis;
        private String title;
        private List<TitleAttachmentBean> title_attachment;

        public AnalysisBean getAnalysis() {
            return analysis;
        }

        public String getTitle() {
            return title;
        }

        public List<TitleAttachmentBean> getTitle_attachment() {
            return title_attachment;
        }

        public static class AnalysisBean {

            /**
             * A single attachment object rather than a list, unlike title_attachment, so an
             * analysis holds at most one URL here.
             */
            private AttachmentBean attachment;
            private String content;

            public AttachmentBean getAttachment() {
                return attachment;
            }

            public String getContent() {
                return content;
            }

            public static class AttachmentBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class TitleAttachmentBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
