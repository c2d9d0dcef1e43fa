/*
 * Butter Knife binding for HasBeenSettledFragment: the constructor looks up the list and refresh
 * views by id in the inflated source view and assigns them to the fragment's fields. unbind nulls
 * those fields and the target, so the fragment drops its view references, and calling it twice
 * throws.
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

public class HasBeenSettledFragment_ViewBinding implements Unbinder {
  private HasBeenSettledFragment target;

  @UiThread
  public HasBeenSettledFragment_ViewBinding(HasBeenSettledFragment target, View source) {
    this.target = target;

    // Throws if the id is not found in source or the view is not of the requested type.
    target.recyclerview_order_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_all, "field 'recyclerview_order_all'", RecyclerView.class);
    target.refresh_order_all = Utils.findRequiredViewAsType(source, R.id.refresh_order_all, "field 'refresh_order_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasBeenSettledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_order_all = null;
    target.refresh_order_all = null;
  }
}
