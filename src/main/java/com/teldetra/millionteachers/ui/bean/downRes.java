/*
 * Serializable holder of an int id, a timestamp string and a sign string, all public and set
 * together by the constructor.
 */
package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

public class downRes implements Serializable {

    public int id;
    public String timestamp;
    public String sign;

    public downRes(int id, String timestamp, String sign) {
        this.id = id;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}
