/*
 * Connects the activity's views to its fields. Each id is looked up under a root view, checked
 * against the field's type and stored, and the five share buttons get a click listener that
 * forwards to ondata. unbind reverses this once by clearing every field and listener, and a second
 * call throws.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.CircularImage;

public class ExclusiveMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ExclusiveMaterialActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's fields
   * are cleared.
   */
  private View view2131296743;

  private View view2131296744;

  private View view2131296740;

  private View view2131296742;

  private View view2131296745;

  @UiThread
  public ExclusiveMaterialActivity_ViewBinding(ExclusiveMaterialActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveMaterialActivity_ViewBinding(final ExclusiveMaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw when the id is missing or the view has another type, so
    // a layout without a bound view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.dlg_shared_wx_friend, "field 'dlg_shared_wx_friend'");
    target.dlg_shared_wx_friend = Utils.castView(view, R.id.dlg_shared_wx_friend, "field 'dlg_shared_wx_friend'", LinearLayout.class);
    view2131296743 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before ondata sees them, and ondata
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_shared_wx_friend_circle, "field 'dlg_shared_wx_friend_circle'");
    target.dlg_shared_wx_friend_circle = Utils.castView(view, R.id.dlg_shared_wx_friend_circle, "field 'dlg_shared_wx_friend_circle'", LinearLayout.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_shared_qq_friend, "field 'dlg_shared_qq_friend'");
    target.dlg_shared_qq_friend = Utils.castView(view, R.id.dlg_shared_qq_friend, "field 'dlg_shared_qq_friend'", LinearLayout.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_shared_save, "field 'dlg_shared_save'");
    target.dlg_shared_save = Utils.castView(view, R.id.dlg_shared_save, "field 'dlg_shared_save'", LinearLayout.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_shared_wx_xc, "field 'dlg_shared_wx_xc'");
    target.dlg_shared_wx_xc = Utils.castView(view, R.id.dlg_shared_wx_xc, "field 'dlg_shared_wx_xc'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    // These five views get no listener; they are only assigned to their fields.
    target.share_friends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'share_friends'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", CircularImage.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.linear_one = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linear_one'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveMaterialActivity target = this.target;
    // Calling unbind a second time ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlg_shared_wx_friend = null;
    target.dlg_shared_wx_friend_circle = null;
    target.dlg_shared_qq_friend = null;
    target.dlg_shared_save = null;
    target.dlg_shared_wx_xc = null;
    target.share_friends = null;
    target.iv_bg = null;
    target.head_image = null;
    target.username = null;
    target.linear_one = null;

    // Removing the listeners drops the references to the activity that each view held through
    // them.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
  }
}
