/*
 * Hosts a course web page in a WebView and acts as the native bridge for it. The page calls
 * javaFunction(payType, data) through the "MyCurricPay" JavaScript object, and each payType code
 * starts one action: an Alipay or WeChat payment, a WeChat or QQ share, a dial, a course-detail or
 * playback screen, an image save, or the V5 customer-service chat. Before any action runs,
 * isOwnPage checks that the WebView is showing an https page on the expected host. Alipay results
 * come back on a worker thread and reach mHandler, which tells the page through a JavaScript call.
 * WeChat payment is tracked by the wx flag and finished in onResume, which reloads the order
 * detail page. init starts an asynchronous order fetch, and initV5Chat builds the chat profile
 * twice: once at start with no orders, and again with the orders when they arrive.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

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
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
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
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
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
 * Implements OnChatActivityListener so that startChatActivity can register this activity for the
 * chat screen's lifecycle and serving-status callbacks; onClick has an empty body.
 */
public class WebMainActivity extends BaseActivity implements View.OnClickListener, OnChatActivityListener {
    private static final String TAG = "WebMainActivity";
    X5WebView mWebview;
    private ProgressBar hProgressBar;
    /**
     * Holds the orders from the first getOrder page. practiceStatistical replaces it only when the
     * response list is non-empty; otherwise it stays empty, and initV5Chat then adds no order
     * entries to the chat profile.
     */
    List<OrderAllRsp.ListBean> order = new ArrayList<>();

    /**
     * When true, onJsAlert treats the alert text as a phone number and opens the dialer with it.
     */
    private boolean isTel = false;
    /**
     * Course id from the launching intent's "curseid" extra. It goes into the page URL and is
     * passed on to CourseDetailsActivity; a missing extra leaves it null, which string
     * concatenation writes as "null".
     */
    String curseid;

    /**
     * Message codes that mHandler switches on. Payment results posted by the Alipay thread use 1,
     * and messages with code 2 are handled as auth results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private static final int THUMB_SIZE = 150;
    /**
     * WeChat scene used by payType 4; mTargetFriend below is the scene used by payType 3.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private int mTargetFriend = SendMessageToWX.Req.WXSceneTimeline;
    private int shareType = 1;

    /**
     * Shared parser that mHandler uses for the Alipay result JSON; javaFunction makes its own
     * local instance instead.
     */
    Gson gson = new Gson();

