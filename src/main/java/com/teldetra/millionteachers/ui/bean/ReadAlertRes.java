/*
 * Wraps one message_id string, set by the constructor and kept in a public field.
 */
package com.teldetra.millionteachers.ui.bean;

public class ReadAlertRes {


    /**
     * message_id : 35
     */

    public ReadAlertRes(String message_id) {
        this.message_id = message_id;
    }

    public String message_id;

}
