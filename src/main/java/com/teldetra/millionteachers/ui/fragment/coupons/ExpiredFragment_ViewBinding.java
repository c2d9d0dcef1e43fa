/*
 * Fills ExpiredFragment's RecyclerView and EasyRefreshLayout fields from the views with matching
 * ids under the given root view, and nulls them in unbind.
 */
package com.teldetra.millionteachers.ui.fragment.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class ExpiredFragment_ViewBinding implements Unbinder {
  private ExpiredFragment target;

  @UiThread
  public ExpiredFragment_ViewBinding(ExpiredFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout without either view fails as soon as it is bound.
    target.recyclerview_course_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_course_all, "field 'recyclerview_course_all'", RecyclerView.class);
    target.refresh_course_all = Utils.findRequiredViewAsType(source, R.id.refresh_course_all, "field 'refresh_course_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_course_all = null;
    target.refresh_course_all = null;
  }
}
