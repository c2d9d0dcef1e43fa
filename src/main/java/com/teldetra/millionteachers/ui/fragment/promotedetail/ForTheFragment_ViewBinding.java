/*
 * Butter Knife binding for ForTheFragment: the constructor finds the list and refresh views by id
 * inside the inflated source view and writes them into the fragment's fields. unbind clears those
 * fields and the target, so the fragment stops holding the views, and a second unbind throws.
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

public class ForTheFragment_ViewBinding implements Unbinder {
  private ForTheFragment target;

  @UiThread
  public ForTheFragment_ViewBinding(ForTheFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.recyclerview_order_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_all, "field 'recyclerview_order_all'", RecyclerView.class);
    target.refresh_order_all = Utils.findRequiredViewAsType(source, R.id.refresh_order_all, "field 'refresh_order_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForTheFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_order_all = null;
    target.refresh_order_all = null;
  }
}
