package com.teldetra.millionteachers.liveplay.activity.extra;

import android.text.TextUtils;

import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;

/**
 * 回放: the replay the caller logged in to through DWLiveReplay. Continues from last_view_point
 * where given; tapping a key point jumps to it. Reports the viewing as LivePlayActivity does
 * (heartbeat type 2).
 */
public class ReplayPlayDocActivity extends LivePlayActivity {

    @Override
    protected int studyType() {
        return 2;
    }

    @Override
    protected String pointListExtra() {
        return "huiFang_pointList";
    }

    @Override
    protected String lessonTitle() {
        return "课程回放";
    }

    @Override
    protected String surfaceText() {
        String room_id = getIntent().getStringExtra("room_id");
        return TextUtils.isEmpty(room_id) ? "回放" : "回放 · 房间 " + room_id;
    }

    @Override
    protected boolean canSeek() {
        return true;
    }
}
