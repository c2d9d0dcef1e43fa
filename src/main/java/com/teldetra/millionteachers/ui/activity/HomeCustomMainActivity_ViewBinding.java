package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.fragment.BottomBarItem.BottomBarItem;
import com.teldetra.millionteachers.ui.fragment.BottomBarItem.BottomBarLayout;

public class HomeCustomMainActivity_ViewBinding implements Unbinder {
  private HomeCustomMainActivity target;

  private View notifyView;

  private View communitcationView;

  private View mineView;

  @UiThread
  public HomeCustomMainActivity_ViewBinding(HomeCustomMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCustomMainActivity_ViewBinding(final HomeCustomMainActivity target, View source) {
    this.target = target;

    View view;
    target.fl_frcontent = Utils.findRequiredViewAsType(source, R.id.fl_frcontent, "field 'fl_frcontent'", FrameLayout.class);
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'mBottomBarLayout'", BottomBarLayout.class);
    view = Utils.findRequiredView(source, R.id.notify, "field 'notify'");
    target.notify = Utils.castView(view, R.id.notify, "field 'notify'", BottomBarItem.class);
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communitcation, "field 'communitcation'");
    target.communitcation = Utils.castView(view, R.id.communitcation, "field 'communitcation'", BottomBarItem.class);
    communitcationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", BottomBarItem.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCustomMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_frcontent = null;
    target.mBottomBarLayout = null;
    target.notify = null;
    target.communitcation = null;
    target.mine = null;

    notifyView.setOnClickListener(null);
    notifyView = null;
    communitcationView.setOnClickListener(null);
    communitcationView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
