/*
 * Connects ShareRecruitingActivity to its layout. The constructor finds btn_ans in the given view,
 * or in the window's decor view when only the activity is passed, stores it in the activity's
 * field and sends its clicks to ondata through a DebouncingOnClickListener. unbind clears the
 * field and the listener and may be called only once.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ShareRecruitingActivity_ViewBinding implements Unbinder {
  private ShareRecruitingActivity target;

  private View btnAnsView;

  @UiThread
  public ShareRecruitingActivity_ViewBinding(ShareRecruitingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRecruitingActivity_ViewBinding(final ShareRecruitingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted field name is
    // used in that error message.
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
    ShareRecruitingActivity target = this.target;
    // target doubles as the "still bound" marker, so a second unbind fails here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ans = null;
    btnAnsView.setOnClickListener(null);
    btnAnsView = null;
  }
}