    @Override
    public void init() {
        // Closes any open CollectionPlanActivity and LivePlayActivity before this page takes over.
        AppManager.getInstance().killActivity(CollectionPlanActivity.class);
        AppManager.getInstance().killActivity(LivePlayActivity.class);
        // Starts the order request first; its callback runs later and calls initV5Chat a second
        // time, after the call at the end of init.
        practiceStatistical();
        getIntent();
        curseid = getIntent().getStringExtra("curseid");
        // mTencent is the QQ client used by payType 9, and msgApi, registered just below, sends
        // the WeChat shares for payTypes 3 and 4. Both are created before setWebView so they exist
        // before the page can call the bridge.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将应用的appId注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setWebView();
        initV5Chat();
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = (X5WebView) findViewById(R.id.webView1);
        hProgressBar = (ProgressBar) findViewById(R.id.hprogressBars);
        // Cookies are synced for exactly the URL loaded two lines down, so the page's first
        // request carries them.
        CookIeUtil.syncCookie(this, "https://api.learning.example/web/index.html?courseid=" + curseid + "&token=" + UserBeanCacheHelper.getToken() + "&isApp=2");
        // This plain client is replaced by the subclass set later in this method; only the last
        // setWebChromeClient call takes effect.
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.loadUrl("https://api.learning.example/web/index.html?courseid=" + curseid + "&token=" + UserBeanCacheHelper.getToken() + "&isApp=2");

        // 使Android和js互相调用
        jsCallJavaMethod = new JsCallJavaInterface() {

            @Override
            @JavascriptInterface
            public void javaFunction() {
                WebMainActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        };
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");
        // Exposes this activity as "MyCurricPay", which makes both javaFunction overloads callable
        // from the page.
        mWebview.addJavascriptInterface(this, "MyCurricPay");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;
                // Schemes other than http/https go to the system through ACTION_VIEW. If no app
                // handles them, startActivity throws, the catch returns true, and the WebView
                // keeps the current page.
                try {
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        LogUtil.d("客服");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        // http and https links load in this same WebView instead of leaving the
                        // app. Returning true tells the WebView the URL was handled here.
                        view.loadUrl(url);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // The alert is confirmed at once and true is returned, so no dialog is shown and
                // the page's script continues without waiting.
                result.confirm();
                if (isTel) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is visible while progress is 0–99 and hidden at 100. Each new load that
                // reports progress below 100 shows it again.
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    hProgressBar.setProgress(newProgress);//设置进度值
                    hProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first. Only when there is no earlier page does
        // the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack(); //后退
            return true;    // 已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void javaFunction() {
        WebMainActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Suffix appended to shared URLs: "&teachCode=" plus the cached share_code, or empty when no
     * code is cached. It is recomputed on every bridge call before the share is built.
     */
    String urlshare_code = "";
    private JsCallJavaInterface jsCallJavaMethod;

    @JavascriptInterface
    //payType==1支付宝支付： 2微信支付：3、4微信分享：5拨打电话：8查看课程详情：9QQ分享：10试听：11保存图片：12客服
    public void javaFunction(final int payType, String data) {
        // A separate WeChat API instance built with the app id. It sends only the payment request
        // for payType 2; shares go through msgApi.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The URL check runs on the UI thread, where getUrl is read. If the page has
                // navigated elsewhere, it gets no native action.
                if (!isOwnPage()) {
                    return;
                }
                LogUtil.d("支付》》》》》》》" + payType + "-----" + data);
                String share = "";
                // A cached share_code that is empty, or is the literal text "null", counts as no
                // code.
                if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code")) && !UserBeanCacheHelper.getString("share_code").equals("null")) {
                    share = UserBeanCacheHelper.getString("share_code");
                } else {
                    share = "";
                }

                if (!TextUtils.isEmpty("" + share)) {
                    if (share != null && !share.equals("")) {
                        urlshare_code = "&teachCode=" + share;
                    } else {
                        urlshare_code = "";
                    }
                } else {
                    urlshare_code = "";
                }

                Gson gson = new Gson();
                // Saves the clicked course id under "course_id", then opens the detail screen with
                // both that id and this page's course id.
                if (payType == 8) {
                    //课程详情
                    UserBeanCacheHelper.saveString("course_id", "" + data);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course_id", "" + data);
                    bundle.putSerializable("curseid", "" + curseid);
                    IntentUtils.openActivity(WebMainActivity.this, CourseDetailsActivity.class, bundle);
                } else if (payType == 3) {
                    //微信分享（mTargetFriend场景）
                    WechatSharRsp wecha = gson.fromJson(data, WechatSharRsp.class);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = wecha.getUrl() + urlshare_code;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = wecha.getText();
                    msg.description = wecha.getDescribe();
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.iccon);
                    // Scales to THUMB_SIZE square (150x150). The source bitmap is
                    // recycled only after the scaled copy exists.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    thumb.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The tag is "webpage" followed by the current milliseconds, for example
                    // "webpage123456", so consecutive shares get different transaction ids.
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = mTargetFriend;
                    msgApi.sendReq(req);

                } else if (payType == 4) {
                    //微信分享（mTargetScene场景）
                    WechatSharRsp wecha = gson.fromJson(data, WechatSharRsp.class);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = wecha.getUrl() + urlshare_code;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = wecha.getText();
                    msg.description = wecha.getDescribe();
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.iccon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    thumb.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = mTargetScene;
                    msgApi.sendReq(req);
                } else if (payType == 5) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + data));
                    startActivity(intent);
                } else if (payType == 9) {
                    //qq分享
                    QQSharRsp qqSharRsp = gson.fromJson(data, QQSharRsp.class);
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                            QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "" + qqSharRsp.getText());
                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY,
                            "" + qqSharRsp.getDescribe());
                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, qqSharRsp.getUrl() + urlshare_code);
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "" + qqSharRsp.getIcon());
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME,
                            getString(R.string.app_name));
                    mTencent.shareToQQ(WebMainActivity.this, params, new ShareUiListener());
                } else if (payType == 2) {
                    WechatRsp wechatRsp = gson.fromJson(data, WechatRsp.class);
                    // The order id is saved under "ordersn" because onResume reads it to open the
                    // order detail page after WeChat returns.
                    UserBeanCacheHelper.saveString("ordersn", "" + wechatRsp.getOrder_id());
                    order_sn = wechatRsp.getOrder_sn();
                    PayReq request = new PayReq();
                    request.appId = wechatRsp.getAppid();
                    request.partnerId = wechatRsp.getPartnerid();
                    request.prepayId = wechatRsp.getPrepayid();
                    request.packageValue = wechatRsp.getWx_package();
                    request.nonceStr = wechatRsp.getNoncestr();
                    request.timeStamp = "" + wechatRsp.getTimestamp();
                    request.sign = wechatRsp.getSign();
                    // the order page is reloaded on return only when the request reached WeChat
                    wx = wxapi.sendReq(request) ? 1 : 0;
                } else if (payType == 11) {
                    //保存图片
                    if (!TextUtils.isEmpty(data) && data != null) {
                        String imgBase = data;
                        imgBase = imgBase.substring(22);
                        Bitmap bitmap = Base64ToBitMap(imgBase);
                        // The picture name is fixed, so each save replaces the previous "ceo.jpg"
                        // in the gallery folder.
                        saveBmp2Gallery(WebMainActivity.this, bitmap, "ceo");
                    }
                } else if (payType == 12) {
                    //客服
                    startChatActivity();
                } else if (payType == 1) {
                    // Alipay's payV2 blocks until the user finishes paying, so it runs on a new
                    // thread. The result map is handed to mHandler as SDK_PAY_FLAG, which is
                    // processed on the UI thread.
                    final String orderInfo = data.substring(1, data.length() - 1);
                    LogUtil.d("打印：" + orderInfo);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(WebMainActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (payType == 10) {
                    // For type 2 with is_try 1, this logs in to the replay room and opens the
                    // replay screen on success. For type 3 with is_try 1, it opens on-demand
                    // playback with the video id and title. Any other type or is_try value does
                    // nothing.
                    final AuditionRsp auditionRsp = gson.fromJson(data, AuditionRsp.class);
                    //回放
                    if (auditionRsp.getType() == 2 && auditionRsp.getIs_try() == 1) {
                        // The progress dialog stays up until either login callback dismisses it.
                        OtherDialogMaker.showProgressDialog(WebMainActivity.this, "玩命加载中", true).create();
                        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
                        replayLoginInfo.setUserId("YOUR_CC_USER_ID");
                        replayLoginInfo.setRoomId("" + auditionRsp.getOnline().getRoom_id());
                        replayLoginInfo.setLiveId("" + auditionRsp.getOnline().getLive_id());
                        replayLoginInfo.setRecordId("" + auditionRsp.getOnline().getRecord_id());
                        replayLoginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                        replayLoginInfo.setViewerToken("" + UserBeanCacheHelper.getToken());
                        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                            @Override
                            public void onLogin(TemplateInfo templateInfo) {
                                OtherDialogMaker.dismissProgressDialog();
                                IntentUtils.openActivity(WebMainActivity.this, DontReplayPlayDocActivity.class);
                            }

                            @Override
                            public void onException(DWLiveException e) {
                                OtherDialogMaker.dismissProgressDialog();
                                // ToastUtils shows the toast on the UI thread, whichever thread
                                // calls this callback.
                                LogUtil.d("打印：" + e.getMessage());
                                LogUtil.d("打印：" + e.getErrorCode());
                                ToastUtils.showLongToast("内部错误，请联系管理员。");
                            }

                        }, replayLoginInfo);
                        // Login uses the parameters registered by setLoginParams just above, so
                        // that call must come first.
                        DWLiveReplay.getInstance().startLogin();
                    }
                    if (auditionRsp.getType() == 3 && auditionRsp.getIs_try() == 1) {
                        //点播
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoId", "" + auditionRsp.getOnline().getVideo_id());
                        bundle.putSerializable("videoTitle", "" + auditionRsp.getName());
                        IntentUtils.openActivity(WebMainActivity.this, SpeedPlayActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the WebView's current URL uses https and has the expected host, both
     * compared case-insensitively. A missing WebView or URL gives false; so do an http URL on the
     * right host and an https URL on another host.
     */
    private boolean isOwnPage() {
        String current = mWebview == null ? null : mWebview.getUrl();
        if (current == null) {
            return false;
        }
        Uri uri = Uri.parse(current);
        return "https".equalsIgnoreCase(uri.getScheme()) && "api.learning.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Set to 1 when WeChat accepted a pay request and 0 when it did not. onResume reads it and
     * resets it to 0.
     */
    int wx;
    String order_sn;

    /**
     * Builds a tag for WeChat requests: the type followed by the current milliseconds, or the
     * milliseconds alone when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        // ""+wx is never empty, so only wx == 1 decides. Once a WeChat payment has started, wx
        // is 1 until the next resume, which reloads the order detail page once with the saved
        // "ordersn" and clears it.
        if (!TextUtils.isEmpty("" + wx) && wx == 1) {
            LogUtil.d("微信支付回调11111" + UserBeanCacheHelper.getString("ordersn"));
            mWebview.loadUrl("https://api.learning.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&orderid=" + UserBeanCacheHelper.getString("ordersn") + "&isApp=2#/orderDetail");
            wx = 0;
        }
        super.onResume();
    }

    /**
     * Decodes the text as Base64 with DEFAULT flags and then the bytes as an image. Malformed
     * Base64 makes Base64.decode throw IllegalArgumentException, and BitmapFactory returns null
     * for bytes it cannot read as an image.
     */
    public Bitmap Base64ToBitMap(String img) {
        byte[] bytes = Base64.decode(img, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private Tencent mTencent;

    /**
     * Receives the result of shareToQQ and shows one toast per outcome; no response data is read.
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

    private IWXAPI msgApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Static, so it keeps the last saved gallery file across instances of this activity.
     */
    private static File mPhotoFile;

    public static void setPhotoFile(File photo) {
        mPhotoFile = photo;
    }

    public static File getPhotoFile() {
        return mPhotoFile;
    }

    /**
     * Writes picName.jpg into DCIM/Camera at JPEG quality 90. A repeated picName overwrites the
     * earlier file. A failed write is logged and reported with a failure toast, and the scan
     * broadcast below is skipped.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        String fileName = null;
        String bmpName = picName + ".jpg";
        File file = null;
        // 系统相册目录
        String galleryPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        FileOutputStream out = null;
        try {
            // The file goes into the DCIM/Camera folder of external storage, and that folder must
            // already exist for FileOutputStream to open it.
            file = new File(galleryPath, bmpName);
            fileName = file.toString();
            out = new FileOutputStream(fileName);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
            return;
        } finally {
            try {
                if (out != null) {
                    out.close();
                    // Runs in finally, and only when the stream was opened, so a failed open keeps
                    // the previously recorded file.
                    setPhotoFile(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 发送广播，通知刷新图库的显示
        try {
            // The media-scanner broadcast makes the new file visible to gallery apps without
            // waiting for a rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
            ToastUtils.showLongToast("图片保存相册成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.d("打印：" + result);
                    LogUtil.d("打印：" + resultStatus);
                    // The result string is parsed as JSON before the status is checked. The trade
                    // number inside it is what the success branch passes to the page.
                    AilipayRsp ailipayRsp = gson.fromJson(result, AilipayRsp.class);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.d("支付成功");
                        LogUtil.d("支付成功");
                        LogUtil.d("打印id：" + ailipayRsp.getAlipay_trade_app_pay_response().getOut_trade_no());
                        // Calls the page's goOrderDetails function with out_trade_no as a quoted
                        // string argument, for example goOrderDetails('123').
                        mWebview.loadUrl("javascript:goOrderDetails('" + ailipayRsp.getAlipay_trade_app_pay_response().getOut_trade_no() + "')");
                    } else {
                        LogUtil.d("失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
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
     * Writes into the shared V5ClientConfig singleton. It runs at startup and again after the
     * orders load, and the second run overwrites the profile, this time including the order list.
     */
    private void initV5Chat() {
        // 获取配置对象
        V5ClientConfig config = V5ClientConfig.getInstance(this);
        // 使用https
        V5ClientConfig.USE_HTTPS = true;
        // socket超时时间(毫秒)
        V5ClientConfig.SOCKET_TIMEOUT = 20000;
        // 开启心跳
        config.setHeartBeatEnable(true);
        // 心跳间隔时间(毫秒)
        config.setHeartBeatTime(30000);
        // 不显示Log信息
        config.setShowLog(false);
        // Log显示级别
        config.setLogLevel(Log.INFO);


        // 设置用户昵称
        if (UserBeanCacheHelper.getUser() != null && !TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname) && UserBeanCacheHelper.getUser().nickname != null && !UserBeanCacheHelper.getUser().nickname.equals("")) {
            config.setNickname("" + UserBeanCacheHelper.getUser().nickname);
        }
        // 设置用户头像URL
        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
            if (CurriculumBeanCacheHelper.getImage().contains("http")) {
                config.setAvatar(CurriculumBeanCacheHelper.getImage());
            } else {
                config.setAvatar("http://oss.learning.example/" + CurriculumBeanCacheHelper.getImage());
            }
        }

        // 设置用户性别
        config.setGender(1);
        // 设置用户是否为VIP客户
        config.setVip(0);
        // The open id is "learning_" plus the user id. When no user is cached, no open id is set.
        if (UserBeanCacheHelper.getUser() != null) {
            // 用户唯一标识
            config.setOpenId("learning_" + UserBeanCacheHelper.getUser().id);
        }

        // 用户自定义资料: 订单列表
        JSONObject data = new JSONObject();
        try {
            // Each order becomes one JSON entry keyed "订单N:", with N counting from 1, and valued
            // name(date|status). For example, the second order with status 20 gets key "订单2:" and
            // a value ending in "|已付款)". A status code not in this chain leaves the status text
            // empty.
            for (int i = 0; i < order.size(); i++) {
                String status = "";
                if (order.get(i).getStatus() == 10) {
                    status = "待付款";
                } else if (order.get(i).getStatus() == 20) {
                    status = "已付款";
                } else if (order.get(i).getStatus() == 30) {
                    status = "已发货";
                } else if (order.get(i).getStatus() == 40) {
                    status = "已签收";
                } else if (order.get(i).getStatus() == 45) {
                    status = "已评价";
                } else if (order.get(i).getStatus() == 50) {
                    status = "已取消";
                } else if (order.get(i).getStatus() == 60) {
                    status = "超时已关闭";
                } else if (order.get(i).getStatus() == 70) {
                    status = "申请退款";
                } else if (order.get(i).getStatus() == 90) {
                    status = "删除";
                }
                data.put("订单" + (i + 1) + ":", order.get(i).getName() + "(" + DateUtils.times2(order.get(i).getCreate_at() + "") + "|" + status + ")");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        config.setUserInfo(data);
    }

    /**
     * Opens the chat screen with no history loaded on open and 10 messages per refresh, then
     * registers this activity and the callbacks below with the same V5ClientAgent singleton.
     */
    private void startChatActivity() {

        //设置会话界面参数
        Bundle options = new Bundle();
        options.putInt("numOfMessagesOnRefresh", 10);
        options.putInt("numOfMessagesOnOpen", 0);
        options.putBoolean("enableVoice", true);//使用声音输入
        options.putBoolean("showAvatar", true);//显示自己的头像
        options.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());
        // 显示默认布局
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getApplicationContext(), options);

        // 监听会话界面的生命周期及状态
        V5ClientAgent.getInstance().setChatActivityListener(this);

        // 用户发送消息前的回调, 消息原样发送
        V5ClientAgent.getInstance().setUserWillSendMessageListener(new UserWillSendMessageListener() {
            @Override
            public V5Message onUserWillSendMessage(V5Message v5Message) {
                // Returns the message unchanged, so every message is sent as typed.
                return v5Message;
            }
        });

        // URL点击事件, 只记录日志, 交由SDK处理
        V5ClientAgent.getInstance().setURLClickListener(new OnURLClickListener() {
            @Override
            public boolean onURLClick(Context context, V5ClientAgent.ClientLinkType linkType, String url) {
                Logger.i(TAG, "onURLClick:" + url);
                return false;
            }
        });

        // 点击功能icon事件, 用于对于功能icon的自定义开发
        V5ClientAgent.getInstance().setChatActivityFuncIconClickListener(new ChatActivityFuncIconClickListener() {
            @Override
            public boolean onChatActivityFuncIconClick(String iconkey) {
                // The worker icon requests a human agent and consumes the click by returning true.
                // Any other icon returns false and is left to the SDK.
                if(iconkey.equals("v5_icon_worker")){
                    V5ClientAgent.getInstance().transferHumanService(0, 0);
                    return true;
                }
                return false;
            }
        });

    }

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
    public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message) {
        Logger.d(TAG, "<onChatActivityReceiveMessage> " + message.getDefaultContent(this));
    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus servingStatus) {

        // Queue and robot states share the 在线客服 title, while the worker state shows the agent's
        // name read from the config. Other states leave the title unchanged.
        switch (servingStatus){
            case clientServingStatusInTrust: // 机器人托管中
                activity.setChatTitle("机器人托管中");
                break;
            case clientServingStatusQueue: // "排队中"
            case clientServingStatusRobot: // "在线客服"
                activity.setChatTitle("在线客服");
                break;
            case clientServingStatusWorker: // 人工服务中
                activity.setChatTitle(V5ClientConfig.getInstance(getApplicationContext()).getWorkerName()+"为您服务");
                break;
            default:
                break;
        }
    }

    private void practiceStatistical() {
        // Requests the first order page (arguments 0, 1, 10), with the subscription bound to this
        // activity's lifecycle. On success the chat profile is rebuilt; on error nothing changes
        // and the profile keeps whatever orders it already had.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).getOrder(0, 1, 10), bindToLifecycle(), new ObserverResponseListener<OrderAllRsp>() {
            @Override
            public void onNext(OrderAllRsp orderRsp) {
                // An empty or missing list keeps the previous order list rather than clearing it.
                if (orderRsp.getList() != null && !orderRsp.getList().isEmpty()) {
                    order = orderRsp.getList();
                }
                initV5Chat();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers a teardown that happens before setWebView assigned the view.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
