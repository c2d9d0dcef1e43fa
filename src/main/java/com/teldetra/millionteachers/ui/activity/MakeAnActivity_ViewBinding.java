/*
 * Connects MakeAnActivity's annotated TextView fields to the views with matching ids under a root
 * view, and routes clicks on the main button to ondata through a debouncing listener. Each field
 * lookup is required and fails with an exception naming the field if its id is missing, while the
 * button lookup is optional. unbind undoes this wiring once and clears the activity reference.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MakeAnActivity_ViewBinding implements Unbinder {
  private MakeAnActivity target;

  private View btn_ans_work;

  @UiThread
  public MakeAnActivity_ViewBinding(MakeAnActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeAnActivity_ViewBinding(final MakeAnActivity target, View source) {
    this.target = target;

    View view;
    target.myclasshour_name = Utils.findRequiredViewAsType(source, R.id.myclasshour_name, "field 'myclasshour_name'", TextView.class);
    target.loid_describe = Utils.findRequiredViewAsType(source, R.id.loid_describe, "field 'loid_describe'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    target.interview_phone_vis = Utils.findRequiredViewAsType(source, R.id.interview_phone_vis, "field 'interview_phone_vis'", TextView.class);
    target.interview_name = Utils.findRequiredViewAsType(source, R.id.interview_name, "field 'interview_name'", TextView.class);
    target.interview_phone = Utils.findRequiredViewAsType(source, R.id.interview_phone, "field 'interview_phone'", TextView.class);
    target.interview_qq = Utils.findRequiredViewAsType(source, R.id.interview_qq, "field 'interview_qq'", TextView.class);
    target.interview_Learn = Utils.findRequiredViewAsType(source, R.id.interview_Learn, "field 'interview_Learn'", TextView.class);
    // Looked up without the required check, matching @Optional on ondata, so a layout without the
    // button is skipped rather than failing; the view is kept so unbind can detach its listener.
    view = source.findViewById(R.id.btn_ans_work);
    if (view != null) {
      btn_ans_work = view;
      // DebouncingOnClickListener drops clicks that follow each other in quick succession before
      // passing one on to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.ondata(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeAnActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myclasshour_name = null;
    target.loid_describe = null;
    target.text_time = null;
    target.end_time = null;
    target.shuoming = null;
    target.interview_phone_vis = null;
    target.interview_name = null;
    target.interview_phone = null;
    target.interview_qq = null;
    target.interview_Learn = null;

    if (btn_ans_work != null) {
      // Removing the listener drops the view's reference to the activity, which the anonymous
      // listener held.
      btn_ans_work.setOnClickListener(null);
      btn_ans_work = null;
    }
  }
}
