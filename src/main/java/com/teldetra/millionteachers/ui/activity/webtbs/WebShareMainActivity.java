/*
 * Hosts the app's course web page in an X5 web view and lets its script call back into native
 * code. The page calls the two-argument javaFunction through the name "MyCurricPay", passing an
 * integer code. That code selects Alipay or WeChat payment, WeChat or QQ sharing, dialing, course
 * navigation, replay playback, image saving or online customer chat. init reads the course id and
 * any cached share code, creates the QQ and WeChat clients, then loads the page. Alipay results
 * return through mHandler on the main thread, and a WeChat payment sets wx so that the next
 * onResume loads the order detail page. An order list fetched at start fills the customer-chat
 * user info.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.teldetra.millionteachers.liveplay.activity.extra.DontReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.SpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.CourseDetailsActivity;
import com.teldetra.millionteachers.ui.alipay.AuthResult;
import com.teldetra.millionteachers.ui.alipay.PayResult;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.AilipayRsp;
import com.teldetra.millionteachers.ui.bean.AuditionRsp;
import com.teldetra.millionteachers.ui.bean.OrderAllRsp;
import com.teldetra.millionteachers.ui.bean.QQSharRsp;
import com.teldetra.millionteachers.util.ClickUtil;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebShareMainActivity extends BaseActivity implements View.OnClickListener,OnChatActivityListener {

    /**
     * Log tag passed to the chat library's Logger in the chat callbacks and the link listener.
     */
    private static final String TAG = "WebShareMainActivity";
    /**
     * WeChat client registered in init and used by both share branches; the payment branch creates
     * its own client on each call instead.
     */
    private IWXAPI msgApi;
    /**
     * QQ client created in init and used only by the QQ share branch (pay_type 9).
     */
    private Tencent mTencent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * The order of steps matters: curseid and urlshare_code must be set before setWebView, because
     * the page URL is built from both of them.
     */
    @Override
    public void init() {
        // Starts the order fetch first, so it runs while the page loads; only its successful
        // response configures the customer chat.
        practiceStatistical();
        getIntent();
        // If the extra is absent, curseid stays null and string concatenation writes the text
        // "null" into the page URL and into the pay_type 8 bundle.
        curseid = getIntent().getStringExtra("curseid");
        String  share_code=  "";
        // A cached value that is empty or the literal text "null" counts as absent, so the URL
        // never gets teachCode=null.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code"))&&!UserBeanCacheHelper.getString("share_code").equals("null"))
        {
            share_code =UserBeanCacheHelper.getString("share_code");
        }
        // Example: a cached code AB12 gives urlshare_code "&teachCode=AB12"; an empty or "null"
        // cache leaves urlshare_code empty.
        if (!TextUtils.isEmpty(share_code+""))
        {
            if (share_code==null){
                urlshare_code="";
            }else {
                if (share_code.equals("")) {
                    urlshare_code = "";
                } else {
                    urlshare_code = "&teachCode=" + share_code;
                }
            }
        }else
            urlshare_code = "";
        // Both clients are created before setWebView loads the page, so they already exist when
        // page script can first reach javaFunction.
        mTencent=Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(this,null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        setWebView();
    }



    X5WebView mWebview;
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = findViewById(R.id.webView1);
        hProgressBar = findViewById(R.id.hprogressBars);
          mWebview.setWebChromeClient(new WebChromeClient());
          // CookIeUtil gets the exact URL that is loaded next, and it is called before the load so
          // the first request can use what it sets.
          CookIeUtil.syncCookie(this,"https://api.teachapp.example/web/index.html?courseid="+curseid+"&token="+UserBeanCacheHelper.getToken()+"&isApp=2"+urlshare_code+"&share_type=1");
        // The URL carries the course id, the cached token, isApp=2, the optional teachCode and
        // share_type=1; for course 7 with code AB12 the query ends
        // "courseid=7&token=…&isApp=2&teachCode=AB12&share_type=1".
        mWebview.loadUrl("https://api.teachapp.example/web/index.html?courseid="+curseid+"&token="+UserBeanCacheHelper.getToken()+"&isApp=2"+urlshare_code+"&share_type=1");
        // Page script reaches this object as "InterfaceTest"; its method closes the activity, and
        // finish is posted to the main thread whatever thread the bridge calls on.
        jsCallJavaMethod = new JsCallJavaInterface() {
            @JavascriptInterface
            public void javaFunction() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        };
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");
        // Exposes the activity itself as "MyCurricPay", so page script can call both public
        // javaFunction overloads marked JavascriptInterface.
        mWebview.addJavascriptInterface(this, "MyCurricPay");

        // Links with http or https stay in this view; any other scheme is handed to the system as
        // an ACTION_VIEW intent.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url == null)
                    return false;
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) { // 网页链接在本页面内打开
                        webView.loadUrl(url);
                        return true;
                    } else {// 其他协议（如电话）交给系统处理
                        LogUtil.d("客服");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component lets intent resolution pick the handling app.
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If no app handles the scheme, startActivity throws. Returning true then
                    // keeps the current page instead of an error page.
                    return true;
                }
            }
        });

        // This client replaces the plain one set earlier, so only these overrides take effect.
        mWebview.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming releases the page's pending alert call, and returning true keeps the
                // native dialog from showing.
                result.confirm();
                // When isTel is true, the alert text is taken as a phone number and opens the
                // dialer.
                if (isTel) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return true;
            }

            // At 100 the bar is hidden; any lower value shows the bar at that progress.
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);
                } else {
                    hProgressBar.setProgress(newProgress);
                    hProgressBar.setVisibility(View.VISIBLE);
                }

            }

        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebview.canGoBack()) {
                mWebview.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void javaFunction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });

    }

    /**
     * Set to 1 when a WeChat payment is requested; onResume resets it to 0, so the order page
     * loads only once after paying.
     */
    int wx;
    @JavascriptInterface
    // 网页调用入口：按 pay_type 处理支付、分享、拨号、跳转等
    public void javaFunction(final int pay_type, final String content) {
        // Only the WeChat payment branch uses this per-call client; the share branches use msgApi.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The current URL is read on the main thread, and requests are dropped unless the
                // page shown is https on the app's own host.
                if (!isAppPage(mWebview.getUrl())) {
                    return;
                }
                LogUtil.d("支付》》》》》》》" + pay_type);

                LogUtil.d("支付》》》》》》》" + content);
                Gson gson = new Gson();


                if (pay_type == 1) {//支付宝

                    // Strips one character from each end, so content "\"a=1&b=2\"" becomes
                    // a=1&b=2; content shorter than two characters makes substring throw.
                    final String orderInfo = content.substring(1, content.length() - 1);
                    LogUtil.d("打印：" + orderInfo);
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(WebShareMainActivity.this);
                            // payV2 blocks until the payment flow ends, so it runs on a new
                            // thread; the result map goes to mHandler under SDK_PAY_FLAG so it can
                            // be handled on the main thread.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中调用支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();


                } else if (pay_type == 3) {//微信朋友圈分享


                    LogUtil.d("分享》》》》》》》" + content);

                    // The pay_type 3 and 4 branches are identical except for req.scene.
                    WechatSharRsp json = gson.fromJson(content, WechatSharRsp.class);
                    WXWebpageObject webpage = new WXWebpageObject();
                    // The share code is appended to the shared link as it stands, so "p?x=1"
                    // becomes "p?x=1&teachCode=AB12".
                    webpage.webpageUrl = json.getUrl()+urlshare_code;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = json.getText();
                    msg.description = json.getDescribe();
                    Bitmap thumb = BitmapFactory.decodeResource(WebShareMainActivity.this.getResources(), R.mipmap.iccon);
                    // The app icon is scaled to 150 by 150 pixels, and the full-size bitmap is
                    // recycled right after the scaled copy is made.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    thumb.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction id is "webpage" followed by the current milliseconds, so two
                    // requests in the same millisecond share an id.
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // mTargetFriend holds WXSceneTimeline.
                    req.scene = mTargetFriend;
                    msgApi.sendReq(req);

                } else if (pay_type == 4) {//微信好友分享
                    LogUtil.d("分享》》》》》》》" + content);

                    WechatSharRsp json = gson.fromJson(content, WechatSharRsp.class);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = json.getUrl()+urlshare_code;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = json.getText();
                    msg.description = json.getDescribe();
                    Bitmap thumb = BitmapFactory.decodeResource(WebShareMainActivity.this.getResources(), R.mipmap.iccon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    thumb.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // mTargetScene holds WXSceneSession.
                    req.scene = mTargetScene;
                    msgApi.sendReq(req);

                } else if (pay_type == 5) {//拨打客服电话
                    // ACTION_DIAL only fills in the dialer and places no call, so no call
                    // permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + content));
                    startActivity(intent);
                } else if (pay_type == 8) {//课程跳转
                    // The course id is both cached under "course_id" and passed in the bundle,
                    // together with this page's curseid.
                    UserBeanCacheHelper.saveString("course_id", content + "");

                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("course_id", content + "");
                    bundle1.putSerializable("curseid", curseid + "");
                    IntentUtils.openActivity(WebShareMainActivity.this, CourseDetailsActivity.class, bundle1);
                } else if (pay_type == 9) {//qq分享
                    QQSharRsp json = gson.fromJson(content, QQSharRsp.class);
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    // Missing JSON fields become the text "null" here, because of the string
                    // concatenation.
                    params.putString("title", json.getText() + "");
                    params.putString("summary", json.getDescribe() + "");
                    params.putString("targetUrl", json.getUrl()+urlshare_code);
                    params.putString("imageUrl", json.getIcon() + "");
                    params.putString("appName", getString(R.string.app_name));
                    mTencent.shareToQQ(WebShareMainActivity.this, params, new ShareUiListener());

                } else if (pay_type == 10)//回看
                {
                    AuditionRsp json = gson.fromJson(content, AuditionRsp.class);
                    // Type 2 with is_try 1 logs in to replay and opens the doc player; type 3 with
                    // is_try 1 opens SpeedPlayActivity with the video id; any other combination
                    // does nothing.
                    if (json.getType() == 2 && json.getIs_try() == 1) {
                        // The dialog shown here is dismissed in both login callbacks, whether
                        // login succeeds or fails.
                        OtherDialogMaker.showProgressDialog(WebShareMainActivity.this, "玩命加载中", true).create();
                        ReplayLoginInfo loginInfo = new ReplayLoginInfo();

                        loginInfo.setUserId("YOUR_CC_USER_ID");
                        loginInfo.setRoomId(json.getOnline().getRoom_id() + "");
                        loginInfo.setLiveId(json.getOnline().getLive_id() + "");
                        loginInfo.setRecordId(json.getOnline().getRecord_id() + "");
                        loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + "");
                        loginInfo.setViewerToken(UserBeanCacheHelper.getToken() + "");
                        // The login parameters must be set before startLogin is called below,
                        // because the listener and loginInfo are passed in here.
                        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                            @Override
                            public void onLogin(TemplateInfo templateInfo) {
                                OtherDialogMaker.dismissProgressDialog();
                                IntentUtils.openActivity(WebShareMainActivity.this, DontReplayPlayDocActivity.class);
                            }

                            @Override
                            public void onException(DWLiveException exception) {
                                OtherDialogMaker.dismissProgressDialog();
                                // ToastUtils shows the toast on the main thread, whichever thread
                                // calls this callback.
                                LogUtil.d("打印：" + exception.getMessage());
                                LogUtil.d("打印：" + exception.getErrorCode());
                                ToastUtils.showLongToast("内部错误，请联系管理员。");
                            }
                        }, loginInfo);

                        // 开始登录
                        DWLiveReplay.getInstance().startLogin();
                    } else if (json.getType() == 3 && json.getIs_try() == 1) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("videoId", json.getOnline().getVideo_id() + "");
                        bundle1.putSerializable("videoTitle", json.getName() + "");
                        IntentUtils.openActivity(WebShareMainActivity.this, SpeedPlayActivity.class, bundle1);
                    }
                } else if (pay_type == 11) {//保存图片
                    // The save goes ahead only when ClickUtil.isFastClick() returns true.
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }
                    // The first 22 characters are dropped before Base64 decoding, and the file is
                    // named from the current date-time plus "_image".
                    saveBmp2Gallery(WebShareMainActivity.this, Base64ToBitMap(content.substring(22)), DateUtils.getNowDateTime() + "_image");
                } else if (pay_type == 12) {//在线客服

                    startChatActivity();
                } else if (pay_type == 2) {//微信支付
                    // The order id is cached as "ordersn" so onResume can build the order page
                    // URL, and wx=1 marks that a payment is pending.
                    final WechatRsp wechatRsp = gson.fromJson(content, WechatRsp.class);
                    UserBeanCacheHelper.saveString("ordersn", wechatRsp.getOrder_id() + "");
                    wx = 1;
                    order_sn=wechatRsp.getOrder_sn();
                    PayReq request = new PayReq();
                    request.appId = wechatRsp.getAppid();
                    request.partnerId = wechatRsp.getPartnerid();
                    request.prepayId = wechatRsp.getPrepayid();
                    request.packageValue = wechatRsp.getWx_package();
                    request.nonceStr = wechatRsp.getNoncestr();
                    // The numeric timestamp is sent as a string.
                    request.timeStamp = wechatRsp.getTimestamp() + "";
                    request.sign = wechatRsp.getSign();
                    // The payment result is not read here; returning to this activity runs
                    // onResume, which loads the order page.
                    wxapi.sendReq(request);
                }

            }
        });


    }

    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && "api.teachapp.example".equalsIgnoreCase(uri.getHost());
    }

    private String buildTransaction(final String type) {
        // A null type gives the bare milliseconds, and any other type is used as a prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }


    /**
     * Side length in pixels of the square share thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 获取指定大小的图片的byte数组
     *
     * @param bitmap  源图片
     * @param maxSize 最大字节数
     * @return 压缩后的字节数组
     */
    public static byte[] bitmapBytes(Bitmap bitmap, int maxSize) {
        // First tries PNG; while the result exceeds maxSize, it re-encodes as JPEG at quality 100,
        // 90 and so on down to 20, then stops when options reaches 10. The result can therefore
        // still exceed maxSize.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        int options = 100;
        while (stream.toByteArray().length > maxSize) {
            if (options == 10) {
                break;
            }
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);
            options -= 10;//每次都减少10
        }
        return stream.toByteArray();
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * The what values mHandler uses to tell payment results from authorization results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.d("打印：" + resultInfo);
                    LogUtil.d("打印：" + resultStatus);
                    // The result text is parsed only to read out_trade_no; only status "9000"
                    // tells the page, and any other status is just logged.
                    AilipayRsp aPay = gson.fromJson(resultInfo, AilipayRsp.class);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.d("支付成功");
                        LogUtil.d("支付成功");
                        LogUtil.d("打印id：" + aPay.getAlipay_trade_app_pay_response().getOut_trade_no());
                        // Calls the page function goOrderDetails with the trade number inside
                        // single quotes.
                        mWebview.loadUrl("javascript:goOrderDetails('" + aPay.getAlipay_trade_app_pay_response().getOut_trade_no() + "')");
                    } else {
                        LogUtil.d("失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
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

        ;
    };

    private ProgressBar hProgressBar;//加载进度条
    /**
     * Read only by onJsAlert; while it is false, alerts are just confirmed.
     */
    private boolean isTel = false;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private int shareType = 1;
    private int mTargetFriend = SendMessageToWX.Req.WXSceneTimeline;
    private JsCallJavaInterface jsCallJavaMethod;
    /**
     * Shared parser used by mHandler; javaFunction creates its own.
     */
    Gson gson = new Gson();
    String course_id;
    String curseid;
    /**
     * Either empty or "&teachCode=<code>", as set in init; it is appended to the page URL and to
     * every shared link.
     */
    String urlshare_code="";
    /**
     * Shows a toast for each QQ share outcome: success, error or cancel.
     */
    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {

            ToastUtils.showLongToast("分享成功");

        }

        @Override
        public void onError(UiError uiError) {

            ToastUtils.showLongToast("分享失败");

        }

        @Override
        public void onCancel() {

            ToastUtils.showLongToast("分享取消");

        }
    }

    @Override

    protected void onResume() {

        if (!TextUtils.isEmpty("" + wx)) {
            // wx is reset once the order detail page is loaded, so only the resume after a
            // WeChat payment reloads it.
            if (wx == 1) {
                wx = 0;
                LogUtil.d("微信支付回调11111" + UserBeanCacheHelper.getString("ordersn"));
                // Loads the order-detail route using the token and the cached "ordersn", which
                // holds the order id saved by the WeChat branch, not order_sn.
                mWebview.loadUrl("https://api.teachapp.example/web/index.html?token=" + UserBeanCacheHelper.getToken() +
                        "&orderid=" + UserBeanCacheHelper.getString("ordersn") + "&isApp=2#/orderDetail");


            }
        }


        // The reload is requested before the superclass resume.
        super.onResume();

    }

    /**
     * Base64转Bitmap
     *
     * @param string Base64 字符串
     * @return 解码后的图片
     */

    public Bitmap Base64ToBitMap(String string) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null for bytes that are not an image; a null bitmap makes compress throw in
        // saveBmp2Gallery, which then shows the failure toast.
        byte[] bitmapArray = null;
        bitmapArray = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * Holds the file from the last save in which the output stream was opened; it is static, so it
     * is shared by all instances.
     */
    private static File mPhotoFile;  //通过成员变量来转递file

    public static void setPhotoFile(File file) {
        mPhotoFile = file;
    }

    public static File getPhotoFile() {
        return mPhotoFile;
    }

    /**
     * 保存bitmap到galley，并刷新galley
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        File file = null;
        //系统相册目录
        String galleryPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;

        // 声明输出流  
        FileOutputStream outStream = null;

        try {
            // FileOutputStream truncates an existing file, so two saves in the same timestamp
            // overwrite each other.
            file = new File(galleryPath, picName + ".jpg");
            // 打开文件输出流  
            outStream = new FileOutputStream(file.toString());

            // 将位图压缩的指定的文件中  
            //同时设置文件的压缩形式和压缩质量
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
            // The finally block still runs before this return, so the stream is closed.
            return;
        } finally {
            try {
                if (outStream != null) {
                    //关闭输出流
                    outStream.close();
                    // This runs whenever the stream was opened, even if compress then threw.
                    setPhotoFile(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // The broadcast and success toast are reached only when the write above succeeded.
        try {
            // 发送广播，同时刷新手机的相册  
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast takes a file URI of the saved JPEG.
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);

            ToastUtils.showLongToast("图片保存相册成功");

        } catch (Exception e) {
            e.printStackTrace();

            ToastUtils.showLongToast("图片保存相册失败");

        }
    }

    String order_sn;

    /**
     * Called only from a successful order fetch, so the chat is configured only when that request
     * succeeds.
     */
    private void initV5Chat() {
        V5ClientConfig v5ClientConfig = V5ClientConfig.getInstance(WebShareMainActivity.this);
        // These two settings are static, so they apply to the whole library, not just this config
        // instance.
        V5ClientConfig.USE_HTTPS = true;    // 使用网络安全连接
        V5ClientConfig.SOCKET_TIMEOUT = 20000;  // 设置WebSocket超时时长
        v5ClientConfig.setHeartBeatEnable(true);    //启用心跳
        v5ClientConfig.setHeartBeatTime(30 * 1000); //设置心跳间隔（ms)
        v5ClientConfig.setShowLog(false);     //V5LIB Log开关
        v5ClientConfig.setLogLevel(4); //LOG级别

//        1.设置用户昵称 setNickname

        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)) {
            v5ClientConfig.setNickname(UserBeanCacheHelper.getUser().nickname + "");
        }

