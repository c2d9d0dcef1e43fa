/*
 * Wires TheMoldseriesActivity's refresh layout and list into its fields, and clears them on
 * unbind. Lookups run under the given root view, which defaults to the window's decor view, and
 * each id must resolve to a view of the named type. After unbind both fields are null, so the
 * activity must not use them once the binding is cleared.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and the list of TheMoldseriesActivity.
 */
public class TheMoldseriesActivity_ViewBinding implements Unbinder {
  private TheMoldseriesActivity target;

  @UiThread
  public TheMoldseriesActivity_ViewBinding(TheMoldseriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheMoldseriesActivity_ViewBinding(TheMoldseriesActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheMoldseriesActivity target = this.target;
    // Unbinding twice throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
