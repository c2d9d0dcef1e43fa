/*
 * Holds one serializable page of results: page and page_number as strings, an int total, and a
 * list of ListBean items. Each ListBean keeps int signup and examination times, point values,
 * counts and several status numbers. It also has a long countDownTime and an attachment reference.
 * Accessors store and return values without conversion or checks, so whatever sets these fields
 * decides their meaning and consistency.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class MoldMainListRsp implements Serializable {

    /**
     * page and page_number are Strings while total is an int, so any arithmetic with them needs a
     * parse, and a parse fails on null or non-numeric text.
     */
    private String page;
    private String page_number;
    private int total;
    /**
     * Null until setList is called. getList returns this same list, so edits made through it
     * change this object.
     */
    private List<ListBean> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested and Serializable, so it can be built on its own and written along with the
     * outer list.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String describe;
        /**
         * Each of these four times is a primitive int that defaults to 0. No check keeps a start
         * at or before its end.
         */
        private int signup_start_at;
        private int signup_end_at;
        private int examination_start_at;
        private int examination_end_at;
        private int need_point;
        private int index;
        /**
         * is_makeup, like is_signup, is an int rather than a boolean, so any int value is
         * accepted.
         */
        private int is_makeup;
        private int total_point;
        private int pass_point;
        private String reward;
        private int status;
        /**
         * singup_max_number and signup_number are set independently, and nothing keeps
         * signup_number at or below the maximum.
         */
        private int singup_max_number;
        /**
         * attachment_id is an Object and attachment is a separate AttachmentBean. Nothing in this
         * class links the two or keeps them consistent.
         */
        private Object attachment_id;
        private AttachmentBean attachment;
        private String shrot_describe;
        private int signup_number;
        private int exam_status;
        private int is_signup;
        /**
         * status, exam_status and button_status are three independent ints, each set through its
         * own setter without validation.
         */
        private int button_status;
        /**
         * The only long field in the class, so it can hold values beyond the int range used by the
         * other numbers.
         */
        private long countDownTime;

        /**
         * These accessors sit above the other fields. Their order does not matter in Java.
         */
        public long getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(long countDownTime) {
            this.countDownTime = countDownTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNeed_point() {
            return need_point;
        }

        public void setNeed_point(int need_point) {
            this.need_point = need_point;
        }

        public int getTotal_point() {
            return total_point;
        }

        public void setTotal_point(int total_point) {
            this.total_point = total_point;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getSignup_start_at() {
            return signup_start_at;
        }

        public void setSignup_start_at(int signup_start_at) {
            this.signup_start_at = signup_start_at;
        }

        public int getSignup_end_at() {
            return signup_end_at;
        }

        public void setSignup_end_at(int signup_end_at) {
            this.signup_end_at = signup_end_at;
        }

        public int getExamination_start_at() {
            return examination_start_at;
        }

        public void setExamination_start_at(int examination_start_at) {
            this.examination_start_at = examination_start_at;
        }

        public int getExamination_end_at() {
            return examination_end_at;
        }

        public void setExamination_end_at(int examination_end_at) {
            this.examination_end_at = examination_end_at;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIs_makeup() {
            return is_makeup;
        }

        public void setIs_makeup(int is_makeup) {
            this.is_makeup = is_makeup;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSingup_max_number() {
            return singup_max_number;
        }

        public void setSingup_max_number(int singup_max_number) {
            this.singup_max_number = singup_max_number;
        }

        public Object getAttachment_id() {
            return attachment_id;
        }

        public void setAttachment_id(Object attachment_id) {
            this.attachment_id = attachment_id;
        }

        public String getShrot_describe() {
            return shrot_describe;
        }

        public void setShrot_describe(String shrot_describe) {
            this.shrot_describe = shrot_describe;
        }

        public int getSignup_number() {
            return signup_number;
        }

        public void setSignup_number(int signup_number) {
            this.signup_number = signup_number;
        }

        public int getPass_point() {
            return pass_point;
        }

        public void setPass_point(int pass_point) {
            this.pass_point = pass_point;
        }

        public int getExam_status() {
            return exam_status;
        }

        public void setExam_status(int exam_status) {
            this.exam_status = exam_status;
        }

        public int getIs_signup() {
            return is_signup;
        }

        public void setIs_signup(int is_signup) {
            this.is_signup = is_signup;
        }

        public int getButton_status() {
            return button_status;
        }

        public void setButton_status(int button_status) {
            this.button_status = button_status;
        }

        public AttachmentBean getAttachment() {
            return attachment;
        }

        public void setAttachment(AttachmentBean attachment) {
            this.attachment = attachment;
        }

        public static class AttachmentBean implements Serializable {
        }
    }
}
