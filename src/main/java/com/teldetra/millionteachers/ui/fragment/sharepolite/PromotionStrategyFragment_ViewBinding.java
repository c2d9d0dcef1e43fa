/*
 * Binds PromotionStrategyFragment's RecyclerView and SmartRefreshLayout by looking each up by id
 * in the source view and assigning it to the fragment's fields. unbind sets both fields to null
 * and forgets the fragment, so neither side keeps the views after unbinding.
 */
package com.teldetra.millionteachers.ui.fragment.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and refresh layout of PromotionStrategyFragment.
 */
public class PromotionStrategyFragment_ViewBinding implements Unbinder {
  private PromotionStrategyFragment target;

  @UiThread
  public PromotionStrategyFragment_ViewBinding(PromotionStrategyFragment target, View source) {
    this.target = target;

    // The field description is used only in the error raised when the id is absent from the source
    // view or its view has a different class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionStrategyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw above instead of clearing fields again.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
