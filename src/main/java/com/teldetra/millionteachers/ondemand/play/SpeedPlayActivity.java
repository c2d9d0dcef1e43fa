package com.teldetra.millionteachers.ondemand.play;

/**
 * Trial on-demand play opened from a course page (web bridge) or a course's class-hour list. It
 * reports the viewing only when a classhour_id comes with it.
 */
public class SpeedPlayActivity extends DefautSpeedPlayActivity {
}
