/*
 * Looks up PromoteDetailActivity's tab strip and pager by id, assigns them to its fields, and
 * nulls them again on unbind.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;

public class PromoteDetailActivity_ViewBinding implements Unbinder {
  private PromoteDetailActivity target;

  @UiThread
  public PromoteDetailActivity_ViewBinding(PromoteDetailActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteDetailActivity_ViewBinding(PromoteDetailActivity target, View source) {
    this.target = target;

    // Fails when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.order_tabs = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'order_tabs'", PagerSlidingTabStrip2.class);
    target.my_vp_order = Utils.findRequiredViewAsType(source, R.id.my_vp_order, "field 'my_vp_order'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteDetailActivity target = this.target;
    // unbind works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_tabs = null;
    target.my_vp_order = null;
  }
}
