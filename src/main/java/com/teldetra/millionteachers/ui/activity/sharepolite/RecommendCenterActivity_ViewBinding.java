/*
 * Binds RecommendCenterActivity's view fields to the views in its layout and sends clicks on the
 * seven clickable views to its ondata() method. The constructor looks up each view, assigns the
 * typed field and keeps each clickable view so unbind() can remove its listener. unbind() clears
 * all fields and listeners and may run only once per binding.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.CircularImage;

/**
 * {@link RecommendCenterActivity} ViewBinding
 */

public class RecommendCenterActivity_ViewBinding implements Unbinder {

    /**
     * Cleared first in unbind(); a null here means the binding has already been released.
     */
    private RecommendCenterActivity target;
    /**
     * Clickable views are kept in these fields so unbind() can detach the listeners it added.
     */
    private View accountFuzhiClickView;
    private View applyWithdrawalClickView;
    private View rlApplyWithdrawalClickView;
    private View shoppingOrderClickView;
    private View rewardClickView;
    private View memberCardClickView;
    private View rlFriendsClickView;


    /**
     * Binds against the window's decor view, so ids anywhere in the activity's window are found.
     */
    @UiThread
    public RecommendCenterActivity_ViewBinding(RecommendCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired* call throws IllegalStateException when the id is absent from source or
     * has the wrong type, so a layout change that drops one of these views fails here.
     */
    @UiThread
    public RecommendCenterActivity_ViewBinding(final RecommendCenterActivity target, View source) {
        this.target = target;
        target.tab_details = Utils.findRequiredViewAsType(source, R.id.tab_details, "field 'tab_details'", TabLayout.class);
        target.my_vp_details = Utils.findRequiredViewAsType(source, R.id.my_vp_details, "field 'my_vp_details'", ViewPager.class);

        View fuzhiView = Utils.findRequiredView(source, R.id.tv_account_fuzhi, "field 'tv_account_fuzhi'");
        target.tv_account_fuzhi = Utils.castView(fuzhiView, R.id.tv_account_fuzhi, "field 'tv_account_fuzhi'", TextView.class);
        accountFuzhiClickView = fuzhiView;
        // DebouncingOnClickListener drops repeated taps before forwarding to ondata(), which picks
        // the action by view id.
        accountFuzhiClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        //我要提现
        View paytView = Utils.findRequiredView(source, R.id.my_apply_withdrawal, "field 'my_apply_withdrawal'");
        target.my_apply_withdrawal = Utils.castView(paytView, R.id.my_apply_withdrawal, "field 'my_apply_withdrawal'", TextView.class);
        applyWithdrawalClickView = paytView;
        // This view and the row below forward to ondata(), which opens the same withdrawal screen
        // for both ids.
        applyWithdrawalClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        //我要提现
        View rlPaytView = Utils.findRequiredView(source, R.id.rl_my_apply_withdrawal, "field 'rl_my_apply_withdrawal'");
        target.rl_my_apply_withdrawal = Utils.castView(rlPaytView, R.id.rl_my_apply_withdrawal, "field 'rl_my_apply_withdrawal'", RelativeLayout.class);
        rlApplyWithdrawalClickView = rlPaytView;
        rlApplyWithdrawalClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        //购物返佣
        View my_shipping_orderView = Utils.findRequiredView(source, R.id.my_shopping_order, "field 'my_shopping_order'");
        target.my_shopping_order = Utils.castView(my_shipping_orderView, R.id.my_shopping_order, "field 'my_shopping_order'", RelativeLayout.class);
        shoppingOrderClickView = my_shipping_orderView;
        shoppingOrderClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        //我的佣金
        View my_rewardView = Utils.findRequiredView(source, R.id.my_reward, "field 'my_reward'");
        target.my_reward = Utils.castView(my_rewardView, R.id.my_reward, "field 'my_reward'", RelativeLayout.class);
        rewardClickView = my_rewardView;
        rewardClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        //推广会员统计
        View memberCardView = Utils.findRequiredView(source, R.id.my_member_card, "field 'my_member_card'");
        target.my_member_card = Utils.castView(memberCardView, R.id.my_member_card, "field 'my_member_card'", RelativeLayout.class);
        memberCardClickView = memberCardView;
        memberCardClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        //邀请好友
        View friendsView = Utils.findRequiredView(source, R.id.rl_my_friends, "field 'rl_my_friends'");
        target.rl_my_friends = Utils.castView(friendsView, R.id.rl_my_friends, "field 'rl_my_friends'", RelativeLayout.class);
        rlFriendsClickView = friendsView;
        rlFriendsClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        //邀请码
        target.tv_gold_context = Utils.findRequiredViewAsType(source, R.id.tv_gold_context, "field 'tv_gold_context'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_gold_member = Utils.findRequiredViewAsType(source, R.id.tv_gold_member, "field 'tv_gold_member'", TextView.class);

        target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
        target.wait_settle_amount = Utils.findRequiredViewAsType(source, R.id.wait_settle_amount, "field 'wait_settle_amount'", TextView.class);
        target.settle_amount = Utils.findRequiredViewAsType(source, R.id.settle_amount, "field 'settle_amount'", TextView.class);
        target.tv_my_all_shopping = Utils.findRequiredViewAsType(source, R.id.tv_my_all_shopping, "field 'tv_my_all_shopping'", TextView.class);
        target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", CircularImage.class);
    }

    /**
     * Releases the activity's view references and detaches the click listeners added by the
     * constructor.
     */
    @CallSuper
    @Override
    public void unbind() {
        RecommendCenterActivity target = this.target;
        // Guards against a second call: unbinding twice throws instead of failing later on the
        // nulled click views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tab_details = null;
        target.my_vp_details = null;

        target.tv_account_fuzhi = null;
        target.my_apply_withdrawal = null;
        target.rl_my_apply_withdrawal = null;
        target.my_shopping_order = null;
        target.my_reward = null;
        target.my_member_card = null;
        target.rl_my_friends = null;
        target.tv_gold_context = null;


        target.tv_username = null;
        target.tv_gold_member = null;

        target.total_amount = null;
        target.wait_settle_amount = null;
        target.settle_amount = null;
        target.tv_my_all_shopping = null;
        target.iv_portrait = null;


        // Setting the listener to null removes the listener's reference to the activity.
        accountFuzhiClickView.setOnClickListener(null);
        accountFuzhiClickView = null;

        applyWithdrawalClickView.setOnClickListener(null);
        applyWithdrawalClickView = null;

        rlApplyWithdrawalClickView.setOnClickListener(null);
        rlApplyWithdrawalClickView = null;

        shoppingOrderClickView.setOnClickListener(null);
        shoppingOrderClickView = null;

        rewardClickView.setOnClickListener(null);
        rewardClickView = null;

        memberCardClickView.setOnClickListener(null);
        memberCardClickView = null;

        rlFriendsClickView.setOnClickListener(null);
        rlFriendsClickView = null;


    }
}
