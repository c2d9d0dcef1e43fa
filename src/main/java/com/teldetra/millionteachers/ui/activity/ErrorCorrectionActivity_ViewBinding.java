/*
 * Fills ErrorCorrectionActivity's bound fields from views found under a source view and sends
 * clicks on btn_rat_jc to ondata; unbind undoes both.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
  private ErrorCorrectionActivity target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view2131296529;

  @UiThread
  public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target) {
    // With no source given, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorCorrectionActivity_ViewBinding(final ErrorCorrectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the expected type.
    target.recycler_jiucuo = Utils.findRequiredViewAsType(source, R.id.recycler_jiucuo, "field 'recycler_jiucuo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_rat_jc, "field 'btn_rat_jc'");
    target.btn_rat_jc = Utils.castView(view, R.id.btn_rat_jc, "field 'btn_rat_jc'", TextView.class);
    view2131296529 = view;
    // The debouncing listener lets only the first of several taps in quick succession reach
    // ondata.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
    target.text_contact = Utils.findRequiredViewAsType(source, R.id.text_contact, "field 'text_contact'", EditText.class);
    target.text_context = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'text_context'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCorrectionActivity target = this.target;
    // target doubles as a flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_jiucuo = null;
    target.btn_rat_jc = null;
    target.text_contact = null;
    target.text_context = null;

    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
