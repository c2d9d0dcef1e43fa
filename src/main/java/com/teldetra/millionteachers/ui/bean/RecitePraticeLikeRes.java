/*
 * Carries an int object_type with String object_id and textbook_id, all set by the three-argument
 * constructor and left as public fields that callers can reassign.
 */
package com.teldetra.millionteachers.ui.bean;

public class RecitePraticeLikeRes {
    public RecitePraticeLikeRes(int object_type, String object_id,String textbook_id) {
        this.object_type = object_type;
        this.object_id=object_id;
        this.textbook_id=textbook_id;
    }

    /**
     * object_type : 1
     * object_id : 25
     */


    public int object_type;
    public String object_id;
    public String textbook_id;
}
