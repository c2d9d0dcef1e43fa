/*
 * Builds the signed-in user's "mine" home screen. It fills header, counters and badges from
 * several server requests and keeps some results in fields (statistics, sign-in list, orders,
 * gift-certificate state) that later clicks read. init binds the list and starts every request.
 * onResume repeats most of them so the screen picks up changes made on other pages. Row clicks
 * open the matching activity, the daily sign-in dialogs, the share panel (WeChat, QQ, clipboard)
 * or the V5 customer-service chat. The chat's user profile is configured only after the order list
 * request succeeds.
 */
package com.teldetra.millionteachers.ui.fragment.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.SigninDialog;
import com.teldetra.millionteachers.ondemand.view.SigninSureDialog;
import com.teldetra.millionteachers.ui.activity.CourseCalendarActivity;
import com.teldetra.millionteachers.ui.activity.FeedBackActivity;
import com.teldetra.millionteachers.ui.activity.ICouponsActivity;
import com.teldetra.millionteachers.ui.activity.ICourseActivity;
import com.teldetra.millionteachers.ui.activity.MedalActivity;
import com.teldetra.millionteachers.ui.activity.MyAlertsActivity;
import com.teldetra.millionteachers.ui.activity.MyLearnCActivity;
import com.teldetra.millionteachers.ui.activity.MyOrderActivity;
import com.teldetra.millionteachers.ui.activity.PersonalDataActivity;
import com.teldetra.millionteachers.ui.activity.PlayRecordingActivity;
import com.teldetra.millionteachers.ui.activity.SettingActivity;
import com.teldetra.millionteachers.ui.activity.TaskDataActivity;
import com.teldetra.millionteachers.ui.activity.giftcertificate.GiftcertificateMainActivity;
import com.teldetra.millionteachers.ui.activity.giftcertificate.OnegiftCertificateActivity;
import com.teldetra.millionteachers.ui.activity.giftcertificate.UploadPhotosActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.ShareRecruitingActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.StickysActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebStudyNumberActivity;
import com.teldetra.millionteachers.ui.adapter.MyRecordAdapter;
import com.teldetra.millionteachers.ui.bean.MyPersonalDataRsp;
import com.teldetra.millionteachers.ui.bean.MystatisRes;
import com.teldetra.millionteachers.ui.bean.MystatisRsp;
import com.teldetra.millionteachers.ui.bean.OrderAllRsp;
import com.teldetra.millionteachers.ui.bean.PlayRecordRsp;
import com.teldetra.millionteachers.ui.bean.TaskConditionRes;
import com.teldetra.millionteachers.ui.bean.TaskListRsp;
import com.teldetra.millionteachers.ui.bean.TypeTagRsp;
import com.teldetra.millionteachers.ui.bean.UnreadNumRsp;
import com.teldetra.millionteachers.ui.fragment.BaseFragment;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.DialogUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.v5kf.client.lib.Logger;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.ChatActivityFuncIconClickListener;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

import io.reactivex.annotations.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的 首页
 */
//瑞飞云 多渠道途径 客服洽谈
public class MineFragment extends BaseFragment implements OnChatActivityListener {
    /**
     * Log tag passed to the chat library's Logger in the chat callbacks and the link-click
     * listener.
     */
    private static final String TAG = "MineFragment";
    @BindView(R.id.tv_username)
    TextView tv_username;//用户昵称
    /**
     * Shows the day count from the statistics response, wrapped in fixed text before and after it.
     */
    @BindView(R.id.tv_gold_member)
    TextView tv_gold_member;//同行天数
    @BindView(R.id.rl_my_alltask)
    RelativeLayout rl_my_alltask;
    @BindView(R.id.my_member_card)
    RelativeLayout my_member_card;
    /**
     * Shows the course count from the statistics response; it is left unchanged when that count is
     * empty.
     */
    @BindView(R.id.kecheng)
    TextView kecheng;
    /**
     * Unread-message badge; unreadNnmber sets its visibility, text and background.
     */
    @BindView(R.id.meaasgepoint)
    TextView meaasgepoint;//消息条数
    @BindView(R.id.my_collect)
    RelativeLayout my_collect;
    /**
     * Shows the point total from the statistics response; the "myjingbi" extra for two click
     * targets is read back from this view's text.
     */
    @BindView(R.id.iv_coupon)
    TextView iv_coupon;

