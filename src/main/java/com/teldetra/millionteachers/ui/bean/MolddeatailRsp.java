/*
 * Holds the detail of a single entry: its own scalar fields, an empty attachment marker and one
 * nested class-hour record. That record in turn nests online, offline, homework and reservation
 * records plus a list of points. Each class is a plain holder whose getters return what the
 * setters stored, with no validation and no field derived from another. Every class implements
 * Serializable, which the nesting requires: serializing the outer object walks into each non-null
 * nested object and list, and any value that is not Serializable makes the whole write fail. Unset
 * int fields read 0 and unset object fields read null.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shares many field names with MoldMyListRsp.ListBean but is a separate type, so values must be
 * copied field by field to move between them. Here attachment_id is an int, where ListBean types
 * it as Object.
 */
public class MolddeatailRsp implements Serializable {

    /**
     * int fields default to 0, so a record whose id was never set reports id 0, which cannot be
     * told apart from a stored 0.
     */
    private int id;
    private String name;
    private int need_point;
    private int total_point;
    private String describe;
    /**
     * The signup and examination fields are plain ints with no ordering between start and end
     * enforced, so a caller comparing them must not assume start is at or before end.
     */
    private int signup_start_at;
    private int signup_end_at;
    private int examination_start_at;
    private int examination_end_at;
    private int index;
    private int is_makeup;
    private String reward;
    private int status;
    /**
     * singup_max_number and signup_number are separate ints, and nothing here keeps signup_number
     * at or below singup_max_number.
     */
    private int singup_max_number;
    /**
     * attachment_id is a primitive int, so it never holds null; an absent id reads 0.
     */
    private int attachment_id;
    private String shrot_describe;
    private int signup_number;
    /**
     * pass_point, need_point, total_point and user_point are independent ints, with no relation
     * enforced among them.
     */
    private int pass_point;
    private int is_statis;
    /**
     * need_course_id reads 0 when it was never set.
     */
    private int need_course_id;
    private int exam_status;
    private int is_signup;
    /**
     * button_status is held apart from exam_status and status. Nothing here derives it from them,
     * so each must be set on its own.
     */
    private int button_status;
    private int is_note;
    /**
     * Setting attachment does not change attachment_id, and setting attachment_id does not change
     * attachment.
     */
    private AttachmentBean attachment;
    /**
     * classhour is the one nested record with content. It stays null until set, so callers must
     * check it before reading its fields.
     */
    private ClasshourBean classhour;

    private int user_point;
    /**
     * have_exam, like the other is_ and status fields, is a bare int, and what each value means is
     * left to callers.
     */
    private int have_exam;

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

    public int getAttachment_id() {
        return attachment_id;
    }

