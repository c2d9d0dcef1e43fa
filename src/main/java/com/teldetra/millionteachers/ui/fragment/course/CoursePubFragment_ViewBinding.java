/*
 * Connects CoursePubFragment to its layout: the constructor looks up the list and the refresh
 * layout by id in the given root view and stores them in the fragment's fields. unbind clears
 * those fields again. Because unbind drops the target reference first, a second call throws
 * IllegalStateException.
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

public class CoursePubFragment_ViewBinding implements Unbinder {
  private CoursePubFragment target;

  @UiThread
  public CoursePubFragment_ViewBinding(CoursePubFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception if the view is absent or has a different type.
    target.recyclerview_course_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_course_all, "field 'recyclerview_course_all'", RecyclerView.class);
    target.refresh_course_all = Utils.findRequiredViewAsType(source, R.id.refresh_course_all, "field 'refresh_course_all'", EasyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_course_all = null;
    target.refresh_course_all = null;
  }
}
