/*
 * Binds ICourseActivity's tab layout and view pager by id from the supplied root. Binding fails
 * with an exception naming the field if either view is missing or of the wrong type. unbind nulls
 * both fields and throws if called again.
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

public class ICourseActivity_ViewBinding implements Unbinder {
  private ICourseActivity target;

  @UiThread
  public ICourseActivity_ViewBinding(ICourseActivity target) {
    // Uses the window's decor view as the root, which holds the activity's views only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICourseActivity_ViewBinding(ICourseActivity target, View source) {
    this.target = target;

    target.course_tabs = Utils.findRequiredViewAsType(source, R.id.course_tabs, "field 'course_tabs'", TabLayout.class);
    target.my_vp_course = Utils.findRequiredViewAsType(source, R.id.my_vp_course, "field 'my_vp_course'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_tabs = null;
    target.my_vp_course = null;
  }
}
