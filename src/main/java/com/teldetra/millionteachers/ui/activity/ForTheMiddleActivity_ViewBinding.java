/*
 * Binds ForTheMiddleActivity to its views. It looks up et_password and btn_next in the source view
 * and assigns them to the target. A debouncing listener on the button forwards each click to
 * target.ondata. unbind clears the fields and the listener, and throws if called twice.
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

public class ForTheMiddleActivity_ViewBinding implements Unbinder {
  private ForTheMiddleActivity target;

  /**
   * Holds the button so unbind can still remove its listener after target.btn_next has been set to
   * null.
   */
  private View view2131296518;

  @UiThread
  public ForTheMiddleActivity_ViewBinding(ForTheMiddleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForTheMiddleActivity_ViewBinding(final ForTheMiddleActivity target, View source) {
    this.target = target;

    View view;
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    view2131296518 = view;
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
    ForTheMiddleActivity target = this.target;
    // Clearing this.target before the fields are cleared is what makes any later unbind call throw
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.btn_next = null;

    view2131296518.setOnClickListener(null);
    view2131296518 = null;
  }
}
