/*
 * Hosts a course web page in an X5 WebView and serves as its native bridge. The page calls
 * javaFunction(int, String) through the "MyCurricPay" interface, and the call is dispatched by its
 * numeric type to Alipay or WeChat payment, WeChat or QQ sharing, the dialer, course details,
 * trial playback, saving a base64 image, or the V5 customer-service chat. Alipay results come back
 * on a worker thread and are posted to mHandler, which calls the page's goOrderDetails on success.
 * WeChat payment instead sets wx, so the next onResume reloads the order-detail page. init()
 * starts an order-list request and configures the chat SDK; when that request answers, the shared
 * order field is refilled and the chat user info is rebuilt from it.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.google.gson.Gson;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.liveplay.activity.extra.DontReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.SpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.CourseDetailsActivity;
import com.teldetra.millionteachers.ui.alipay.AuthResult;
import com.teldetra.millionteachers.ui.alipay.PayResult;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.AilipayRsp;
import com.teldetra.millionteachers.ui.bean.AuditionRsp;
import com.teldetra.millionteachers.ui.bean.OrderAllRsp;
import com.teldetra.millionteachers.ui.bean.QQSharRsp;
import com.teldetra.millionteachers.util.AppManager;
import com.teldetra.millionteachers.util.CookIeUtil;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.X5WebView;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.wxapi.Util;
import com.teldetra.millionteachers.wxapi.WechatRsp;
import com.teldetra.millionteachers.wxapi.WechatSharRsp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnChatActivityListener so startChatActivity can register this activity with
 * V5ClientAgent for the chat window's lifecycle and status callbacks.
 */
public class WebX5MainActivity extends BaseActivity implements View.OnClickListener, OnChatActivityListener {
    /**
     * Message.what value the Alipay pay thread uses when it posts its result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * mHandler also handles this value, reading the map as an authorization result.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private final static String TAG = "WebMainActivity";
    /**
     * Registered with the app id in init and used by both WeChat share branches; WeChat payment
     * builds its own IWXAPI on each call.
     */
    private IWXAPI msgApi;  //微信分享
    /**
     * Edge length in pixels of the square thumbnail attached to WeChat shares.
     */
    private static final int THUMB_SIZE = 150;
    private ProgressBar hProgressBar;
    WebSettings mWebSettings;
    X5WebView webView;
    private Tencent mTencent;//QQ分享
    private JsCallJavaInterface jsCallJavaMethod;
    /**
     * Rebuilt at the start of every javaFunction(int, String) call. It is either empty or
     * "&teachCode=<code>" and is appended as-is to share URLs, so it only forms a parameter when
     * the page's URL already has a query string.
     */
    String urlshare_code = "";//分享链接的推荐码
    /**
     * Starts empty. It is replaced by practiceStatistical's response only when that list is
     * non-empty, and initV5Chat reads it to build the chat user info.
     */
    List<OrderAllRsp.ListBean> order = new ArrayList<>();
    /**
     * Used by mHandler to parse Alipay results; javaFunction(int, String) declares its own local
     * Gson.
     */
    Gson gson = new Gson();

    /**
     * Static so it outlives this activity and can be read through getPhotoFile without an
     * instance. It holds the last file saveBmp2Gallery wrote to.
     */
    private static File mPhotoFile;
    private boolean isTel = false;
    /**
     * Scene for a private WeChat chat share, used by pay_type 4.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession; //微信
    /**
     * Scene for a WeChat timeline share, used by pay_type 3.
     */
    private int mTargetFriend = SendMessageToWX.Req.WXSceneTimeline;//微信朋友圈
    private int shareType = 1;
    /**
     * Read from the launching intent. It goes into the loaded page URL and is forwarded to course
     * details; if the extra is missing, string concatenation inserts the text "null".
     */
    String curseid;


    @Override
    public int getLayoutId() {
        // Layout that must contain the X5WebView with id web_filechooser, which init casts and
        // uses.
        return R.layout.webviewtbs_layout;
    }


