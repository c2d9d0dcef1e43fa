/*
 * Holds public values set once by the constructor: five strings and two ints.
 */
package com.teldetra.millionteachers.ui.bean;

public class HeartRes {

    public String classhour_id,utime,platfrom,_imei,speed;
    public int type,action_type;

    /**
     * The argument order differs from the field order, and imei is stored in _imei. Because type
     * and action_type are both int, swapping them still compiles.
     */
    public HeartRes(String classhour_id, int type, String utime, String platfrom, String imei, int action_type,String speed) {
        this.classhour_id = classhour_id;
        this.type = type;
        this.utime = utime;
        this.platfrom = platfrom;
        this._imei = imei;
        this.action_type = action_type;
        this.speed = speed;
    }
}
