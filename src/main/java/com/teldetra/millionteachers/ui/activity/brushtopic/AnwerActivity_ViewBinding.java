/*
 * Wires three views of AnwerActivity's layout into its fields, and clears them again. The
 * constructor looks each view up by id under the given root view and casts it to the field's type.
 * unbind then nulls those fields and drops the target, so each binding can be unbound only once.
 */
package com.teldetra.millionteachers.ui.activity.brushtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

/**
 * Binds the answer-sheet and collect buttons and the collect icon of AnwerActivity.
 */
public class AnwerActivity_ViewBinding implements Unbinder {
  private AnwerActivity target;

  @UiThread
  public AnwerActivity_ViewBinding(AnwerActivity target) {
    // Without an explicit root, the activity's whole window is searched, so the three views must
    // be in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnwerActivity_ViewBinding(AnwerActivity target, View source) {
    this.target = target;

    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.anwer_collect = Utils.findRequiredViewAsType(source, R.id.anwer_collect, "field 'anwer_collect'", RelativeLayout.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnwerActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_dati = null;
    target.anwer_collect = null;
    target.image_collect = null;
  }
}
