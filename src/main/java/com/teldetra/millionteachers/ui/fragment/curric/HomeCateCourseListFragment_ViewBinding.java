/*
 * Looks up the pull-to-refresh layout and a LinearLayout by id and casts them straight into
 * HomeCateCourseListFragment's fields. There are no click handlers, so unbind only nulls the two
 * fields, and only once.
 */
package com.teldetra.millionteachers.ui.fragment.curric;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class HomeCateCourseListFragment_ViewBinding implements Unbinder {
  private HomeCateCourseListFragment target;

  @UiThread
  public HomeCateCourseListFragment_ViewBinding(HomeCateCourseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, throwing if the id is absent or the view has a
    // different type.
    target.refresh_curric = Utils.findRequiredViewAsType(source, R.id.refresh_curric, "field 'refresh_curric'", EasyRefreshLayout.class);
    target.hide_mainkebiao = Utils.findRequiredViewAsType(source, R.id.hide_mainkebiao, "field 'hide_mainkebiao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCateCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_curric = null;
    target.hide_mainkebiao = null;
  }
}
