/*
 * Wires TabSheetActivity's btn_ans field to its view and sends its clicks to ondata through a
 * debouncing listener. When only the activity is given, views are looked up from its decor view,
 * and a missing btn_ans raises an exception. unbind clears both the field and the listener.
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

public class TabSheetActivity_ViewBinding implements Unbinder {
  private TabSheetActivity target;

  private View btnAnsView;

  @UiThread
  public TabSheetActivity_ViewBinding(TabSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabSheetActivity_ViewBinding(final TabSheetActivity target, View source) {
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
    TabSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a repeated unbind throws.
    this.target = null;

    target.btn_ans = null;

    // Detaching the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    btnAnsView.setOnClickListener(null);
    btnAnsView = null;
  }
}
