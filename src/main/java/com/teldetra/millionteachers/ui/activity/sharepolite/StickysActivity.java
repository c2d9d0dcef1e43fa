/*
 * Promotion center screen. init asks the server for the label list, fills the name, avatar and
 * invite code from cached user data and requests the statistics, which onResume requests again.
 * When the labels arrive, initFragment builds one NewShareFragment tab per label in a ViewPager
 * with a tab strip. The statistics response fills the money and count views and sets my_money and
 * is_organ, which both withdrawal buttons pass on. QQ share results come in through
 * onActivityResult and end as toasts from ShareUiListener. EventBus registration in init is undone
 * in onDestroy.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.webtbs.WebDataStatisticsActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebNeibuActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebUserRulesActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ShareLableRsp;
import com.teldetra.millionteachers.ui.bean.SharePoliteStatisRsp;
import com.teldetra.millionteachers.ui.fragment.curric.FragmentBean;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;
import com.teldetra.millionteachers.ui.fragment.curric.VPFragmentAdapter;
import com.teldetra.millionteachers.ui.fragment.sharepolite.NewShareFragment;
import com.teldetra.millionteachers.util.AnimUtil;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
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
 * 推广中心
 */
public class StickysActivity extends BaseActivity {
  /**
   * Tab strip that initFragment attaches to my_vp_details, one tab per label.
   */
  @BindView(R.id.tab_layout)
  PagerSlidingTabStrip2 tab_details;
  @BindView(R.id.viewpager)
  ConsecutiveViewPager my_vp_details;
  @BindView(R.id.share_tj)
  RelativeLayout share_tj;//数据统计
  @BindView(R.id.tv_gold_context)
  TextView tv_gold_context;
  @BindView(R.id.tv_gold_member)
  TextView tv_gold_member;
  @BindView(R.id.iv_portrait)
  CircularImage iv_portrait;//昵称头像
  @BindView(R.id.tv_username)
  TextView tv_username;//登配的账号名称
  @BindView(R.id.tv_my_all_shopping)
  TextView tv_my_all_shopping;
  @BindView(R.id.settle_amount)
  TextView settle_amount;//累计签约数
  @BindView(R.id.total_amount)
  TextView total_amount;
  @BindView(R.id.wait_settle_amount)
  TextView wait_settle_amount;
  @BindView(R.id.tv_account_fuzhi)
  TextView tv_account_fuzhi;//复制
  @BindView(R.id.my_reward)
  RelativeLayout my_reward;//我的奖励
  @BindView(R.id.my_shopping_order)
  RelativeLayout my_shopping_order;
  @BindView(R.id.my_member_card)
  RelativeLayout my_member_card;//会员招募状态
  @BindView(R.id.promotion_strategy)
  RelativeLayout promotion_strategy;//推广攻略
  @BindView(R.id.rl_my_apply_withdrawal)
  RelativeLayout rl_my_apply_withdrawal;//申请提现
  @BindView(R.id.my_apply_withdrawal)
  TextView my_apply_withdrawal;//申请提现
  @BindView(R.id.rl_my_friends)
  RelativeLayout rl_my_friends;//邀请好友
  @BindView(R.id.guwen)
  RelativeLayout guwen;//专属顾问
  /**
   * Labels from the server, with one tab per entry; getPraceRetice replaces the whole list before
   * initFragment reads it.
   */
  private List<ShareLableRsp> list = new ArrayList<>();
  private AnimUtil animUtil;
  /**
   * toggleBright animates from START_ALPHA to END_ALPHA over DURATION milliseconds, mapping the
   * values onto the window alpha.
   */
  private static final float START_ALPHA = 0.7f;
  private static final float END_ALPHA = 1f;
  private static final long DURATION = 500;
  /**
   * Built once in showPopwindow; dismissing it triggers toggleBright.
   */
  private PopupWindow popupWindow;
  private View contentView;
  /**
   * Picks the direction of the next brightness animation and flips at the end of each one.
   */
  private boolean bright = false;
  private Fragment[] mFragmensts;

  @Override
  public int getLayoutId() {
    return R.layout.activity_recommend_newcenterss;
  }

