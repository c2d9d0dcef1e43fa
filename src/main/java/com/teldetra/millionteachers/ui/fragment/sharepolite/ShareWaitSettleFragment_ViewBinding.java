/*
 * Looks up the list and refresh-layout views of ShareWaitSettleFragment in its inflated layout,
 * stores them in the fragment's fields, and clears them again on unbind.
 */
package com.teldetra.millionteachers.ui.fragment.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class ShareWaitSettleFragment_ViewBinding implements Unbinder {
  private ShareWaitSettleFragment target;

  @UiThread
  public ShareWaitSettleFragment_ViewBinding(ShareWaitSettleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerview_share_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_all, "field 'recyclerview_share_all'", RecyclerView.class);
    target.refresh_share_all = Utils.findRequiredViewAsType(source, R.id.refresh_share_all, "field 'refresh_share_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWaitSettleFragment target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_share_all = null;
    target.refresh_share_all = null;
  }
}
