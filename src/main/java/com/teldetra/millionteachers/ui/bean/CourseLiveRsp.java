/*
 * Holds a mutable, serializable record of one course: ids, name, start and end times, and several
 * progress rates and totals. It also keeps QQ and WeChat contact strings with their QR code
 * strings, a head teacher string, a join password, and a list of integer service values. Accessors
 * only store and return values; several of them are declared above the fields they use, which Java
 * allows.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the one Java derives changes whenever fields change, and
 * previously serialized instances then fail to load.
 */
public class CourseLiveRsp implements Serializable {
    private int all_course_total;
    private int course_id;
    private int user_course_id;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Integer> getCourse_service() {
        return course_service;
    }

    public void setCourse_service(List<Integer> course_service) {
        this.course_service = course_service;
    }

    /**
     * The elements are boxed Integers, so a null element throws NullPointerException if it is
     * unboxed into an int.
     */
    private List<Integer> course_service;
    private String qq;
    private String qq_qrcode;
    private String wechat;
    private String wechat_qrcode;

    public String getHead_teacher() {
        return head_teacher;
    }

    public void setHead_teacher(String head_teacher) {
        this.head_teacher = head_teacher;
    }

    private String head_teacher;
    /**
     * Rates and totals are plain ints. The setters accept any value, including negatives or
     * numbers above a total, without range checks.
     */
    private int learning_rate;
    private int syllabus_rate;
    private int homework_rate;
    private int live_course_total;
    private String name;
    private int start_time;
    private int end_time;
    /**
     * Kept as a plain String and returned exactly as set.
     */
    private String join_pwd;

    public String getJoin_pwd() {
        return join_pwd;
    }

    public void setJoin_pwd(String join_pwd) {
        this.join_pwd = join_pwd;
    }

    public String getQq_qrcode_android() {
        return qq_qrcode_android;
    }

    public void setQq_qrcode_android(String qq_qrcode_android) {
        this.qq_qrcode_android = qq_qrcode_android;
    }

    /**
     * qq_qrcode_android is a separate field from qq_qrcode and is set on its own, so either one
     * may be filled while the other is null.
     */
    private String qq_qrcode_android;


    public int getUser_course_id() {
        return user_course_id;
    }

    public void setUser_course_id(int user_course_id) {
        this.user_course_id = user_course_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq_qrcode() {
        return qq_qrcode;
    }

    public void setQq_qrcode(String qq_qrcode) {
        this.qq_qrcode = qq_qrcode;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public int getSyllabus_rate() {
        return syllabus_rate;
    }

    public void setSyllabus_rate(int syllabus_rate) {
        this.syllabus_rate = syllabus_rate;
    }

    public int getLearning_rate() {
        return learning_rate;
    }

    public void setLearning_rate(int learning_rate) {
        this.learning_rate = learning_rate;
    }

    public int getHomework_rate() {
        return homework_rate;
    }

    public void setHomework_rate(int homework_rate) {
        this.homework_rate = homework_rate;
    }

    public int getLive_course_total() {
        return live_course_total;
    }

    public void setLive_course_total(int live_course_total) {
        this.live_course_total = live_course_total;
    }

    public int getAll_course_total() {
        return all_course_total;
    }

    public void setAll_course_total(int all_course_total) {
        this.all_course_total = all_course_total;
    }

    public int getHomework_total() {
        return homework_total;
    }

    public void setHomework_total(int homework_total) {
        this.homework_total = homework_total;
    }

    /**
     * Declared last, after its accessors. Like the other int fields, it defaults to 0 when never
     * set.
     */
    private int homework_total;

}
