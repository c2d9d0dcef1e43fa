/*
 * Finds the two views MyOrderActivity marks with @BindView in the activity's window and assigns
 * them to its fields. unbind later sets those fields back to null. findRequiredViewAsType throws
 * if a view is missing or has the wrong type, and its message names the field.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.order_tabs = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'order_tabs'", PagerSlidingTabStrip2.class);
    target.my_vp_order = Utils.findRequiredViewAsType(source, R.id.my_vp_order, "field 'my_vp_order'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind is rejected, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_tabs = null;
    target.my_vp_order = null;
  }
}
