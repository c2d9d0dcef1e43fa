/*
 * Connects WorkLuyinActivity's annotated fields to views in its layout and wires the play/pause
 * click. The constructor finds each view by id in the source view, checks its type and stores it
 * on the target. It also keeps the play/pause view so that unbind can detach its listener. unbind
 * reverses all of this and may run only once.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkLuyinActivity_ViewBinding implements Unbinder {
    private WorkLuyinActivity target;

    private View btnPlayOrPauseView;

    @UiThread
    public WorkLuyinActivity_ViewBinding(WorkLuyinActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkLuyinActivity_ViewBinding(final WorkLuyinActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type, so the layout must hold all ten views.
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
        target.timeSeekBar = Utils.findRequiredViewAsType(source, R.id.time_seekBar, "field 'timeSeekBar'", SeekBar.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnPrevious'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_play_or_pause, "field 'btnPlayOrPause' and method 'onViewClicked'");
        target.btnPlayOrPause = Utils.castView(view, R.id.btn_play_or_pause, "field 'btnPlayOrPause'", ImageView.class);
        btnPlayOrPauseView = view;
        // The debouncing listener drops a click that closely follows another, so a quick double
        // tap does not pause and resume at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageView.class);
        target.tvPlaySongInfo = Utils.findRequiredViewAsType(source, R.id.tv_play_song_info, "field 'tvPlaySongInfo'", TextView.class);
        target.songImage = Utils.findRequiredViewAsType(source, R.id.song_image, "field 'songImage'", CircleImageView.class);
        target.playStateImg = Utils.findRequiredViewAsType(source, R.id.play_state_img, "field 'playStateImg'", ImageView.class);
        target.playStateLay = Utils.findRequiredViewAsType(source, R.id.play_state_lay, "field 'playStateLay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkLuyinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the exception above.
        this.target = null;

        target.tvPlayTime = null;
        target.timeSeekBar = null;
        target.tvTotalTime = null;
        target.btnPrevious = null;
        target.btnPlayOrPause = null;
        target.btnNext = null;
        target.tvPlaySongInfo = null;
        target.songImage = null;
        target.playStateImg = null;
        target.playStateLay = null;

        // Detaching the listener keeps a late click from calling onViewClicked on an activity
        // whose fields are already null.
        btnPlayOrPauseView.setOnClickListener(null);
        btnPlayOrPauseView = null;
    }
}
