/*
 * Connects ReciteAnswerIsFragment to its inflated layout. The constructor looks up each bound view
 * by id in source, casts it and stores it on the fragment's fields, failing if a required view is
 * absent, and routes clicks on both RelativeLayouts to setmView. unbind clears those fields and
 * detaches the click listeners; it may run only once, after which the fragment's view fields are
 * null.
 */
package com.teldetra.millionteachers.ui.fragment.siterecite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ReciteAnswerIsFragment_ViewBinding implements Unbinder {
  private ReciteAnswerIsFragment target;

  /**
   * Kept so that unbind can remove the listener from this view after the fragment's own field has
   * been nulled.
   */
  private View rlMyCollectView;

  private View rlMyJizhuView;

  @UiThread
  public ReciteAnswerIsFragment_ViewBinding(final ReciteAnswerIsFragment target, View source) {
    this.target = target;

    View view;
    target.vp_card = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vp_card'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "field 'rl_my_collect' and method 'setmView'");
    target.rl_my_collect = Utils.castView(view, R.id.rl_my_collect, "field 'rl_my_collect'", RelativeLayout.class);
    rlMyCollectView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // a rapid double tap reaches setmView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setmView(clicked);
      }
    });
    target.tv_my_collect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tv_my_collect'", TextView.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_jizhu, "field 'rl_my_jizhu' and method 'setmView'");
    target.rl_my_jizhu = Utils.castView(view, R.id.rl_my_jizhu, "field 'rl_my_jizhu'", RelativeLayout.class);
    rlMyJizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setmView(clicked);
      }
    });
    target.tv_my_jizhu = Utils.findRequiredViewAsType(source, R.id.tv_my_jizhu, "field 'tv_my_jizhu'", TextView.class);
    target.memorize = Utils.findRequiredViewAsType(source, R.id.memorize, "field 'memorize'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteAnswerIsFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_card = null;
    target.rl_my_collect = null;
    target.tv_my_collect = null;
    target.image_collect = null;
    target.rl_my_jizhu = null;
    target.tv_my_jizhu = null;
    target.memorize = null;
    target.content = null;

    // Removing the listeners stops the detached views from holding a reference back to this
    // binding and, through it, the fragment.
    rlMyCollectView.setOnClickListener(null);
    rlMyCollectView = null;
    rlMyJizhuView.setOnClickListener(null);
    rlMyJizhuView = null;
  }
}
