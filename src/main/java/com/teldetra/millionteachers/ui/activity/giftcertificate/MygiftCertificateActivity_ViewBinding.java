/*
 * ButterKnife binding for MygiftCertificateActivity. The constructor looks up five views by id
 * under a root view and writes them into the activity's package-private fields, and unbind clears
 * those fields once.
 */
package com.teldetra.millionteachers.ui.activity.giftcertificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldetra.millionteachers.R;

public class MygiftCertificateActivity_ViewBinding implements Unbinder {
  private MygiftCertificateActivity target;

  @UiThread
  public MygiftCertificateActivity_ViewBinding(MygiftCertificateActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MygiftCertificateActivity_ViewBinding(MygiftCertificateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is not of the given class.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", LinearLayout.class);
    target.card_image = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'card_image'", RoundedImageView.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.text_dian = Utils.findRequiredViewAsType(source, R.id.text_dian, "field 'text_dian'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MygiftCertificateActivity target = this.target;
    // A second unbind call fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.card_image = null;
    target.textname = null;
    target.text_dian = null;
    target.text_desc = null;
  }
}
