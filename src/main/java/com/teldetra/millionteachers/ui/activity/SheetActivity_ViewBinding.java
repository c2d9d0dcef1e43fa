/*
 * Binds SheetActivity's btn_ans view to its field and forwards its clicks, through ButterKnife's
 * debouncing listener, to ondata. The one-argument constructor searches the window's decor view,
 * and unbind clears the field and the listener, throwing IllegalStateException if the bindings
 * were already cleared.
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

public class SheetActivity_ViewBinding implements Unbinder {
  private SheetActivity target;

  private View view2131296482;

  @UiThread
  public SheetActivity_ViewBinding(SheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheetActivity_ViewBinding(final SheetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ans, "field 'btn_ans'");
    target.btn_ans = Utils.castView(view, R.id.btn_ans, "field 'btn_ans'", TextView.class);
    // Kept so that unbind can remove the click listener from the same view.
    view2131296482 = view;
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
    SheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ans = null;

    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
