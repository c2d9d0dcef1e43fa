/*
 * Binds the activity's tab layout and pager fields to their views, and clears them again on
 * unbind.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.util.NoSrcollViewPage;

public class ReciteAnswerActivity_ViewBinding implements Unbinder {
  private ReciteAnswerActivity target;

  @UiThread
  public ReciteAnswerActivity_ViewBinding(ReciteAnswerActivity target) {
    // The one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteAnswerActivity_ViewBinding(ReciteAnswerActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the given class, and names the field in
    // the message.
    target.tab_details = Utils.findRequiredViewAsType(source, R.id.tab_details, "field 'tab_details'", TabLayout.class);
    target.my_vp_details = Utils.findRequiredViewAsType(source, R.id.my_vp_details, "field 'my_vp_details'", NoSrcollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteAnswerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_details = null;
    target.my_vp_details = null;
  }
}
