/*
 * Links the two @BindView fields of MedalActivity to their views and clears them again. Each view
 * is looked up by id under a root view, and findRequiredViewAsType fails if a view is missing or
 * has a different type. unbind works once; a second call throws because target has already been
 * set to null.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;
import com.teldetra.millionteachers.util.NoSrcollViewPage;

public class MedalActivity_ViewBinding implements Unbinder {
  private MedalActivity target;

  @UiThread
  public MedalActivity_ViewBinding(MedalActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalActivity_ViewBinding(MedalActivity target, View source) {
    this.target = target;

    target.tab_details = Utils.findRequiredViewAsType(source, R.id.tab_details, "field 'tab_details'", PagerSlidingTabStrip2.class);
    target.my_vp_details = Utils.findRequiredViewAsType(source, R.id.my_vp_details, "field 'my_vp_details'", NoSrcollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.tab_details = null;
    target.my_vp_details = null;
  }
}