    @BindView(R.id.my_shopping_cart)
    RelativeLayout my_shopping_cart;
    /**
     * Shows the learn count from the statistics response.
     */
    @BindView(R.id.iv_class_cart)
    TextView iv_class_cart;
    @BindView(R.id.my_learnc)
    RelativeLayout my_learnc;
    /**
     * Shows the coupon count from the statistics response.
     */
    @BindView(R.id.iv_my_collect)
    TextView iv_my_collect;
    @BindView(R.id.rl_my_order)
    RelativeLayout rl_my_order;
    @BindView(R.id.rl_my_appointment)
    RelativeLayout rl_my_appointment;
    @BindView(R.id.rl_my_by_stages)
    RelativeLayout rl_my_by_stages;
    @BindView(R.id.rl_my_calendar)
    RelativeLayout rl_my_calendar;
    /**
     * Daily sign-in button; its background switches between the not-signed and signed images after
     * the statistics load or a successful sign-in.
     */
    @BindView(R.id.tv_account_sign)
    TextView tv_account_sign;
    @BindView(R.id.iv_portrait)
    CircularImage iv_portrait;
    @BindView(R.id.rl_my_feedback)
    RelativeLayout rl_my_feedback;
    @BindView(R.id.tv_remind)
    ImageView tv_remind;
    //礼品证书
    @BindView(R.id.rl_my_giftcertificate)
    RelativeLayout rl_my_giftcertificate;
    @BindView(R.id.rl_my_study)
    RelativeLayout rl_my_study;
    @BindView(R.id.my_fragment_tv_check_all_shopping)
    TextView my_fragment_tv_check_all_shopping;
    @BindView(R.id.rl_myapp_manage_share)
    RelativeLayout rl_myapp_manage_share;
    @BindView(R.id.refresh)
    LinearLayout refresh;
    @BindView(R.id.alerts)
    RelativeLayout alerts;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_my_personal)
    RelativeLayout rl_my_personal;
    @BindView(R.id.rl_my_manage_money)
    RelativeLayout rl_my_manage_money;
    /**
     * Both share clients are created in initWx; init calls it first, so they exist before any
     * share callback can run.
     */
    private Tencent mTencent;
    private IWXAPI msgApi;

    /**
     * Certificate kind from the statistics response; 0 hides the certificate row, and 1 selects
     * the single-certificate page on click.
     */
    private int class_sign = 0;
    /**
     * Attachment path from the statistics response; while it is empty, a certificate click goes to
     * the photo upload page.
     */
    private String card_attach_url = "";
    MyRecordAdapter myRecordAdapter;
    /**
     * Placeholder shown by the recent-play list when playrecord gets no items; tapping it opens
     * the course list.
     */
    View emptyView;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    private View mView;
    /**
     * Latest statistics response, set in mystatisRes; the coupon click does nothing until it is
     * non-null.
     */
    MystatisRsp mystatisRsp;
    /**
     * Orders used to build the chat user-info JSON; it stays an empty list until
     * practiceStatistical gets a non-empty page.
     */
    List<OrderAllRsp.ListBean> order = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The inflated root is kept because init looks up the recycler view through it.
        mView = inflater.inflate(R.layout.fragment_my, container, false);
        return mView;
    }

    @Override
    public void init() {
        // Starts profile, chat setup, tag, sign-in state and unread requests before the views are
        // filled from cached user data.
        myAttr();
        initWx();
        practiceStatistical();
        getCommonCategory();
        getSignin();
        unreadNnmber();
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)) {
            this.tv_username.setText(UserBeanCacheHelper.getUser().nickname + "");
            tv_username.setMaxEms(8);
        }
        // The avatar is loaded only when a cached image path exists; Glide shows the default image
        // if the load fails.
        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
            Glide.with(getContext()).load(CurriculumBeanCacheHelper.getImage()).error(R.mipmap.moren_image).into(iv_portrait);
        }
        mystatisRes(new MystatisRes(UserBeanCacheHelper.getToken()));

        // The list is looked up again from the root view, given a horizontal layout, and attached
        // to a new adapter.
        recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Inflated against the list's parent without attaching it, so the adapter can use it as
        // its empty view later.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(v -> IntentUtils.openActivity(getContext(), ICourseActivity.class));
        myRecordAdapter = new MyRecordAdapter();
        recyclerView.setAdapter(myRecordAdapter);
        // Runs after the adapter is set because the response callback writes into myRecordAdapter.
        playrecord();
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Single ButterKnife click handler for all listed views, dispatched on view id. Most branches
     * act only when ClickUtil.isFastClick() returns true, which limits repeated taps.
     */
    @OnClick({R.id.alerts, R.id.my_member_card, R.id.rl_my_study, R.id.my_collect, R.id.rl_my_feedback, R.id.my_learnc, R.id.iv_portrait, R.id.rl_my_order, R.id.tv_account_sign, R.id.rl_my_appointment, R.id.rl_my_calendar, R.id.rl_my_alltask, R.id.rl_myapp_manage_share, R.id.rl_my_personal, R.id.rl_my_by_stages, R.id.rl_my_giftcertificate, R.id.tv_remind, R.id.my_shopping_cart, R.id.rl_my_manage_money})
    public void setmView(View v) {
        switch (v.getId()) {
            case R.id.alerts:
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), MyAlertsActivity.class);
                }
                break;
            case R.id.my_member_card://我的课程
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), ICourseActivity.class);
                }
                break;
            case R.id.rl_my_study://学习统计
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), WebStudyNumberActivity.class);
                }
                break;
            // Opens coupons only after statistics have loaded, passing the three counts as
            // strings; for example, a count of 3 becomes "3".
            case R.id.my_collect://我的优惠券
                if (ClickUtil.isFastClick()) {
                    if (mystatisRsp != null) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("coupon_count", mystatisRsp.getCoupon_count() + "");
                        bundle1.putSerializable("coupon_used_count", mystatisRsp.getCoupon_used_count() + "");
                        bundle1.putSerializable("coupon_failed_count", mystatisRsp.getCoupon_failed_count() + "");
                        IntentUtils.openActivity(getContext(), ICouponsActivity.class, bundle1);
                    }
                }
                break;
            case R.id.rl_my_feedback:
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), FeedBackActivity.class);
                }
                break;
            case R.id.my_shopping_cart://我的勋章
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), MedalActivity.class);
                }
                break;
            // Passes the point total as currently shown on screen, not a fresh server value.
            case R.id.my_learnc://我的学币
                if (ClickUtil.isFastClick()) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("myjingbi", iv_coupon.getText().toString() + "");
                    IntentUtils.openActivity(getContext(), MyLearnCActivity.class, bundle1);
                }
                break;

            // No break here, so a portrait tap falls through to the personal-info case and opens
            // the same page.
            case R.id.iv_portrait://个人信息

            case R.id.rl_my_personal://个人信息
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), PersonalDataActivity.class);
                }
                break;

            case R.id.rl_my_order://我的订单
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), MyOrderActivity.class);
                }
                break;

            case R.id.rl_my_appointment://上课预约
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), PlayRecordingActivity.class);
                }
                break;

            case R.id.rl_my_calendar://上课日历
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), CourseCalendarActivity.class);
                }
                break;

            case R.id.rl_my_alltask://学币使用明细
                if (ClickUtil.isFastClick()) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("myjingbi", iv_coupon.getText().toString() + "");
                    IntentUtils.openActivity(getContext(), TaskDataActivity.class, bundle1);
                }
                break;
            // Opens the chat without the fast-click check. The profile was configured earlier by
            // initV5Chat, but only if the order request had succeeded.
            case R.id.rl_my_by_stages://在线客服
                startChatActivity();

                break;

            // Routing: a non-empty attachment path with class_sign 1 opens the single-certificate
            // page, and any other class_sign opens the main certificate page. An empty path opens
            // the upload page with class_sign as a string extra, e.g. "2".
            case R.id.rl_my_giftcertificate://礼品证书
                if (ClickUtil.isFastClick()) {
                    if (!TextUtils.isEmpty(card_attach_url)) {
                        if (card_attach_url != null && !card_attach_url.equals("")) {
                            if (!TextUtils.isEmpty(class_sign + "")) {
                                if (class_sign == 1) {
                                    IntentUtils.openActivity(getContext(), OnegiftCertificateActivity.class);
                                } else {
                                    IntentUtils.openActivity(getContext(), GiftcertificateMainActivity.class);
                                }
                            }

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("class_sign_type", class_sign + "");
                            IntentUtils.openActivity(getContext(), UploadPhotosActivity.class, bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("class_sign_type", class_sign + "");
                        IntentUtils.openActivity(getContext(), UploadPhotosActivity.class, bundle);
                    }
                }
                break;

            case R.id.tv_remind://设置
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), SettingActivity.class);
                }
                break;

            // A non-empty cached share code opens the share-code page; an empty or absent one
            // opens the recruiting page.
            case R.id.rl_my_manage_money://分享佣金
                if (ClickUtil.isFastClick()) {
                    if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code"))) {
                        if (UserBeanCacheHelper.getString("share_code") != null) {
                            IntentUtils.openActivity(getContext(), StickysActivity.class);
                        } else {
                            IntentUtils.openActivity(getContext(), ShareRecruitingActivity.class);
                        }
                    } else {
                        IntentUtils.openActivity(getContext(), ShareRecruitingActivity.class);
                    }
                }
                break;

            case R.id.rl_myapp_manage_share://分享APP

                // 分享面板
                if (ClickUtil.isFastClick()) {
                    // Every share target first reports the same task condition to the server, then
                    // performs its own share; the report's result does not block the share.
                    DialogUtils.showSharedDialog(getActivity(), "", new DialogUtils.SharedListener() {
                        @Override
                        public void sharedToWXFriend(String modular) {
                            TaskConditionRes taskRes = new TaskConditionRes(3, 1);
                            setcondition(taskRes);
                            sendToWeiXin("亿师学APP下载", "", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 0);
                        }

                        @Override
                        public void sharedToWXFriendCircle(String modular) {
                            TaskConditionRes taskRes = new TaskConditionRes(3, 1);
                            setcondition(taskRes);
                            sendToWeiXin("亿师学APP下载", "", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 1);
                        }

                        // Instead of sharing, copies the download link to the clipboard as plain
                        // text and tells the user with a toast.
                        @Override
                        public void sharedToSave(String modular) {
                            TaskConditionRes taskRes = new TaskConditionRes(3, 1);
                            setcondition(taskRes);
                            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            //创建ClipData对象
                            ClipData clip = ClipData.newPlainText("Label", "https://www.teacher-app.example/appDownload/#/download");
                            //添加ClipData对象到剪切板中
                            clipboard.setPrimaryClip(clip);
                            ToastUtils.showLongToast("链接复制成功，快去分享吧");
                        }

                        @Override
                        public void sharedToQQFriend(String modular) {
                            // Flag 2 selects QQ friends, and the QQ Zone branch below passes 1,
                            // following shareToQQ's flag values.
                            TaskConditionRes taskRes = new TaskConditionRes(3, 1);
                            setcondition(taskRes);
                            shareToQQ("亿师学APP下载", "", "", 2);
                        }

                        @Override
                        public void sharedToQQZone(String modular) {
                            TaskConditionRes taskRes = new TaskConditionRes(3, 1);
                            setcondition(taskRes);
                            shareToQQ("亿师学APP下载", "", "", 1);
                        }
                    });
                }
                break;
            // The dialog receives the sign-in list loaded by getSignin, which may still be null if
            // that request has not finished.
            case R.id.tv_account_sign://每日签到

                if (ClickUtil.isFastClick()) {
                    SigninDialog sign = new SigninDialog(getContext(), new IsUseMobieNetwork() {
                        @Override
                        public void continuePlay() {
                            // Signs in only when the list has loaded and today_signin is exactly
                            // 0; any other value, or a missing list, makes confirm do nothing.
                            if (signinlistBean != null) {
                                if (signinlistBean.getToday_signin() != 1) {
                                    if (signinlistBean.getToday_signin() == 0) {
                                        Signin();
                                    }
                                }
                            }
                        }

                        @Override
                        public void exit() {

                        }
                    }, signinlistBean);

                    if (!sign.isShowing()) {
                        sign.show();
                    }
                }

                break;

            default:
                break;
        }
    }

    //获取接口未读标记
    private void unreadNnmber() {
        // Fetches the unread-message total for the badge. Network errors are ignored; server
        // failure messages are toasted.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                        .unreadnumber(), this.bindToLifecycle(),
                new ObserverResponseListener<UnreadNumRsp>() {
                    @Override
                    public void onError(Throwable e) {
                    }


                    @Override
                    public void onFail(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        }
                    }

                    @Override
                    public void onNext(UnreadNumRsp unreadbean) {

                        if (!TextUtils.isEmpty(unreadbean.getTotal() + "")) {
                            // Badge rules: "0" hides it; above 99 shows "99+" on the dot_notred
                            // background. Otherwise it uses the red dot, and totals under 10 get a
                            // space on each side, e.g. 7 shows as " 7 ".
                            if (unreadbean.getTotal().equals("0")){
                                meaasgepoint.setVisibility(View.INVISIBLE);

                            }else {
                                try {
                                    // A non-numeric total is caught here, leaving the badge as it
                                    // was.
                                    int number = Integer.parseInt(unreadbean.getTotal());
                                    if (number > 99) {
                                        meaasgepoint.setText("99+");
                                        meaasgepoint.setVisibility(View.VISIBLE);
                                        meaasgepoint.setBackgroundResource(R.drawable.dot_notred);
                                    } else {
                                        meaasgepoint.setVisibility(View.VISIBLE);
                                        meaasgepoint.setBackgroundResource(R.drawable.dot_red);
                                        if (number < 10) {
                                            meaasgepoint.setText(" " + unreadbean.getTotal() + " ");
                                        } else {
                                            meaasgepoint.setText(unreadbean.getTotal());
                                        }
                                    }

                                }catch (NumberFormatException e){
                                    e.printStackTrace();
                                }

                            }

                        }

                    }
                });
    }

    //我的首页首页数据接口 回调
    private void mystatisRes(MystatisRes mystatisRes) {
        // Loads the home statistics. The response drives the header, sign-in button, certificate
        // row and counters, and is stored for the coupon click.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                        .myStatis(mystatisRes), this.bindToLifecycle(),
                new ObserverResponseListener<MystatisRsp>() {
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

                    @Override
                    public void onNext(MystatisRsp mystatisRsp) {
                        LogUtil.d("首页数据：" + mystatisRsp.toString());
                        if (!TextUtils.isEmpty(mystatisRsp.getCreate_day() + "")) {
                            tv_gold_member.setText("已与亿师学同行" + mystatisRsp.getCreate_day() + "天");
                        }
                        if (mystatisRsp != null) {
                            // Keeps the response so later clicks (coupons) can read its counts.
                            MineFragment.this.mystatisRsp = mystatisRsp;
                        }
                        if (!TextUtils.isEmpty(mystatisRsp.getToday_signin() + "")) {
                            // A today_signin of 0 shows the sign-in image; any other value shows
                            // the signed image.
                            if (mystatisRsp.getToday_signin() == 0) {
                                tv_account_sign.setBackgroundResource(R.mipmap.signin);
                            } else {
                                tv_account_sign.setBackgroundResource(R.mipmap.signinset);
                            }
                        }
                        if (!TextUtils.isEmpty(mystatisRsp.getClass_sign() + "")) {
                            // class_sign is stored before the visibility check so the certificate
                            // click can route by it.
                            class_sign = mystatisRsp.getClass_sign();
                            if (mystatisRsp.getClass_sign() == 0) {
                                rl_my_giftcertificate.setVisibility(View.GONE);
                            } else {
                                rl_my_giftcertificate.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(mystatisRsp.getCard_attach_url())) {
                                    card_attach_url = mystatisRsp.getCard_attach_url();
                                    // The full image address is the OSS host prefix plus the
                                    // attachment path, cached under "card_image" for other pages.
                                    UserBeanCacheHelper.saveString("card_image", "http://oss.teacher-app.example/" + mystatisRsp.getCard_attach_url());
                                } else {
                                    card_attach_url = mystatisRsp.getCard_attach_url();
                                }
                            }
                        }

                        // Each counter is written only when its value is non-empty, so a missing
                        // field keeps the previous text.
                        if (!TextUtils.isEmpty(mystatisRsp.getCourse_count())) {
                            kecheng.setText(mystatisRsp.getCourse_count() + "");
                        }
                        if (!TextUtils.isEmpty(mystatisRsp.getPoint() + "")) {
                            // The points are also cached under "allxuebi" so other screens can
                            // read the total.
                            iv_coupon.setText(mystatisRsp.getPoint() + "");
                            UserBeanCacheHelper.saveString("allxuebi",mystatisRsp.getPoint() + "");
                        }
                        if (!TextUtils.isEmpty(mystatisRsp.getLearn_count() + "")) {
                            iv_class_cart.setText(mystatisRsp.getLearn_count() + "");
                        }
                        if (!TextUtils.isEmpty(mystatisRsp.getCoupon_count())) {
                            iv_my_collect.setText(mystatisRsp.getCoupon_count() + "");
                        }
                    }

                });

    }


    @Override
    public void onResume() {
        // Re-reads cached avatar and nickname so edits made on the personal-info page show when
        // returning.
        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
            Glide.with(getContext()).load(CurriculumBeanCacheHelper.getImage()).error(R.mipmap.moren_image).into(iv_portrait);
        }
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)) {
            this.tv_username.setText(UserBeanCacheHelper.getUser().nickname + "");
        }
        // The share-commission row is shown only when the cached "open_share" value contains "1".
        // The literal string "null", an empty value and anything without "1" hide it.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("open_share"))) {
            if (UserBeanCacheHelper.getString("open_share").equals("null")){
                rl_my_manage_money.setVisibility(View.GONE);
            }else {
                if (UserBeanCacheHelper.getString("open_share").contains("1")) {
                    rl_my_manage_money.setVisibility(View.VISIBLE);
                } else {
                    rl_my_manage_money.setVisibility(View.GONE);
                }
            }
        } else {
            rl_my_manage_money.setVisibility(View.GONE);
        }


        // Repeats the network loads so counts, badges, recent plays and profile hints are current
        // each time the fragment resumes.
        unreadNnmber();
        mystatisRes(new MystatisRes(UserBeanCacheHelper.getToken()));
        playrecord();
        myAttr();
        super.onResume();
    }

    //获取最近浏览内容
    private void playrecord() {
        // Requests recent play records with arguments 1 and 5. Items replace the adapter data; an
        // empty or null list shows emptyView instead.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                        .playrecord(1, 5), this.bindToLifecycle(),
                new ObserverResponseListener<PlayRecordRsp>() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(PlayRecordRsp playRecordRsp) {
                        if (playRecordRsp.getList() != null && !playRecordRsp.getList().isEmpty()) {
                            myRecordAdapter.setNewData(playRecordRsp.getList());
                        } else {
                            //设置空页面
                            myRecordAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    /**
     * 瑞菲云初始化
     */
    private void initV5Chat() {
        // Configures the chat client: HTTPS, socket timeout, heartbeat, logging, then user
        // nickname, avatar, fixed gender and VIP values, open id and custom info.
        V5ClientConfig config = V5ClientConfig.getInstance(getContext());
        V5ClientConfig.USE_HTTPS = true;
        V5ClientConfig.SOCKET_TIMEOUT = 20000;
        config.setHeartBeatEnable(true);
        config.setHeartBeatTime(30000);                    // 设置心跳间隔时间
        config.setShowLog(false);
        config.setLogLevel(4);                   // 调试信息输出级别(框架)
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)) {
            config.setNickname(UserBeanCacheHelper.getUser().nickname + "");       // 设置用户昵称
        }
        // A cached path containing "http" is used as the avatar address as is; any other path gets
        // the OSS host prefix.
        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
            if (CurriculumBeanCacheHelper.getImage().contains("http")) {
                config.setAvatar(CurriculumBeanCacheHelper.getImage());
            } else {
                config.setAvatar("http://oss.teacher-app.example/" + CurriculumBeanCacheHelper.getImage());                  // 设置用户头像URL
            }
        }
        config.setGender(1);                 // 设置用户性别
        config.setVip(0);                      // 设置用户VIP级别
        // The open id is "yishixue_" followed by the cached user id.
        config.setOpenId("yishixue_" + UserBeanCacheHelper.getUser().id);           // 设置用户openID
        // 发送自定义用户信息
        JSONObject userinfo = new JSONObject();
        try {
            // Each order becomes one user-info entry; the status code maps to a label, and a code
            // not listed here leaves the label empty.
            for (int i = 0; i < order.size(); i++) {
                String status = "";
                if (order.get(i).getStatus() == 10){
                    status = "待付款";
                }else if (order.get(i).getStatus() == 20){
                    status = "已付款";
                }else if (order.get(i).getStatus() == 30){
                    status = "已发货";
                }else if (order.get(i).getStatus() == 40){
                    status = "已签收";
                }else if (order.get(i).getStatus() == 45){
                    status = "已评价";
                }else if (order.get(i).getStatus() == 50){
                    status = "已取消";
                }else if (order.get(i).getStatus() == 60){
                    status = "超时已关闭";
                }else if (order.get(i).getStatus() == 70){
                    status = "申请退款";
                }else if (order.get(i).getStatus() == 90){
                    status = "删除";
                }
                // Keys are numbered from 1. For example, the second order with status 20 gives key
                // "订单2:" and value "name(date|已付款)", the date coming from DateUtils.times2.
                userinfo.put("订单" + (i + 1) + ":", order.get(i).getName() + "(" + DateUtils.times2(order.get(i).getCreate_at() + "") + "|"+status+")");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is handed over even if put threw part way, so it may hold only the entries
        // added before the error.
        config.setUserInfo(userinfo);
    }

    // 开启聊天窗口的方法
    private void startChatActivity() {
        // Chat options: 10 messages loaded per refresh, none on open, voice and avatars enabled,
        // default open mode.
        Bundle bundle = new Bundle();
        bundle.putInt("numOfMessagesOnRefresh", 10);
        bundle.putInt("numOfMessagesOnOpen", 0);
        bundle.putBoolean("enableVoice", true);
        bundle.putBoolean("showAvatar", true);
        bundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getContext(), bundle);
        // Listeners are registered right after starting the chat; this fragment receives the chat
        // lifecycle callbacks below.
        V5ClientAgent.getInstance().setChatActivityListener(this);

        // 设置用户接口将要发出消息
        V5ClientAgent.getInstance().setUserWillSendMessageListener(new UserWillSendMessageListener() {
            @Override
            public V5Message onUserWillSendMessage(V5Message v5Message) {
                return v5Message;
            }
        });
        // 设置链接点击监听，只记录日志，交由默认方式处理
        V5ClientAgent.getInstance().setURLClickListener(new OnURLClickListener() {
            // 用户接口点击监听
            @Override
            public boolean onURLClick(Context context, V5ClientAgent.ClientLinkType linkType, String url) {
                // The switch has only a default branch, so every link type reaches the log line;
                // returning false leaves the link to the library.
                switch (linkType) {
                    default:
                        break;
                }
                Logger.i(TAG, "onURLClick:" + url);
                return false;
            }
        });
        // 设置聊天界面点击图标监听
        V5ClientAgent.getInstance().setChatActivityFuncIconClickListener(new ChatActivityFuncIconClickListener() {
            @Override
            public boolean onChatActivityFuncIconClick(String iconName) {
                if (iconName.equals("v5_icon_worker")) {      // 若点击转人工图标，进行转人工操作
                    V5ClientAgent.getInstance().transferHumanService(0, 0);
                    return true;                    // 返回true，表示已处理事件，不再执行后续动作
                }
                return false;                       // 返回false，将继续执行后续动作
            }
        });
    }

    /**
     * Chat lifecycle callbacks only log; none of them changes fragment state.
     */
    @Override
    public void onChatActivityCreate(ClientChatActivity activity) {
        Logger.d(TAG, "<onChatActivityCreate>");

    }

    @Override
    public void onChatActivityStart(ClientChatActivity activity) {
        Logger.d(TAG, "<onChatActivityStart>");

    }

    @Override
    public void onChatActivityStop(ClientChatActivity activity) {
        Logger.d(TAG, "<onChatActivityStop>");

    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity activity) {
        Logger.d(TAG, "<onChatActivityDestroy>");

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity activity) {
        Logger.d(TAG, "<onChatActivityConnect>");

    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message msg) {
        // Logs the message's default text, which needs the fragment's context.
        Logger.d(TAG, "<onChatActivityReceiveMessage> " + msg.getDefaultContent(getContext()));

    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus status) {
        // Queue and robot states share the generic title; a human agent's name comes from the chat
        // config; the trust state gets its own title; other states keep the current title.
        switch (status) {
            case clientServingStatusQueue:
            case clientServingStatusRobot:
                activity.setChatTitle("在线客服");
                break;
            case clientServingStatusWorker:
                activity.setChatTitle(V5ClientConfig.getInstance(getContext()).getWorkerName() + "为您服务");
                break;
            case clientServingStatusInTrust:
                activity.setChatTitle("机器人托管中");
                break;
            default:
                break;
        }
    }


    /**
     * 获取订单列表，用于客服用户信息
     */
    private void practiceStatistical() {
        // Loads the first page of orders with arguments 0, 1 and 10. initV5Chat runs only on
        // success, so an error leaves the chat profile unconfigured.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                        .getOrder(0, 1, 10), bindToLifecycle(),
                new ObserverResponseListener<OrderAllRsp>() {
                    @Override
                    public void onNext(OrderAllRsp orderAllRsp) {
                        if (orderAllRsp.getList() != null && !orderAllRsp.getList().isEmpty()) {
                            // An empty or null list keeps the previous orders, and the chat is
                            // still configured with them.
                            order = orderAllRsp.getList();
                        }
                        initV5Chat();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 获取标签类型
     */
    private void getCommonCategory() {
        // Loads course tags into the shared AppConstants.taglist; an empty or null result keeps
        // the existing list.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                        .courseHomeTag(), this.bindToLifecycle(),
                new ObserverResponseListener<List<TypeTagRsp>>() {
                    @Override
                    public void onNext(List<TypeTagRsp> typeTagRsps) {
                        if (typeTagRsps != null && !typeTagRsps.isEmpty()) {
                            AppConstants.taglist = typeTagRsps;
                        }
                    }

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


    /**
     * Consecutive sign-in days from the sign-in list; Signin adds 1 to it to find today's reward.
     */
    String consecutive_days = "";//连续签到天数

    /**
     * Last sign-in list from getSignin; read by the sign-in dialog and by Signin.
     */
    TaskListRsp signinlistBean;

    /**
     * 获取签到列表，只检查是否签到
     */
    private void getSignin() {
        // Loads the sign-in list and stores it with its consecutive-day count; errors are ignored,
        // so the old values stay.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                        .tasksigninList(), this.bindToLifecycle(),
                new ObserverResponseListener<TaskListRsp>() {
                    @Override
                    public void onNext(TaskListRsp taskRes) {
                        if (taskRes != null) {
                            signinlistBean = taskRes;
                            consecutive_days = taskRes.getConsecutive_days();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false);
    }


    /**
     * 签到
     */
    private void Signin() {
        // Performs today's sign-in. On success it switches the button to the signed image, works
        // out the reward to show, and opens the confirmation dialog.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                        .tasksignin(), this.bindToLifecycle(),
                new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object signinStatisticalResponse) {
                        tv_account_sign.setBackgroundResource(R.mipmap.signinset);
                        String nowjingbi = "";
                        if (signinlistBean != null) {
                            if (signinlistBean.getList() != null && !signinlistBean.getList().isEmpty()) {
                                if (signinlistBean.getList().size() > 0) {
                                    for (int i = 0; i < signinlistBean.getList().size(); i++) {//按连续签到天数找出今天签到对应的奖励
                                        // Matches the entry whose day count equals the current
                                        // streak plus one. With consecutive_days "2", the entry
                                        // with "3" is today's; BigDecimal comparison makes "3" and
                                        // "3.0" equal.
                                        if (new BigDecimal(consecutive_days).add(new BigDecimal("1")).compareTo(new BigDecimal(signinlistBean.getList().get(i).getConsecutive_days())) == 0) {
                                            if (signinlistBean.getList().get(i).getReward() != null && !signinlistBean.getList().get(i).getReward().isEmpty()) {
                                                if (signinlistBean.getList().get(i).getReward().size() > 0) {
                                                    // Takes the value of the last reward in the matched
                                                    // entry; if no entry matches, the dialog gets an
                                                    // empty string.
                                                    for (int j = 0; j < signinlistBean.getList().get(i).getReward().size(); j++) {
                                                        nowjingbi = signinlistBean.getList().get(i).getReward().get(j).getVal() + "";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Confirming reloads the sign-in list so the stored streak and today's
                        // flag reflect the new sign-in.
                        SigninSureDialog sign = new SigninSureDialog(getContext(), new IsUseMobieNetwork() {
                            @Override
                            public void continuePlay() {
                                getSignin();
                            }

                            @Override
                            public void exit() {

                            }
                        }, nowjingbi);

                        if (!sign.isShowing()) {
                            sign.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false);
    }


    /**
     * 初始化QQ和微信，把APPID注册到微信
     */

    private static final String APP_ID = "YOUR_QQ_APP_ID";
    /**
     * APP_ID creates the QQ client and WX_APP_ID registers this app with WeChat in initWx.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private void initWx() {
        // Uses the application context for the QQ instance so it does not hold onto this
        // fragment's activity.
        mTencent = Tencent.createInstance(APP_ID, getContext().getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        // 将该app注册到微信
        msgApi.registerApp(WX_APP_ID);
    }


    /**
     * 微信分享
     *
     * @param title
     * @param description
     * @param thum
     * @param scene
     */
    public void sendToWeiXin(String title, String description, Bitmap thum, int scene) {

        // Shares the fixed download page link as a WeChat web-page message with the given title,
        // description and thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.teacher-app.example/appDownload/#/download";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thum);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "supplier";
        req.message = msg;
        // Scene comes from the caller: the friend action passes 0 (chat session) and the moments
        // action passes 1 (timeline), per the WeChat SDK constants.
        req.scene = scene;
        msgApi.sendReq(req);
    }


    /**
     * QQ分享
     *
     * @param title
     * @param summary
     * @param imageUrl
     * @param flag     1：QQ空间，2：QQ好友
     */
    public void shareToQQ(String title, String summary, String imageUrl, int flag) {
        // Builds a QQ share of the fixed download link; req_type 1 is a text-and-link share, and
        // the callers pass empty summary and image.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", "https://www.teacher-app.example/appDownload/#/download");
        params.putString("imageUrl", imageUrl);
        params.putString("appName", getString(R.string.app_name));
        params.putInt("cflag", flag);
        // ShareUiListener reports the share result with a toast.
        mTencent.shareToQQ(getActivity(), params, new ShareUiListener());
    }

    /**
     * Turns the QQ share result (done, error or cancel) into a short toast for the user.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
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

    //条件达成
    private void setcondition(TaskConditionRes taskConditionRes) {
        // Reports a task condition to the server; success is ignored, errors are logged and
        // failure messages are toasted.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                .setcondition(taskConditionRes), bindToLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
            }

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

    /**
     * 个人信息请求接口
     */
    private void myAttr() {
        // Loads profile details to set the first-fill reward hint and cache the real name.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                        .myATTR(), bindToLifecycle(),
                new ObserverResponseListener<MyPersonalDataRsp>() {
                    @Override
                    public void onNext(MyPersonalDataRsp myPerfect_info) {
                        // Perfect_info containing "1" clears the hint; any other non-empty value
                        // shows the first-fill reward text; an empty value leaves the hint
                        // unchanged.
                        if (!TextUtils.isEmpty(myPerfect_info.getPerfect_info())) {
                            if (myPerfect_info.getPerfect_info().contains("1")) {
                                my_fragment_tv_check_all_shopping.setText("");
                            } else {
                                my_fragment_tv_check_all_shopping.setText("首次填写奖励学币");
                            }
                        }
                        // Caches the real name under "real_name" for other pages to read.
                        if (!TextUtils.isEmpty(myPerfect_info.getReal_name() + "")) {
                            UserBeanCacheHelper.saveString("real_name",myPerfect_info.getReal_name());
                        }
                    }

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
                }, false);
    }

}
