/*
 * Connects UpdatePhoneNextActivity to its layout. It finds five views by id, stores them in the
 * activity's fields, and sends clicks on get_upcode, btn_next and phone_code to ondata through
 * debouncing listeners. The three view fields keep the clickable views so unbind can detach their
 * listeners.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class UpdatePhoneNextActivity_ViewBinding implements Unbinder {
  private UpdatePhoneNextActivity target;

  private View view2131296891;

  private View view2131296518;

  private View view2131297727;

  @UiThread
  public UpdatePhoneNextActivity_ViewBinding(UpdatePhoneNextActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneNextActivity_ViewBinding(final UpdatePhoneNextActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the string names the field in
    // that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.code_num = Utils.findRequiredViewAsType(source, R.id.code_num, "field 'code_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_upcode, "field 'get_upcode'");
    target.get_upcode = Utils.castView(view, R.id.get_upcode, "field 'get_upcode'", RelativeLayout.class);
    // Kept only so unbind can remove this listener later.
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_code, "field 'phone_code'");
    target.phone_code = Utils.castView(view, R.id.phone_code, "field 'phone_code'", TextView.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneNextActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.et_phone = null;
    target.code_num = null;
    target.get_upcode = null;
    target.btn_next = null;
    target.phone_code = null;

    // Removes the click listeners so the views no longer hold references back to the activity.
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
  }
}
