package com.teldetra.millionteachers.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.google.gson.Gson;
import com.heytap.mcssdk.PushManager;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldDetailActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldSystemRsp;
import com.teldetra.millionteachers.ui.bean.OfflinePushRsp;
import com.teldetra.millionteachers.ui.bean.UnreadNumRsp;
import com.teldetra.millionteachers.ui.bean.VersionRsp;
import com.teldetra.millionteachers.ui.fragment.BaseFragment;
import com.teldetra.millionteachers.ui.fragment.BottomBarItem.BottomBarItem;
import com.teldetra.millionteachers.ui.fragment.BottomBarItem.BottomBarLayout;
import com.teldetra.millionteachers.ui.fragment.curric.HomeCourseFragment;
import com.teldetra.millionteachers.ui.fragment.home.HomeFragment;
import com.teldetra.millionteachers.ui.fragment.mine.MineFragment;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.MessageEvent;
import com.teldetra.millionteachers.util.StatusBarUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.timkit.GenerateTestUserSig;
import com.teldetra.millionteachers.widget.VersionInfo;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.widget.thirdpush.OPPOPushImpl;
import com.teldetra.millionteachers.widget.thirdpush.ThirdPushTokenMgr;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.yishixue.TUIKit;
import com.tencent.qcloud.tim.yishixue.base.IMEventListener;
import com.tencent.qcloud.tim.yishixue.base.IUIKitCallBack;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sskj.lee.appupdatelibrary.BaseUpdateDialogFragment;
import sskj.lee.appupdatelibrary.SimpleUpdateFragment;

