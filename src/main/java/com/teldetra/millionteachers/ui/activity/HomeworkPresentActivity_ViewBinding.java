/*
 * Attaches HomeworkPresentActivity's start button and two text views to the activity's fields,
 * looking each up by id under a root view. Taps on the start button go through a debouncing
 * listener to the activity's ondata method. unbind reverses this by nulling the fields and
 * removing the click listener; a second call throws because target is already null.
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

public class HomeworkPresentActivity_ViewBinding implements Unbinder {
  private HomeworkPresentActivity target;

  /**
   * Holds the start button so unbind can still remove its listener after the activity's field has
   * been cleared.
   */
  private View view2131296505;

  @UiThread
  public HomeworkPresentActivity_ViewBinding(HomeworkPresentActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkPresentActivity_ViewBinding(final HomeworkPresentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_enter_start, "field 'btn_enter_start'");
    target.btn_enter_start = Utils.castView(view, R.id.btn_enter_start, "field 'btn_enter_start'", TextView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.myanswername = Utils.findRequiredViewAsType(source, R.id.myanswername, "field 'myanswername'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPresentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_enter_start = null;
    target.myanswername = null;
    target.text_time = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
