package com.teldetra.millionteachers.liveplay.activity;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ChooseSubRsp;
import com.teldetra.millionteachers.ui.bean.HeartRes;
import com.teldetra.millionteachers.ui.bean.LastPointRes;
import com.teldetra.millionteachers.ui.bean.PointList;
import com.teldetra.millionteachers.ui.bean.SetLeadningRes;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.List;
import java.util.Locale;

/**
 * 直播: the live class of the room the caller logged in to through DWLive (the SDK stand-in shows
 * no video, so the player surface is a plain view naming the room). Lists the class hour's key
 * points and reports the viewing: a study record and an enter heartbeat on opening, a heartbeat
 * every minute while shown, and on leaving the position reached (set-last-view-point) and a leave
 * heartbeat. Without a classhour_id (trial plays) nothing is reported.
 * The replay and on-demand players extend it and change only what differs (the hooks below).
 */
public class LivePlayActivity extends BaseActivity {

    private static final long HEART_PERIOD_MS = 60 * 1000;

    protected String classhour_id;
    /** The second watching started from (last_view_point, or a key point jumped to). */
    private int startPoint;
    /** elapsedRealtime when watching started from startPoint. */
    private long startedAt;
    private boolean leaving;
    private boolean stopped;
    private TextView tvPosition;
    private final Handler handler = new Handler();
    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            heart(1, false);
            showPosition();
            handler.postDelayed(this, HEART_PERIOD_MS);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson_player;
    }

    @Override
    public void init() {
        classhour_id = getIntent().getStringExtra("classhour_id");

        TextView tvTitle = findViewById(R.id.tv_player_title);
        tvTitle.setText(lessonTitle());
        TextView tvSurface = findViewById(R.id.tv_player_surface);
        tvSurface.setText(surfaceText());
        tvPosition = findViewById(R.id.tv_player_position);
        resumeAt(seconds(getIntent().getStringExtra("last_view_point")));
        findViewById(R.id.img_player_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        showPoints();

        if (!TextUtils.isEmpty(classhour_id)) {
            studyRecord();
            heart(1, false);
            handler.postDelayed(heartbeat, HEART_PERIOD_MS);
        }
    }

    /** Kind of play for the heartbeat: 1 live, 2 replay, 3 on-demand. */
    protected int studyType() {
        return 1;
    }

    /** Name of the extra holding the class hour's key points. */
    protected String pointListExtra() {
        return "zhiBo_pointList";
    }

    protected String lessonTitle() {
        return "直播课堂";
    }

    /** What the player surface shows: the room the login entered. */
    protected String surfaceText() {
        String room_id = getIntent().getStringExtra("room_id");
        return TextUtils.isEmpty(room_id) ? "直播中" : "直播中 · 房间 " + room_id;
    }

    /** Whether tapping a key point jumps to it (not in a live class). */
    protected boolean canSeek() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private void showPoints() {
        List<PointList> points = (List<PointList>) getIntent().getSerializableExtra(pointListExtra());
        if (points == null) {
            return;
        }
        LinearLayout llPoints = findViewById(R.id.ll_player_points);
        for (final PointList point : points) {
            TextView row = new TextView(this);
            row.setPadding(24, 16, 24, 16);
            row.setTextColor(0xFF333333);
            row.setText(clock(point.getTime()) + "  " + (point.getDesc() == null ? "" : point.getDesc()));
            if (canSeek()) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startPoint = point.getTime();
                        startedAt = SystemClock.elapsedRealtime();
                        showPosition();
                    }
                });
            }
            llPoints.addView(row);
        }
    }

    /** Watches on from the second where the last viewing was left (0: from the start). */
    protected void resumeAt(int seconds) {
        startPoint = seconds;
        startedAt = SystemClock.elapsedRealtime();
        if (startPoint > 0) {
            tvPosition.setText("从上次看到的 " + clock(startPoint) + " 继续");
        } else {
            showPosition();
        }
    }

    /** The second reached now. */
    private int position() {
        return startPoint + (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
    }

    private void showPosition() {
        tvPosition.setText("播放位置 " + clock(position()));
    }

    private static String clock(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** last_view_point as whole seconds; anything unreadable ("", "null") is 0. */
    protected static int seconds(String value) {
        try {
            return Math.max(0, (int) Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!stopped) {
            startPoint = position();
            stopped = true;
        }
        handler.removeCallbacks(heartbeat);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (stopped) {
            stopped = false;
            startedAt = SystemClock.elapsedRealtime();
            if (!leaving && !TextUtils.isEmpty(classhour_id)) {
                handler.removeCallbacks(heartbeat);
                handler.postDelayed(heartbeat, HEART_PERIOD_MS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(heartbeat);
        super.onDestroy();
    }

    /** Reports the position reached and the leave heartbeat, then closes the screen. */
    private void leave() {
        if (leaving) {
            return;
        }
        leaving = true;
        handler.removeCallbacks(heartbeat);
        if (TextUtils.isEmpty(classhour_id)) {
            finish();
            return;
        }
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).LastPoint(new LastPointRes(String.valueOf(position()), classhour_id)),
                bindToLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String model) {
                        heart(2, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                        heart(2, true);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        heart(2, true);
                    }
                }, false);
    }

    private void studyRecord() {
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).setLearning(new SetLeadningRes(classhour_id, String.valueOf(startPoint))),
                bindToLifecycle(),
                new ObserverResponseListener<ChooseSubRsp>() {
                    @Override
                    public void onNext(ChooseSubRsp model) {
                        LogUtil.d("学习记录>>>>" + classhour_id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }
                }, false);
    }

    /** action_type 1 enter / still watching, 2 leave; after a leave the screen closes. */
    private void heart(int action_type, final boolean thenFinish) {
        HeartRes mHeartRes = new HeartRes(classhour_id, studyType(), DateUtils.getTimeHead(), "android", WorkUtil.getUUID(this), action_type, "1.0");
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).HeartNew(mHeartRes),
                bindToLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String model) {
                        LogUtil.d("心跳检测>>>>" + model);
                        if (thenFinish) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                        if (thenFinish) {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        if (thenFinish) {
                            finish();
                        }
                    }
                }, false);
    }
}
