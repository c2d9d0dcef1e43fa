/*
 * Holds a mutable, serializable record that the getters and setters store and return unchanged,
 * with no checks and no derived values. It combines ids, names, ordering and state numbers, and
 * int times kept beside separate formatted strings. It also carries teacher details and two nested
 * parts, OnlineBean and OfflineBean, each with its own fields. Java serialization writes the whole
 * graph, including any online and offline objects that have been set.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field therefore makes instances serialized earlier fail to deserialize.
 */
public class AuditionRsp implements Serializable {

    private int id;
    private String name;
    private int index;
    private int type;
    /**
     * All int fields here are primitives that default to 0 when never set, so an unset value
     * cannot be told apart from a real 0.
     */
    private int is_try;
    private int status;
    /**
     * Each int time and its matching *_format string is set through its own setter. Nothing in
     * this class keeps the two in step, so they can disagree.
     */
    private int start_time;
    private String start_time_format;
    private int end_time;
    private String end_time_format;
    private int teacher_id;
    private String teacher_name;
    private int teacher_stars;
    private int update_at;
    /**
     * online and offline are independent references, each null until its setter is called. Callers
     * must null-check whichever one they read.
     */
    private OnlineBean online;

    /**
     * These accessors sit above the watching_records field. In Java, an instance field can be used
     * in methods anywhere in the class, so this order has no effect.
     */
    public int getWatching_records() {
        return watching_records;
    }

    public void setWatching_records(int watching_records) {
        this.watching_records = watching_records;
    }

    private int watching_records;
    private OfflineBean offline;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getStart_time_format() {
        return start_time_format;
    }

    public void setStart_time_format(String start_time_format) {
        this.start_time_format = start_time_format;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time_format() {
        return end_time_format;
    }

    public void setEnd_time_format(String end_time_format) {
        this.end_time_format = end_time_format;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this object.
     */
    public OnlineBean getOnline() {
        return online;
    }

    public void setOnline(OnlineBean online) {
        this.online = online;
    }

    public OfflineBean getOffline() {
        return offline;
    }

    public void setOffline(OfflineBean offline) {
        this.offline = offline;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getTeacher_stars() {
        return teacher_stars;
    }

    public void setTeacher_stars(int teacher_stars) {
        this.teacher_stars = teacher_stars;
    }

    public int getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(int update_at) {
        this.update_at = update_at;
    }

    public int getIs_try() {
        return is_try;
    }

    public void setIs_try(int is_try) {
        this.is_try = is_try;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be created without an AuditionRsp instance. It implements
     * Serializable because a non-serializable field value would make serializing the outer object
     * throw NotSerializableException.
     */
    public static class OnlineBean implements Serializable {

        private String room_id;
        /**
         * Typed as Object, so any runtime type is accepted and readers must check and cast before
         * use. For Java serialization to succeed, the value actually stored must itself be
         * serializable.
         */
        private Object live_id;
        private Object record_id;
        private String package_url;
        private String package_md5;
        private String cover;
        private String url;
        private int comment;
        private int live_type;
        private Object video_id;
        private Object timeline;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getTimeline() {
            return timeline;
        }

        public void setTimeline(Object timeline) {
            this.timeline = timeline;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getLive_type() {
            return live_type;
        }

        public void setLive_type(int live_type) {
            this.live_type = live_type;
        }

        public Object getVideo_id() {
            return video_id;
        }

        public void setVideo_id(Object video_id) {
            this.video_id = video_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public Object getLive_id() {
            return live_id;
        }

        public void setLive_id(Object live_id) {
            this.live_id = live_id;
        }

        public Object getRecord_id() {
            return record_id;
        }

        public void setRecord_id(Object record_id) {
            this.record_id = record_id;
        }

        public String getPackage_url() {
            return package_url;
        }

        public void setPackage_url(String package_url) {
            this.package_url = package_url;
        }

        public String getPackage_md5() {
            return package_md5;
        }

        public void setPackage_md5(String package_md5) {
            this.package_md5 = package_md5;
        }
    }

    /**
     * Static nested and serializable for the same reason as OnlineBean. The two contacts are kept
     * as separate name/mobile field pairs rather than a list, so a third contact would need new
     * fields.
     */
    public static class OfflineBean implements Serializable {

        private String address;
        private String contact_name_1;
        private String contact_mobile_1;
        private String contact_name_2;
        private String contact_mobile_2;
        /**
         * Longitude and latitude in degrees, with their fractions (116.397, say).
         */
        private double lng;
        /**
         * As a primitive double, each coordinate defaults to 0.0 when never set, so a missing
         * position reads as 0.0 rather than null.
         */
        private double lat;

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContact_name_1() {
            return contact_name_1;
        }

        public void setContact_name_1(String contact_name_1) {
            this.contact_name_1 = contact_name_1;
        }

        public String getContact_mobile_1() {
            return contact_mobile_1;
        }

        public void setContact_mobile_1(String contact_mobile_1) {
            this.contact_mobile_1 = contact_mobile_1;
        }

        public String getContact_name_2() {
            return contact_name_2;
        }

        public void setContact_name_2(String contact_name_2) {
            this.contact_name_2 = contact_name_2;
        }

        public String getContact_mobile_2() {
            return contact_mobile_2;
        }

        public void setContact_mobile_2(String contact_mobile_2) {
            this.contact_mobile_2 = contact_mobile_2;
        }
    }
}
