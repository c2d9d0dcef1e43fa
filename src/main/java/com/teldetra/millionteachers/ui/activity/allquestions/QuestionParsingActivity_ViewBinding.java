/*
 * Assigns the three @BindView fields of QuestionParsingActivity from its layout and nulls them
 * again on unbind. Each lookup finds the view by id and requires it to exist with the declared
 * type.
 */
package com.teldetra.millionteachers.ui.activity.allquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class QuestionParsingActivity_ViewBinding implements Unbinder {
  private QuestionParsingActivity target;

  @UiThread
  public QuestionParsingActivity_ViewBinding(QuestionParsingActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionParsingActivity_ViewBinding(QuestionParsingActivity target, View source) {
    this.target = target;

    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.anwer_jiexi = Utils.findRequiredViewAsType(source, R.id.anwer_jiexi, "field 'anwer_jiexi'", RelativeLayout.class);
    target.mold_time = Utils.findRequiredViewAsType(source, R.id.mold_time, "field 'mold_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionParsingActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_dati = null;
    target.anwer_jiexi = null;
    target.mold_time = null;
  }
}
