/*
 * Looks up the fragment's list and refresh layout in the inflated view and assigns them to its
 * fields; unbind clears them again.
 */
package com.teldetra.millionteachers.ui.fragment.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class LearnDetailFragment_ViewBinding implements Unbinder {
  private LearnDetailFragment target;

  @UiThread
  public LearnDetailFragment_ViewBinding(LearnDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain both ids.
    target.recyclerview_share_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_all, "field 'recyclerview_share_all'", RecyclerView.class);
    target.refresh_share_all = Utils.findRequiredViewAsType(source, R.id.refresh_share_all, "field 'refresh_share_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnDetailFragment target = this.target;
    // Each binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_share_all = null;
    target.refresh_share_all = null;
  }
}
