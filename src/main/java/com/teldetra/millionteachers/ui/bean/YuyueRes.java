/*
 * Pairs classhour_id with an auth_identity string; the constructor takes classhour_id first,
 * though it assigns auth_identity first.
 */
package com.teldetra.millionteachers.ui.bean;

public class YuyueRes {

    public String classhour_id;
    public String auth_identity;
    public YuyueRes(String classhour_id, String auth_identity) {
        this.auth_identity = auth_identity;
        this.classhour_id = classhour_id;
    }
}
