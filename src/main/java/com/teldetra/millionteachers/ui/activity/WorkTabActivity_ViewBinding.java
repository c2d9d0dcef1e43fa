/*
 * ButterKnife view binding for WorkTabActivity: the constructor finds btn_ans under the given
 * root, casts it to TextView, stores it in the activity and routes its debounced clicks to ondata;
 * unbind clears both the field and the listener.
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

public class WorkTabActivity_ViewBinding implements Unbinder {
  private WorkTabActivity target;

  private View btnAnsView;

  @UiThread
  public WorkTabActivity_ViewBinding(WorkTabActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTabActivity_ViewBinding(final WorkTabActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ans, "field 'btn_ans'");
    target.btn_ans = Utils.castView(view, R.id.btn_ans, "field 'btn_ans'", TextView.class);
    btnAnsView = view;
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
    WorkTabActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ans = null;

    btnAnsView.setOnClickListener(null);
    btnAnsView = null;
  }
}
