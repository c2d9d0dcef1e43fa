/*
 * Binds TheDownMainActivity's two subject labels, its refresh layout and its list view from the
 * layout, and sends clicks on both labels to setmView through debouncing listeners. The two
 * clickable views are kept in fields so unbind can detach their listeners and clear every
 * reference, once only.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TheDownMainActivity_ViewBinding implements Unbinder {
  private TheDownMainActivity target;

  /**
   * These hold the two clickable views so unbind can remove their listeners.
   */
  private View view2131298173;

  private View view2131298174;

  @UiThread
  public TheDownMainActivity_ViewBinding(TheDownMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheDownMainActivity_ViewBinding(final TheDownMainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the message names both uses if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.subject_zhu, "field 'subject_zhu' and method 'setmView'");
    target.subject_zhu = Utils.castView(view, R.id.subject_zhu, "field 'subject_zhu'", TextView.class);
    view2131298174 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach setmView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_xueduan, "field 'subject_xueduan' and method 'setmView'");
    target.subject_xueduan = Utils.castView(view, R.id.subject_xueduan, "field 'subject_xueduan'", TextView.class);
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    // These two views get no listener and are only type-checked and stored.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheDownMainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_zhu = null;
    target.subject_xueduan = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;

    // The listeners capture target, so removing them stops the views from still reaching the
    // activity.
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
  }
}
