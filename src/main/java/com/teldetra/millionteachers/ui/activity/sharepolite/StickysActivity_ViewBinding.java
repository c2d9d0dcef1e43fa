/*
 * Binds the views of a StickysActivity layout to the activity's fields by resource id. It also
 * routes clicks on ten of those views to the activity's single handler, target.ondata(view). The
 * constructor does every lookup and listener hookup at once. unbind reverses that work: it nulls
 * the activity's view fields, removes the ten click listeners and drops its own references. The
 * target field doubles as a one-shot flag, so a second unbind throws instead of running again.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;
import com.teldetra.millionteachers.widget.CircularImage;

public class StickysActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind tests it to reject a second call.
   */
  private StickysActivity target;

  /**
   * This and the nine View fields below keep the clickable views only so unbind can remove their
   * listeners later.
   */
  private View tvAccountFuzhiView;

  private View myApplyWithdrawalView;

  private View rlMyApplyWithdrawalView;

  private View myShoppingOrderView;

  private View myRewardView;

  private View myMemberCardView;

  private View rlMyFriendsView;

  private View promotionStrategyView;

  private View guwenView;

  private View shareTjView;

  @UiThread
  public StickysActivity_ViewBinding(StickysActivity target) {
    // Searches the whole window's view tree through the decor view, so the activity's content must
    // already be set; any required id missing from the tree makes construction fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickysActivity_ViewBinding(final StickysActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step, used for views that need no click listener; the quoted field
    // name only feeds the error message if the id is missing or the type is wrong.
    target.tab_details = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_details'", PagerSlidingTabStrip2.class);
    target.my_vp_details = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'my_vp_details'", ConsecutiveViewPager.class);
    // Clickable views are found and cast in two steps because the raw View is also needed to
    // attach the listener and to store for unbind.
    view = Utils.findRequiredView(source, R.id.tv_account_fuzhi, "field 'tv_account_fuzhi'");
    target.tv_account_fuzhi = Utils.castView(view, R.id.tv_account_fuzhi, "field 'tv_account_fuzhi'", TextView.class);
    tvAccountFuzhiView = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so a double
    // tap does not run ondata twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, so ondata must tell the views apart by their id.
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_apply_withdrawal, "field 'my_apply_withdrawal'");
    target.my_apply_withdrawal = Utils.castView(view, R.id.my_apply_withdrawal, "field 'my_apply_withdrawal'", TextView.class);
    myApplyWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_apply_withdrawal, "field 'rl_my_apply_withdrawal'");
    target.rl_my_apply_withdrawal = Utils.castView(view, R.id.rl_my_apply_withdrawal, "field 'rl_my_apply_withdrawal'", RelativeLayout.class);
    rlMyApplyWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shopping_order, "field 'my_shopping_order'");
    target.my_shopping_order = Utils.castView(view, R.id.my_shopping_order, "field 'my_shopping_order'", RelativeLayout.class);
    myShoppingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_reward, "field 'my_reward'");
    target.my_reward = Utils.castView(view, R.id.my_reward, "field 'my_reward'", RelativeLayout.class);
    myRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_member_card, "field 'my_member_card'");
    target.my_member_card = Utils.castView(view, R.id.my_member_card, "field 'my_member_card'", RelativeLayout.class);
    myMemberCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_friends, "field 'rl_my_friends'");
    target.rl_my_friends = Utils.castView(view, R.id.rl_my_friends, "field 'rl_my_friends'", RelativeLayout.class);
    rlMyFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_strategy, "field 'promotion_strategy'");
    target.promotion_strategy = Utils.castView(view, R.id.promotion_strategy, "field 'promotion_strategy'", RelativeLayout.class);
    promotionStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guwen, "field 'guwen'");
    target.guwen = Utils.castView(view, R.id.guwen, "field 'guwen'", RelativeLayout.class);
    guwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    // A display-only text view, bound without a listener even though it sits among the clickable
    // ones; each lookup is independent, so the order does not matter.
    target.tv_gold_context = Utils.findRequiredViewAsType(source, R.id.tv_gold_context, "field 'tv_gold_context'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_tj, "field 'share_tj'");
    target.share_tj = Utils.castView(view, R.id.share_tj, "field 'share_tj'", RelativeLayout.class);
    shareTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_gold_member = Utils.findRequiredViewAsType(source, R.id.tv_gold_member, "field 'tv_gold_member'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    target.wait_settle_amount = Utils.findRequiredViewAsType(source, R.id.wait_settle_amount, "field 'wait_settle_amount'", TextView.class);
    target.settle_amount = Utils.findRequiredViewAsType(source, R.id.settle_amount, "field 'settle_amount'", TextView.class);
    target.tv_my_all_shopping = Utils.findRequiredViewAsType(source, R.id.tv_my_all_shopping, "field 'tv_my_all_shopping'", TextView.class);
    // The portrait must be a CircularImage in the layout, or the cast fails during construction.
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", CircularImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickysActivity target = this.target;
    // Makes unbind one-shot: once target has been cleared, any further call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the flag before the remaining cleanup, so even a later exception cannot make a retry
    // run the cleanup again.
    this.target = null;

    // From here on, activity code that reads any of these view fields gets null and must not run
    // after unbind.
    target.tab_details = null;
    target.my_vp_details = null;
    target.tv_account_fuzhi = null;
    target.my_apply_withdrawal = null;
    target.rl_my_apply_withdrawal = null;
    target.my_shopping_order = null;
    target.my_reward = null;
    target.my_member_card = null;
    target.rl_my_friends = null;
    target.promotion_strategy = null;
    target.guwen = null;
    target.tv_gold_context = null;
    target.share_tj = null;
    target.tv_username = null;
    target.tv_gold_member = null;
    target.total_amount = null;
    target.wait_settle_amount = null;
    target.settle_amount = null;
    target.tv_my_all_shopping = null;
    target.iv_portrait = null;

    // Detaches each listener before dropping the reference, so a click delivered later no longer
    // reaches ondata on the released activity.
    tvAccountFuzhiView.setOnClickListener(null);
    tvAccountFuzhiView = null;
    myApplyWithdrawalView.setOnClickListener(null);
    myApplyWithdrawalView = null;
    rlMyApplyWithdrawalView.setOnClickListener(null);
    rlMyApplyWithdrawalView = null;
    myShoppingOrderView.setOnClickListener(null);
    myShoppingOrderView = null;
    myRewardView.setOnClickListener(null);
    myRewardView = null;
    myMemberCardView.setOnClickListener(null);
    myMemberCardView = null;
    rlMyFriendsView.setOnClickListener(null);
    rlMyFriendsView = null;
    promotionStrategyView.setOnClickListener(null);
    promotionStrategyView = null;
    guwenView.setOnClickListener(null);
    guwenView = null;
    shareTjView.setOnClickListener(null);
    shareTjView = null;
  }
}
