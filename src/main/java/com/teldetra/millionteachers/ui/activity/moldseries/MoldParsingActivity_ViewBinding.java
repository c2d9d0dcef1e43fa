/*
 * Finds MoldParsingActivity's two button layouts and its label text by resource ID under a root
 * view and stores them on the activity. A view that is missing or of the wrong type makes binding
 * fail. unbind sets the three fields back to null, and it may run only once.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

/**
 * 模考解析
 */
public class MoldParsingActivity_ViewBinding implements Unbinder {
  private MoldParsingActivity target;

  @UiThread
  public MoldParsingActivity_ViewBinding(MoldParsingActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoldParsingActivity_ViewBinding(MoldParsingActivity target, View source) {
    this.target = target;

    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.anwer_jiexi = Utils.findRequiredViewAsType(source, R.id.anwer_jiexi, "field 'anwer_jiexi'", RelativeLayout.class);
    target.mold_time = Utils.findRequiredViewAsType(source, R.id.mold_time, "field 'mold_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoldParsingActivity target = this.target;
    // After the first unbind target is null, so calling it again throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_dati = null;
    target.anwer_jiexi = null;
    target.mold_time = null;
  }
}
