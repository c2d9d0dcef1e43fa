/*
 * Connects WorkParsingActivity's four annotated view fields to views found by id under a root
 * view; the one-argument constructor uses the window's decor view as that root. A required view
 * that is missing or of the wrong type fails at bind time. unbind nulls the fields again.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class WorkParsingActivity_ViewBinding implements Unbinder {
  private WorkParsingActivity target;

  @UiThread
  public WorkParsingActivity_ViewBinding(WorkParsingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkParsingActivity_ViewBinding(WorkParsingActivity target, View source) {
    this.target = target;

    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.anwer_jiexi = Utils.findRequiredViewAsType(source, R.id.anwer_jiexi, "field 'anwer_jiexi'", RelativeLayout.class);
    target.mold_time = Utils.findRequiredViewAsType(source, R.id.mold_time, "field 'mold_time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkParsingActivity target = this.target;
    // target is cleared just below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_dati = null;
    target.anwer_jiexi = null;
    target.mold_time = null;
    target.content = null;
  }
}
