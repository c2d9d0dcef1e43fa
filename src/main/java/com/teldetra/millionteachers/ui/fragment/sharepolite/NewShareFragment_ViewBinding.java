/*
 * Connects NewShareFragment to its layout. The constructor finds the RecyclerView with id
 * recyclerview_share_all inside the source view and stores it in the fragment's field, and unbind
 * drops that reference again.
 */
package com.teldetra.millionteachers.ui.fragment.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class NewShareFragment_ViewBinding implements Unbinder {
  private NewShareFragment target;

  @UiThread
  public NewShareFragment_ViewBinding(NewShareFragment target, View source) {
    this.target = target;

    target.recyclerview_share_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_all, "field 'recyclerview_share_all'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShareFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_share_all = null;
  }
}
