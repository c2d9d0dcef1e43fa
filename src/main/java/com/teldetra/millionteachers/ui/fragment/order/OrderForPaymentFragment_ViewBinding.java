/*
 * Connects OrderForPaymentFragment's RecyclerView and EasyRefreshLayout fields to views in the
 * inflated layout and later clears them. The constructor looks up both ids in source. unbind drops
 * the target reference before nulling the fields, so a second unbind throws IllegalStateException.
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

public class OrderForPaymentFragment_ViewBinding implements Unbinder {
  private OrderForPaymentFragment target;

  @UiThread
  public OrderForPaymentFragment_ViewBinding(OrderForPaymentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and names
    // the field in its message.
    target.recyclerview_order_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_all, "field 'recyclerview_order_all'", RecyclerView.class);
    target.refresh_order_all = Utils.findRequiredViewAsType(source, R.id.refresh_order_all, "field 'refresh_order_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderForPaymentFragment target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_order_all = null;
    target.refresh_order_all = null;
  }
}
