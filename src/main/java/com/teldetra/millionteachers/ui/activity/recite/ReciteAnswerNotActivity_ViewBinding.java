/*
 * Binds the activity's two radio buttons and its indicator line, and routes taps on both buttons
 * to ondata. On unbind it removes those listeners and clears every bound field.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ReciteAnswerNotActivity_ViewBinding implements Unbinder {
  private ReciteAnswerNotActivity target;

  /**
   * Kept so that unbind can detach the listener from the first button. The next field does the
   * same for the second button.
   */
  private View view2131298189;

  private View view2131298190;

  @UiThread
  public ReciteAnswerNotActivity_ViewBinding(ReciteAnswerNotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteAnswerNotActivity_ViewBinding(final ReciteAnswerNotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and castView throws when the view is not a
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", RadioButton.class);
    view2131298189 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap does not run ondata twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", RadioButton.class);
    view2131298190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    // The indicator line is bound as a plain View, with no cast.
    target.mViewPagerLine = Utils.findRequiredView(source, R.id.imformation_viewpager_line, "field 'mViewPagerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteAnswerNotActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.mViewPagerLine = null;

    // Detaching the listeners stops the buttons from calling ondata on an activity whose bound
    // fields are now null.
    view2131298189.setOnClickListener(null);
    view2131298189 = null;
    view2131298190.setOnClickListener(null);
    view2131298190 = null;
  }
}
