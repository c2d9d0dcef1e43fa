/*
 * Binds btn_ans in TabRecordsSheetActivity and routes its clicks to ondata through a debouncing
 * listener. The view is kept in btnAnsView so unbind can detach the listener as well as null the
 * activity field. When no source view is given, binding uses the activity's decor view, and a
 * missing btn_ans throws an exception.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class TabRecordsSheetActivity_ViewBinding implements Unbinder {
  private TabRecordsSheetActivity target;

  private View btnAnsView;

  @UiThread
  public TabRecordsSheetActivity_ViewBinding(TabRecordsSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabRecordsSheetActivity_ViewBinding(final TabRecordsSheetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ans, "field 'btn_ans'");
    target.btn_ans = Utils.castView(view, R.id.btn_ans, "field 'btn_ans'", TextView.class);
    btnAnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecordsSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of touching released views.
    this.target = null;

    target.btn_ans = null;

    btnAnsView.setOnClickListener(null);
    btnAnsView = null;
  }
}
