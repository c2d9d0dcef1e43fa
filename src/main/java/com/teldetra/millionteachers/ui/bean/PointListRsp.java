package com.teldetra.millionteachers.ui.bean;

/**
 * Answer of course/get-view-point: the second where the user left the class hour, a string like
 * LastPointRes.last_view_point.
 */
public class PointListRsp {

    private String last_view_point;

    public String getLast_view_point() {
        return last_view_point;
    }
}
