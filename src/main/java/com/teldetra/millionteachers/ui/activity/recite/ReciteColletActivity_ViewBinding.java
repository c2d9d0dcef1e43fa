/*
 * Binds the activity's views for ButterKnife: the constructor finds the RecyclerView and
 * anwer_collect under the given root, assigns them to the activity's fields and routes clicks on
 * anwer_collect to ondata, and unbind undoes all of it.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ReciteColletActivity_ViewBinding implements Unbinder {
  private ReciteColletActivity target;

  private View view2131296404;

  @UiThread
  public ReciteColletActivity_ViewBinding(ReciteColletActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteColletActivity_ViewBinding(final ReciteColletActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.anwer_collect, "field 'anwer_collect'");
    target.anwer_collect = Utils.castView(view, R.id.anwer_collect, "field 'anwer_collect'", RelativeLayout.class);
    // Kept so unbind can remove the click listener after the activity's field is cleared.
    view2131296404 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so rapid
    // taps reach ondata once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteColletActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.anwer_collect = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
