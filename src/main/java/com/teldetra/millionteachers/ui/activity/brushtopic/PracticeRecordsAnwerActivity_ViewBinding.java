/*
 * Copies three views from a root view into the activity's bound fields and clears them again on
 * unbind.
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

public class PracticeRecordsAnwerActivity_ViewBinding implements Unbinder {
  private PracticeRecordsAnwerActivity target;

  @UiThread
  public PracticeRecordsAnwerActivity_ViewBinding(PracticeRecordsAnwerActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeRecordsAnwerActivity_ViewBinding(PracticeRecordsAnwerActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.anwer_collect = Utils.findRequiredViewAsType(source, R.id.anwer_collect, "field 'anwer_collect'", RelativeLayout.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeRecordsAnwerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_dati = null;
    target.anwer_collect = null;
    target.image_collect = null;
  }
}
