/*
 * Finds PromotionStrategyActivity's tab strip and pager by id, sets its two fields, and clears
 * them on unbind.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;

public class PromotionStrategyActivity_ViewBinding implements Unbinder {
  private PromotionStrategyActivity target;

  @UiThread
  public PromotionStrategyActivity_ViewBinding(PromotionStrategyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionStrategyActivity_ViewBinding(PromotionStrategyActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not of the given type; the quoted text names the
    // field in that message.
    target.tab_details = Utils.findRequiredViewAsType(source, R.id.fold_tab_layout, "field 'tab_details'", PagerSlidingTabStrip2.class);
    target.my_vp_details = Utils.findRequiredViewAsType(source, R.id.fold_content_layout, "field 'my_vp_details'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionStrategyActivity target = this.target;
    // Only the first unbind succeeds; later calls throw since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_details = null;
    target.my_vp_details = null;
  }
}
