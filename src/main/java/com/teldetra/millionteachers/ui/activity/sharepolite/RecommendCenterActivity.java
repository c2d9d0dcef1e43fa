/*
 * Shows the referral screen: the user's nickname, avatar and invite code from local caches,
 * commission figures fetched from the server, and a four-tab pager of fragments. init() fills the
 * header from the caches, requests the statistics, builds the title bar, the popup and the tabs,
 * and registers with EventBus. onResume() repeats the statistics request so the figures refresh
 * whenever the screen returns. The settle amount from the last response is kept in my_money and
 * handed to the withdrawal screen, and QQ share results come back through onActivityResult() to
 * ShareUiListener.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.SharePoliteActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.SharePoliteStatisRsp;
import com.teldetra.millionteachers.util.AnimUtil;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.DataFragment;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分享界面
 */

public class RecommendCenterActivity extends BaseActivity {
    @BindView(R.id.my_vp_details)
    ViewPager my_vp_details;
    @BindView(R.id.tab_details)
    TabLayout tab_details;
    @BindView(R.id.tv_account_fuzhi)
    TextView tv_account_fuzhi;

    @BindView(R.id.my_apply_withdrawal)
    TextView my_apply_withdrawal;
    @BindView(R.id.rl_my_apply_withdrawal)
    RelativeLayout rl_my_apply_withdrawal;
    @BindView(R.id.my_shopping_order)
    RelativeLayout my_shopping_order;
    @BindView(R.id.my_reward)
    RelativeLayout my_reward;
    @BindView(R.id.my_member_card)
    RelativeLayout my_member_card;
    @BindView(R.id.rl_my_friends)
    RelativeLayout rl_my_friends;
    @BindView(R.id.tv_gold_context)
    TextView tv_gold_context;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_gold_member)
    TextView tv_gold_member;

    @BindView(R.id.total_amount)
    TextView total_amount;
    @BindView(R.id.wait_settle_amount)
    TextView wait_settle_amount;
    @BindView(R.id.settle_amount)
    TextView settle_amount;
    @BindView(R.id.tv_my_all_shopping)
    TextView tv_my_all_shopping;
    @BindView(R.id.iv_portrait)
    CircularImage iv_portrait;
    /**
     * Layout inflated in showPopwindow(); its close button dismisses the popup.
     */
    private View contentView;
    /**
     * Created once in showPopwindow(); dismissing it starts the fade in toggleBright().
     */
    private PopupWindow popupWindow;
    private AnimUtil animUtil;
    /**
     * The fade runs from START_ALPHA to END_ALPHA over DURATION milliseconds; toggleBright() maps
     * that range onto the window alpha.
     */
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    /**
     * Tab captions, filled in init(); the list's size is also the page count MyPagerAdapter
     * reports.
     */
    List<String> titles = new ArrayList<>();
    private SharePoliteActivity.MyPagerAdapter adapter;
    private Fragment[] mFragmensts;

    /**
     * Settle amount from the latest statistics response, passed to ApplyWithdrawalActivity; it
     * stays empty until a response with a non-empty settle amount arrives.
     */
    private String my_money="";

    /**
     * Fills the header from cached user data, starts the statistics request, then wires the title
     * bar, popup, EventBus and tabs.
     */
    @Override
    public void init() {
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)) {
            tv_username.setText(UserBeanCacheHelper.getUser().nickname + "");
            // Limits the name to 8 ems so a long nickname cannot push the layout.
            tv_username.setMaxEms(8);
        }
        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {

            LogUtil.d("头像：" + CurriculumBeanCacheHelper.getImage());
            Glide.with(this).load(CurriculumBeanCacheHelper.getImage()).error(R.mipmap.moren_image).into(iv_portrait);
        }

        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().share_code)) {
            // A code stored as the literal text "null" is shown as an empty field rather than as
            // that word.
            if (UserBeanCacheHelper.getUser().share_code.equals("null")) {
                tv_gold_context.setText("");
            } else {
                tv_gold_context.setText(UserBeanCacheHelper.getUser().share_code + "");
            }
        }
        // The response arrives later and overwrites the figures and the invite code set above.
        shareStatis();
        ButterKnife.bind(this);
        animUtil = new AnimUtil();
        getIntent();
        TextView my_title_self_title1 = findViewById(R.id.my_title_self_title);
        my_title_self_title1.setText("推荐中心");
        my_title_self_title1.setVisibility(View.VISIBLE);
        my_title_self_title1.setMaxEms(10);
        ImageView img_mycash_back = findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.VISIBLE);
        right_button.setText("");
        right_button.setBackgroundResource(R.mipmap.tjwenhao);
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(RecommendCenterActivity.this, StickysActivity.class);
                }
            }
        });

        showPopwindow();
        // Paired with the unregister in onDestroy().
        EventBus.getDefault().register(this);
        // The pager's getItem() reads indexes 0 to 3 of this array, so it needs at least as many
        // entries as there are titles.
        mFragmensts = DataFragment.newsharePolite();
        titles.add("教资笔试");
        titles.add("教资面试");
        titles.add("教招笔试");
        titles.add("教招面试");
        for (int i = 0; i < titles.size(); i++) {
            tab_details.addTab(tab_details.newTab().setText(titles.get(i) + ""));
        }
        tab_details.setupWithViewPager(my_vp_details);  //将TabLayout和ViewPager关联起来
        // The adapter gets the same titles list, so the captions and the page count follow it.
        MyPagerAdapter myAdapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragmensts);
        my_vp_details.setAdapter(myAdapter);//给ViewPager设置适配器
        // The page listener and the tab listener below keep swiping and tapping in step.
        my_vp_details.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_details));
        tab_details.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                my_vp_details.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Nullable
    @OnClick({R.id.rl_my_apply_withdrawal, R.id.my_shopping_order, R.id.my_reward, R.id.my_apply_withdrawal, R.id.my_member_card, R.id.rl_my_friends, R.id.tv_account_fuzhi})
    @Optional
    public void ondata(View v) {
        switch (v.getId()) {
            // Copies whatever the invite code view shows, which is empty when no code has been
            // loaded.
            case R.id.tv_account_fuzhi://复制
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", tv_gold_context.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showLongToast("已复制邀请码");
                break;
            // This id and rl_my_apply_withdrawal lead to the same screen with the current my_money
            // under the key "aliusername_money".
            case R.id.my_apply_withdrawal:
                if (ClickUtil.isFastClick()) {
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("aliusername_money", my_money);
                    IntentUtils.openActivity(mContext, ApplyWithdrawalActivity.class,bundles);
                }
                break;
            case R.id.rl_my_apply_withdrawal://我要提现
                if (ClickUtil.isFastClick()) {
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("aliusername_money", my_money);
                    IntentUtils.openActivity(mContext, ApplyWithdrawalActivity.class,bundles);
                }
                break;
            case R.id.my_shopping_order://购物返佣
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(this, PromoteDetailActivity.class);
                }
                break;
            case R.id.my_reward://推荐奖励
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(this, PromoteDetailActivity.class);
                }
                break;
            case R.id.my_member_card://推广会员统计
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(this, ForThePromoteDetailActivity.class);
                }
                break;
            case R.id.rl_my_friends://邀请好友
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(this, InviteFriendsActivity.class);
                }
                break;
        }
    }

    /**
     * Supplies pages from a fixed fragment array and captions from the titles list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> mFragmentTitle = new ArrayList<String>();
        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm, List<String> fragmentTitle, Fragment[] fragments) {
            super(fm);
            mFragmentTitle = fragmentTitle;
            mFragments = fragments;
        }

        /**
         * Index 0 to 3 returns the matching array entry; any other index returns null.
         */
        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return mFragments[0];
                case 1:
                    return mFragments[1];
                case 2:
                    return mFragments[2];
                case 3:
                    return mFragments[3];
            }
            return null;

        }

        @Override
        public int getCount() {
            return mFragmentTitle.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitle.get(position);
        }
    }


    /**
     * Without this unregister EventBus would keep a reference to the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the popup and its close handler without showing it.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_pupwindow_share, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // This later call overrides setFocusable(true) above, so the popup ends up non-focusable.
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Each dismissal runs one fade of the window alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
        ImageView clears = contentView.findViewById(R.id.paypass_close);

        //      关闭
        clears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁弹出框
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Direction of the next fade: false dims from 1.0 toward 0.7, true brightens from 0.7 toward
     * 1.0. It flips when each fade ends.
     */
    private boolean bright = false;
    private float bgAlpha = 1f;

    /**
     * Runs the animator from START_ALPHA to END_ALPHA and, on every frame, converts its value into
     * a window alpha according to bright.
     */
    private void toggleBright() {
        //三个参数，第一个是开始的亮度，第二个是最终的亮度 ,第三个是动画的时间
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // With bright false the value is mirrored: a progress of 0.7 gives 0.7 + 1 - 0.7 =
                // 1.0, and 1.0 gives 0.7, so the window dims. With bright true the progress is
                // used directly and the window brightens.
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //动画结束,恢复标志
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the window alpha through a copy of its attributes that is written back, and also
        // sets FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 推广会员统计
     */
    private void shareStatis() {
        // Requests the promotion statistics; bindToLifecycle() ties the request to the activity
        // lifecycle. Success fills the amount views, my_money and the invite code, errors are
        // logged, and non-empty failure messages are shown as a toast.
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).share_statis(), bindToLifecycle(), new ObserverResponseListener<SharePoliteStatisRsp>() {
                    @Override
                    public void onNext(SharePoliteStatisRsp data) {
                        // my_money changes only when a non-empty settle amount arrives, so an
                        // empty value keeps the previous one.
                        if (!TextUtils.isEmpty(data.getSettle_amount())) {
                            tv_my_all_shopping.setText("¥ " + data.getSettle_amount());
                            my_money=data.getSettle_amount();
                        }
                        if (!TextUtils.isEmpty(data.getTotal_number() + "")) {
                            settle_amount.setText(data.getTotal_number() + "");
                        }
                        if (!TextUtils.isEmpty(data.getWait_settle_amount() + "")) {
                            total_amount.setText(data.getWait_settle_amount() + "");
                        }
                        if (!TextUtils.isEmpty(data.getTotal_amount() + "")) {
                            wait_settle_amount.setText(data.getTotal_amount() + "");
                        }

                        if (!TextUtils.isEmpty(data.getShare_code() + "")) {
                            // The null check below decides whether the code is shown; a non-null
                            // code is also saved through UserBeanCacheHelper under the key
                            // "share_code".
                            if (data.getShare_code() != null) {
                                tv_gold_context.setText(data.getShare_code() + "");
                                UserBeanCacheHelper.saveString("share_code", data.getShare_code() + "");
                            } else {
                                tv_gold_context.setText("");
                            }

                        }
                    }

                    // Errors are only logged; the views keep their previous values.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        }
                    }
                });
    }


    @Subscribe
    public void getMsg(String msg) {
    }

    /**
     * Fetches the statistics again on every resume, for example after returning from the
     * withdrawal screen.
     */
    @Override
    protected void onResume() {
        shareStatis();
        super.onResume();
    }

    /**
     * Each result is passed to the Tencent SDK with a ShareUiListener. Results with request code
     * 10100 and result code 10103, 10104 or 11103 are also passed to Tencent.handleResultData().
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        if (requestCode != 10100) {
            return;
        }
        switch (resultCode) {
            case 10103:
            case 10104:
            case 11103:
                Tencent.handleResultData(data, new ShareUiListener());
                break;
        }
    }

    /**
     * Stores the new intent so later getIntent() calls return it instead of the one that started
     * the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Turns QQ share outcomes into toasts: success, failure or cancel.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastUtils.showLongToast("分享成功");
        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showLongToast("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showLongToast("分享取消");
        }
    }


    /**
     * Layout that BaseActivity inflates for this screen; the bound view ids come from it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_center;
    }
}
