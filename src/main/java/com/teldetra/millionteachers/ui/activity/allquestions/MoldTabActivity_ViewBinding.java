/*
 * Wires MoldTabActivity's views by looking up btn_ans and practice_zhuguan under the given root
 * and storing them on the activity. Clicks on btn_ans pass through a debouncing listener to
 * ondata. unbind reverses this exactly once, clearing the fields and the listener.
 */
package com.teldetra.millionteachers.ui.activity.allquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MoldTabActivity_ViewBinding implements Unbinder {
  private MoldTabActivity target;

  /**
   * Keeps the btn_ans view so unbind can detach its click listener after the activity's field is
   * cleared.
   */
  private View view2131296482;

  @UiThread
  public MoldTabActivity_ViewBinding(MoldTabActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoldTabActivity_ViewBinding(final MoldTabActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_ans is absent, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.btn_ans, "field 'btn_ans'");
    target.btn_ans = Utils.castView(view, R.id.btn_ans, "field 'btn_ans'", TextView.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
    target.practice_zhuguan = Utils.findRequiredViewAsType(source, R.id.practice_zhuguan, "field 'practice_zhuguan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoldTabActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ans = null;
    target.practice_zhuguan = null;

    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
