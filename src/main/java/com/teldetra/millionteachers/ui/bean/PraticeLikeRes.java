package com.teldetra.millionteachers.ui.bean;

/**
 * object_type is an int but object_id is a String, so the sample's 233 is passed as text.
 */
public class PraticeLikeRes {

    public PraticeLikeRes(int object_type, String object_id) {
        this.object_type = object_type;
        this.object_id = object_id;
    }

    /**
     * object_type : 1
     * object_id : 233
     */

    public int object_type;
    public String object_id;

}