    /**
     * Order matters here: the WebView must be looked up before the cookie sync and URL load, and
     * the bridge objects are attached right after. The share SDKs and the chat config are set up
     * last.
     */
    @Override
    public void init() {

        // Asks AppManager to close CollectionPlanActivity so it does not stay behind this page in
        // the back stack.
        AppManager.getInstance().killActivity(CollectionPlanActivity.class);

        // Starts the asynchronous order request first. Its callback runs initV5Chat again, which
        // usually happens after the call at the end of this method.
        practiceStatistical();

        curseid = getIntent().getStringExtra("curseid");
        webView = (X5WebView) findViewById(R.id.web_filechooser);
        // Bridge object exposed to the page as "InterfaceTest". JavaScript bridge calls do not
        // arrive on the UI thread, so finish() is posted with runOnUiThread.
        jsCallJavaMethod = new JsCallJavaInterface() {
            @Override
            @JavascriptInterface
            public void javaFunction() {
                //JS调用，关闭当前页面
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        };

        //加载cookie
        CookIeUtil.syncCookie(this, "https://api.learnapp.example/web/index.html?courseid=" + curseid + "&token=" + UserBeanCacheHelper.getToken() + "&isApp=2");
        //加载网页
        webView.loadUrl("https://api.learnapp.example/web/index.html?courseid=" + curseid + "&token=" + UserBeanCacheHelper.getToken() + "&isApp=2");


        // Translucent window format, which the X5 video surface uses; it is applied again near the
        // end of init.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Lets the page show over-scroll effects even when its content is shorter than the view.
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        //被JS调用的接口（关闭安卓界面，返回首页）
        webView.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");

        //被JS调用的接口（支付接口）
        webView.addJavascriptInterface(this, "MyCurricPay");
        // A plain WebChromeClient with no overrides, so page dialogs, titles and progress use the
        // SDK defaults.
        WebChromeClient client = new WebChromeClient();
        webView.setWebChromeClient(client);

        //QQ分享
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将应用的appId注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // First chat setup, made while order is still empty, so the chat has a basic profile even
        // if the order request fails.
        initV5Chat();//在线客服

    }


    //JS调用，关闭当前页面
    @JavascriptInterface
    public void javaFunction() {
        // Same close behaviour as the InterfaceTest object, but reached through the "MyCurricPay"
        // interface with no arguments.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }


    /**
     * h5调用原生
     * pay_type 1支付宝支付，3微信朋友圈分享，4微信分享，
     * 5.跳转打电话，8.跳转到课程详情，
     * 9.转发QQ，10.(课程)开始试听，11.保存base64图片，
     * 12.在线客服，其他为微信支付
     *
     * @param data 字符串
     */
    @JavascriptInterface
    public void javaFunction(final int pay_type, final String data) {
        // Created on the bridge thread on every call, but only the final else branch (WeChat
        // payment) uses it.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The whole dispatch runs on the UI thread because it starts activities, shows dialogs and
        // touches the WebView. Only the blocking Alipay call is moved off it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("打印》》》》》》》" + pay_type + "---" + data);
                String share_code = "";
                // A cached share_code that is empty or is the literal text "null" counts as
                // absent. For example, a cached "AB12" yields "&teachCode=AB12", and a cached
                // "null" yields an empty suffix.
                if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code")) && !UserBeanCacheHelper.getString("share_code").equals("null")) {
                    share_code = UserBeanCacheHelper.getString("share_code");

                } else {
                    share_code = "";
                }
                //分享链接推荐码
                if (!TextUtils.isEmpty("" + share_code)) {
                    if (share_code == null || share_code.equals("")) {
                        urlshare_code = "";
                    } else {
                        urlshare_code = "&teachCode=" + share_code;
                    }
                } else {
                    urlshare_code = "";
                }



                // Local parser for this call; it shadows the gson field.
                Gson gson = new Gson();
                if (pay_type == 1) {
                    //支付宝支付
                    final String orderInfo = data.substring(1, data.length() - 1);
                    LogUtil.d("打印：" + orderInfo);
                    // payV2 blocks until the user leaves the Alipay flow, so it runs on a new
                    // thread. Its result map is handed to mHandler, which processes it on the main
                    // thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(WebX5MainActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);

                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (pay_type == 3) {
                    //微信朋友圈分享
                    LogUtil.d("分享》》》》》》》" + data);
                    // Expects JSON with url, text and describe fields, read through the
                    // WechatSharRsp getters.
                    final WechatSharRsp wechatSharRsp = gson.fromJson(data, WechatSharRsp.class);
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = wechatSharRsp.getUrl() + urlshare_code;
                    WXMediaMessage msg = new WXMediaMessage(webpageObject);
                    msg.title = wechatSharRsp.getText();
                    msg.description = wechatSharRsp.getDescribe();
                    // The app icon is scaled to 150x150 for the thumbnail. The full-size bitmap is
                    // recycled only after the scaled copy has been made.
                    Bitmap thumb = BitmapFactory.decodeResource(WebX5MainActivity.this.getResources(), R.mipmap.iccon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    thumb.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Transaction id is the type plus the current milliseconds, for example
                    // "webpage" at millis 123 gives "webpage123".
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // Timeline scene; this is the only difference from the pay_type 4 branch,
                    // which uses the private-chat scene.
                    req.scene = mTargetFriend;

                    msgApi.sendReq(req);
                } else if (pay_type == 4) {
                    //微信分享
                    LogUtil.d("分享》》》》》》》" + data);
                    final WechatSharRsp wechatSharRsp = gson.fromJson(data, WechatSharRsp.class);
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = wechatSharRsp.getUrl() + urlshare_code;
                    WXMediaMessage msg = new WXMediaMessage(webpageObject);
                    msg.title = wechatSharRsp.getText();
                    msg.description = wechatSharRsp.getDescribe();
                    Bitmap thumb = BitmapFactory.decodeResource(WebX5MainActivity.this.getResources(), R.mipmap.iccon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    thumb.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // Private-chat scene; otherwise identical to the pay_type 3 branch.
                    req.scene = mTargetScene;
                    msgApi.sendReq(req);
                } else if (pay_type == 5) {
                    //拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with data pre-filled as the number and does not
                    // place the call itself.
                    intent.setData(Uri.parse("tel:" + data));
                    startActivity(intent);
                } else if (pay_type == 8) {
                    //跳转到课程详情

                    UserBeanCacheHelper.saveString("course_id", "" + data);
                    // The course id is both cached under "course_id" and passed as an extra,
                    // together with this page's curseid.
                    Bundle bundleExtra = new Bundle();
                    bundleExtra.putSerializable("course_id", "" + data);
                    bundleExtra.putSerializable("curseid", "" + curseid);
                    IntentUtils.openActivity(WebX5MainActivity.this, CourseDetailsActivity.class, bundleExtra);

                } else if (pay_type == 9) {
                    //分享QQ
                    QQSharRsp qqSharRsp = gson.fromJson(data, QQSharRsp.class);


                    // QQ share parameters. The "" + prefixes turn null fields into the text
                    // "null", while targetUrl is concatenated with urlshare_code directly.
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", "" + qqSharRsp.getText());
                    params.putString("summary", "" + qqSharRsp.getDescribe());
                    params.putString("targetUrl", qqSharRsp.getUrl() + urlshare_code);
                    params.putString("imageUrl", "" + qqSharRsp.getIcon());
                    params.putString("appName", getString(R.string.app_name));
                    // ShareUiListener shows one toast per outcome: done, error or cancel.
                    mTencent.shareToQQ(WebX5MainActivity.this, params, new WebX5MainActivity.ShareUiListener());
                } else if (pay_type == 10) {
                    //开始试听
                    AuditionRsp auditionRsp = gson.fromJson(data, AuditionRsp.class);
                    // Type 2 with is_try 1 logs into replay playback, and type 3 with is_try 1
                    // opens the video player. Any other combination does nothing.
                    if (auditionRsp.getType() == 2 && auditionRsp.getIs_try() == 1) { //回放试听
                        // The progress dialog stays up until one of the two login callbacks below
                        // dismisses it.
                        OtherDialogMaker.showProgressDialog(WebX5MainActivity.this, "玩命加载中", true).create();
                        ReplayLoginInfo playInfo = new ReplayLoginInfo();
                        playInfo.setUserId("YOUR_CC_USER_ID");
                        playInfo.setRoomId("" + auditionRsp.getOnline().getRoom_id());
                        playInfo.setLiveId("" + auditionRsp.getOnline().getLive_id());
                        playInfo.setRecordId("" + auditionRsp.getOnline().getRecord_id());
                        playInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                        playInfo.setViewerToken("" + UserBeanCacheHelper.getToken());
                        // Login parameters must be set before startLogin. On success,
                        // DontReplayPlayDocActivity is opened without extras, because the login
                        // was made on the DWLiveReplay singleton.
                        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                            @Override
                            public void onException(DWLiveException exception) {
                                OtherDialogMaker.dismissProgressDialog();
                                LogUtil.d("打印：" + exception.getMessage());
                                LogUtil.d("打印：" + exception.getErrorCode());
                                ToastUtils.showLongToast("内部错误，请联系管理员。");
                            }

                            @Override
                            public void onLogin(TemplateInfo templateInfo) {
                                OtherDialogMaker.dismissProgressDialog();
                                IntentUtils.openActivity(WebX5MainActivity.this, DontReplayPlayDocActivity.class);
                            }
                        }, playInfo);
                        DWLiveReplay.getInstance().startLogin();
                    } else if (auditionRsp.getType() == 3 && auditionRsp.getIs_try() == 1) { //视频试听
                        Bundle bundleExtra = new Bundle();
                        // SpeedPlayActivity receives the video id and the course name as its
                        // title.
                        bundleExtra.putSerializable("videoId", "" + auditionRsp.getOnline().getVideo_id());
                        bundleExtra.putSerializable("videoTitle", "" + auditionRsp.getName());
                        IntentUtils.openActivity(WebX5MainActivity.this, SpeedPlayActivity.class, bundleExtra);
                    }
                } else if (pay_type == 11) {
                    //保存base64格式图片
                    if (!TextUtils.isEmpty(data)) {
                        String data_base64 = data;
                        if (data_base64 != null) {
                            Bitmap bitmap = Base64ToBitMap(data_base64.substring(22));
                            // Always written as "ceo.jpg", so each save replaces the previous
                            // image at the same path.
                            saveBmp2Gallery(WebX5MainActivity.this, bitmap, "ceo");
                        }
                    }
                } else if (pay_type == 12) {
                    //跳转到在线客服
                    startChatActivity();
                } else {
                    //微信支付
                    WechatRsp wechatRsp = gson.fromJson(data, WechatRsp.class);
                    // Any pay_type not matched above is treated as WeChat payment, so data must be
                    // WechatRsp JSON.
                    LogUtil.d("支付》》》》》》》" + wechatRsp.getAppid());
                    LogUtil.d("支付》》》》》》》" + wechatRsp.getOrder_id());
                    // The order id is cached as "ordersn" and wx is set to 1, so onResume reloads
                    // the order-detail page with that id when the user comes back from WeChat.
                    UserBeanCacheHelper.saveString("ordersn", "" + wechatRsp.getOrder_id());
                    wx = 1;
                    order_sn = wechatRsp.getOrder_sn();
                    PayReq request = new PayReq();
                    request.appId = wechatRsp.getAppid();
                    request.partnerId = wechatRsp.getPartnerid();
                    request.prepayId = wechatRsp.getPrepayid();
                    request.packageValue = wechatRsp.getWx_package();
                    request.nonceStr = wechatRsp.getNoncestr();
                    // The timestamp is converted to a String with + "" because PayReq.timeStamp is
                    // a String.
                    request.timeStamp = wechatRsp.getTimestamp() + "";
                    request.sign = wechatRsp.getSign();
                    // Sent through the per-call wxapi instance, not msgApi.
                    wxapi.sendReq(request);

                }

            }

        });
    }



    /**
     * 屏幕方向改变
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both orientation branches are empty, so only the super call has an effect; any exception
        // from it is caught and printed.
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration()
                    .orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // land do nothing is ok
            } else if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                // port do nothing ok
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //开启X5全屏播放功能
    private void enableX5FullscreenFunc() {
        // Each video-mode method below does nothing when the X5 core is not loaded (extension is
        // null). Otherwise it toasts and passes its flags to setVideoParams.
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    //关闭X5全屏播放功能，恢复标准webkit状态
    private void disableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            // Differs from enableX5FullscreenFunc only in standardFullScreen being true.
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    //开启小窗模式功能
    private void enableLiteWndFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            // Differs from enableX5FullscreenFunc only in supportLiteWnd being true.
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    //页面内全屏播放功能
    private void enablePageVideoFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            // Differs from enableX5FullscreenFunc only in DefaultVideoScreen being 1 instead of 2.
            data.putInt("DefaultVideoScreen", 1);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, the
     * main thread. That is why messages posted from the Alipay thread run on the main thread here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.d("打印：" + resultInfo);
                    LogUtil.d("打印：" + resultStatus);
                    // The result text is parsed before the status check, so an unparseable result
                    // throws even when the payment failed.
                    final AilipayRsp ailipayRsp = gson.fromJson(resultInfo, AilipayRsp.class);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.d("支付成功");
                        LogUtil.d("支付成功");
                        LogUtil.d("打印id：" + ailipayRsp.getAlipay_trade_app_pay_response().getOut_trade_no());
                        // On success, the page's own goOrderDetails function is called with the
                        // trade number. For example, out_trade_no A1 loads
                        // javascript:goOrderDetails('A1'). Any other status is only logged.
                        webView.loadUrl("javascript:goOrderDetails('" + ailipayRsp.getAlipay_trade_app_pay_response().getOut_trade_no() + "')");
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        LogUtil.d("失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtil.d("授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        LogUtil.d("失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Passed to shareToQQ; each callback just shows a toast.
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


    private String buildTransaction(final String type) {
        // A null type yields the bare millisecond count. Two requests made in the same millisecond
        // get the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * May run twice: once from init and again after the order list arrives. It writes to the
     * config obtained from V5ClientConfig.getInstance, so the later call's values are the last
     * written.
     */
    private void initV5Chat() {
        V5ClientConfig config = V5ClientConfig.getInstance(this);
        // These two settings are static on V5ClientConfig; the timeout is 20 seconds, and the
        // heartbeat below is every 30 seconds.
        V5ClientConfig.USE_HTTPS = true;
        V5ClientConfig.SOCKET_TIMEOUT = 20 * 1000;
        config.setHeartBeatEnable(true);
        config.setHeartBeatTime(30 * 1000);
        config.setShowLog(false);
        config.setLogLevel(4);  //设置打印日志级别


        // The nickname is only set when it is non-empty, so an empty nickname leaves whatever the
        // config already holds.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)) {
            config.setNickname(""+UserBeanCacheHelper.getUser().nickname);   //客户昵称
        }
        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
            //客户头像URL
            if (CurriculumBeanCacheHelper.getImage().contains("http")) {
                config.setAvatar(CurriculumBeanCacheHelper.getImage());
            } else {
                config.setAvatar("http://oss.learnapp.example/" + CurriculumBeanCacheHelper.getImage());
            }
        }
        config.setGender(1);    //客户性别
        config.setVip(0);      //是否VIP客户 (0-非, 1-是)
        // Chat open id is a fixed prefix plus the cached user id, which identifies this user to
        // the chat service.
        config.setOpenId("learnapp_" + UserBeanCacheHelper.getUser().id);   //客户唯一标识

        JSONObject extras = new JSONObject();
        try {
            //存入订单
            for (int p = 0; p < order.size(); p++) {
                String status = "";
                if (order.get(p).getStatus() == 10) {
                    status = "待付款";
                } else if (order.get(p).getStatus() == 20) {
                    status = "已付款";
                } else if (order.get(p).getStatus() == 30) {
                    status = "已发货";
                } else if (order.get(p).getStatus() == 40) {
                    status = "已签收";
                } else if (order.get(p).getStatus() == 45) {
                    status = "已评价";
                } else if (order.get(p).getStatus() == 50) {
                    status = "已取消";
                } else if (order.get(p).getStatus() == 60) {
                    status = "超时已关闭";
                } else if (order.get(p).getStatus() == 70) {
                    status = "申请退款";
                } else if (order.get(p).getStatus() == 90) {
                    status = "删除";
                }
                extras.put("订单" + (p + 1) + ":","" + order.get(p).getName() + "(" + DateUtils.times2("" + order.get(p).getCreate_at()) + "|" + status + ")");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        config.setUserInfo(extras);
    }


    //在线客服
    private void startChatActivity() {

        // Chat window options are read by startV5ChatActivityWithBundle.
        Bundle extras = new Bundle();
        extras.putInt("numOfMessagesOnRefresh", 10);    // 设置聊天窗口刷新时获取的消息条数
        extras.putInt("numOfMessagesOnOpen", 0);        // 设置聊天窗口每次打开时获取的消息条数

        extras.putBoolean("enableVoice", true);             // 是否启用语音消息发送功能
        extras.putBoolean("showAvatar", true);              // 是否显示用户头像
        extras.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());      // 设置进入聊天窗口模式

        // 这里启动客服聊天窗口
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getApplicationContext(), extras);

        // 设置Activity生命周期回调监听
        V5ClientAgent.getInstance().setChatActivityListener(this);

        // 设置用户自定义信息过滤监听
        V5ClientAgent.getInstance().setUserWillSendMessageListener(new UserWillSendMessageListener() {
            @Override
            public V5Message onUserWillSendMessage(V5Message v5Message) {
                return v5Message;
            }
        });

        // 设置URL点击监听
        V5ClientAgent.getInstance().setURLClickListener(new OnURLClickListener() {
            @Override
            public boolean onURLClick(Context context, V5ClientAgent.ClientLinkType clientLinkType, String url) {
                // Every link type falls into default: it is logged and false is returned, leaving
                // link handling to the SDK.
                switch (clientLinkType) {
                    default:
                        com.v5kf.client.lib.Logger.i(TAG, "onURLClick:" + url);
                }
                return false; // 返回false则由SDK处理
            }
        });

        // 设置底部功能回调监听
        V5ClientAgent.getInstance().setChatActivityFuncIconClickListener(new ChatActivityFuncIconClickListener() {
            @Override
            public boolean onChatActivityFuncIconClick(String funcName) {
                // Only the worker icon is intercepted; it requests a transfer to a human agent and
                // returns true. All other icons go to the SDK.
                if (funcName.equals("v5_icon_worker")) { // V5 客服按钮
                    V5ClientAgent.getInstance().transferHumanService(0, 0);
                    return true; // 表示自行拦截处理不再交由 SDK 处理， false 反之
                }
                return false;
            }
        });
    }

    /**
     * This and the following lifecycle callbacks only write debug logs.
     */
    @Override
    public void onChatActivityCreate(ClientChatActivity clientChatActivity) {
        com.v5kf.client.lib.Logger.d(TAG, "<onChatActivityCreate>");
    }

    @Override
    public void onChatActivityStart(ClientChatActivity clientChatActivity) {
        com.v5kf.client.lib.Logger.d(TAG, "<onChatActivityStart>");
    }

    @Override
    public void onChatActivityStop(ClientChatActivity clientChatActivity) {
        com.v5kf.client.lib.Logger.d(TAG, "<onChatActivityStop>");
    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity clientChatActivity) {
        com.v5kf.client.lib.Logger.d(TAG, "<onChatActivityDestroy>");
    }

    @Override
    public void onChatActivityConnect(ClientChatActivity clientChatActivity) {
        com.v5kf.client.lib.Logger.d(TAG, "<onChatActivityConnect>");
    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity clientChatActivity, V5Message v5Message) {
        com.v5kf.client.lib.Logger.d(TAG, "<onChatActivityReceiveMessage> " + v5Message.getDefaultContent(this));
    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity clientChatActivity, V5ClientAgent.ClientServingStatus clientServingStatus) {
        // Robot and queue states share the same title, the worker state shows the worker name from
        // the config, and any other status leaves the title unchanged.
        switch (clientServingStatus) {
            case clientServingStatusRobot:   // 机器人服务
            case clientServingStatusQueue:
                clientChatActivity.setChatTitle("在线客服");   // 设置聊天标题
                break;
            case clientServingStatusWorker:
                clientChatActivity.setChatTitle(V5ClientConfig.getInstance(getApplicationContext()).getWorkerName() + "为您服务");
                break;
            case clientServingStatusInTrust:
                clientChatActivity.setChatTitle("机器人托管中");
                break;
        }
    }

    //Base64转Bitmap
    public Bitmap Base64ToBitMap(String base64string) {
        // Base64.decode throws IllegalArgumentException on bad input. Bytes that are not an image
        // make decodeByteArray return null, and saveBmp2Gallery then fails on compress and shows
        // its failure toast.
        byte[] bytes = Base64.decode(base64string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 保存文件到本地相册并展示
     *
     * @param context
     * @param bmp
     * @param fileName
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String fileName) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File
                .separator + "Camera" + File.separator;
        // Declared outside the try so the finally block and the media-scanner step can use the
        // same file.
        File appDir = null;
        FileOutputStream fileOutputStream = null;
        try {
            // FileOutputStream truncates an existing file, so an earlier image with the same name
            // is replaced.
            appDir = new File(storePath, fileName + ".jpg");
            fileOutputStream = new FileOutputStream(appDir.toString());
            // JPEG at quality 90.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The finally block still runs before this return. If the stream was opened before the
            // failure, it is closed and the file is still recorded in mPhotoFile.
            ToastUtils.showLongToast("图片保存相册失败");
            return;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                    // Recorded only when a stream was opened and closed without an IOException.
                    setPhotoFile(appDir);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 其次通知系统扫描该文件，使其出现在图库中
        try {
            // The scan broadcast makes the new file show up in the gallery. The success toast
            // follows the send, not the end of the scan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(appDir);
            intent.setData(uri);
            context.sendBroadcast(intent);
            ToastUtils.showLongToast("图片保存相册成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
        }

    }

    //获取图片文件
    public static File getPhotoFile() {
        return mPhotoFile;
    }

    //保存图片文件
    public static void setPhotoFile(File photoFile) {
        mPhotoFile = photoFile;
    }

    /**
     * Set to 1 by the WeChat pay branch and reset to 0 by onResume; it starts at 0 as an int
     * field.
     */
    int wx;//标识微信支付回调
    String order_sn;//跳转订单id
    String course_id;//跳转课程id

    //获取订单列表，作为在线客服的用户信息
    private void practiceStatistical() {
        // The request is bound to this activity's lifecycle. An empty or null list keeps the
        // previous order value, but initV5Chat reruns either way. Errors are ignored, leaving the
        // chat profile from init.
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).getOrder(0, 1, 10), bindToLifecycle(),
                new ObserverResponseListener<OrderAllRsp>() {
                    @Override
                    public void onNext(OrderAllRsp orderAllRsp) {
                        if (orderAllRsp.getList() != null && !orderAllRsp.getList().isEmpty()) {
                            order = orderAllRsp.getList();
                        }

                        initV5Chat();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page's own history and only leaves the activity when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {//如果按下的是back并且当前activity有上一个页面
            webView.goBack();//后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //微信支付客户端调用回调地址
    @Override
    protected void onResume() {
        LogUtil.d("微信支付回调地址");
        if (!TextUtils.isEmpty("" + wx)) {
            // Loads the order-detail page for the cached "ordersn", then clears the flag so a
            // later resume does not reload it again.
            if (wx == 1) {        //微信支付调用客户端回调地址
                LogUtil.d("微信支付回调11111" + UserBeanCacheHelper.getString("ordersn"));
                webView.loadUrl("https://api.learnapp.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&orderid=" + UserBeanCacheHelper.getString("ordersn") + "&isApp=2#/orderDetail");
                wx = 0;
            }

        }
        super.onResume();
    }

    @Override
    public void onClick(View view) {
    }


    public class MyJs {
        @JavascriptInterface
        public String back() {
            // Switches X5 to its fullscreen video mode, shows a toast, and returns "android!" to
            // the calling script.
            enableX5FullscreenFunc();
            Toast.makeText(WebX5MainActivity.this, "js调用android成功！", Toast.LENGTH_SHORT).show();
            System.out.println("kkkkkkkkkkkkk");//打印系统
            return "android!";
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the null check covers an init that
        // failed before webView was assigned.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
