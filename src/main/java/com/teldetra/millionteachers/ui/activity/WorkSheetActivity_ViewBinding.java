/*
 * Wires WorkSheetActivity's views: btn_ans and textview_1a_id are looked up as required TextViews,
 * and btn_ans gets a debouncing click listener that forwards to ondata. unbind clears both fields
 * and that listener.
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

public class WorkSheetActivity_ViewBinding implements Unbinder {
  private WorkSheetActivity target;

  private View btnAnsView;

  @UiThread
  public WorkSheetActivity_ViewBinding(WorkSheetActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSheetActivity_ViewBinding(final WorkSheetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ans, "field 'btn_ans'");
    target.btn_ans = Utils.castView(view, R.id.btn_ans, "field 'btn_ans'", TextView.class);
    btnAnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ondata(v);
      }
    });
    target.textview_1a_id = Utils.findRequiredViewAsType(source, R.id.textview_1a_id, "field 'textview_1a_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSheetActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ans = null;
    target.textview_1a_id = null;

    btnAnsView.setOnClickListener(null);
    btnAnsView = null;
  }
}
