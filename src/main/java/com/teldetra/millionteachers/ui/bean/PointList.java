package com.teldetra.millionteachers.ui.bean;

import java.io.Serializable;

/**
 * One marker of a class-hour video, as the point_list of a class hour carries it. It travels
 * to the players inside the "*_pointList" extras; nothing in the app reads a member of it yet.
 */
public class PointList implements Serializable {
}
