/*
 * Holds a single classhour_id string in a public field set at construction.
 */
package com.teldetra.millionteachers.ui.bean;

public class YueyueRes {

    public String classhour_id;

    public YueyueRes(String classhour_id) {
        this.classhour_id = classhour_id;
    }
}
