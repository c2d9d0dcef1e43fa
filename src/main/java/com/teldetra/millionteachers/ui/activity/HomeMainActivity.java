/*
 * Hosts the main screen, where a radio-group tab bar swaps three lazily created fragments inside
 * the contents container by hiding all of them and then adding or showing the chosen one. On
 * start, init reads an offline-push JSON payload from the launching intent and may jump straight
 * to a course, live room, exam detail, coupon or order screen. It then requests server settings
 * and version info. The settings response triggers IM login, and a successful login registers
 * vendor push tokens. Any EventBus MessageEvent closes the activity, and the bus registration made
 * in init is undone in onDestroy.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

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
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldDetailActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldSystemRsp;
import com.teldetra.millionteachers.ui.bean.OfflinePushRsp;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.ui.bean.VersionRsp;
import com.teldetra.millionteachers.ui.fragment.curric.HomeCourseFragment;
import com.teldetra.millionteachers.ui.fragment.home.HomeFragment;
import com.teldetra.millionteachers.ui.fragment.mine.MineFragment;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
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
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.yishixue.TUIKit;
import com.tencent.qcloud.tim.yishixue.base.IUIKitCallBack;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sskj.lee.appupdatelibrary.BaseUpdateDialogFragment;
import sskj.lee.appupdatelibrary.SimpleUpdateFragment;

/**
 * Implements the radio group listener itself, so tab clicks arrive in onCheckedChanged.
 */
