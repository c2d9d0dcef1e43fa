/*
 * Butter Knife view binding for HasTheFailureFragment. It looks up the list and the refresh layout
 * in the inflated view and clears both fields on unbind.
 */
package com.teldetra.millionteachers.ui.fragment.promotedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class HasTheFailureFragment_ViewBinding implements Unbinder {
  private HasTheFailureFragment target;

  @UiThread
  public HasTheFailureFragment_ViewBinding(HasTheFailureFragment target, View source) {
    this.target = target;

    target.recyclerview_order_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_all, "field 'recyclerview_order_all'", RecyclerView.class);
    target.refresh_order_all = Utils.findRequiredViewAsType(source, R.id.refresh_order_all, "field 'refresh_order_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasTheFailureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_order_all = null;
    target.refresh_order_all = null;
  }
}
