/*
 * Connects HaveChildActivity's two @BindView fields to their views and clears them again on
 * unbind. The one-argument constructor looks them up in the activity's decor view.
 * findRequiredViewAsType fails at bind time if either id is missing or its view has the wrong
 * type.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HaveChildActivity_ViewBinding implements Unbinder {
  private HaveChildActivity target;

  @UiThread
  public HaveChildActivity_ViewBinding(HaveChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveChildActivity_ViewBinding(HaveChildActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.search_have = Utils.findRequiredViewAsType(source, R.id.search_have, "field 'search_have'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveChildActivity target = this.target;
    // Works only once: target is nulled before the fields are cleared, so a second call throws
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.search_have = null;
  }
}
