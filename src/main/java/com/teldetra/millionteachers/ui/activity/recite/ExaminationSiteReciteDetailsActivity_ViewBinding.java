/*
 * Finds the activity's six view fields by id under a root view and assigns them, then clears them
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 * Utils.findRequiredViewAsType throws when a view is missing or of the wrong type, naming the
 * field in its message.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.treeall.other.TreeAllListViewOne;

public class ExaminationSiteReciteDetailsActivity_ViewBinding implements Unbinder {
  private ExaminationSiteReciteDetailsActivity target;

  @UiThread
  public ExaminationSiteReciteDetailsActivity_ViewBinding(
      ExaminationSiteReciteDetailsActivity target) {
    // Delegates with the decor view so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationSiteReciteDetailsActivity_ViewBinding(
      ExaminationSiteReciteDetailsActivity target, View source) {
    this.target = target;

    target.tree_list_view_one = Utils.findRequiredViewAsType(source, R.id.tree_list_view_one, "field 'tree_list_view_one'", TreeAllListViewOne.class);
    target.zuti_num = Utils.findRequiredViewAsType(source, R.id.zuti_num, "field 'zuti_num'", TextView.class);
    target.yizuo_tishu = Utils.findRequiredViewAsType(source, R.id.yizuo_tishu, "field 'yizuo_tishu'", TextView.class);
    target.sure_correct = Utils.findRequiredViewAsType(source, R.id.sure_correct, "field 'sure_correct'", TextView.class);
    target.default_jb = Utils.findRequiredViewAsType(source, R.id.default_jb, "field 'default_jb'", TextView.class);
    target.tv_my_all_cleand = Utils.findRequiredViewAsType(source, R.id.tv_my_all_cleand, "field 'tv_my_all_cleand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationSiteReciteDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a repeated call fails at the check
    // above.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views after unbinding.
    target.tree_list_view_one = null;
    target.zuti_num = null;
    target.yizuo_tishu = null;
    target.sure_correct = null;
    target.default_jb = null;
    target.tv_my_all_cleand = null;
  }
}