public class HomeMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = HomeMainActivity.class.getSimpleName();

    @BindView(R.id.contents)
    FrameLayout contents;
    @BindView(R.id.notify)
    RadioButton notify;
    @BindView(R.id.communitcation)
    RadioButton communitcation;
    @BindView(R.id.mine)
    RadioButton mine;
    @BindView(R.id.groups)
    RadioGroup groups;

    /**
     * The fragment references double as "already added" flags: null means that tab's fragment has
     * never been added to the container.
     */
    FragmentManager fragmentManager;
    HomeFragment homeFragment;
    HomeCourseFragment catalogueFragment;
    MineFragment myFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {

        // The extra holds a JSON string; when it is absent, Gson returns null from fromJson and
        // the whole routing block is skipped.
        tuisong = getIntent().getStringExtra("tuisong");
        LogUtil.d("推送离线消息", tuisong);
        OfflinePushRsp sharRsp = gson.fromJson(tuisong, OfflinePushRsp.class);
        if (sharRsp != null) {
            // Routing keys on the (type, sub_type) pair, and each if tests a distinct pair, so at
            // most one branch fires. For example, type 2 with sub_type 3 opens ICourseActivity,
            // type 3 with sub_type 1 opens MoldDetailActivity, and an unknown pair navigates
            // nowhere.
            if (sharRsp.getType() == 2 && sharRsp.getSub_type() == 2) {
                IntentUtils.openActivity(HomeMainActivity.this, ICourseActivity.class);
            }
            if (sharRsp.getType() == 2 && sharRsp.getSub_type() == 3) {
                IntentUtils.openActivity(HomeMainActivity.this, ICourseActivity.class);
            }
            if (sharRsp.getType() == 2 && sharRsp.getSub_type() == 4) {
                IntentUtils.openActivity(HomeMainActivity.this, ICourseActivity.class);
            }
            if (sharRsp.getType() == 2 && sharRsp.getSub_type() == 5) {
                // Sub-type 5 needs a live-room login before anything opens; only the login
                // callback starts the player, so the push's room id goes into the login info here.
                LoginInfo info = new LoginInfo();
                info.setRoomId("" + sharRsp.getRoom_id());
                info.setUserId("YOUR_CC_LIVE_USER_ID");
                info.setViewerName(UserBeanCacheHelper.getUser().nickname + "");
                info.setViewerToken(UserBeanCacheHelper.getToken() + "");
                // A group id is attached only when mGroupId is non-blank; with its initial empty
                // value, none is set.
                if (!"".equals(mGroupId.trim())) {
                    info.setGroupId(mGroupId);
                }


                DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                    @Override
                    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                            // The ids reach the player as strings under room_id, live_id and
                            // classhour_id, each built by concatenating with an empty string.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("room_id", sharRsp.getRoom_id() + "");
                            bundle.putSerializable("live_id", sharRsp.getLive_id() + "");
                            bundle.putSerializable("classhour_id", sharRsp.getClasshour_id() + "");

                        IntentUtils.openActivity(HomeMainActivity.this, LivePlayActivity.class, bundle);

                    }

                    @Override
                    public void onException(DWLiveException e) {
                        // Any live-login failure only shows a long toast, and no screen opens.
                        ToastUtils.showLongToast("内部错误，请联系管理员。");
                    }

                }, info);
                // Login params must be set before startLogin; the result then arrives
                // asynchronously through the listener above.
                DWLive.getInstance().startLogin();
            }

            if (sharRsp.getType() == 2 && sharRsp.getSub_type() == 6) {
                IntentUtils.openActivity(HomeMainActivity.this, ICourseActivity.class);
            }

            if (sharRsp.getType() == 3 && sharRsp.getSub_type() == 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("examination_id", sharRsp.getExamination_id() + "");
                IntentUtils.openActivity(HomeMainActivity.this, MoldDetailActivity.class, bundle);
            }
            if (sharRsp.getType() == 4 && sharRsp.getSub_type() == 1) {
                IntentUtils.openActivity(HomeMainActivity.this, ICouponsActivity.class);
            }

            if (sharRsp.getType() == 4 && sharRsp.getSub_type() == 2) {
                IntentUtils.openActivity(HomeMainActivity.this, ICouponsActivity.class);
            }

            if (sharRsp.getType() == 6 && sharRsp.getSub_type() == 1) {
                IntentUtils.openActivity(HomeMainActivity.this, MyOrderActivity.class);
            }
        }
        // These requests run after any push navigation has been started, so the main screen still
        // loads its data behind the opened screen.
        moldsystem();
        getVersion();
        //注册事件
        EventBus.getDefault().register(this);
        // The tab group is looked up directly by id before the listener is attached.
        groups = findViewById(R.id.groups);
        groups.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // The home tab is added eagerly so the container is never empty at start; the other two
        // tabs wait for their first selection.
        homeFragment = new HomeFragment();
        addFragment(homeFragment);
        // Copies the current token into the verificationCode entry of the user cache.
        UserBeanCacheHelper.saveString("verificationCode", UserBeanCacheHelper.getToken() + "");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    /**
     * Each helper commits its own transaction, so a tab switch takes two commits: one that hides
     * every tab, then one that adds or shows the chosen tab.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.contents, fragment);
        transaction.commit();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Hides every tab fragment created so far; null fragments were never added and are skipped.
     */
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

    @Nullable
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case follows the same pattern: the first selection creates and adds the fragment,
        // and later selections only re-show it, so a tab's fragment and its state persist across
        // switches.
        switch (checkedId) {
            case R.id.notify:
                if (homeFragment == null) {
                    hideFragment();

                    homeFragment = new HomeFragment();
                    addFragment(homeFragment);
                } else {
                    hideFragment();
                    showFragment(homeFragment);
                }
                break;
            case R.id.communitcation:
                if (catalogueFragment == null) {
                    hideFragment();
                    catalogueFragment = new HomeCourseFragment();
                    addFragment(catalogueFragment);
                } else {
                    hideFragment();
                    showFragment(catalogueFragment);
                }
                break;

            case R.id.mine:
                if (myFragment == null) {
                    hideFragment();
                    myFragment = new MineFragment();
                    addFragment(myFragment);
                } else {
                    hideFragment();
                    showFragment(myFragment);
                }
                break;
        }
    }

    private static final String EXTRA_APP_QUIT = "APP_QUIT";

    /**
     * Opens LoginRegistrationActivity rather than this activity; CLEAR_TOP with SINGLE_TOP reuses
     * an existing instance in the task and removes the activities above it.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, LoginRegistrationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Wraps the kick-out flag as the APP_QUIT extra and hands it to start, which merges it into
     * the launch intent.
     */
    public static void logout(Context context, boolean isKickOut) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_APP_QUIT, isKickOut);
        start(context, intent);
    }


    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        Log.v("打印", "onEvent() called with: messageEvent = [" + messageEvent + "]");
        // Any posted MessageEvent closes this screen, whatever its content.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in init, so the bus no longer holds this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always shows
     * the hint.
     */
    private long time;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: pressing at 10000 and then at 11500 gives a 1500 ms gap
        // and finishes, while a 2500 ms gap only shows the hint again.
        if (System.currentTimeMillis() - time > 2000) {
            Toast.makeText(this, "再按一次退出,谢谢", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
        // Updated on every press, including the one that shows the hint, so the window is always
        // measured from the latest press.
        time = System.currentTimeMillis();
    }

    /**
     * Instance fields are initialized before init runs, so these are ready when the push payload
     * is parsed.
     */
    private String mGroupId = "";
    String tuisong = "";
    Gson gson = new Gson();

    /**
     * 课程首页
     */

    private void getHomeAll() {
        BaseModel.subscribe(HomeMainActivity.this, HttpMethods.getInstance()
                .getApi(ServiceApi.class)
                .curriculumHome(), bindToLifecycle(), new ObserverResponseListener<List<OtherRsp>>() {


            @Override
            public void onNext(List<OtherRsp> mCurriculum) {
                LogUtil.d("课程首页");

                // An empty list leaves the previously stored curriculum untouched; otherwise the
                // whole list goes to AppConstants and the first entry is cached as the current
                // curriculum.
                if (mCurriculum.size() > 0) {
                    AppConstants.mCurriculum = mCurriculum;
                    CurriculumBeanCacheHelper.saveCurriculum(mCurriculum.get(0));

                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and only when they carry a message.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.e("OkHttp>>>>>>>>", e.getMessage());
                }
            }
        });
    }

    /**
     * 获取版本更新
     */

    private void getVersion() {
        BaseModel.subscribe(HomeMainActivity.this, HttpMethods.getInstance()
                .getApi(ServiceApi.class)
                .getVersion("android"), bindToLifecycle(), new ObserverResponseListener<VersionRsp>() {


            @Override
            public void onNext(VersionRsp rsp) {
                if (rsp == null) {
                    return;
                }

                if (!TextUtils.isEmpty(rsp.getVersion() + "")) {
                    // Versions are compared as BigDecimal, so the comparison is numeric rather
                    // than textual. With the server at 1.60, the fixed 1.54 compares lower and
                    // gives -1, so a dialog is shown; at 1.54 or below, nothing happens.
                    BigDecimal a = new BigDecimal(rsp.getVersion());
                    BigDecimal b = new BigDecimal("1.54");
                    int i = b.compareTo(a);//int值为-1，代表b小于a
                    if (i == -1) {
                        //服务器定义是否强制更新
                        if (!TextUtils.isEmpty(rsp.getIs_must() + "")) {
                            // An is_must of 1 builds a mandatory update dialog; any other value
                            // builds the same dialog with the must-update flag off.
                            if (rsp.getIs_must() == 1) {
                                SimpleUpdateFragment dialog = new SimpleUpdateFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initData(10012, rsp.getContent(), rsp.getPackage_url(), true));
                                dialog.setArguments(bundle);
                                // Shown through the framework fragment manager under the tag
                                // "tag".
                                dialog.show(getFragmentManager(), "tag");
                            } else {
                                SimpleUpdateFragment dialog = new SimpleUpdateFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initData(10012, rsp.getContent(), rsp.getPackage_url(), false));
                                dialog.setArguments(bundle);
                                dialog.show(getFragmentManager(), "tag");
                            }
                        }

                    }

                }
            }

            // Failures of the version check are ignored, so no dialog and no message appear.
            @Override
            public void onError(Throwable e) {

            }

        }, false);
    }

    /**
     * Packs the dialog data into a VersionInfo; content and url are concatenated with an empty
     * string so the setters always receive a non-null string, and code is passed through as the
     * view style.
     */
    private VersionInfo initData(int code, String content, String url, boolean is) {
        VersionInfo version = new VersionInfo();
        version.setContent("" + content);
        version.setTitle("版本更新");
        version.setMustup(is);
        version.setUrl("" + url);
        version.setViewStyle(code);
        return version;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls, such as the push-extra read
        // in init, see the newest launch data.
        setIntent(intent);
    }

    private void moldsystem() {
        BaseModel.subscribe(HomeMainActivity.this, HttpMethods.getInstance()
                .getApi(ServiceApi.class)
                .moldsystem(), bindToLifecycle(), new ObserverResponseListener<MoldSystemRsp>() {


            @Override
            public void onNext(MoldSystemRsp rsp) {

                // login status 3: not logged in to IM yet
                if (TIMManager.getInstance()
                        .getLoginStatus() == TIMManager.STATUS_LOGOUT) {
                    // IM login is attempted only while the SDK reports logged out. The IM user id
                    // is the cached user id prefixed with yishixue_, and the signature is computed
                    // locally for that id.
                    String userSig = GenerateTestUserSig
                            .genTestUserSig("yishixue_" + UserBeanCacheHelper.getUser().id);
                    TUIKit.login("yishixue_" + UserBeanCacheHelper.getUser().id, userSig, new IUIKitCallBack() {
                        @Override
                        public void onError(String module, final int errCode, final String errMsg) {
                            // The error path posts an empty runnable to the UI thread and only
                            // logs the code and message; no retry is made.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            LogUtil.i("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            LogUtil.d("tim登录成功");
                            // Marks auto_login as true; vendor push setup runs only after this
                            // successful IM login.
                            UserBeanCacheHelper.saveString("auto_login", "true");
                            prepareThirdPushToken();
                        }
                    });


                }
                // Stores open_share and withdraw_cash_min as strings in the user cache.
                if (!TextUtils.isEmpty(rsp.getExam_last_join_time() + "")) {
                    UserBeanCacheHelper.saveString("open_share", rsp.getOpen_share() + "");
                    UserBeanCacheHelper.saveString("withdraw_cash_min", rsp.getWithdraw_cash_min() + "");

                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String msg) {
                // Server-side failure messages are shown as a short toast when they are not empty.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }


    private void prepareThirdPushToken() {
        // Sends whatever token is already held to IM first; the vendor branches below may obtain a
        // fresh one afterward.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        // The three vendor checks are independent ifs, and the last one uses the push SDK's own
        // support test rather than a brand check.
        if (IMFunc.isBrandHuawei()) {

            // Connects to HMS and requests a token right away without waiting for onConnect, which
            // only logs the result code.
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
                    // State 0 is the success case: the registration id becomes the third-party
                    // token and is sent to IM at once; other states are only logged.
                    if (state == 0) {
                        LogUtil.d("打印状态：" + PushClient.getInstance(getApplicationContext()).isSupport());

                        // 获取token成功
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

        if (PushManager.isSupportPush(this)) {
            // The notification channel is created before registering, with OPPOPushImpl as the
            // registration callback.
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(this);
            PushManager.getInstance().register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", oppoPush);
        }

    }

    private void getHuaWeiPushToken() {
        // Only the result code is logged here; this callback does not receive the token itself.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                LogUtil.i(TAG, "huawei push get token result code: " + rtnCode);
            }
        });
    }

}
