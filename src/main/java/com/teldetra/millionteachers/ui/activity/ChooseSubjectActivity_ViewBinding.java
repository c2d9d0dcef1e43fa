/*
 * Connects ChooseSubjectActivity's annotated fields to the views of its layout and routes the
 * choose button's click to setmView. The constructor looks up each view under a root view, and
 * unbind reverses every assignment. The pair must be used in order: bind once, then unbind once,
 * as a second unbind throws.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ChooseSubjectActivity_ViewBinding implements Unbinder {
  private ChooseSubjectActivity target;

  /**
   * Keeps the button view so unbind can detach its click listener after the activity's fields are
   * nulled.
   */
  private View view7f0901eb;

  @UiThread
  public ChooseSubjectActivity_ViewBinding(ChooseSubjectActivity target) {
    // With no root given, the window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSubjectActivity_ViewBinding(final ChooseSubjectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view has another
    // type, rather than leaving the field null.
    target.recycler_one = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recycler_one'", RecyclerView.class);
    target.recycler_two = Utils.findRequiredViewAsType(source, R.id.recycler_two, "field 'recycler_two'", RecyclerView.class);
    target.recycler_three = Utils.findRequiredViewAsType(source, R.id.recycler_three, "field 'recycler_three'", RecyclerView.class);
    target.recycler_two_show = Utils.findRequiredViewAsType(source, R.id.recycler_two_show, "field 'recycler_two_show'", LinearLayout.class);
    target.recycler_three_show = Utils.findRequiredViewAsType(source, R.id.recycler_three_show, "field 'recycler_three_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btn_choose' and method 'setmView'");
    target.btn_choose = Utils.castView(view, R.id.btn_choose, "field 'btn_choose'", TextView.class);
    view7f0901eb = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so one tap
    // triggers one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSubjectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_one = null;
    target.recycler_two = null;
    target.recycler_three = null;
    target.recycler_two_show = null;
    target.recycler_three_show = null;
    target.btn_choose = null;

    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
  }
}
