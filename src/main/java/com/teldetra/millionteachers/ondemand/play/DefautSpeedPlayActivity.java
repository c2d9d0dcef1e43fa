package com.teldetra.millionteachers.ondemand.play;

import android.text.TextUtils;

import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.ui.bean.PointListRsp;
import com.teldetra.millionteachers.ui.bean.YueRes;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

/**
 * 点播: an on-demand class hour by videoId, titled videoTitle. No video URL reaches it, so the
 * player surface is a plain view naming the video. Tapping a key point jumps to it. Reports the
 * viewing as LivePlayActivity does (heartbeat type 3). Its openers pass no last_view_point: it asks
 * course/get-view-point where the class hour was left and goes on from there.
 */
public class DefautSpeedPlayActivity extends LivePlayActivity {

    @Override
    public void init() {
        super.init();
        if (getIntent().hasExtra("last_view_point") || TextUtils.isEmpty(classhour_id)) {
            return;
        }
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).getviewpoint(new YueRes(classhour_id, studyType())),
                bindToLifecycle(),
                new ObserverResponseListener<PointListRsp>() {
                    @Override
                    public void onNext(PointListRsp model) {
                        resumeAt(seconds(model.getLast_view_point()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }
                }, false);
    }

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
