/*
 * Connects SettingActivity's fields to views in its layout and routes clicks on eleven of them to
 * the activity. The two-argument constructor looks up each required view by id and assigns it to
 * the matching activity field. For each clickable view it also keeps its own reference and
 * attaches a debounced listener that forwards the clicked view to target.ondata. unbind reverses
 * this: it clears every activity field it set, then detaches and drops each listener. After unbind
 * the instance cannot be used again.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value marks the bindings as
   * already cleared.
   */
  private SettingActivity target;

  /**
   * These eleven references exist only so unbind can remove the click listeners. The plain
   * TextViews get no listener, so they have no matching field here.
   */
  private View updateMbView;
  private View rlMyJianzhiView;
  private View rlMySchoolworkView;
  private View rlMyHighxueliView;
  private View rlMyBirthView;
  private View rlMyObnoutView;
  private View rlMyAddressView;
  private View rlMySchoolView;
  private View rlMyZhuxiaoView;
  private View updatePassView;
  private View btnQuickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window
   * hierarchy can be found.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is found, cast, stored and given a listener in that order. Every listener
   * calls the same target.ondata with the clicked view, so ondata has to tell the rows apart by
   * the view it receives. The parameter is final because the anonymous listeners capture it.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source; the quoted
    // description is used in that error message.
    view = Utils.findRequiredView(source, R.id.update_mb, "field 'update_mb'");
    // castView checks the found view against RelativeLayout and throws if the layout holds a
    // different view type under this id.
    target.update_mb = Utils.castView(view, R.id.update_mb, "field 'update_mb'", RelativeLayout.class);
    updateMbView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before its re-enable
    // post runs, so a fast double tap reaches ondata only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    // Bound for display only; no listener is attached and no extra reference is kept.
    target.myphone = Utils.findRequiredViewAsType(source, R.id.myphone, "field 'myphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_jianzhi, "field 'rl_my_jianzhi'");
    target.rl_my_jianzhi = Utils.castView(view, R.id.rl_my_jianzhi, "field 'rl_my_jianzhi'", RelativeLayout.class);
    rlMyJianzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_jianzhi = Utils.findRequiredViewAsType(source, R.id.tv_jianzhi, "field 'tv_jianzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_schoolwork, "field 'rl_my_schoolwork'");
    target.rl_my_schoolwork = Utils.castView(view, R.id.rl_my_schoolwork, "field 'rl_my_schoolwork'", RelativeLayout.class);
    rlMySchoolworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_my_schoolwork = Utils.findRequiredViewAsType(source, R.id.tv_my_schoolwork, "field 'tv_my_schoolwork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_highxueli, "field 'rl_my_highxueli'");
    target.rl_my_highxueli = Utils.castView(view, R.id.rl_my_highxueli, "field 'rl_my_highxueli'", RelativeLayout.class);
    rlMyHighxueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_my_highxueli = Utils.findRequiredViewAsType(source, R.id.tv_my_highxueli, "field 'tv_my_highxueli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_birth, "field 'rl_my_birth'");
    target.rl_my_birth = Utils.castView(view, R.id.rl_my_birth, "field 'rl_my_birth'", RelativeLayout.class);
    rlMyBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_my_birth = Utils.findRequiredViewAsType(source, R.id.tv_my_birth, "field 'tv_my_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_obout, "field 'rl_my_obout'");
    target.rl_my_obout = Utils.castView(view, R.id.rl_my_obout, "field 'rl_my_obout'", RelativeLayout.class);
    // The view for id rl_my_obout is stored in rlMyObnoutView, and unbind clears it under that
    // same name.
    rlMyObnoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_my_graduation = Utils.findRequiredViewAsType(source, R.id.tv_my_graduation, "field 'tv_my_graduation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_address, "field 'rl_my_address'");
    target.rl_my_address = Utils.castView(view, R.id.rl_my_address, "field 'rl_my_address'", RelativeLayout.class);
    rlMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_my_address = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tv_my_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_school, "field 'rl_my_school'");
    target.rl_my_school = Utils.castView(view, R.id.rl_my_school, "field 'rl_my_school'", RelativeLayout.class);
    rlMySchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_my_school = Utils.findRequiredViewAsType(source, R.id.tv_my_school, "field 'tv_my_school'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_zhuxiao, "field 'rl_my_zhuxiao'");
    target.rl_my_zhuxiao = Utils.castView(view, R.id.rl_my_zhuxiao, "field 'rl_my_zhuxiao'", RelativeLayout.class);
    rlMyZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pass, "field 'update_pass'");
    target.update_pass = Utils.castView(view, R.id.update_pass, "field 'update_pass'", RelativeLayout.class);
    updatePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_my_professional = Utils.findRequiredViewAsType(source, R.id.tv_my_professional, "field 'tv_my_professional'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_quick, "field 'btn_quick'");
    // Unlike the other clickable views, btn_quick is cast to TextView, so the activity field must
    // be declared as a TextView or a supertype.
    target.btn_quick = Utils.castView(view, R.id.btn_quick, "field 'btn_quick'", TextView.class);
    btnQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
  }

  /**
   * Clears all twenty activity fields and then detaches all eleven listeners. A second call throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing work means any later call fails the check above, even if
    // this one does not complete.
    this.target = null;

    target.update_mb = null;
    target.myphone = null;
    target.rl_my_jianzhi = null;
    target.tv_jianzhi = null;
    target.rl_my_schoolwork = null;
    target.tv_my_schoolwork = null;
    target.rl_my_highxueli = null;
    target.tv_my_highxueli = null;
    target.rl_my_birth = null;
    target.tv_my_birth = null;
    target.rl_my_obout = null;
    target.tv_my_graduation = null;
    target.rl_my_address = null;
    target.tv_my_address = null;
    target.rl_my_school = null;
    target.tv_my_school = null;
    target.rl_my_zhuxiao = null;
    target.update_pass = null;
    target.tv_my_professional = null;
    target.btn_quick = null;

    // Removing the listener drops the anonymous class, which captured the activity. Without this,
    // a view that outlives the activity would still reference it.
    updateMbView.setOnClickListener(null);
    updateMbView = null;
    rlMyJianzhiView.setOnClickListener(null);
    rlMyJianzhiView = null;
    rlMySchoolworkView.setOnClickListener(null);
    rlMySchoolworkView = null;
    rlMyHighxueliView.setOnClickListener(null);
    rlMyHighxueliView = null;
    rlMyBirthView.setOnClickListener(null);
    rlMyBirthView = null;
    rlMyObnoutView.setOnClickListener(null);
    rlMyObnoutView = null;
    rlMyAddressView.setOnClickListener(null);
    rlMyAddressView = null;
    rlMySchoolView.setOnClickListener(null);
    rlMySchoolView = null;
    rlMyZhuxiaoView.setOnClickListener(null);
    rlMyZhuxiaoView = null;
    updatePassView.setOnClickListener(null);
    updatePassView = null;
    btnQuickView.setOnClickListener(null);
    btnQuickView = null;
  }
}
