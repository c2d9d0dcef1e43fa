/*
 * Binds the course-evaluation layout's views to fields of an EvaluationCourseActivity and sends
 * taps on btn_rat to the activity's ondata method. Each lookup is required, so a missing id makes
 * ButterKnife throw IllegalStateException while binding. unbind nulls those fields, detaches the
 * click listener, and may run only once.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class EvaluationCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private EvaluationCourseActivity target;

  /**
   * Kept apart from target.btn_rat so unbind can still detach the listener after that field is
   * nulled.
   */
  private View btnRatView;

  @UiThread
  public EvaluationCourseActivity_ViewBinding(EvaluationCourseActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationCourseActivity_ViewBinding(final EvaluationCourseActivity target, View source) {
    this.target = target;

    View view;
    target.text_context = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'text_context'", EditText.class);
    target.tv_my_course_name = Utils.findRequiredViewAsType(source, R.id.tv_my_course_name, "field 'tv_my_course_name'", TextView.class);
    target.alter_xing = Utils.findRequiredViewAsType(source, R.id.alter_xing, "field 'alter_xing'", TextView.class);
    target.ratingbar_cousre = Utils.findRequiredViewAsType(source, R.id.ratingbar_cousre, "field 'ratingbar_cousre'", RatingBar.class);
    target.course_rat = Utils.findRequiredViewAsType(source, R.id.course_rat, "field 'course_rat'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_rat, "field 'btn_rat'");
    target.btn_rat = Utils.castView(view, R.id.btn_rat, "field 'btn_rat'", TextView.class);
    btnRatView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
    // re-enable it posts, so a quick double tap reaches ondata once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationCourseActivity target = this.target;
    // target is cleared first, so a second call fails here rather than touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_context = null;
    target.tv_my_course_name = null;
    target.alter_xing = null;
    target.ratingbar_cousre = null;
    target.course_rat = null;
    target.btn_rat = null;
    target.refresh = null;

    btnRatView.setOnClickListener(null);
    btnRatView = null;
  }
}
