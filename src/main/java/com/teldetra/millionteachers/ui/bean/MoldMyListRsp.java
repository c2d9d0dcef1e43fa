/*
 * Holds one page of a listing: page markers, a total count and a list of entry records, each of
 * which can carry a nested attachment object. Every class here is a plain holder whose getters
 * return stored values and whose setters store them unchanged, with no validation and no links
 * between fields. All three classes implement Serializable, so the whole tree, list elements
 * included, can go through Java serialization together. None declares a serialVersionUID, so the
 * runtime derives one from the class shape, and adding, removing or renaming a field changes it.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class MoldMyListRsp implements Serializable {

    /**
     * page and page_number are Strings while total is an int, so a caller doing arithmetic on the
     * page values must parse them first, and parsing fails on non-numeric text.
     */
    private String page;
    private String page_number;
    /**
     * total is independent of list: nothing here makes it equal list.size(). It stays 0 until set,
     * so 0 and unset look the same.
     */
    private int total;
    /**
     * list starts null, not empty, so callers must check it before iterating. Serializing this
     * object also serializes the list, so both its implementation and its elements must be
     * Serializable.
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

    /**
     * Returns the stored reference itself, so changes made through it alter this object's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is static, so it holds no reference to an enclosing MoldMyListRsp and can be
     * created on its own.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private int need_point;
        private int total_point;
        private String describe;
        /**
         * The four *_at fields are plain ints with no ordering enforced, so signup_end_at is not
         * required to be at or after signup_start_at.
         */
        private int signup_start_at;
        private int signup_end_at;
        private int examination_start_at;
        private int examination_end_at;
        private int index;
        private int is_makeup;
        private String reward;
        private int status;
        private int singup_max_number;
        /**
         * attachment_id is typed Object, so it accepts any value. When the response is serialized,
         * that value must be Serializable, or the whole write fails with NotSerializableException.
         */
        private Object attachment_id;
        private String shrot_describe;
        private int signup_number;
        private int pass_point;
        private int is_statis;
        private int exam_status;
        private int button_status;
        /**
         * attachment is a separate field from attachment_id, and setting one never updates the
         * other.
         */
        private AttachmentBean attachment;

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

        public int getIs_statis() {
            return is_statis;
        }

        public void setIs_statis(int is_statis) {
            this.is_statis = is_statis;
        }

        public int getExam_status() {
            return exam_status;
        }

        public void setExam_status(int exam_status) {
            this.exam_status = exam_status;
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

        /**
         * AttachmentBean declares no fields, so an instance carries no data; only whether
         * attachment is null or not is kept.
         */
        public static class AttachmentBean implements Serializable {
        }
    }
}
