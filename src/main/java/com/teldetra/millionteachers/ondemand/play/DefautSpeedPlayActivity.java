package com.teldetra.millionteachers.ondemand.play;

import android.text.TextUtils;

import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;

/**
 * 点播: an on-demand class hour by videoId, titled videoTitle. No video URL reaches it, so the
 * player surface is a plain view naming the video. Tapping a key point jumps to it. Reports the
 * viewing as LivePlayActivity does (heartbeat type 3).
 */
public class DefautSpeedPlayActivity extends LivePlayActivity {

    @Override
    protected int studyType() {
        return 3;
    }

    @Override
    protected String pointListExtra() {
        return "dianBo_pointList";
    }

    @Override
    protected String lessonTitle() {
        String videoTitle = getIntent().getStringExtra("videoTitle");
        return TextUtils.isEmpty(videoTitle) ? "点播" : videoTitle;
    }

    @Override
    protected String surfaceText() {
        String videoId = getIntent().getStringExtra("videoId");
        return TextUtils.isEmpty(videoId) ? "点播" : "点播 · 视频 " + videoId;
    }

    @Override
    protected boolean canSeek() {
        return true;
    }
}
