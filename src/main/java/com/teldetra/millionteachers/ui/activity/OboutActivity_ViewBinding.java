/*
 * Connects OboutActivity's four annotated fields to views in its layout and routes taps on both
 * rows to setmView, then reverses that in unbind. The one-argument constructor uses the window's
 * decor view as the root for the two-argument one. The fields view2131297955 and view2131297989
 * keep the clickable views so their listeners can be removed later. unbind may run only once.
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

public class OboutActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state is the guard against a second unbind.
   */
  private OboutActivity target;

  private View view2131297955;

  private View view2131297989;

  @UiThread
  public OboutActivity_ViewBinding(OboutActivity target) {
    // The layout must already be attached to the window, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OboutActivity_ViewBinding(final OboutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, naming the field
    // and, for the rows, the method in the message.
    target.app_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'app_version'", TextView.class);
    target.app_versions = Utils.findRequiredViewAsType(source, R.id.app_versions, "field 'app_versions'", TextView.class);
    // The looked-up view is both stored in the field and used for the click listener, so the field
    // and the listener always refer to the same row.
    view = Utils.findRequiredView(source, R.id.rl_my_baohu, "field 'rl_my_baohu' and method 'setmView'");
    target.rl_my_baohu = Utils.castView(view, R.id.rl_my_baohu, "field 'rl_my_baohu'", RelativeLayout.class);
    view2131297955 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap opens a single
    // web page instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_yinsi, "field 'rl_my_yinsi' and method 'setmView'");
    target.rl_my_yinsi = Utils.castView(view, R.id.rl_my_yinsi, "field 'rl_my_yinsi'", RelativeLayout.class);
    view2131297989 = view;
    // Both rows call the same setmView, which tells them apart by the tapped view's id.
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
    OboutActivity target = this.target;
    // Calling unbind twice on one binding throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_version = null;
    target.app_versions = null;
    target.rl_my_baohu = null;
    target.rl_my_yinsi = null;

    // Detaching the listeners ends their reference to the old activity through the captured
    // target.
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
    view2131297989.setOnClickListener(null);
    view2131297989 = null;
  }
}
