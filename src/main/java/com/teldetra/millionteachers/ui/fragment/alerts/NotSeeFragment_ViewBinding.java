/*
 * Finds the fragment's RecyclerView and EasyRefreshLayout in the inflated view by id and writes
 * them straight into the fragment's fields. unbind later sets those fields back to null so the
 * fragment no longer references the views, and it drops the binding's own hold on the fragment.
 */
package com.teldetra.millionteachers.ui.fragment.alerts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

/**
 * Binds the list and refresh layout of NotSeeFragment.
 */
public class NotSeeFragment_ViewBinding implements Unbinder {
  private NotSeeFragment target;

  @UiThread
  public NotSeeFragment_ViewBinding(NotSeeFragment target, View source) {
    this.target = target;

    // The quoted field text only appears in the error that Utils raises when no view has this id
    // or the view has another type.
    target.recyclerview_alerts_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_alerts_all, "field 'recyclerview_alerts_all'", RecyclerView.class);
    target.refresh_alerts_all = Utils.findRequiredViewAsType(source, R.id.refresh_alerts_all, "field 'refresh_alerts_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotSeeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_alerts_all = null;
    target.refresh_alerts_all = null;
  }
}
