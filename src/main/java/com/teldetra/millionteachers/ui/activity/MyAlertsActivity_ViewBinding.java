/*
 * Links the TabLayout and ViewPager fields of MyAlertsActivity to their views by id under a root
 * view, and clears them again. findRequiredViewAsType fails if a view is missing or has the wrong
 * type. A second unbind throws because target is already null.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MyAlertsActivity_ViewBinding implements Unbinder {
  private MyAlertsActivity target;

  @UiThread
  public MyAlertsActivity_ViewBinding(MyAlertsActivity target) {
    // Searches the window's decor view, which contains every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlertsActivity_ViewBinding(MyAlertsActivity target, View source) {
    this.target = target;

    target.alerts_tabs = Utils.findRequiredViewAsType(source, R.id.alerts_tabs, "field 'alerts_tabs'", TabLayout.class);
    target.my_vp_alerts = Utils.findRequiredViewAsType(source, R.id.my_vp_alerts, "field 'my_vp_alerts'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAlertsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch a repeated unbind.
    this.target = null;

    target.alerts_tabs = null;
    target.my_vp_alerts = null;
  }
}
