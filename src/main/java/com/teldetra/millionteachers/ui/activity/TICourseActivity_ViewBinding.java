/*
 * Connects TICourseActivity's tab strip and pager fields to their views and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * throws an exception if an id is missing or the view has the wrong type.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class TICourseActivity_ViewBinding implements Unbinder {
  private TICourseActivity target;

  @UiThread
  public TICourseActivity_ViewBinding(TICourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TICourseActivity_ViewBinding(TICourseActivity target, View source) {
    this.target = target;

    target.course_tabs = Utils.findRequiredViewAsType(source, R.id.course_tabs, "field 'course_tabs'", TabLayout.class);
    target.my_vp_course = Utils.findRequiredViewAsType(source, R.id.my_vp_course, "field 'my_vp_course'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TICourseActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_tabs = null;
    target.my_vp_course = null;
  }
}
