/*
 * Assigns WorkSlectVideoActivity's nine view fields by looking up each id under the given root.
 * findRequiredViewAsType checks each view's type and throws if a required view is absent or of
 * another class. unbind drops the target and nulls every field so the views can be released, and a
 * second call throws. No listeners are attached here.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.view.KbWithWordsCircleProgressBar;
import com.teldetra.millionteachers.ui.view.SquareRelativeLayout;

public class WorkSlectVideoActivity_ViewBinding implements Unbinder {
  private WorkSlectVideoActivity target;

  @UiThread
  public WorkSlectVideoActivity_ViewBinding(WorkSlectVideoActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSlectVideoActivity_ViewBinding(WorkSlectVideoActivity target, View source) {
    this.target = target;

    // The shared title bar ids map right_button to mTitleNext and the img_mycash_back ImageView to
    // mTvCancel.
    target.mTitleNext = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'mTitleNext'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.img_mycash_back, "field 'mTvCancel'", ImageView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // mVideoPlay must be a SquareRelativeLayout and mCircleProgress a
    // KbWithWordsCircleProgressBar, while mFlCircleProgress accepts any ViewGroup.
    target.mVideoPlay = Utils.findRequiredViewAsType(source, R.id.rl_video_play, "field 'mVideoPlay'", SquareRelativeLayout.class);
    target.mVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mVideoList'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mLoading'", FrameLayout.class);
    target.mFlCircleProgress = Utils.findRequiredViewAsType(source, R.id.fl_circle_progress, "field 'mFlCircleProgress'", ViewGroup.class);
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", KbWithWordsCircleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSlectVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail the check above and throw.
    this.target = null;

    target.mTitleNext = null;
    target.mTvCancel = null;
    target.mIvEmpty = null;
    target.mTvEmpty = null;
    target.mVideoPlay = null;
    target.mVideoList = null;
    target.mLoading = null;
    target.mFlCircleProgress = null;
    target.mCircleProgress = null;
  }
}
