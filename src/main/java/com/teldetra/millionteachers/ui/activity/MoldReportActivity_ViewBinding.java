/*
 * Finds the four views of MoldReportActivity, stores them in its fields, and sends clicks on both
 * buttons to ondata, which branches on the view id. The listeners are ButterKnife
 * DebouncingOnClickListener instances, which drop a second click that arrives before the first has
 * been handled. unbind clears the fields, removes both listeners and throws if it is called again.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MoldReportActivity_ViewBinding implements Unbinder {
  private MoldReportActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's own parsing_btn field has
   * been nulled.
   */
  private View parsingBtnView;

  private View praticeBtnView;

  @UiThread
  public MoldReportActivity_ViewBinding(MoldReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoldReportActivity_ViewBinding(final MoldReportActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the type check are done as separate steps because the untyped view is also
    // needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.parsing_btn, "field 'parsing_btn'");
    target.parsing_btn = Utils.castView(view, R.id.parsing_btn, "field 'parsing_btn'", LinearLayout.class);
    parsingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; ondata chooses its branch from its id.
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pratice_btn, "field 'pratice_btn'");
    target.pratice_btn = Utils.castView(view, R.id.pratice_btn, "field 'pratice_btn'", LinearLayout.class);
    praticeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.my_correct = Utils.findRequiredViewAsType(source, R.id.my_correct, "field 'my_correct'", TextView.class);
    target.defen = Utils.findRequiredViewAsType(source, R.id.defen, "field 'defen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoldReportActivity target = this.target;
    // Stops a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parsing_btn = null;
    target.pratice_btn = null;
    target.my_correct = null;
    target.defen = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // final target.
    parsingBtnView.setOnClickListener(null);
    parsingBtnView = null;
    praticeBtnView.setOnClickListener(null);
    praticeBtnView = null;
  }
}
