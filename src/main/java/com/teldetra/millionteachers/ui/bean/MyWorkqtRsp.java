/*
 * Carries a page of work items with a total. Each item holds content, attachments, a teacher reply
 * with its own attachment, the teacher and the posting user. Most fields are read-only and filled
 * reflectively. The four time strings and the two play-status booleans have setters, so they also
 * act as per-item state that screens can change after loading. Because the list getter returns the
 * live list, such changes persist in the response object for as long as it is kept.
 */
package com.teldetra.millionteachers.ui.bean;

import java.util.List;

public class MyWorkqtRsp {

    private List<ListBean> list;
    /**
     * Independent of list.size(); nothing here keeps the two in step.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {

        private List<AttachmentListBean> attachment_list;
        private String content;
        /**
         * The dp-prefixed time fields and dpplayStatus form a second set parallel to startTime,
         * endTime and playStatus, and the two sets are stored and changed separately.
         */
        private String dpendTime;
        private String dpstartTime;
        private String endTime;
        private String id;
        private String is_top;
        private int is_zan;
        /**
         * Defaults to false until the response or setPlayStatus sets it.
         */
        private boolean playStatus;
        private ReplyAttachBean reply_attach;
        private String reply_content;
        private String startTime;
        private TeacherBean teacher;
        private UserBean user;
        private String zan;
        private boolean dpplayStatus;

        public List<AttachmentListBean> getAttachment_list() {
            return attachment_list;
        }

        public String getContent() {
            return content;
        }

        public String getDpendTime() {
            return dpendTime;
        }

        public void setDpendTime(String dpendTime) {
            this.dpendTime = dpendTime;
        }

        public String getDpstartTime() {
            return dpstartTime;
        }

        public void setDpstartTime(String dpstartTime) {
            this.dpstartTime = dpstartTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public String getIs_top() {
            return is_top;
        }

        public int getIs_zan() {
            return is_zan;
        }

        /**
         * Uses a get prefix while the parallel dpplayStatus uses is, so code that looks accessors
         * up by name must follow each as written.
         */
        public boolean getPlayStatus() {
            return playStatus;
        }

        public void setPlayStatus(boolean playStatus) {
            this.playStatus = playStatus;
        }

        public ReplyAttachBean getReply_attach() {
            return reply_attach;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public UserBean getUser() {
            return user;
        }

        public String getZan() {
            return zan;
        }

        public boolean isDpplayStatus() {
            return dpplayStatus;
        }

        public void setDpplayStatus(boolean dpplayStatus) {
            this.dpplayStatus = dpplayStatus;
        }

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

        /**
         * Teacher and user are separate nested types: TeacherBean has only a name, while UserBean
         * adds a head string.
         */
        public static class TeacherBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class UserBean {

            private String head;
            private String nickname;

            public String getHead() {
                return head;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
