/*
 * Butter Knife binding that assigns the question bank's tab layout and view pager from a root view
 * and clears both in unbind, which may run only once per binding.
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

public class QuestionBankActivity_ViewBinding implements Unbinder {
  private QuestionBankActivity target;

  @UiThread
  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    // Searches the activity's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankActivity_ViewBinding(QuestionBankActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException if its id is missing or the view has a
    // different type.
    target.kind_tabs = Utils.findRequiredViewAsType(source, R.id.kind_tabs, "field 'kind_tabs'", TabLayout.class);
    target.kind_vp_content = Utils.findRequiredViewAsType(source, R.id.kind_vp_content, "field 'kind_vp_content'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kind_tabs = null;
    target.kind_vp_content = null;
  }
}
