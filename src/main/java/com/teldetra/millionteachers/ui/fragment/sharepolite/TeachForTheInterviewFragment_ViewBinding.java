/*
 * Looks up the list and refresh-layout views of TeachForTheInterviewFragment in its inflated
 * layout, stores them in its fields, and clears them on unbind.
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

public class TeachForTheInterviewFragment_ViewBinding implements Unbinder {
  private TeachForTheInterviewFragment target;

  @UiThread
  public TeachForTheInterviewFragment_ViewBinding(TeachForTheInterviewFragment target,
      View source) {
    this.target = target;

    // Throws if either id is absent or has another view type; the quoted field name appears in
    // that error.
    target.recyclerview_share_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_all, "field 'recyclerview_share_all'", RecyclerView.class);
    target.refresh_share_all = Utils.findRequiredViewAsType(source, R.id.refresh_share_all, "field 'refresh_share_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachForTheInterviewFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_share_all = null;
    target.refresh_share_all = null;
  }
}
