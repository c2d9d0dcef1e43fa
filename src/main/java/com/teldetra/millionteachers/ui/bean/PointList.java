package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

/**
 * One key point of a class-hour video, as the point_list of a class hour carries it: the second it
 * starts at and what it is about. It travels to the players inside the "*_pointList" extras, which
 * list the points and (for replay and on-demand) jump to them.
 */
public class PointList implements Serializable {

    private int time;
    private String desc;

    public int getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }
}