  /**
   * Created in initFragment after the fragments, so the title callback that refreshes it works
   * only once initFragment has finished.
   */
  private VPFragmentAdapter adapter;

  List<String> titles = new ArrayList<>();

  @Override
  public void init() {
    // The reply arrives asynchronously; tabs appear only after a non-empty label list comes back.
    getPraceRetice();
    if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)) {//推广里面会员信息
      tv_username.setText("" + UserBeanCacheHelper.getUser().nickname);
      tv_username.setMaxEms(8);
    }
    if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
      Glide.with(this).load(CurriculumBeanCacheHelper.getImage()).error(R.mipmap.moren_image).into(iv_portrait);
    }
    // A cached code stored as the text "null" is shown as blank rather than printed.
    if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().share_code)) {
      if (UserBeanCacheHelper.getUser().share_code.equals("null")) {
        tv_gold_context.setText("");
      } else {
        tv_gold_context.setText("" + UserBeanCacheHelper.getUser().share_code);
      }

    }
    // onResume calls this again, so the figures refresh whenever the screen comes back to the
    // foreground.
    shareStatis();
    ButterKnife.bind(this);
    animUtil = new AnimUtil();
    getIntent();
    TextView tv_titles = findViewById(R.id.title_self_title);
    tv_titles.setText(
      "推广中心");
    tv_titles.setVisibility(View.VISIBLE);
    ImageView imgBack = findViewById(R.id.img_mycash_back);
    imgBack.setVisibility(View.VISIBLE);
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // The help button is kept GONE, so its handler, which opens WebUserRulesActivity, has an
    // effect only if the button is made visible.
    TextView tv_right_color = findViewById(R.id.right_button);
    tv_right_color.setVisibility(View.GONE);
    tv_right_color.setText("");
    tv_right_color.setBackgroundResource(R.mipmap.tjwenhao);
    tv_right_color.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!ClickUtil.isFastClick()) {
          return;
        }
        IntentUtils.openActivity(StickysActivity.this,
          WebUserRulesActivity.class);
      }
    });
    // Only builds and configures the popup; it is not displayed here.
    showPopwindow();
    EventBus.getDefault().register(this);
  }

  @Subscribe
  public void getMsg(String messageEvent) {
  }


  @Nullable
  @Optional
  @OnClick({R.id.share_tj, R.id.my_apply_withdrawal, R.id.my_reward, R.id.rl_my_friends, R.id.tv_account_fuzhi, R.id.guwen,
    R.id.my_shopping_order, R.id.my_member_card, R.id.promotion_strategy, R.id.rl_my_apply_withdrawal})
  public void ondata(View view) {
    switch (view.getId()) {
      case R.id.guwen://专属顾问
        if (ClickUtil.isFastClick()) {
          IntentUtils.openActivity(this, ExclusiveConsultantActivity.class);
        }
        break;

      // Both withdrawal views open ApplyWithdrawalActivity with the same extras. my_money and
      // is_organ stay "" until a statistics response has set them.
      case R.id.rl_my_apply_withdrawal://申请提现
        if (!ClickUtil.isFastClick())
          return;
        Bundle bundles = new Bundle();
        bundles.putSerializable("aliusername_money", my_money);
        bundles.putSerializable("is_organ", is_organ);
        IntentUtils.openActivity(mContext, ApplyWithdrawalActivity.class, bundles);
        break;
      case R.id.my_apply_withdrawal://申请提现
        if (!ClickUtil.isFastClick())
          return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("aliusername_money", my_money);
        bundle.putSerializable("is_organ", is_organ);
        IntentUtils.openActivity(mContext, ApplyWithdrawalActivity.class, bundle);
        break;
      case R.id.my_member_card:
        if (!ClickUtil.isFastClick())
          return;
        /*会员招募状态*/
        IntentUtils.openActivity(mContext, ForThePromoteDetailActivity.class);
        break;
      case R.id.my_reward://我的奖励
        if (!ClickUtil.isFastClick())
          return;
        IntentUtils.openActivity(mContext, PromoteDetailActivity.class);
        break;
      case R.id.rl_my_friends://邀请朋友
        if (ClickUtil.isFastClick()) {
          IntentUtils.openActivity(this, InviteFriendsActivity.class);
        }
        break;
      case R.id.share_tj://数据统计
        if (ClickUtil.isFastClick()) {
          IntentUtils.openActivity(StickysActivity.this, WebDataStatisticsActivity.class);
        }
        break;
      case R.id.my_shopping_order:
        if (ClickUtil.isFastClick()) {
          IntentUtils.openActivity(this, WebNeibuActivity.class);
        }
        break;
      case R.id.promotion_strategy://推广攻略
        if (!ClickUtil.isFastClick()) {
          return;
        }
        IntentUtils.openActivity(this, PromotionStrategyActivity.class);
        break;
      // Copies the invite code currently shown in tv_gold_context, which may be blank. This branch
      // has no click throttle.
      case R.id.tv_account_fuzhi:

        ClipboardManager cm = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", tv_gold_context.getText().toString()));
        ToastUtils.showLongToast("已复制邀请码");
        break;
    }
  }

  /**
   * Builds one FragmentBean per label, titled with getLabel and holding a NewShareFragment that
   * receives the label, its index and a rename callback. Example: if the fragment at index 2 calls
   * change("X", 2), entry 2's title becomes X and the adapter refresh redraws that tab. An empty
   * list gives a pager with no pages.
   */
  private void initFragment() {
    if (list == null) {
      list = new ArrayList<>();
    }
    final ArrayList<FragmentBean> fragmenList = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {

      fragmenList.add(new FragmentBean(list.get(i).getLabel(),

        new NewShareFragment(list.get(i), i, new NewShareFragment.TitleChangeListener() {
          @Override
          public void change(String str, int postion) {
            fragmenList.get(postion).setTitle(str);
            adapter.notifyDataSetChanged();
          }
        })));

    }
    FragmentManager fm = getSupportFragmentManager();

    adapter = new VPFragmentAdapter(fm, fragmenList);

    my_vp_details.setAdapter(adapter);
    // ViewPager does not allow a limit below 1 and uses its default of 1 instead, so neighbouring
    // pages are still created.
    my_vp_details.setOffscreenPageLimit(0);
    tab_details.setViewPager(my_vp_details);
    tab_details.setShouldExpand(true);
    // The tab strip has a height only after layout, so reading it is deferred until then and
    // passed to the pager's setAdjustHeight.
    tab_details.post(new Runnable() {
      @Override
      public void run() {
        my_vp_details.setAdjustHeight(tab_details.getHeight());
      }
    });
    tab_details.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * The later setFocusable(false) overrides the earlier true, so the popup takes no focus, while
   * setOutsideTouchable(true) still lets touches outside it reach the popup.
   */
  private void showPopwindow() {
    contentView = LayoutInflater.from(this).inflate(R.layout.activity_pupwindow_share, null);
    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());// 亦可选择自定义背景图片..
    popupWindow.setTouchable(true);// 设置PopupWindow可触摸
    popupWindow.setOutsideTouchable(true);//设置外部可触摸
    popupWindow.setFocusable(false);
    // 设置一个动画效果
    popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

    //设置PopupWindow退出监听，恢复屏幕透明度。
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        toggleBright();
      }
    });


    contentView.findViewById(R.id.paypass_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });
  }

  private float bgAlpha = 1f;

  /**
   * Each call runs one 0.7 to 1 animation. While bright is false, progress 0.7 maps to alpha 1.0
   * and 1.0 maps to 0.7, so the window dims; once bright is true, alpha follows progress and the
   * window brightens back to 1.
   */
  private void toggleBright() {
    //参数分别为透明度开始，结束和时间
    animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
    animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
      @Override
      public void progress(float progress) {
        //根据bright是否开启去决定是变亮还是变暗
        bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
        backgroundAlpha(bgAlpha);
      }
    });
    animUtil.addEndListner(new AnimUtil.EndListener() {
      @Override
      public void endUpdate(Animator animator) {
        //取相反值，为了让区域外的View透明度正常显示，而不是全部黑暗
        bright = !bright;
      }
    });
    animUtil.startAnimator();
  }

  /**
   * Sets the whole window's alpha and adds FLAG_DIM_BEHIND each time it is called.
   */
  private void backgroundAlpha(float bgAlpha) {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgAlpha;//但是此种变暗的方式不能使背景图片跟着变暗。
    getWindow().setAttributes(lp);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
  }

  /**
   * Both default to "" and are filled by shareStatis; they are handed to ApplyWithdrawalActivity
   * as "aliusername_money" and "is_organ".
   */
  private String my_money = "";
  private String is_organ = "";

  private void shareStatis() {
    BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).share_statis(), bindToLifecycle(), new
      ObserverResponseListener<SharePoliteStatisRsp>() {
        @Override
        public void onNext(final SharePoliteStatisRsp response) {
          // settle_amount is checked directly, so null or empty skips it. For the other fields
          // "" + null is "null", so these checks skip only empty strings and a null field is
          // displayed as the text null.
          if (!TextUtils.isEmpty(response.getSettle_amount())) {

            tv_my_all_shopping.setText("¥ " + response.getSettle_amount());
            my_money = response.getSettle_amount();
          }
          if (!TextUtils.isEmpty("" + response.getIs_organ())) {
            is_organ = "" + response.getIs_organ();
          }
          if (!TextUtils.isEmpty("" + response.getTotal_number())) {
            settle_amount.setText("" + response.getTotal_number());
          }
          // The view names do not match the fields: wait_settle_amount is shown in the
          // total_amount view and total_amount in the wait_settle_amount view.
          if (!TextUtils.isEmpty("" + response.getWait_settle_amount())) {
            total_amount.setText("" + response.getWait_settle_amount());
          }
          if (!TextUtils.isEmpty("" + response.getTotal_amount())) {
            wait_settle_amount.setText("" + response.getTotal_amount());
          }
          // An empty code leaves the view as it is, a null code blanks it, and any other code is
          // shown and cached under "share_code".
          if (!TextUtils.isEmpty("" + response.getShare_code())) {
            if (response.getShare_code() != null) {
              tv_gold_context.setText("" + response.getShare_code());
              UserBeanCacheHelper.saveString("share_code", "" + response.getShare_code());
            } else {
              tv_gold_context.setText("");
            }

          }
        }

        // Errors are only logged, so the views keep whatever values they had before.
        @Override
        public void onError(Throwable responese) {
          LogUtil.e(responese.toString());

        }

        @Override
        public void onFail(String message) {
          if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortToast(message);
          }
        }
      });
  }

  @Override
  protected void onResume() {
    shareStatis();
    super.onResume();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Lets the Tencent SDK deliver this result to a new ShareUiListener, which shows the share
    // outcome as a toast.
    Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
    // QQ 分享回调的请求码与结果码
    if (requestCode == 10100) {
      if (resultCode == 10103 || resultCode == 10104 || resultCode ==
        11103) {
        Tencent.handleResultData(data, new ShareUiListener());
      }
    }
  }

  /**
   * Turns each QQ share outcome into a toast; it keeps no state, so a new instance can be made for
   * every result.
   */
  private class ShareUiListener implements IUiListener {

    public void onComplete(Object response) {
      ToastUtils.showLongToast("分享成功");
    }

    public void onError(UiError e) {
      ToastUtils.showLongToast("分享失败");
    }

    public void onCancel() {
      ToastUtils.showLongToast("分享取消");
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls return the intent that reached this
    // existing instance.
    setIntent(intent);
  }


  /**
   * Errors are ignored. A null or empty list keeps the old list and builds no tabs; otherwise the
   * list is replaced and the tabs are built from it.
   */
  private void getPraceRetice() {
    BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).sharreLablelist(), bindToLifecycle(), new ObserverResponseListener<List<ShareLableRsp>>() {
      @Override
      public void onError(Throwable responese) {

      }

      @Override
      public void onNext(final List<ShareLableRsp> response) {
        if (response != null) {
          if ((response == null) || (response.isEmpty()) || (response.size() <= 0)) {
            return;
          } else {
            list = response;
            initFragment();
          }
        }
      }
    });
  }
}