public class HomeCustomMainActivity extends BaseActivity {
    private static final int TIME_INTERVAL = 2000;
    private FrameLayout mFlContent;
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.bbl)
    BottomBarLayout mBottomBarLayout;
    @BindView(R.id.notify)
    BottomBarItem notify;
    @BindView(R.id.communitcation)
    BottomBarItem communitcation;
    @BindView(R.id.mine)
    BottomBarItem mine;

    private static final String TAG = HomeCustomMainActivity.class.getSimpleName();
    private Handler mHandler = new Handler();
    private static final String EXTRA_APP_QUIT = "APP_QUIT";
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            super.onNewMessages(msgs);
            if (msgs == null || msgs.isEmpty() || msgs.size() <= 0) {
                return;
            }

            TIMElem elem = msgs.get(0).getElement(0);

            TIMElemType elemType = elem.getType();
            if (elemType == TIMElemType.Custom) {
                TIMCustomElem customElem = (TIMCustomElem) elem;
                LogUtil.d("im消息自定义消息------" + new String(customElem.getExt()));
                LogUtil.d("im消息自定义消息------" + new String(customElem.getData()));
            } else if(elemType == TIMElemType.Text){
                LogUtil.d("im消息文本消息------" + ((TIMTextElem) elem).getText());
            }
        }
    };
    private String mGroupId = "";
    String tuisong = "";
    Gson gson = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_custommain;
    }

    @Override
    public void init() {

        tuisong = getIntent().getStringExtra("tuisong");
        OfflinePushRsp sharRsp = gson.fromJson(tuisong, OfflinePushRsp.class);

        if (sharRsp != null) {
            if (sharRsp.getType() == 2&&sharRsp.getSub_type() == 2) {

                IntentUtils.openActivity(this, ICourseActivity.class);

            }
            if (sharRsp.getType() == 2&&sharRsp.getSub_type() == 3) {

                IntentUtils.openActivity(this, ICourseActivity.class);

            }
            if (sharRsp.getType() == 2&&sharRsp.getSub_type() == 4) {

                IntentUtils.openActivity(this, ICourseActivity.class);

            }
            if (sharRsp.getType() == 2&&sharRsp.getSub_type() == 5) {
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setRoomId("" + sharRsp.getRoom_id());
                loginInfo.setUserId("YOUR_CC_USER_ID");
                loginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                loginInfo.setViewerToken("" + UserBeanCacheHelper.getToken());
                if (!"".equals(mGroupId.trim())) {
                    loginInfo.setGroupId(mGroupId);
                }
                DWLive.getInstance().

                        setDWLiveLoginParams(new DWLiveLoginListener() {
                            @Override
                            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo
                                    roomInfo, PublishInfo publishInfo) {
                                //登陆成功 跳转视频播放页面
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("room_id", "" + sharRsp.getRoom_id());
                                bundle.putSerializable("live_id", "" + sharRsp.getLive_id());
                                bundle.putSerializable("classhour_id", "" + sharRsp.getClasshour_id());
                                IntentUtils.openActivity(HomeCustomMainActivity.this, LivePlayActivity.class, bundle);
                            }

                            @Override
                            public void onException(final DWLiveException e) {
                                ToastUtils.showLongToast("内部错误，请联系管理员。");
                            }
                        }, loginInfo);
                DWLive.getInstance().startLogin();
            }
            if (sharRsp.getType() == 2&&sharRsp.getSub_type() == 6) {

                IntentUtils.openActivity(this, ICourseActivity.class);

            }
            if (sharRsp.getType() == 3&&sharRsp.getSub_type() == 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("examination_id", "" + sharRsp.getExamination_id());
                IntentUtils.openActivity(this, MoldDetailActivity.class, bundle);
            }
            if (sharRsp.getType() == 4&&sharRsp.getSub_type() == 1) {

                IntentUtils.openActivity(this, ICouponsActivity.class);

            }
            if (sharRsp.getType() == 4&&sharRsp.getSub_type() == 2) {

                IntentUtils.openActivity(this, ICouponsActivity.class);

            }
            if (sharRsp.getType() == 6&&sharRsp.getSub_type() == 1) {

                IntentUtils.openActivity(this, MyOrderActivity.class);

            }

        }

        moldsystem();
        getVersion();
        UserBeanCacheHelper.saveString("verificationCode", "" + UserBeanCacheHelper.getToken());
        EventBus.getDefault().register(this);//注册通知
        TUIKit.addIMEventListener(mIMEventListener);


        fragmentManager = getSupportFragmentManager();
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        catalogueFragment = (HomeCourseFragment) fragmentManager.findFragmentByTag(HomeCourseFragment.class.getName());
        myFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            addFragment(homeFragment);
        }
        unreadNnmber();


    }
    HomeFragment homeFragment;
    HomeCourseFragment catalogueFragment;
    MineFragment myFragment;
    FragmentManager fragmentManager;
    @BindView(R.id.fl_frcontent)
    FrameLayout fl_frcontent;

    @Nullable
    @OnClick({R.id.notify, R.id.communitcation, R.id.mine})
    @Optional
    public void ondata(View v) {
        switch (v.getId()) {
            case R.id.notify:

                if (homeFragment == null) {
                    hideFragment();
                    homeFragment = new HomeFragment();
                    addFragment(homeFragment);
                    mBottomBarLayout.setCurrentItem(0);

                } else {
                    hideFragment();
                    showFragment(homeFragment);
                    mBottomBarLayout.setCurrentItem(0);
                }
                break;
            case R.id.communitcation:
                if (catalogueFragment == null) {
                    hideFragment();
                    catalogueFragment = new HomeCourseFragment();
                    addFragment(catalogueFragment);
                    mBottomBarLayout.setCurrentItem(1);

                } else {
                    hideFragment();
                    showFragment(catalogueFragment);
                    mBottomBarLayout.setCurrentItem(1);
                }
                break;
            case R.id.mine:
                if (myFragment == null) {
                    hideFragment();
                    myFragment = new MineFragment();
                    addFragment(myFragment);
                    mBottomBarLayout.setCurrentItem(2);

                } else {
                    hideFragment();
                    showFragment(myFragment);
                    mBottomBarLayout.setCurrentItem(2);
                }
                break;
        }
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);

    }


    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_frcontent, fragment, fragment.getClass().getName());
        transaction.commit();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    private void hideFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (catalogueFragment != null) {
            transaction.hide(catalogueFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        transaction.commit();
    }


    private RotateAnimation mRotateAnimation;

    /**
     * 取消 tab 加载动画
     */
    private void cancelTabLoading(BottomBarItem bbItem) {
        Animation animation = bbItem.getImageView().getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, LoginRegistrationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void logout(Context context, boolean appQuit) {
        Intent extras = new Intent();
        extras.putExtra(EXTRA_APP_QUIT, appQuit);
        start(context, extras);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(MessageEvent messageEvent) {
        Log.v("打印", "onEvent() called with: messageEvent = [" + messageEvent + "]");
        HomeCustomMainActivity.this.finish();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    private long mBackPressed;
    private long time;

    @Override
    public void onBackPressed() {
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        }
        Toast.makeText(this, "再按一次退出,谢谢", Toast.LENGTH_SHORT).show();
        mBackPressed = System.currentTimeMillis();
    }


    private void getVersion() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).getVersion("android"), this
                        .bindToLifecycle(),
                new ObserverResponseListener<VersionRsp>() {
                    @Override
                    public void onNext(VersionRsp v) {
                        if (v != null) {
                            //版本号
                            if (!TextUtils.isEmpty("" + v.getVersion())) {
                                BigDecimal s = new BigDecimal(v.getVersion());

                                BigDecimal ss = new BigDecimal("1.54");


                                int r = ss.compareTo(s);
                                if (r == -1) {
                                    //更新提示信息
                                    if (!TextUtils.isEmpty("" + v.getIs_must())) {
                                        if (v.getIs_must() == 1) {
                                            SimpleUpdateFragment msu = new SimpleUpdateFragment();
                                            Bundle arguments = new Bundle();
                                            arguments.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initData(10012, v.getContent(), v.getPackage_url(), true));
                                            msu.setArguments(arguments);
                                            msu.show(getFragmentManager(), "tag");
                                        } else {
                                            SimpleUpdateFragment msu = new SimpleUpdateFragment();
                                            Bundle arguments = new Bundle();
                                            arguments.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initData(10012, v.getContent(), v.getPackage_url(), false));
                                            msu.setArguments(arguments);
                                            msu.show(getFragmentManager(), "tag");
                                        }
                                    }
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }

                , false);

    }

    private VersionInfo initData(int ViewStyle, String cont, String url, boolean isMust) {
        VersionInfo mVersionInfo = new VersionInfo();
        mVersionInfo.setContent("" + cont);
        mVersionInfo.setTitle("版本更新");
        mVersionInfo.setMustup(isMust);
        mVersionInfo.setUrl("" + url);
        mVersionInfo.setViewStyle(ViewStyle);

        return mVersionInfo;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

    }

    private void moldsystem() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi
                .class).moldsystem(), bindToLifecycle(), new ObserverResponseListener<MoldSystemRsp>
                () {
            @Override
            public void onNext(final MoldSystemRsp rsp) {


                if (!TextUtils.isEmpty(rsp.getQywechat_living_appid())) {
                    UserBeanCacheHelper.saveString("qywechat_living_appid", rsp.getQywechat_living_appid());
                }
                if (!TextUtils.isEmpty(rsp.getQywechat_living_id())) {
                    UserBeanCacheHelper.saveString("qywechat_living_id", rsp.getQywechat_living_id());
                }
                if (!TextUtils.isEmpty(rsp.getGain_point_time())) {
                    UserBeanCacheHelper.saveString("gain_point_time", rsp.getGain_point_time());
                }

                // log in to IM only when not logged in yet
                if (TIMManager.getInstance().getLoginStatus() == TIMManager.STATUS_LOGOUT) {
                    String identifier = "yishixue_" + UserBeanCacheHelper.getUser().id;
                    String userSig = GenerateTestUserSig.genTestUserSig(identifier);
                    TUIKit.login(identifier, userSig, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            LogUtil.d("tim登录成功");
                            UserBeanCacheHelper.saveString("auto_login", "true");


                            prepareThirdPushToken();//准备三方推送token
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });

                            LogUtil.i("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                        }
                    });
                }


                if (!TextUtils.isEmpty("" + rsp.getExam_last_join_time())) {
                    UserBeanCacheHelper.saveString("open_share", "" + rsp.getOpen_share());

                    UserBeanCacheHelper.saveString("withdraw_cash_min", "" + rsp.getWithdraw_cash_min());

                }


            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message))
                    ToastUtils.showShortToast(message);
            }
        });

    }

    private void prepareThirdPushToken() {
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();//离线推送

        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    LogUtil.i(TAG, "huawei push HMS connect end:" + rst);
                }
            });
            getHuaWeiPushToken();
        }
        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    if (state == 0) {
                        LogUtil.d("打印状态：" + PushClient.getInstance(getApplicationContext()).isSupport());

                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        LogUtil.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        LogUtil.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        }
        if (PushManager.isSupportPush(this)) {//oppo离线推送
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(this);
            PushManager.getInstance().register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", oppoPush);
        }

    }


    /**
     * 获取华为push返回的 token.
     */
    private void getHuaWeiPushToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                LogUtil.i(TAG, "huawei push get token result code: " + rtnCode);
            }
        });
    }


    private void unreadNnmber() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi
                .class).unreadnumber(), bindToLifecycle(), new ObserverResponseListener<UnreadNumRsp>
                () {
            @Override
            public void onNext(final UnreadNumRsp rsp) {

                if (!TextUtils.isEmpty("" + rsp.getTotal())) {

                    if (rsp.getTotal().equals("0")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                mBottomBarLayout.hideNotify(2);
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBottomBarLayout.showNotify(2);
                            }
                        });

                    }

                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(String message) {

            }
        });

    }
    @Override
    protected void onResume() {
        unreadNnmber();
        super.onResume();
    }
}
