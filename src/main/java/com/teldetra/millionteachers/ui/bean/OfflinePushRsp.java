/*
 * Flat payload of one offline push: String ids for course, class hour, examination, live, room and
 * object, plus a url and the int discriminators type, sub_type, object_type and open_type. All
 * values are read-only and filled reflectively. Any absent int reads as 0, so a real 0 cannot be
 * told apart from a missing value.
 */
package com.teldetra.millionteachers.ui.bean;

public class OfflinePushRsp {

    private String classhour_id;
    private String course_id;
    private String examination_id;
    private String id;
    private String live_id;
    private String object_id;
    private int object_type;
    private int open_type;
    private String room_id;
    private int sub_type;
    private int type;
    private String url;

    public String getClasshour_id() {
        return classhour_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getExamination_id() {
        return examination_id;
    }

    public String getId() {
        return id;
    }

    public String getLive_id() {
        return live_id;
    }

    public String getObject_id() {
        return object_id;
    }

    public int getObject_type() {
        return object_type;
    }

    public int getOpen_type() {
        return open_type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public int getSub_type() {
        return sub_type;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
