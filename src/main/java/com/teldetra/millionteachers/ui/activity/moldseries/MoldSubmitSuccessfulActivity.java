/*
 * Shows a finished mock exam's result screen. On init it reads examination_id from the intent and
 * starts two requests: one fills the score, pass-state labels, report HTML and linked lesson card,
 * and the other caches the answer analysis in AppConstants. Taps route through ondata. The report
 * and ranking buttons open only after the exam end time plus ten minutes. The two analysis buttons
 * open MoldParsingActivity with a type flag. The lesson button picks a live, replay or on-demand
 * player from the lesson's status and live_type, reading molddeatailBean and examination_end_at,
 * which only the report request fills.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.liveplay.activity.extra.ReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMoldReportActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldBaoGaoRsp;
import com.teldetra.millionteachers.ui.bean.MoldMyparsingRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PeterTimeCountRefresh;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WeChatSmallProgram;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;

public class MoldSubmitSuccessfulActivity extends BaseActivity {
    @BindView(R.id.parsing_all)
    LinearLayout parsing_all;
    @BindView(R.id.parsing_cuoti)
    LinearLayout parsing_cuoti;


    @BindView(R.id.tv_username)
    TextView tv_username;
    //课程
    @BindView(R.id.curriculum_btn)
    LinearLayout curriculum_btn;
    @BindView(R.id.text_context_two)
    TextView text_context_two;
    @BindView(R.id.text_time_one_two)
    TextView text_time_one_two;
    @BindView(R.id.pop_tytpe_one_two)
    TextView pop_tytpe_one_two;


    @BindView(R.id.zongfen)
    TextView zongfen;

    @BindView(R.id.defen)
    TextView defen;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.baogao)
    RelativeLayout baogao;
    @BindView(R.id.paihangbang)
    RelativeLayout paihangbang;

    @BindView(R.id.my_domn)
    TextView my_domn;

    @BindView(R.id.tv_gold_makeup)
    TextView tv_gold_makeup;

    /**
     * Settings of the report WebView, taken in setWebView before ButterKnife binds the views.
     */
    WebSettings mWebSettings;
    /**
     * Latest report response; it stays null until examinationreport's onNext runs, and the lesson
     * button path in ondata reads its classhour, so that path relies on the report having arrived
     * first.
     */
    MoldBaoGaoRsp molddeatailBean;
    /**
     * Chat group id for DWLive logins; while it is blank after trim, no group id is set on the
     * LoginInfo.
     */
    private String mGroupId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_modelsubmit_success;
    }

    /**
     * Exam id from the launching intent; passed to both requests and forwarded as a string extra
     * by the report, ranking and analysis buttons.
     */
    String examination_id = "";
    /**
     * Holds the exam end time in seconds as a decimal string. It is filled only by
     * examinationreport, and the report and ranking buttons parse it with new BigDecimal. While it
     * is still "" (no answer yet, or a failed request), they show the not-ready dialog instead.
     */
    String examination_end_at = "";

    /**
     * Order matters: setWebView runs first so the WebView is configured before any HTML can be
     * loaded into it. Both requests are started here, each updating different state when it
     * answers.
     */
    @Override
    public void init() {
        setWebView();
        // getStringExtra gives null when the extra is absent, and that null is then passed to both
        // requests.
        examination_id = getIntent().getStringExtra("examination_id");
        // Binding after setWebView assigns the same R.id.webview view again, so the settings made
        // above still apply.
        ButterKnife.bind(this);
        moldpraticeJX(examination_id);
        examinationreport(examination_id);
        TextView top_title = findViewById(R.id.title_self_title);
        top_title.setText("查看成绩");
        top_title.setVisibility(View.VISIBLE);
        ImageView top_back = findViewById(R.id.img_mycash_back);
        top_back.setVisibility(View.VISIBLE);
        top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The shared title bar's right button is hidden and its text emptied, since this screen
        // gives it no action.
        TextView my_topbar_button = findViewById(R.id.right_button);
        my_topbar_button.setVisibility(View.GONE);
        my_topbar_button.setText("");
    }

    /**
     * Configures the report WebView: JavaScript and DOM storage are on, the page is scaled to fit
     * through wide viewport plus overview mode, and the default text encoding is UTF-8. The first
     * WebChromeClient set here is replaced by the second one further down, so only the second
     * one's callbacks run.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        webview = findViewById(R.id.webview);
        mWebSettings = webview.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay inside this WebView. Any other scheme is handed to the
                // system as ACTION_VIEW. Returning true after an exception keeps the current page
                // instead of an error page.
                if (url == null) return false;
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    LogUtil.d("客服");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            // Confirms each JavaScript alert at once and returns true, so no dialog appears and
            // the page script carries on as if OK had been pressed.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                result.confirm();
                return true;
            }
        });
    }

    @Nullable
    @OnClick({R.id.baogao, R.id.paihangbang, R.id.parsing_all, R.id.parsing_cuoti, R.id.pop_tytpe_one_two})
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.baogao:
                if (ClickUtil.isFastClick()) {
                    if (TextUtils.isEmpty(examination_end_at)) {
                        showNotifyPermissionDialog();
                        break;
                    }
                    // Report gate: the report opens only when the current time in seconds is
                    // strictly past end time plus 600. Example: end 1000 and now 1600 gives 1600
                    // >= 1600, so the dialog shows; at now 1601 it gives 1600 < 1601 and
                    // WebMoldReportActivity opens. A non-numeric examination_end_at makes this
                    // constructor throw NumberFormatException.
                    BigDecimal endexamination = new BigDecimal(examination_end_at);
                    BigDecimal timehead = new BigDecimal(DateUtils.getTimeHead());//得到当个秒赋给
                    if (endexamination.add(new BigDecimal(10 * 60)).compareTo(timehead) >= 0) {
                        showNotifyPermissionDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("examination_id", examination_id + "");
                        IntentUtils.openActivity(MoldSubmitSuccessfulActivity.this, WebMoldReportActivity.class, bundle);
                    }
                }
                break;
            case R.id.paihangbang:
                if (ClickUtil.isFastClick()) {
                    if (TextUtils.isEmpty(examination_end_at)) {
                        showNotifyPermissionDialog();
                        break;
                    }
                    // Same ten-minute gate as the report button, leading to MyMoldListActivity
                    // instead.
                    BigDecimal endexamination = new BigDecimal(examination_end_at);
                    BigDecimal timehead = new BigDecimal(DateUtils.getTimeHead());//得到当个秒赋给
                    if (endexamination.add(new BigDecimal(10 * 60)).compareTo(timehead) >= 0) {
                        showNotifyPermissionDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("examination_id", examination_id + "");
                        IntentUtils.openActivity(MoldSubmitSuccessfulActivity.this, MyMoldListActivity.class, bundle);
                    }
                }
                break;
            case R.id.parsing_all://全部解析
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("examination_id", examination_id + "");
                    // parsing_type 1 marks the all-questions analysis; the wrong-question button
                    // below sends 2 with the same exam id to the same activity.
                    bundle.putSerializable("parsing_type", "1");
                    IntentUtils.openActivity(mContext, MoldParsingActivity.class, bundle);
                }
                break;
            case R.id.parsing_cuoti://错题解析:
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("examination_id", examination_id + "");
                    bundle.putSerializable("parsing_type", "2");
                    IntentUtils.openActivity(mContext, MoldParsingActivity.class, bundle);
                }
                break;
            // Lesson button. Each status check below is an independent if rather than an else-if,
            // and the final type check runs after them as well. Status 3 is the live session, 5
            // the replay and 6 on demand, matching the labels examinationreport puts on this
            // button.
            case R.id.pop_tytpe_one_two:
                if (ClickUtil.isFastClick()) {
                    // Current time in seconds as an int; only the type 1 check at the end uses it.
                    int timehead = Integer.valueOf(DateUtils.getTimeHead());//得到当个秒赋给
                    if (molddeatailBean.getClasshour().getStatus() == 3) {
                        // live_type picks the player: 6 hands the url to WeChatSmallProgram and
                        // returns at once, 8 logs in through the DWLive SDK, and anything else
                        // opens WebLiveMainActivity with the url and type 1.
                        if (molddeatailBean.getClasshour().getOnline().getLive_type() == 6) {
                            WeChatSmallProgram.smallprogram(this, "" + molddeatailBean.getClasshour().getOnline().getUrl());
                            return;
                        } else if (molddeatailBean.getClasshour().getOnline().getLive_type() == 8) {
                            //玩命直播
                            OtherDialogMaker.showProgressDialog(MoldSubmitSuccessfulActivity.this, "玩命加载中", true).create();
                            // The progress dialog shown above is dismissed in both listener
                            // callbacks, on success before the player starts and on failure before
                            // the error toast.
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setRoomId(molddeatailBean.getClasshour().getOnline().getRoom_id() + "");//DWLive房间号
                            loginInfo.setUserId("YOUR_CC_USER_ID");//DWLive 后台查看的用户ID
                            loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + ""); //用户自定义昵称，显示在观看器昵称一栏
                            loginInfo.setViewerToken("");//加入房间校验码，如果设置了此字段，后台查看加入房间的验证码需要和此字段一致
                            if (!("").equals(mGroupId.trim())) {
                                loginInfo.setGroupId(mGroupId);//设置组Id，只能进入相同组的聊天
                            }
                            // Login parameters are registered before startLogin is called;
                            // LivePlayActivity opens only from onLogin, after the SDK accepts the
                            // room.
                            DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                @Override
                                public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                    //登录成功
                                    //清除弹窗
                                    OtherDialogMaker.dismissProgressDialog();
                                    Intent intent = new Intent(MoldSubmitSuccessfulActivity.this, LivePlayActivity.class);
                                    // The point list goes along only when it is non-null and
                                    // non-empty; otherwise that extra is left out entirely.
                                    if (!(molddeatailBean.getClasshour().getPoint_list() == null) && !molddeatailBean.getClasshour().getPoint_list().isEmpty() && molddeatailBean.getClasshour().getPoint_list().size() > 0) {
                                        intent.putExtra("zhiBo_pointList", (Serializable) molddeatailBean.getClasshour().getPoint_list());
                                    }
                                    intent.putExtra("room_id", molddeatailBean.getClasshour().getOnline().getRoom_id() + "");
                                    intent.putExtra("live_id", molddeatailBean.getClasshour().getOnline().getLive_id() + "");
                                    intent.putExtra("classhour_id", molddeatailBean.getClasshour().getId() + "");
                                    startActivity(intent);
                                }

                                @Override
                                public void onException(DWLiveException e) {
                                    //异常
                                    //清除弹窗
                                    OtherDialogMaker.dismissProgressDialog();
                                    ToastUtils.showLongToast("内部错误，请联系管理员。");//代表网校内部错误
                                }
                            }, loginInfo);
                            DWLive.getInstance().startLogin();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", "" + molddeatailBean.getClasshour().getOnline().getUrl());
                            bundle.putSerializable("type", "1");
                            bundle.putSerializable("classhour_id", "" + molddeatailBean.getClasshour().getId());
                            bundle.putSerializable("live_type", "" + molddeatailBean.getClasshour().getOnline().getLive_type());
                            IntentUtils.openActivity(MoldSubmitSuccessfulActivity.this, WebLiveMainActivity.class, bundle);
                        }
                    }
                    // Replay branch mirrors the live one using the replay SDK and adds record_id;
                    // its web fallback uses type 2.
                    if (molddeatailBean.getClasshour().getStatus() == 5) {
                        if (molddeatailBean.getClasshour().getOnline().getLive_type() == 6) {
                            WeChatSmallProgram.smallprogram(this, "" + molddeatailBean.getClasshour().getOnline().getUrl());
                            return;
                        } else if (molddeatailBean.getClasshour().getOnline().getLive_type() == 8) {
                            OtherDialogMaker.showProgressDialog(MoldSubmitSuccessfulActivity.this, "玩命加载中", true).create();
                            ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
                            replayLoginInfo.setUserId("YOUR_CC_USER_ID");//DWLive 后台查看的用户ID
                            replayLoginInfo.setRoomId(molddeatailBean.getClasshour().getOnline().getRoom_id() + "");//DWLive房间号
                            replayLoginInfo.setLiveId(molddeatailBean.getClasshour().getOnline().getLive_id() + "");//DWLive直播间
                            replayLoginInfo.setRecordId(molddeatailBean.getClasshour().getOnline().getRecord_id() + "");//DWLive回放ID
                            replayLoginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + "");//用户自定义昵称，显示在观看器昵称一栏
                            replayLoginInfo.setViewerToken("");//加入房间校验码，如果设置了此字段，后台查看加入房间的验证码需要和此字段一致
                            // onLogin here receives only the TemplateInfo; on success
                            // ReplayPlayDocActivity opens with the room, record and classhour ids.
                            // On failure the SDK message is appended to the generic error toast.
                            DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                                @Override
                                public void onException(DWLiveException e) {
                                    //异常
                                    //清除弹窗
                                    OtherDialogMaker.dismissProgressDialog();
                                    ToastUtils.showLongToast("内部错误，请联系管理员。" + e.getMessage());
                                }

                                @Override
                                public void onLogin(TemplateInfo templateInfo) {
                                    //登录成功
                                    //清除弹窗
                                    OtherDialogMaker.dismissProgressDialog();
                                    Intent intent = new Intent(MoldSubmitSuccessfulActivity.this, ReplayPlayDocActivity.class);
                                    if (!(molddeatailBean.getClasshour().getPoint_list() == null) && !molddeatailBean.getClasshour().getPoint_list().isEmpty() && molddeatailBean.getClasshour().getPoint_list().size() > 0) {
                                        intent.putExtra("huiFang_pointList", (Serializable) molddeatailBean.getClasshour().getPoint_list());
                                    }
                                    intent.putExtra("room_id", molddeatailBean.getClasshour().getOnline().getRoom_id() + "");
                                    intent.putExtra("record_id", molddeatailBean.getClasshour().getOnline().getRecord_id() + "");
                                    intent.putExtra("classhour_id", molddeatailBean.getClasshour().getId() + "");
                                    startActivity(intent);
                                }
                            }, replayLoginInfo);
                            DWLiveReplay.getInstance().startLogin();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", "" + molddeatailBean.getClasshour().getOnline().getUrl());
                            bundle.putSerializable("classhour_id", "" + molddeatailBean.getClasshour().getId());
                            bundle.putSerializable("type", "2");
                            bundle.putSerializable("live_type", "" + molddeatailBean.getClasshour().getOnline().getLive_type());
                            IntentUtils.openActivity(MoldSubmitSuccessfulActivity.this, WebLiveMainActivity.class, bundle);
                        }
                    }
                    //点播 6
                    if (molddeatailBean.getClasshour().getStatus() == 6) {
                        // On demand with live_type 8 needs no SDK login: the classhour id is saved
                        // through UserBeanCacheHelper and DefautSpeedPlayActivity starts directly
                        // with the video id and lesson name. Other live types open the web page
                        // with type 3.
                        if (molddeatailBean.getClasshour().getOnline().getLive_type() == 8) {
                            UserBeanCacheHelper.saveString("classhour_id", "" + molddeatailBean.getClasshour().getId());
                            Intent intent = new Intent(MoldSubmitSuccessfulActivity.this, DefautSpeedPlayActivity.class);
                            if (!(molddeatailBean.getClasshour().getPoint_list() == null) && !molddeatailBean.getClasshour().getPoint_list().isEmpty() && molddeatailBean.getClasshour().getPoint_list().size() > 0) {
                                intent.putExtra("dianBo_pointList", (Serializable) molddeatailBean.getClasshour().getPoint_list());
                            }
                            intent.putExtra("videoId", molddeatailBean.getClasshour().getOnline().getVideo_id() + "");
                            intent.putExtra("classhour_id", molddeatailBean.getClasshour().getId() + "");
                            intent.putExtra("videoTitle", molddeatailBean.getClasshour().getName() + "");
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", "" + molddeatailBean.getClasshour().getOnline().getUrl());
                            bundle.putSerializable("classhour_id", "" + molddeatailBean.getClasshour().getId());
                            bundle.putSerializable("type", "3");
                            bundle.putSerializable("live_type", "" + molddeatailBean.getClasshour().getOnline().getLive_type());
                            IntentUtils.openActivity(MoldSubmitSuccessfulActivity.this, WebLiveMainActivity.class, bundle);
                        }
                    }
                    // Type 1 lessons that have not started yet open the live path only within ten
                    // minutes of the start. Example: start 10000 and now 9500 leaves 500 seconds,
                    // so the DWLive login or web page runs; at now 9300 the gap is 700 and this
                    // check does nothing. Integer.valueOf throws NumberFormatException if
                    // start_time is not a whole number.
                    if (molddeatailBean.getClasshour().getType() == 1) {
                        //直播
                        int starttime = Integer.valueOf(molddeatailBean.getClasshour().getStart_time());
                        if (timehead < starttime) {
                            //开播之前 还差10分钟
                            if (timehead < starttime && starttime - timehead <= 10 * 60) {
                                // Same DWLive login flow as the status 3 branch, with identical
                                // extras.
                                if (molddeatailBean.getClasshour().getOnline().getLive_type() == 8) {
                                    //玩命直播
                                    OtherDialogMaker.showProgressDialog(MoldSubmitSuccessfulActivity.this, "玩命加载中", true).create();
                                    LoginInfo loginInfo = new LoginInfo();
                                    loginInfo.setRoomId(molddeatailBean.getClasshour().getOnline().getRoom_id() + "");//DWLive房间号
                                    loginInfo.setUserId("YOUR_CC_USER_ID");//DWLive 后台查看的用户ID
                                    loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + ""); //用户自定义昵称，显示在观看器昵称一栏
                                    loginInfo.setViewerToken("");//加入房间校验码，如果设置了此字段，后台查看加入房间的验证码需要和此字段一致
                                    if (!("").equals(mGroupId.trim())) {
                                        loginInfo.setGroupId(mGroupId);//设置组Id，只能进入相同组的聊天
                                    }
                                    DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                        @Override
                                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                            //登录成功
                                            //清除弹窗
                                            OtherDialogMaker.dismissProgressDialog();
                                            Intent intent = new Intent(MoldSubmitSuccessfulActivity.this, LivePlayActivity.class);
                                            if (!(molddeatailBean.getClasshour().getPoint_list() == null) && !molddeatailBean.getClasshour().getPoint_list().isEmpty() && molddeatailBean.getClasshour().getPoint_list().size() > 0) {
                                                intent.putExtra("zhiBo_pointList", (Serializable) molddeatailBean.getClasshour().getPoint_list());
                                            }
                                            intent.putExtra("room_id", molddeatailBean.getClasshour().getOnline().getRoom_id() + "");
                                            intent.putExtra("live_id", molddeatailBean.getClasshour().getOnline().getLive_id() + "");
                                            intent.putExtra("classhour_id", molddeatailBean.getClasshour().getId() + "");
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onException(DWLiveException e) {
                                            //异常
                                            //清除弹窗
                                            OtherDialogMaker.dismissProgressDialog();
                                            ToastUtils.showLongToast("内部错误，请联系管理员。");//代表网校内部错误
                                        }
                                    }, loginInfo);
                                    DWLive.getInstance().startLogin();
                                } else {
                                    // Web fallback reuses type 1, the same value as the live
                                    // branch.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", "" + molddeatailBean.getClasshour().getOnline().getUrl());
                                    bundle.putSerializable("type", "1");
                                    bundle.putSerializable("classhour_id", "" + molddeatailBean.getClasshour().getId());
                                    bundle.putSerializable("live_type", "" + molddeatailBean.getClasshour().getOnline().getLive_type());
                                    IntentUtils.openActivity(MoldSubmitSuccessfulActivity.this, WebLiveMainActivity.class, bundle);
                                }

                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * WebView teardown runs before super.onDestroy. Loading blank content stops the page, history
     * is cleared, and the view is detached from its parent before destroy(). The field is then
     * nulled so nothing later touches the destroyed view.
     */
    @Override
    protected void onDestroy() {

        if (webview != null) {
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Wraps the report body in a full HTML page. Its viewport meta fits the device width and
     * disables zoom, and its style caps images at 100% width with automatic height so they scale
     * down without distortion.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Fetches the exam report; onNext stores it in molddeatailBean and fills the header, score,
     * report HTML and lesson card. onFail toasts a non-empty server message and onError is silent,
     * so after either failure molddeatailBean and examination_end_at keep their earlier values.
     */
    private void examinationreport(String examination_id) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).examinationreport(examination_id), bindToLifecycle(), new ObserverResponseListener<MoldBaoGaoRsp>() {
            @Override
            public void onNext(MoldBaoGaoRsp molddeatailrspbean) {
                if (molddeatailrspbean != null) {
                    // Stored before any view update so the lesson button path can read it.
                    molddeatailBean = molddeatailrspbean;
                    if (!TextUtils.isEmpty("" + molddeatailrspbean.getIs_pass())) {
                        // is_pass 0 shows my_domn; any other value hides it with INVISIBLE, which
                        // keeps its space in the layout.
                        if (molddeatailrspbean.getIs_pass() == 0) {
                            my_domn.setVisibility(View.VISIBLE);
                        } else {
                            my_domn.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (!TextUtils.isEmpty("" + molddeatailrspbean.getIs_makeup())) {
                        // tv_gold_makeup shows only when is_pass is 1 and is removed from the
                        // layout otherwise.
                        if (molddeatailrspbean.getIs_pass() == 1) {
                            tv_gold_makeup.setVisibility(View.VISIBLE);
                        } else {
                            tv_gold_makeup.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(molddeatailrspbean.getName())) {
                        tv_username.setText(molddeatailrspbean.getName());
                    }
                    if (!TextUtils.isEmpty("" + molddeatailrspbean.getExamination_end_at())) {
                        // Kept as a string so the report and ranking gates can parse it with
                        // BigDecimal.
                        examination_end_at = molddeatailrspbean.getExamination_end_at() + "";
                    }

                    if (!TextUtils.isEmpty("" + molddeatailrspbean.getPoint())) {
                        defen.setText(molddeatailrspbean.getPoint() + "分");
                    }
                    if (!(TextUtils.isEmpty("" + molddeatailrspbean.getSubjective_total_point())) ||
                            !(TextUtils.isEmpty("" + molddeatailrspbean.getObjective_total_point()))) {
                        // The total is the subjective and objective totals summed exactly in
                        // BigDecimal: 60 and 40 give the label /100分 beside the score.
                        BigDecimal data1 = new BigDecimal(molddeatailrspbean.getSubjective_total_point());
                        BigDecimal data2 = new BigDecimal(molddeatailrspbean.getObjective_total_point());
                        BigDecimal result = data1.add(data2);
                        zongfen.setText("/" + result.toString() + "分");
                    }

                    // Report HTML is wrapped by getHtmlData and loaded with a null base URL; with
                    // no HTML the WebView is removed from the layout.
                    if (!TextUtils.isEmpty(molddeatailrspbean.getHtml())) {
                        webview.setVisibility(View.VISIBLE);
                        webview.loadDataWithBaseURL(null, getHtmlData(molddeatailrspbean.getHtml()), "text/html", "utf-8", null);
                    } else {
                        webview.setVisibility(View.GONE);
                    }
                    // Without a classhour the lesson card is hidden and none of the lesson labels
                    // below are set.
                    if (molddeatailrspbean.getClasshour() != null) {
                        if (!TextUtils.isEmpty(molddeatailrspbean.getClasshour().getName())) {
                            curriculum_btn.setVisibility(View.VISIBLE);
                            text_context_two.setText("" + molddeatailrspbean.getClasshour().getName());
                        } else {
                            curriculum_btn.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(molddeatailrspbean.getClasshour().getStart_time())) {
                            // The start time string goes through DateUtils.times2 and only its
                            // first 16 characters are shown; a result shorter than 16 characters
                            // makes substring throw.
                            text_time_one_two.setText("" + DateUtils.times2("" + molddeatailrspbean.getClasshour().getStart_time()).substring(0, 16));
                        }
                        // The button label follows status: 3 live, 5 replay, 6 on demand, and any
                        // other status hides it. ondata uses the same status values to choose a
                        // player.
                        if (molddeatailrspbean.getClasshour().getStatus() == 3) {
                            pop_tytpe_one_two.setVisibility(View.VISIBLE);
                            pop_tytpe_one_two.setText("直播中");
                            pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedian);
                        } else if (molddeatailrspbean.getClasshour().getStatus() == 5) {
                            pop_tytpe_one_two.setVisibility(View.VISIBLE);
                            pop_tytpe_one_two.setText("查看回放");
                            pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedian);
                        } else if (molddeatailrspbean.getClasshour().getStatus() == 6) {
                            pop_tytpe_one_two.setVisibility(View.VISIBLE);
                            pop_tytpe_one_two.setText("点播");
                            pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedian);
                        } else {
                            pop_tytpe_one_two.setVisibility(View.GONE);
                        }
                        // For type 1 lessons still ahead, this overrides the status label. Within
                        // 600 seconds of the start it shows 即将开播 on the normal background, and
                        // further out 待直播 on the jiexikedianhui background. Example: start 10000
                        // and now 9000 gives a gap of 1000, so 待直播.
                        if (molddeatailrspbean.getClasshour().getType() == 1) {
                            int timehead = Integer.valueOf(DateUtils.getTimeHead());//得到当个秒赋给
                            int startime = Integer.valueOf(molddeatailrspbean.getClasshour().getStart_time());//开始时间赋给
                            if (timehead < startime) {
                                if (timehead < startime && startime - timehead <= 10 * 60) {
                                    pop_tytpe_one_two.setVisibility(View.VISIBLE);
                                    pop_tytpe_one_two.setText("即将开播");
                                    pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedian);
                                } else {
                                    pop_tytpe_one_two.setVisibility(View.VISIBLE);
                                    pop_tytpe_one_two.setText("待直播");
                                    pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedianhui);
                                }
                            }
                        }
                    } else {
                        curriculum_btn.setVisibility(View.GONE);
                    }
                }
                if (molddeatailrspbean.getAnswers() != null) {
                    //有数据
                    if (!molddeatailrspbean.getAnswers().isEmpty()) {

                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * Fetches the answer analysis and keeps it in the static AppConstants.moldMyparsingRsp only
     * when its answers list is non-null and non-empty; otherwise the earlier static value stays.
     * Failures are handled the same way as in examinationreport.
     */
    private void moldpraticeJX(String examination_id) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).moldpraticeJX(examination_id), bindToLifecycle(), new ObserverResponseListener<MoldMyparsingRsp>() {
            @Override
            public void onNext(MoldMyparsingRsp molddeatailBean) {
                if (molddeatailBean.getAnswers() != null) {
                    //有数据
                    if (!molddeatailBean.getAnswers().isEmpty()) {
                        AppConstants.moldMyparsingRsp = molddeatailBean;
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Countdown helper that onDestroy cancels when it is non-null.
     */
    PeterTimeCountRefresh timer;


    /**
     * Shows the not-ready notice for the report and ranking gates. setCancelable(false) means back
     * presses and outside touches don't close it; only its button does.
     */
    public void showNotifyPermissionDialog() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(MoldSubmitSuccessfulActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        localBuilder.setCancelable(false);
        AlertDialog alertDialog = localBuilder.setMessage("报告将在考试结束10分钟后生成,请稍后重试")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.dismiss();

                    }
                }).show();
        // getButton is called after show() because the buttons exist only once the dialog has been
        // shown; the positive button gets orange 16sp text.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF5A11"));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
        // Reaches the message TextView through AlertDialog's private mAlert controller and that
        // controller's mMessageView field to set size, color and bold. If either field is absent,
        // the exception is printed and the message keeps its default style.
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(alertDialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextSize(16);
            mMessageView.setTextColor(Color.parseColor("#343434"));
            mMessageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

}
