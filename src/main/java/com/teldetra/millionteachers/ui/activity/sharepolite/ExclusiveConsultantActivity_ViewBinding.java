/*
 * Connects ExclusiveConsultantActivity's annotated fields to its layout views and routes
 * copy_wechat clicks to ondata. Of the bound views, only copy_wechat gets a listener. The
 * one-argument constructor searches from the window's decor view. unbind nulls each field and
 * detaches the copy_wechat listener, and it throws IllegalStateException if called twice.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.CircularImage;

public class ExclusiveConsultantActivity_ViewBinding implements Unbinder {
  private ExclusiveConsultantActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View viewCopyWechat;

  @UiThread
  public ExclusiveConsultantActivity_ViewBinding(ExclusiveConsultantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveConsultantActivity_ViewBinding(final ExclusiveConsultantActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so activity_exclusive_consultant must contain
    // each of these views.
    view = Utils.findRequiredView(source, R.id.copy_wechat, "field 'copy_wechat'");
    target.copy_wechat = Utils.castView(view, R.id.copy_wechat, "field 'copy_wechat'", TextView.class);
    viewCopyWechat = view;
    // The debounced listener drops clicks that come too soon after the previous one before ondata
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.text_wechat_number = Utils.findRequiredViewAsType(source, R.id.text_wechat_number, "field 'text_wechat_number'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    // findRequiredViewAsType also fails when the view found is not a CircularImage.
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", CircularImage.class);
    target.image_qrcode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'image_qrcode'", ImageView.class);
    target.hide_wechat = Utils.findRequiredViewAsType(source, R.id.hide_wechat, "field 'hide_wechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveConsultantActivity target = this.target;
    // Clearing target right after this check makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copy_wechat = null;
    target.tv_username = null;
    target.text_wechat_number = null;
    target.text_desc = null;
    target.iv_portrait = null;
    target.image_qrcode = null;
    target.hide_wechat = null;

    viewCopyWechat.setOnClickListener(null);
    viewCopyWechat = null;
  }
}