    public void setAttachment_id(int attachment_id) {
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

    public int getNeed_course_id() {
        return need_course_id;
    }

    public void setNeed_course_id(int need_course_id) {
        this.need_course_id = need_course_id;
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

    public int getIs_note() {
        return is_note;
    }

    public void setIs_note(int is_note) {
        this.is_note = is_note;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public ClasshourBean getClasshour() {
        return classhour;
    }

    /**
     * Stores the reference, not a copy, so later changes to the passed ClasshourBean show through
     * this object.
     */
    public void setClasshour(ClasshourBean classhour) {
        this.classhour = classhour;
    }

    public int getUser_point() {
        return user_point;
    }

    public void setUser_point(int user_point) {
        this.user_point = user_point;
    }

    public int getHave_exam() {
        return have_exam;
    }

    public void setHave_exam(int have_exam) {
        this.have_exam = have_exam;
    }

    /**
     * AttachmentBean has no fields, so it records only presence: a non-null instance carries no
     * data.
     */
    public static class AttachmentBean implements Serializable {
    }

    /**
     * ClasshourBean is static and holds no link back to the enclosing detail object, so one
     * instance can be built or reused on its own.
     */
    public static class ClasshourBean implements Serializable {

        private int id;
        private String name;
        private int type;
        /**
         * index is a standalone int, and nothing keeps index values unique across class hours.
         */
        private int index;
        /**
         * start_time is a String while end_time is an int, and each has its own *_format String.
         * None of the four is computed from another, so setting start_time leaves
         * start_time_format unchanged.
         */
        private String start_time;
        private String start_time_format;
        private int end_time;
        private String end_time_format;
        /**
         * online and offline are separate references with no rule that only one is set; either,
         * both or neither may be null.
         */
        private OnlineBean online;
        private OfflineBean offline;
        /**
         * point_list starts null. Serializing a ClasshourBean also writes this list and each
         * PointList element, so every element must be Serializable at runtime.
         */
        private List<PointList> point_list;
        private int teacher_id;
        private String teacher_name;
        /**
         * teacher_stars is an int, so it cannot hold fractional ratings.
         */
        private int teacher_stars;
        /**
         * update_at is a plain int like the other times, and no setter here refreshes it.
         */
        private int update_at;
        private int is_try;
        private int status;
        /**
         * homework and reserva are independent nested records, and either may be null.
         */
        private HomeworkBean homework;
        private ReservaBean reserva;

        /**
         * Returns the stored list itself, so edits made through it change this ClasshourBean.
         */
        public List<PointList> getPoint_list() {
            return point_list;
        }

        public void setPoint_list(List<PointList> point_list) {
            this.point_list = point_list;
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

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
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

        public HomeworkBean getHomework() {
            return homework;
        }

        public void setHomework(HomeworkBean homework) {
            this.homework = homework;
        }

        public ReservaBean getReserva() {
            return reserva;
        }

        public void setReserva(ReservaBean reserva) {
            this.reserva = reserva;
        }

        /**
         * ReservaBean keeps its own start_time and end_time as ints, distinct from the
         * ClasshourBean fields of the same names; setting one pair leaves the other untouched.
         */
        public static class ReservaBean implements Serializable {

            private int status;
            private int start_time;
            private int end_time;
            /**
             * number and now_number are independent. Nothing here keeps now_number at or below
             * number, or at or above zero.
             */
            private int number;
            private int now_number;
            /**
             * cancel_time is a plain int with no relation to start_time or end_time enforced.
             */
            private int cancel_time;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getNow_number() {
                return now_number;
            }

            public void setNow_number(int now_number) {
                this.now_number = now_number;
            }

            public int getCancel_time() {
                return cancel_time;
            }

            public void setCancel_time(int cancel_time) {
                this.cancel_time = cancel_time;
            }
        }

        /**
         * HomeworkBean's is_reserva flag is stored apart from the reserva record on ClasshourBean,
         * so setting either one leaves the other as it was.
         */
        public static class HomeworkBean implements Serializable {

            private int id;
            private int is_reserva;
            /**
             * have_media is an int flag, and values other than 0 and 1 are stored exactly as
             * given.
             */
            private int have_media;
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_reserva() {
                return is_reserva;
            }

            public void setIs_reserva(int is_reserva) {
                this.is_reserva = is_reserva;
            }

            public int getHave_media() {
                return have_media;
            }

            public void setHave_media(int have_media) {
                this.have_media = have_media;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * OfflineBean holds an address and two numbered contact pairs. Each name and mobile number
         * is stored separately, so a pair can be half filled.
         */
        public static class OfflineBean implements Serializable {

            /**
             * address is free text kept apart from lng and lat, so changing one does not update
             * the others.
             */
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
             * Unset coordinates read 0.0, which is itself a valid coordinate, so 0.0 does not show
             * that no location was stored.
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

        /**
         * OnlineBean keeps several identifier strings side by side. None is derived from another,
         * and any of them may be null.
         */
        public static class OnlineBean implements Serializable {

            private String cover;
            private String url;
            /**
             * timeline and comment are ints and default to 0 when never set.
             */
            private int timeline;
            private int comment;
            /**
             * live_type is a bare int with no check on its range.
             */
            private int live_type;
            private String video_id;
            private String room_id;
            private String live_id;
            private String record_id;
            /**
             * package_md5 is stored as given, and nothing in this class checks it against the
             * content at package_url.
             */
            private String package_url;
            private String package_md5;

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

            public int getTimeline() {
                return timeline;
            }

            public void setTimeline(int timeline) {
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

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public String getRecord_id() {
                return record_id;
            }

            public void setRecord_id(String record_id) {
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

            /**
             * Stores the string unchanged, without checking its length or format.
             */
            public void setPackage_md5(String package_md5) {
                this.package_md5 = package_md5;
            }
        }
    }
}
