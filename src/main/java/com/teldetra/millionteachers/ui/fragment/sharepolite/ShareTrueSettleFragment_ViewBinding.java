/*
 * Binds ShareTrueSettleFragment to its views. The constructor looks up the RecyclerView
 * recyclerview_share_all and the EasyRefreshLayout refresh_share_all in the source view and stores
 * them in the fragment, and unbind sets both fields back to null.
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

public class ShareTrueSettleFragment_ViewBinding implements Unbinder {
  private ShareTrueSettleFragment target;

  @UiThread
  public ShareTrueSettleFragment_ViewBinding(ShareTrueSettleFragment target, View source) {
    this.target = target;

    target.recyclerview_share_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_all, "field 'recyclerview_share_all'", RecyclerView.class);
    target.refresh_share_all = Utils.findRequiredViewAsType(source, R.id.refresh_share_all, "field 'refresh_share_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTrueSettleFragment target = this.target;
    // Because target is cleared first, calling unbind a second time throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_share_all = null;
    target.refresh_share_all = null;
  }
}
