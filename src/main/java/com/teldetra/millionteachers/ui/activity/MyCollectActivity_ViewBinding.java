/*
 * Connects MyCollectActivity's two RelativeLayout fields to views found under a source view, and
 * clears them again on unbind. A second call to unbind throws, because target is set to null on
 * the first.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.anwer_collect = Utils.findRequiredViewAsType(source, R.id.anwer_collect, "field 'anwer_collect'", RelativeLayout.class);
    target.emty_image = Utils.findRequiredViewAsType(source, R.id.emty_image, "field 'emty_image'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // target is the only sign that bindings are still live; clearing it makes a repeated unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_collect = null;
    target.emty_image = null;
  }
}
