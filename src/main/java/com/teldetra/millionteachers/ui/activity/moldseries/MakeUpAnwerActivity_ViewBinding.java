/*
 * Binds the views of a MakeUpAnwerActivity layout into the activity's fields through ButterKnife's
 * Unbinder contract, and clears them again. Build it only after the activity's content view is
 * set, because every lookup is required and fails if its id is absent. Call unbind once, when the
 * views are no longer used.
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
 * MakeUpAnwerActivity的视图
 */

public class MakeUpAnwerActivity_ViewBinding implements Unbinder {
  private MakeUpAnwerActivity target;

  @UiThread
  public MakeUpAnwerActivity_ViewBinding(MakeUpAnwerActivity target) {
    // With no source given, lookups run from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeUpAnwerActivity_ViewBinding(MakeUpAnwerActivity target, View source) {
    this.target = target;

    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.mold_time = Utils.findRequiredViewAsType(source, R.id.mold_time, "field 'mold_time'", TextView.class);
    target.allmold_time = Utils.findRequiredViewAsType(source, R.id.allmold_time, "field 'allmold_time'", TextView.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeUpAnwerActivity target = this.target;
    // A second unbind call fails here, so the binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_dati = null;
    target.mold_time = null;
    target.allmold_time = null;
    target.image_collect = null;
  }
}
