/*
 * Connects the four @BindView fields of InterviewAppointAnwerActivity to their views by id, and
 * clears them again on unbind.
 */
package com.teldetra.millionteachers.ui.activity.interview;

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

public class InterviewAppointAnwerActivity_ViewBinding implements Unbinder {
  private InterviewAppointAnwerActivity target;

  @UiThread
  public InterviewAppointAnwerActivity_ViewBinding(InterviewAppointAnwerActivity target) {
    // Looks the views up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewAppointAnwerActivity_ViewBinding(InterviewAppointAnwerActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.mold_time = Utils.findRequiredViewAsType(source, R.id.mold_time, "field 'mold_time'", TextView.class);
    target.allmold_time = Utils.findRequiredViewAsType(source, R.id.allmold_time, "field 'allmold_time'", Chronometer.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewAppointAnwerActivity target = this.target;
    // A second unbind call throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_dati = null;
    target.mold_time = null;
    target.allmold_time = null;
    target.image_collect = null;
  }
}
