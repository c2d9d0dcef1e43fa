/*
 * ButterKnife binding for WrongTopiPpracticeActivity: the constructor looks up three required
 * views under the root, stores them in the activity's fields and sends debounced clicks on
 * btn_enter_start to ondata. unbind nulls every field, removes the click listener and may be
 * called only once.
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

public class WrongTopiPpracticeActivity_ViewBinding implements Unbinder {
  private WrongTopiPpracticeActivity target;

  private View btnEnterStartView;

  @UiThread
  public WrongTopiPpracticeActivity_ViewBinding(WrongTopiPpracticeActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopiPpracticeActivity_ViewBinding(final WrongTopiPpracticeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_enter_start, "field 'btn_enter_start'");
    target.btn_enter_start = Utils.castView(view, R.id.btn_enter_start, "field 'btn_enter_start'", TextView.class);
    btnEnterStartView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one quick double tap opens the
    // practice screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
    // findRequiredViewAsType throws if a view is missing or of another type, so the layout must
    // contain both text views.
    target.wrong_text = Utils.findRequiredViewAsType(source, R.id.wrong_text, "field 'wrong_text'", TextView.class);
    target.wrong_total = Utils.findRequiredViewAsType(source, R.id.wrong_total, "field 'wrong_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopiPpracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_enter_start = null;
    target.wrong_text = null;
    target.wrong_total = null;

    // Removing the listener drops its reference to the activity.
    btnEnterStartView.setOnClickListener(null);
    btnEnterStartView = null;
  }
}
