/*
 * Binds the views of ReciteAnswerNotFragment's layout to its fields and routes clicks on the two
 * button layouts to setmView. The constructor looks up each id in source, and ButterKnife's
 * required lookups throw if a view is missing or of the wrong type. unbind reverses all of it and
 * can run only once.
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

public class ReciteAnswerNotFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here afterwards marks the binding as spent.
   */
  private ReciteAnswerNotFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view2131297959;

  private View view2131297968;

  @UiThread
  public ReciteAnswerNotFragment_ViewBinding(final ReciteAnswerNotFragment target, View source) {
    this.target = target;

    View view;
    target.vp_card = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vp_card'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "field 'rl_my_collect' and method 'setmView'");
    target.rl_my_collect = Utils.castView(view, R.id.rl_my_collect, "field 'rl_my_collect'", RelativeLayout.class);
    view2131297959 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters rapid repeats
    // before calling setmView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    target.tv_my_collect = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tv_my_collect'", TextView.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_jizhu, "field 'rl_my_jizhu' and method 'setmView'");
    target.rl_my_jizhu = Utils.castView(view, R.id.rl_my_jizhu, "field 'rl_my_jizhu'", RelativeLayout.class);
    view2131297968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    target.tv_my_jizhu = Utils.findRequiredViewAsType(source, R.id.tv_my_jizhu, "field 'tv_my_jizhu'", TextView.class);
    target.memorize = Utils.findRequiredViewAsType(source, R.id.memorize, "field 'memorize'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteAnswerNotFragment target = this.target;
    // A second unbind fails here instead of clearing fields again.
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

    // Listeners are removed so the views no longer hold a reference to the fragment.
    view2131297959.setOnClickListener(null);
    view2131297959 = null;
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
  }
}
