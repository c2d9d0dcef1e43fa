/*
 * Ties the fragment's RecyclerView and refresh layout fields to views looked up by ID in the
 * inflated layout and cast to the field types; unbind releases both fields and the target
 * reference.
 */
package com.teldetra.millionteachers.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class OrderCancelFragment_ViewBinding implements Unbinder {
  private OrderCancelFragment target;

  @UiThread
  public OrderCancelFragment_ViewBinding(OrderCancelFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, so the field is never silently null.
    target.recyclerview_order_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_all, "field 'recyclerview_order_all'", RecyclerView.class);
    target.refresh_order_all = Utils.findRequiredViewAsType(source, R.id.refresh_order_all, "field 'refresh_order_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelFragment target = this.target;
    // unbind may be called only once; target is already null on a second call, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_order_all = null;
    target.refresh_order_all = null;
  }
}
