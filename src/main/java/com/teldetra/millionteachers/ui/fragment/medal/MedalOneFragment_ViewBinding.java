/*
 * Finds the fragment's views in the inflated layout and assigns them to its fields. Clicks on
 * go_share go to setmView through a debouncing listener. unbind clears the fields and removes that
 * listener.
 */
package com.teldetra.millionteachers.ui.fragment.medal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.view.PointProcessBar;

public class MedalOneFragment_ViewBinding implements Unbinder {
  private MedalOneFragment target;

  /**
   * Holds the go_share view so that unbind can remove its click listener.
   */
  private View view2131296902;

  @UiThread
  public MedalOneFragment_ViewBinding(final MedalOneFragment target, View source) {
    this.target = target;

    View view;
    target.vp_card = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vp_card'", RecyclerView.class);
    target.pointpeocess = Utils.findRequiredViewAsType(source, R.id.pointpeocess, "field 'pointpeocess'", PointProcessBar.class);
    // The view is found once and then cast, because it serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.go_share, "field 'go_share' and method 'setmView'");
    target.go_share = Utils.castView(view, R.id.go_share, "field 'go_share'", TextView.class);
    view2131296902 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach setmView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    target.medalname = Utils.findRequiredViewAsType(source, R.id.medalname, "field 'medalname'", TextView.class);
    target.medaldesic = Utils.findRequiredViewAsType(source, R.id.medaldesic, "field 'medaldesic'", TextView.class);
    target.text_tname = Utils.findRequiredViewAsType(source, R.id.text_tname, "field 'text_tname'", TextView.class);
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalOneFragment target = this.target;
    // Each binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_card = null;
    target.pointpeocess = null;
    target.go_share = null;
    target.medalname = null;
    target.medaldesic = null;
    target.text_tname = null;
    target.text_number = null;

    // Detaches the listener so the view no longer calls into the fragment after unbinding.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
