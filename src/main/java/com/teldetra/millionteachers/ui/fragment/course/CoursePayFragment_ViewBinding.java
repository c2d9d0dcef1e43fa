/*
 * Binds the fragment's views. The constructor finds the list and refresh views by id in the
 * inflated layout and stores them in the fragment's fields, and unbind sets them to null. It must
 * run after inflation and before the fields are used.
 */
package com.teldetra.millionteachers.ui.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class CoursePayFragment_ViewBinding implements Unbinder {
  private CoursePayFragment target;

  @UiThread
  public CoursePayFragment_ViewBinding(CoursePayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.recyclerview_course_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_course_all, "field 'recyclerview_course_all'", RecyclerView.class);
    target.refresh_course_all = Utils.findRequiredViewAsType(source, R.id.refresh_course_all, "field 'refresh_course_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePayFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_course_all = null;
    target.refresh_course_all = null;
  }
}
