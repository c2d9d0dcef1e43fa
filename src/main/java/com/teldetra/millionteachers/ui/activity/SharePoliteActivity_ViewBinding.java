/*
 * Assigns six views from SharePoliteActivity's layout to its fields and clears them again on
 * unbind. No listeners are attached, so unbind only has to null the fields.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class SharePoliteActivity_ViewBinding implements Unbinder {
  private SharePoliteActivity target;

  /**
   * Searches the window's decor view, so the ids can sit anywhere in the activity's window
   * hierarchy.
   */
  @UiThread
  public SharePoliteActivity_ViewBinding(SharePoliteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException if an id is missing or the view is not the
   * expected type.
   */
  @UiThread
  public SharePoliteActivity_ViewBinding(SharePoliteActivity target, View source) {
    this.target = target;

    target.tab_details = Utils.findRequiredViewAsType(source, R.id.tab_details, "field 'tab_details'", TabLayout.class);
    target.my_vp_details = Utils.findRequiredViewAsType(source, R.id.my_vp_details, "field 'my_vp_details'", ViewPager.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    target.settle_amount = Utils.findRequiredViewAsType(source, R.id.settle_amount, "field 'settle_amount'", TextView.class);
    target.wait_settle_amount = Utils.findRequiredViewAsType(source, R.id.wait_settle_amount, "field 'wait_settle_amount'", TextView.class);
    target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
  }

  /**
   * Nulls target before clearing the fields, so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SharePoliteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_details = null;
    target.my_vp_details = null;
    target.total_amount = null;
    target.settle_amount = null;
    target.wait_settle_amount = null;
    target.total_number = null;
  }
}
