/*
 * Connects CourseScheduleFragment to its layout: the constructor finds the list, the bottom bar,
 * its text and icons, and the empty hint by id in the root view, then assigns them to the
 * fragment's fields. It also routes clicks on the bottom bar to setmView. unbind clears every
 * field and removes the click listener. It may run only once, because the target is dropped first
 * and a second call throws IllegalStateException.
 */
package com.teldetra.millionteachers.ui.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.adapter.view.QRecyclerViewEmptySupport;

public class CourseScheduleFragment_ViewBinding implements Unbinder {
  private CourseScheduleFragment target;

  /**
   * The bar view is kept here so unbind can detach its listener after the fragment field is
   * cleared.
   */
  private View cousreBottomView;

  @UiThread
  public CourseScheduleFragment_ViewBinding(final CourseScheduleFragment target, View source) {
    this.target = target;

    target.recyclerview_course_live = Utils.findRequiredViewAsType(source, R.id.recyclerview_course_live, "field 'recyclerview_course_live'", QRecyclerViewEmptySupport.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cousre_bottom, "field 'cousre_bottom' and method 'setmView'");
    target.cousre_bottom = Utils.castView(view, R.id.cousre_bottom, "field 'cousre_bottom'", LinearLayout.class);
    cousreBottomView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops repeat clicks arriving
    // before it re-enables, before reaching setmView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setmView(clicked);
      }
    });
    target.text_context = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'text_context'", TextView.class);
    target.pop_tytpe_up = Utils.findRequiredViewAsType(source, R.id.pop_tytpe_up, "field 'pop_tytpe_up'", ImageView.class);
    target.zhuangtaileft = Utils.findRequiredViewAsType(source, R.id.zhuangtaileft, "field 'zhuangtaileft'", ImageView.class);
    target.hide_kebiao = Utils.findRequiredViewAsType(source, R.id.hide_kebiao, "field 'hide_kebiao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_course_live = null;
    target.cousre_bottom = null;
    target.text_context = null;
    target.pop_tytpe_up = null;
    target.zhuangtaileft = null;
    target.hide_kebiao = null;

    // Removing the listener stops it from keeping a reference to the fragment after unbinding.
    cousreBottomView.setOnClickListener(null);
    cousreBottomView = null;
  }
}
