package com.teldetra.millionteachers.liveplay.activity.extra;

/**
 * Trial replay opened from a course page (web bridge) after a DWLiveReplay login. It gets no
 * class hour, so it plays without reporting any viewing.
 */
public class DontReplayPlayDocActivity extends ReplayPlayDocActivity {
}
