/*
 * Binds the single RecyclerView of ReciteCollectNotKeepFragment; the constructor throws if vp_card
 * is absent from source or of the wrong type.
 */
package com.teldetra.millionteachers.ui.fragment.siterecite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ReciteCollectNotKeepFragment_ViewBinding implements Unbinder {
  private ReciteCollectNotKeepFragment target;

  @UiThread
  public ReciteCollectNotKeepFragment_ViewBinding(ReciteCollectNotKeepFragment target,
      View source) {
    this.target = target;

    target.vp_card = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vp_card'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteCollectNotKeepFragment target = this.target;
    // unbind clears vp_card once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_card = null;
  }
}
