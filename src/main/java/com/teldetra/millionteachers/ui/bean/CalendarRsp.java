/*
 * Holds a mutable, serializable record built from string ids and names, int start and end times
 * and type numbers, and live and record URLs and ids. It also carries a list of PointList elements
 * and a last view point string. The accessors only store and return values, doing no conversion or
 * checking.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CalendarRsp implements Serializable {

    /**
     * For Java serialization of this object to succeed, both the list and every element in it must
     * be serializable. The getter returns this same list, so changes made through it alter this
     * object.
     */
    private List<PointList> point_list;
    private String course_id;
    private String course_name;
    private String classhour_id;
    private String classhour_name;
    /**
     * Both times are primitive ints that default to 0. No check keeps start_time at or below
     * end_time.
     */
    private int start_time;
    private int end_time;
    private int type;
    private String live_url;
    private String record_url;
    private String room_id;
    /**
     * Here record_id and live_id are Strings, while AuditionRsp.OnlineBean holds its ids as
     * Object, so moving values between the two needs an explicit conversion.
     */
    private String record_id;
    private int live_type;
    private String live_id;
    private String day;
    private String uc_id;
    /**
     * LastPointRes in this package also carries last_view_point and classhour_id as Strings, so
     * these values can be handed to its constructor unchanged.
     */
    private String last_view_point;

    public List<PointList> getPoint_list() {
        return point_list;
    }

    public void setPoint_list(List<PointList> point_list) {
        this.point_list = point_list;
    }

    public String getLast_view_point() {
        return last_view_point;
    }

    public void setLast_view_point(String last_view_point) {
        this.last_view_point = last_view_point;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getUc_id() {
        return uc_id;
    }

    public void setUc_id(String uc_id) {
        this.uc_id = uc_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getClasshour_id() {
        return classhour_id;
    }

    public void setClasshour_id(String classhour_id) {
        this.classhour_id = classhour_id;
    }

    public String getClasshour_name() {
        return classhour_name;
    }

    public void setClasshour_name(String classhour_name) {
        this.classhour_name = classhour_name;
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

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getRecord_url() {
        return record_url;
    }

    public void setRecord_url(String record_url) {
        this.record_url = record_url;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
