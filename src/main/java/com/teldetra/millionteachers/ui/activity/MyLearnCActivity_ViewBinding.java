/*
 * Connects MyLearnCActivity's tab layout, pager and balance text to views found under a source
 * view, and wires up to six optional click views so that each click calls target.ondata.
 * References to the clicked views are kept so that unbind can detach their listeners as well as
 * clear the fields. unbind can run only once, because it sets target to null and a second call
 * throws.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MyLearnCActivity_ViewBinding implements Unbinder {
  private MyLearnCActivity target;

  /**
   * Each of these fields is set only when its view exists in the layout; unbind uses them to
   * remove listeners, and skips the ones that are null.
   */
  private View viewMyApplyWithdrawal;

  private View viewRlMyApplyWithdrawal;

  private View viewMyReward;

  private View viewMyShoppingOrder;

  private View viewRlMyFriends;

  private View viewMyMemberCard;

  @UiThread
  public MyLearnCActivity_ViewBinding(MyLearnCActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLearnCActivity_ViewBinding(final MyLearnCActivity target, View source) {
    this.target = target;

    // These three views are required: Utils.findRequiredViewAsType throws if one is missing or has
    // another type.
    target.tab_details = Utils.findRequiredViewAsType(source, R.id.tab_details, "field 'tab_details'", TabLayout.class);
    target.my_vp_details = Utils.findRequiredViewAsType(source, R.id.my_vp_details, "field 'my_vp_details'", ViewPager.class);
    target.myjingbi = Utils.findRequiredViewAsType(source, R.id.myjingbi, "field 'myjingbi'", TextView.class);
    View view;
    // Click views are looked up with plain findViewById, so a missing view is skipped rather than
    // reported, matching the @Optional on ondata.
    view = source.findViewById(R.id.my_apply_withdrawal);
    if (view != null) {
      viewMyApplyWithdrawal = view;
      // DebouncingOnClickListener drops a click that arrives before the previous one has been
      // released on the main thread, so a quick double tap reaches ondata once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.ondata(clicked);
        }
      });
    }
    view = source.findViewById(R.id.rl_my_apply_withdrawal);
    if (view != null) {
      viewRlMyApplyWithdrawal = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.ondata(clicked);
        }
      });
    }
    view = source.findViewById(R.id.my_reward);
    if (view != null) {
      viewMyReward = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.ondata(clicked);
        }
      });
    }
    view = source.findViewById(R.id.my_shopping_order);
    if (view != null) {
      viewMyShoppingOrder = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.ondata(clicked);
        }
      });
    }
    view = source.findViewById(R.id.rl_my_friends);
    if (view != null) {
      viewRlMyFriends = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.ondata(clicked);
        }
      });
    }
    view = source.findViewById(R.id.my_member_card);
    if (view != null) {
      viewMyMemberCard = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.ondata(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLearnCActivity target = this.target;
    // A cleared target marks bindings as already released; a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to the views after unbind.
    target.tab_details = null;
    target.my_vp_details = null;
    target.myjingbi = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes; each held view is then forgotten.
    if (viewMyApplyWithdrawal != null) {
      viewMyApplyWithdrawal.setOnClickListener(null);
      viewMyApplyWithdrawal = null;
    }
    if (viewRlMyApplyWithdrawal != null) {
      viewRlMyApplyWithdrawal.setOnClickListener(null);
      viewRlMyApplyWithdrawal = null;
    }
    if (viewMyReward != null) {
      viewMyReward.setOnClickListener(null);
      viewMyReward = null;
    }
    if (viewMyShoppingOrder != null) {
      viewMyShoppingOrder.setOnClickListener(null);
      viewMyShoppingOrder = null;
    }
    if (viewRlMyFriends != null) {
      viewRlMyFriends.setOnClickListener(null);
      viewRlMyFriends = null;
    }
    if (viewMyMemberCard != null) {
      viewMyMemberCard.setOnClickListener(null);
      viewMyMemberCard = null;
    }
  }
}
