/*
 * Wires the answer screen's timer texts, collect icon and answer container from the layout into a
 * MoldAnwerActivity, and detaches them on unbind. Every lookup is required, so the layout must
 * already be inflated when the binding is built.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

/**
 * 在线答题:答案的显示
 */

public class MoldAnwerActivity_ViewBinding implements Unbinder {
  private MoldAnwerActivity target;

  @UiThread
  public MoldAnwerActivity_ViewBinding(MoldAnwerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoldAnwerActivity_ViewBinding(MoldAnwerActivity target, View source) {
    // The target is kept only so that unbind can reach the same activity later; it becomes null
    // once the bindings are cleared.
    this.target = target;

    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.mold_time = Utils.findRequiredViewAsType(source, R.id.mold_time, "field 'mold_time'", TextView.class);
    target.allmold_time = Utils.findRequiredViewAsType(source, R.id.allmold_time, "field 'allmold_time'", TextView.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoldAnwerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes a repeated unbind throw at the check above instead of running
    // twice.
    this.target = null;

    target.anwer_dati = null;
    target.mold_time = null;
    target.allmold_time = null;
    target.image_collect = null;
  }
}
