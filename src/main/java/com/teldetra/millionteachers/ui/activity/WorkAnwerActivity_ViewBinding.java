/*
 * Binds four views of WorkAnwerActivity's layout to its fields, checking each view's id and type.
 * No listeners are attached, so unbind only clears the fields.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class WorkAnwerActivity_ViewBinding implements Unbinder {
  private WorkAnwerActivity target;

  @UiThread
  public WorkAnwerActivity_ViewBinding(WorkAnwerActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAnwerActivity_ViewBinding(WorkAnwerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the binding never
    // leaves a field silently null.
    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.mold_time = Utils.findRequiredViewAsType(source, R.id.mold_time, "field 'mold_time'", TextView.class);
    target.allmold_time = Utils.findRequiredViewAsType(source, R.id.allmold_time, "field 'allmold_time'", Chronometer.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAnwerActivity target = this.target;
    // Unbinding twice throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_dati = null;
    target.mold_time = null;
    target.allmold_time = null;
    target.image_collect = null;
  }
}
