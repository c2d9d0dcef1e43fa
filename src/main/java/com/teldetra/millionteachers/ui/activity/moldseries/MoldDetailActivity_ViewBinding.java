/*
 * Looks up the detail screen's text views and course button in a MoldDetailActivity layout and
 * stores them in the activity's fields. Taps on the answer button and on one popup-type text go to
 * the activity's setmView method. Clicks pass through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat taps. The binding keeps the two clickable views in its own fields so
 * that unbind can detach their listeners as well as null the activity's fields; unbind may be
 * called only once.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

/**
 * 模考大赛：进入模考大赛的页面中的视图
 */

public class MoldDetailActivity_ViewBinding implements Unbinder {
  private MoldDetailActivity target;

  /**
   * Holds the answer button's view so its click listener can be removed in unbind.
   */
  private View view2131296483;

  private View view2131297758;

  @UiThread
  public MoldDetailActivity_ViewBinding(MoldDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoldDetailActivity_ViewBinding(final MoldDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // receive the listener; the message names both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_ans_dianji, "field 'btn_ans' and method 'setmView'");
    target.btn_ans = Utils.castView(view, R.id.btn_ans_dianji, "field 'btn_ans'", TextView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler and pass it the tapped view, which is the only
        // thing that tells the two sources apart.
        target.setmView(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_gold_time = Utils.findRequiredViewAsType(source, R.id.tv_gold_time, "field 'tv_gold_time'", TextView.class);
    target.tv_gold_mem = Utils.findRequiredViewAsType(source, R.id.tv_gold_mem, "field 'tv_gold_mem'", TextView.class);
    target.loid_describe = Utils.findRequiredViewAsType(source, R.id.loid_describe, "field 'loid_describe'", TextView.class);
    target.text_context_two = Utils.findRequiredViewAsType(source, R.id.text_context_two, "field 'text_context_two'", TextView.class);
    target.text_time_one_two = Utils.findRequiredViewAsType(source, R.id.text_time_one_two, "field 'text_time_one_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_tytpe_one_two, "field 'pop_tytpe_one_two' and method 'setmView'");
    target.pop_tytpe_one_two = Utils.castView(view, R.id.pop_tytpe_one_two, "field 'pop_tytpe_one_two'", TextView.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    target.curriculum_btn = Utils.findRequiredViewAsType(source, R.id.curriculum_btn, "field 'curriculum_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoldDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ans = null;
    target.tv_username = null;
    target.tv_gold_time = null;
    target.tv_gold_mem = null;
    target.loid_describe = null;
    target.text_context_two = null;
    target.text_time_one_two = null;
    target.pop_tytpe_one_two = null;
    target.curriculum_btn = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
  }
}
