/*
 * Connects FeedBackActivity to its layout. The constructor finds the text_context EditText and the
 * btn_feedback TextView in the source view and stores them on the target. It also sends clicks on
 * the button to target.ondata through a debouncing listener. unbind undoes all of this and may run
 * only once.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Keeps the button view so unbind can detach its click listener after the target's own field has
   * been set to null.
   */
  private View view2131296508;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.text_context = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'text_context'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btn_feedback'");
    target.btn_feedback = Utils.castView(view, R.id.btn_feedback, "field 'btn_feedback'", TextView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding has to be
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_context = null;
    target.btn_feedback = null;

    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
