/*
 * Splash screen that reads a stored first-open flag, starts two requests, one for a start banner
 * and one for the course home, and runs a three-second countdown. When the countdown ends, a false
 * flag leads to the guide screen. Otherwise the user goes to login or home, depending on whether a
 * token is stored. If a usable banner arrives first and the flag is true, the screen switches
 * early to InitAdvActivity and cancels the countdown. Push data read from the intent by chat is
 * kept in tuisong and forwarded to the ad or home screen.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.HomeBannerRsp;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.SpUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.List;
import java.util.Set;

/**
 * app欢迎页
 */
public class SplashActivity extends BaseActivity {
    private CountDownTimer downTimer;
    HomeBannerRsp homeBannerRsp;

    /**
     * Read from the "first_open" preference in init; false sends the countdown to the guide
     * screen, and only true lets a banner response jump to the ad screen.
     */
    boolean isFirstOpen = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }





    @Override
    public void init() {
        isFirstOpen = SpUtils.getBoolean(this, "first_open");
        BannerAdvertising();
        getHomeAll();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTheme(R.style.AppTheme);
        // chat runs here before the countdown starts, so tuisong already holds any push data when
        // a later navigation forwards it.
        chat(getIntent());

        // 3000 ms countdown with 1000 ms ticks; only onFinish acts.
        downTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {

                if (!isFirstOpen) {
                    Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    enterHomeActivity();
                }
            }
        }.start();
    }

    /**
     * Push payload from the "ext" extra, filled in by chat and passed on as "tuisong"; stays empty
     * when the intent has no extras.
     */
    private String tuisong="";

    /**
     * 开屏之后进入到其他页面
     */
    private void enterHomeActivity() {
        // No stored token sends the user to login instead of home.
        if (TextUtils.isEmpty(UserBeanCacheHelper.getToken())) {
            ToastUtils.showShortToast("请先登录");
            Intent intent = new Intent(SplashActivity.this, LoginRegistrationActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, HomeCustomMainActivity.class);
            intent.putExtra("tuisong", tuisong+"");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent before chat re-reads its push
        // data.
        setIntent(intent);
        chat(intent);
    }

    private static final String TAG = SplashActivity.class.getSimpleName();

    private void BannerAdvertising() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .getStartBanner(12), bindToLifecycle(), new ObserverResponseListener<HomeBannerRsp>() {
            @Override
            public void onNext(HomeBannerRsp eventRst) {
                LogUtil.d(" 首页banner：" + eventRst);
                // The banner counts only when the response has at least one attachment and the
                // first attachment's URL is non-empty.
                if (eventRst != null && eventRst.getAttachment() != null && !eventRst.getAttachment().isEmpty() && eventRst.getAttachment().size() > 0 && !TextUtils.isEmpty(eventRst.getAttachment().get(0).getUrl())) {
                    homeBannerRsp = eventRst;
                    if (isFirstOpen) {
                        Intent intent = new Intent(SplashActivity.this, InitAdvActivity.class);
                        intent.putExtra("startbanner", eventRst);
                        intent.putExtra("tuisong", tuisong+"");
                        startActivity(intent);
                        // Cancelling the countdown keeps onFinish from opening a second screen
                        // after the ad screen has started.
                        downTimer.cancel();
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * 获取课程首页全部
     */
    private void getHomeAll() {

        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).curriculumHome(), bindToLifecycle(), new ObserverResponseListener<List<OtherRsp>>() {
            @Override
            public void onNext(List<OtherRsp> mCurriculum) {
                LogUtil.d("课程首页" + mCurriculum);
                // An empty list leaves AppConstants.mCurriculum and the cached curriculum
                // unchanged; otherwise the full list goes to AppConstants and its first entry to
                // the cache.
                if (mCurriculum.size() > 0) {
                    AppConstants.mCurriculum = mCurriculum;
                    CurriculumBeanCacheHelper.saveCurriculum(mCurriculum.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.e("OkHttp>>>>>>>>", e.getMessage());
                }
            }
        }, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from starting another screen after the splash is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }


    private void chat(Intent intent) {

        // With no extras, only the data URI's query parameters are logged; with extras, the "ext"
        // value becomes tuisong and every extra is logged as a string.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            LogUtil.i(TAG, "打印离线推送5 ");
            Uri uri = intent.getData();
            if (uri != null) {
                Set<String> parameterSet = uri.getQueryParameterNames();
                if (parameterSet != null) {
                    for (String key : parameterSet) {
                        String value = uri.getQueryParameter(key);
                        LogUtil.i(TAG, "打印离线推送2oppo push scheme url key: " + key + " value: " + value);
                    }
                }
            }
        } else {
            // 推送附带的自定义数据
            String customMsg = bundle.getString("ext");
            LogUtil.i(TAG, "打印离线推送3huawei push custom data ext: " + customMsg);
            tuisong=customMsg;
            Set<String> keys = bundle.keySet();
            if (keys != null) {
                for (String key : keys) {
                    String value = bundle.getString(key);
                    LogUtil.i(TAG, "打印离线推送4oppo push custom data key: " + key + " value: " + value);
                }
            }
        }
    }


}
