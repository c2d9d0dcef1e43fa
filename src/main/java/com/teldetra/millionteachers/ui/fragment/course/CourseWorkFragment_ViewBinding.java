/*
 * Binds six LinearLayout rows in the inflated CourseWorkFragment layout to the fragment's fields
 * and sends a click on any of them to the single method setmView, which gets the clicked view and
 * must tell the rows apart by its id. The constructor runs once, on the UI thread, after the
 * fragment's view exists. unbind undoes that work exactly once. The private View fields keep their
 * own reference to each row so that unbind can still remove the listeners after it has nulled the
 * target's fields.
 */
package com.teldetra.millionteachers.ui.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class CourseWorkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment the bindings were made for, or null once unbind has run; unbind uses the null to
   * detect a second call.
   */
  private CourseWorkFragment target;

  /**
   * Same object as target.rl_my_banji, held here so its listener can be removed in unbind
   * regardless of what the fragment later stores in its field.
   */
  private View rlMyBanjiView;

  private View rlMyZiliaoView;

  private View rlMyXuebiView;

  private View rlMyXieyiView;

  private View rlMyKefuView;

  private View rlMyWeixinView;

  @UiThread
  public CourseWorkFragment_ViewBinding(final CourseWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.rl_my_banji, "field 'rl_my_banji' and method 'setmView'");
    // castView throws if the found view is not a LinearLayout, so the layout must declare this id
    // on a LinearLayout or a subclass of it.
    target.rl_my_banji = Utils.castView(view, R.id.rl_my_banji, "field 'rl_my_banji'", LinearLayout.class);
    rlMyBanjiView = view;
    // All six rows share the same handler; the debouncing listener drops a second click that
    // arrives before its reset runs, so one tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ziliao, "field 'rl_my_ziliao' and method 'setmView'");
    target.rl_my_ziliao = Utils.castView(view, R.id.rl_my_ziliao, "field 'rl_my_ziliao'", LinearLayout.class);
    rlMyZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_xuebi, "field 'rl_my_xuebi' and method 'setmView'");
    target.rl_my_xuebi = Utils.castView(view, R.id.rl_my_xuebi, "field 'rl_my_xuebi'", LinearLayout.class);
    rlMyXuebiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_xieyi, "field 'rl_my_xieyi' and method 'setmView'");
    target.rl_my_xieyi = Utils.castView(view, R.id.rl_my_xieyi, "field 'rl_my_xieyi'", LinearLayout.class);
    rlMyXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_kefu, "field 'rl_my_kefu' and method 'setmView'");
    target.rl_my_kefu = Utils.castView(view, R.id.rl_my_kefu, "field 'rl_my_kefu'", LinearLayout.class);
    rlMyKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_weixin, "field 'rl_my_weixin' and method 'setmView'");
    target.rl_my_weixin = Utils.castView(view, R.id.rl_my_weixin, "field 'rl_my_weixin'", LinearLayout.class);
    rlMyWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseWorkFragment target = this.target;
    // Calling unbind twice fails here instead of silently dereferencing the views it has already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_my_banji = null;
    target.rl_my_ziliao = null;
    target.rl_my_xuebi = null;
    target.rl_my_xieyi = null;
    target.rl_my_kefu = null;
    target.rl_my_weixin = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so
    // views that outlive the fragment do not keep it reachable.
    rlMyBanjiView.setOnClickListener(null);
    rlMyBanjiView = null;
    rlMyZiliaoView.setOnClickListener(null);
    rlMyZiliaoView = null;
    rlMyXuebiView.setOnClickListener(null);
    rlMyXuebiView = null;
    rlMyXieyiView.setOnClickListener(null);
    rlMyXieyiView = null;
    rlMyKefuView.setOnClickListener(null);
    rlMyKefuView = null;
    rlMyWeixinView.setOnClickListener(null);
    rlMyWeixinView = null;
  }
}
