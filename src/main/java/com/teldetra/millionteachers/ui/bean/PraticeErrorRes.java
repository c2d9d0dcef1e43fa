package com.teldetra.millionteachers.ui.bean;

/**
 * error_id is held as text even though the sample shows a number. Only the constructor sets it.
 */
public class PraticeErrorRes {


    /**
     * error_id : 1
     */


    public PraticeErrorRes(String error_id) {
        this.error_id = error_id;
    }

    public String error_id;


}
