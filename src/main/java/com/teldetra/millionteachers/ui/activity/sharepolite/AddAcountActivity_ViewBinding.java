/*
 * Connects AddAcountActivity's annotated fields to views in its layout and routes clicks on
 * btn_quick and phone_code to ondata. A constructor must run before the activity reads those
 * fields. unbind then sets them to null, detaches both click listeners, and may run only once.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class AddAcountActivity_ViewBinding implements Unbinder {
  private AddAcountActivity target;

  /**
   * Kept only so unbind can remove the click listener from the submit view; view2131297727 does
   * the same for the code button.
   */
  private View view2131296527;

  private View view2131297727;

  @UiThread
  public AddAcountActivity_ViewBinding(AddAcountActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAcountActivity_ViewBinding(final AddAcountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView on the next line fails if the view
    // is not a TextView; both messages name the field.
    view = Utils.findRequiredView(source, R.id.btn_quick, "field 'btn_quick'");
    target.btn_quick = Utils.castView(view, R.id.btn_quick, "field 'btn_quick'", TextView.class);
    view2131296527 = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_code, "field 'phone_code'");
    target.phone_code = Utils.castView(view, R.id.phone_code, "field 'phone_code'", TextView.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.code_text = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'code_text'", TextView.class);
    target.aliusername_aliname = Utils.findRequiredViewAsType(source, R.id.aliusername_aliname, "field 'aliusername_aliname'", EditText.class);
    target.aliusername_aliusername = Utils.findRequiredViewAsType(source, R.id.aliusername_aliusername, "field 'aliusername_aliusername'", EditText.class);
    target.code_num = Utils.findRequiredViewAsType(source, R.id.code_num, "field 'code_num'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAcountActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_quick = null;
    target.phone_code = null;
    target.code_text = null;
    target.aliusername_aliname = null;
    target.aliusername_aliusername = null;
    target.code_num = null;

    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
  }
}
