/*
 * Binds the teacher-evaluation layout's views to fields of an EvaluationTeachierActivity and
 * forwards taps on btn_rat to its ondata method. ButterKnife throws IllegalStateException while
 * binding if any of these ids is absent or has another view type. unbind undoes the binding and
 * fails when called a second time.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.CircularImage;

public class EvaluationTeachierActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; it doubles as the marker that the bindings are gone.
   */
  private EvaluationTeachierActivity target;

  /**
   * Holds the clicked view on its own so the listener can be removed after btn_rat is nulled on
   * the activity.
   */
  private View btnRatView;

  @UiThread
  public EvaluationTeachierActivity_ViewBinding(EvaluationTeachierActivity target) {
    // The decor view is the search root here, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationTeachierActivity_ViewBinding(final EvaluationTeachierActivity target,
      View source) {
    this.target = target;

    View view;
    target.text_context = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'text_context'", EditText.class);
    target.course_rat = Utils.findRequiredViewAsType(source, R.id.course_rat, "field 'course_rat'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_rat, "field 'btn_rat'");
    target.btn_rat = Utils.castView(view, R.id.btn_rat, "field 'btn_rat'", TextView.class);
    btnRatView = view;
    // Clicks are debounced: after one is handled, others are ignored until the main thread
    // re-enables the listener, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_gold_member = Utils.findRequiredViewAsType(source, R.id.tv_gold_member, "field 'tv_gold_member'", TextView.class);
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", CircularImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationTeachierActivity target = this.target;
    // Nulling target before the fields turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_context = null;
    target.course_rat = null;
    target.btn_rat = null;
    target.tv_username = null;
    target.tv_gold_member = null;
    target.iv_portrait = null;

    btnRatView.setOnClickListener(null);
    btnRatView = null;
  }
}
