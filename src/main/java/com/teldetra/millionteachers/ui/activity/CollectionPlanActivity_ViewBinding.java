/*
 * Assigns CollectionPlanActivity's only bound field, its banner ImageView, from the layout, and
 * clears it on unbind. Without a root argument the window's decor view is searched, the lookup
 * fails if the view is missing, and a second unbind throws.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class CollectionPlanActivity_ViewBinding implements Unbinder {
  private CollectionPlanActivity target;

  @UiThread
  public CollectionPlanActivity_ViewBinding(CollectionPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionPlanActivity_ViewBinding(CollectionPlanActivity target, View source) {
    this.target = target;

    target.taocan_image = Utils.findRequiredViewAsType(source, R.id.taocan_image, "field 'taocan_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taocan_image = null;
  }
}
