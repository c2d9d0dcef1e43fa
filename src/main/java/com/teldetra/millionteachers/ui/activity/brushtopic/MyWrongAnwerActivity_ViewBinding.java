/*
 * Implements ButterKnife's Unbinder for MyWrongAnwerActivity. The constructors look up the six
 * bound views by id under a root view and store them in the activity's fields;
 * findRequiredViewAsType fails when a view is absent or of the wrong type. unbind nulls those
 * fields again and can succeed only once.
 */
package com.teldetra.millionteachers.ui.activity.brushtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MyWrongAnwerActivity_ViewBinding implements Unbinder {
  private MyWrongAnwerActivity target;

  @UiThread
  public MyWrongAnwerActivity_ViewBinding(MyWrongAnwerActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWrongAnwerActivity_ViewBinding(MyWrongAnwerActivity target, View source) {
    this.target = target;

    target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
    target.kecheng = Utils.findRequiredViewAsType(source, R.id.kecheng, "field 'kecheng'", ImageView.class);
    target.yichu_text = Utils.findRequiredViewAsType(source, R.id.yichu_text, "field 'yichu_text'", TextView.class);
    target.anwer_collect = Utils.findRequiredViewAsType(source, R.id.anwer_collect, "field 'anwer_collect'", RelativeLayout.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
    target.emty_image = Utils.findRequiredViewAsType(source, R.id.emty_image, "field 'emty_image'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWrongAnwerActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anwer_dati = null;
    target.kecheng = null;
    target.yichu_text = null;
    target.anwer_collect = null;
    target.image_collect = null;
    target.emty_image = null;
  }
}
