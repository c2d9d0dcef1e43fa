/*
 * Connects MyWorkDetailActivity's fields to views in its layout and wires its two tap targets,
 * then undoes all of it in unbind. The two-argument constructor does every lookup against a given
 * root view. The one-argument constructor supplies the activity window's decor view as that root.
 * Binding must come before unbind, and unbind may run only once per binding.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class MyWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is what makes a second unbind
   * call fail.
   */
  private MyWorkDetailActivity target;

  /**
   * Kept only so unbind can detach the text_up click listener.
   */
  private View view2131298258;

  /**
   * Kept only so unbind can detach the text_down click listener.
   */
  private View view2131298238;

  @UiThread
  public MyWorkDetailActivity_ViewBinding(MyWorkDetailActivity target) {
    // The activity's content view must already be set, otherwise the required lookups below find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkDetailActivity_ViewBinding(final MyWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the tree or the view has a different
    // type, and the quoted field name goes into the error message.
    target.recyclerview_work = Utils.findRequiredViewAsType(source, R.id.recyclerview_work, "field 'recyclerview_work'", RecyclerView.class);
    target.all_postion = Utils.findRequiredViewAsType(source, R.id.all_postion, "field 'all_postion'", TextView.class);
    target.now_postion = Utils.findRequiredViewAsType(source, R.id.now_postion, "field 'now_postion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_up, "field 'text_up'");
    target.text_up = Utils.castView(view, R.id.text_up, "field 'text_up'", TextView.class);
    view2131298258 = view;
    // text_up and text_down both forward the tapped view to ondata, so that one method handles
    // both buttons; DebouncingOnClickListener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_down, "field 'text_down'");
    target.text_down = Utils.castView(view, R.id.text_down, "field 'text_down'", TextView.class);
    view2131298238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.refresh_work = Utils.findRequiredViewAsType(source, R.id.refresh_work, "field 'refresh_work'", EasyRefreshLayout.class);
    target.my_question_statis = Utils.findRequiredViewAsType(source, R.id.my_question_statis, "field 'my_question_statis'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkDetailActivity target = this.target;
    // A second unbind call on the same binding is rejected instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_work = null;
    target.all_postion = null;
    target.now_postion = null;
    target.text_up = null;
    target.text_down = null;
    target.refresh_work = null;
    target.my_question_statis = null;

    // Removing the listeners drops the anonymous listeners' hold on the old activity through the
    // captured target.
    view2131298258.setOnClickListener(null);
    view2131298258 = null;
    view2131298238.setOnClickListener(null);
    view2131298238 = null;
  }
}
