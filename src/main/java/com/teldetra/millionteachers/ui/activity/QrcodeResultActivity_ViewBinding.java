/*
 * Butter Knife binding that assigns the QR result text view from a root view and clears it again
 * in unbind, which may be called once per binding.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class QrcodeResultActivity_ViewBinding implements Unbinder {
  private QrcodeResultActivity target;

  @UiThread
  public QrcodeResultActivity_ViewBinding(QrcodeResultActivity target) {
    // The decor view serves as the root, so the id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeResultActivity_ViewBinding(QrcodeResultActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException if the layout lacks this id or it is not a TextView.
    target.tv_my_all_qrcode = Utils.findRequiredViewAsType(source, R.id.tv_my_all_qrcode, "field 'tv_my_all_qrcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeResultActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_all_qrcode = null;
  }
}
