/*
 * Finds the answer button and the question list by resource ID under a root view, stores them on
 * the activity, and sends debounced clicks on the button to the activity's ondata. unbind clears
 * both fields and the listener, and it may run only once.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MoldMakeUpSheetNewActivity_ViewBinding implements Unbinder {
  private MoldMakeUpSheetNewActivity target;

  /**
   * Kept here so that unbind can still detach the click listener after the activity's field has
   * been set to null.
   */
  private View btnAnsView;

  @UiThread
  public MoldMakeUpSheetNewActivity_ViewBinding(MoldMakeUpSheetNewActivity target) {
    // The root is the window's decor view, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoldMakeUpSheetNewActivity_ViewBinding(final MoldMakeUpSheetNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ans, "field 'btn_ans'");
    target.btn_ans = Utils.castView(view, R.id.btn_ans, "field 'btn_ans'", TextView.class);
    btnAnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.ondata(clickView);
      }
    });
    target.recyclerview_mold = Utils.findRequiredViewAsType(source, R.id.recyclerview_mold, "field 'recyclerview_mold'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoldMakeUpSheetNewActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ans = null;
    target.recyclerview_mold = null;

    btnAnsView.setOnClickListener(null);
    btnAnsView = null;
  }
}