//        2.设置用户头像 setAvatar, 可使用绝对路径
        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
            // 预设用户头像
            if (CurriculumBeanCacheHelper.getImage().contains("http")) {
                // A value containing "http" (which also matches https) is used as it is; any other
                // value is treated as a path on the image host.
                v5ClientConfig.setAvatar(CurriculumBeanCacheHelper.getImage());
            } else {
                v5ClientConfig.setAvatar("http://oss.teachapp.example/" + CurriculumBeanCacheHelper.getImage());
            }
        }
//        3.设置用户性别

        v5ClientConfig.setGender(1);
//        4.设置用户VIP状态

        v5ClientConfig.setVip(0);
//        5.设置用户OpenID setOpenId

        v5ClientConfig.setOpenId("teachapp_" + UserBeanCacheHelper.getUser().id);

//        6.设置用户UserInfo setUserInfo 参数:name-value格式的JSON对象，内容为用户的订单列表

        JSONObject customUserInfo = new JSONObject();
        try {
            // Each order becomes key "订单N:" with value "name(date|status)"; for example, status 20
            // gives "name(<date>|已付款)", and an unlisted status leaves the status text empty.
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
                customUserInfo.put("订单" + (i + 1) + ":", order.get(i).getName() + "(" + DateUtils.times2("" + order.get(i).getCreate_at()) + "|" + status + ")");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        v5ClientConfig.setUserInfo(customUserInfo);

    }

    /**
     * Sets paging, voice and avatar options in a Bundle, starts the chat screen from the
     * application context, and then registers this activity and the inline listeners.
     */
    private void startChatActivity() {
        Bundle clientConfig = new Bundle();
        // 单次刷新最多获取的消息数
        clientConfig.putInt("numOfMessagesOnRefresh", 10);
        // 进入客服端页面时，加载的消息数
        clientConfig.putInt("numOfMessagesOnOpen", 0);
        // 是否允许使用语音功能(long click 发送语音)
        clientConfig.putBoolean("enableVoice", true);
        // 是否显示对方/自己的头像
        clientConfig.putBoolean("showAvatar", true);
        // 客服页面打开方式
        clientConfig.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getApplicationContext(), clientConfig);
        V5ClientAgent.getInstance().setChatActivityListener(this);

        V5ClientAgent.getInstance().setUserWillSendMessageListener(new UserWillSendMessageListener() {
            @Override
            public V5Message onUserWillSendMessage(V5Message message) {

                // Passes every outgoing message through unchanged.
                return message;
            }
        });
        V5ClientAgent.getInstance().setURLClickListener(new OnURLClickListener() {
            @Override
            public boolean onURLClick(Context context, V5ClientAgent.ClientLinkType linkType, String url) {
                // Every link type is logged and returns false, which leaves the link to the
                // library's own handling.
                switch (linkType) {
                    default:
                        Logger.i(TAG, "onURLClick:" + url);
                        return false;
                }
            }
        });
        V5ClientAgent.getInstance().setChatActivityFuncIconClickListener(new ChatActivityFuncIconClickListener() {
            @Override
            public boolean onChatActivityFuncIconClick(String iconName) {
                // Only the "v5_icon_worker" icon is handled, by transferring to a human agent and
                // returning true; any other icon returns false.
                if (iconName.equals("v5_icon_worker")) {
                    // 使用接口直接转人工
                    V5ClientAgent.getInstance().transferHumanService(0, 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The lifecycle callbacks only log.
     */
    @Override
    public void onChatActivityCreate(ClientChatActivity chatActivity) {
        Logger.d(TAG, "<onChatActivityCreate>");
    }

    @Override
    public void onChatActivityStart(ClientChatActivity chatActivity) {
        Logger.d(TAG, "<onChatActivityStart>");

    }

    @Override
    public void onChatActivityStop(ClientChatActivity chatActivity) {
        Logger.d(TAG, "<onChatActivityStop>");

    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity chatActivity) {
        Logger.d(TAG, "<onChatActivityDestroy>");

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity chatActivity) {
        Logger.d(TAG, "<onChatActivityConnect>");

    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity chatActivity, V5Message message) {
        Logger.d(TAG, "<onChatActivityReceiveMessage> " + message.getDefaultContent(this));
    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity chatActivity, V5ClientAgent.ClientServingStatus status) {
        // Sets the chat title from the serving status; any status not listed leaves the title as
        // it is.
        switch (status) {
            case clientServingStatusRobot:
            case clientServingStatusQueue:
                chatActivity.setChatTitle("在线客服");
                break;
            case clientServingStatusWorker:
                chatActivity.setChatTitle(V5ClientConfig.getInstance(getApplicationContext()).getWorkerName() + "为您服务");
                break;
            case clientServingStatusInTrust:
                chatActivity.setChatTitle("机器人托管中");
                break;
        }
    }

    /**
     * Empty until the fetch returns, and replaced only by a non-empty list.
     */
    List<OrderAllRsp.ListBean> order = new ArrayList<>();

    /**
     * 获取订单列表，用于客服用户信息
     */
    private void practiceStatistical() {
        // The subscription is bound to the activity lifecycle, so its result is delivered only
        // while the activity is alive.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).getOrder(0, 1, 10), bindToLifecycle(),
                new ObserverResponseListener<OrderAllRsp>() {
                    @Override
                    public void onNext(OrderAllRsp rsp) {
                        // A null or empty list keeps the current list, and initV5Chat still runs.
                        if (rsp.getList() != null && !rsp.getList().isEmpty()) {
                            order = rsp.getList();
                        }
                        // Chat setup runs after the list is set, so the user info includes the
                        // fetched orders.
                        initV5Chat();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the superclass teardown; the null check covers a
        // destroy that happens before setWebView has run.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
