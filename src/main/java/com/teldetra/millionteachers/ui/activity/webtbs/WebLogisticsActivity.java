/*
 * Shows a web page for one order inside an X5 WebView and lets that page call back into native
 * code for closing, payment and sharing. init reads the order id from the launching intent and
 * registers the WeChat API object, then setWebView syncs cookies and loads the page with the
 * cached token and order id in its query. The page reaches native code through two bridges:
 * javaFunction() closes the screen, and javaFunction(int, String) starts Alipay payment, a WeChat
 * web-page share or WeChat payment. Alipay runs on a worker thread and reports back through
 * mHandler on the main thread.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.alipay.AuthResult;
import com.teldetra.millionteachers.ui.alipay.PayResult;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.CookIeUtil;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.X5WebView;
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

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 物流
 */
public class WebLogisticsActivity extends BaseActivity implements View.OnClickListener {

    X5WebView mWebview;
    private JsCallJavaInterface jsCallJavaMethod;
    private ProgressBar hProgressBar;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Order id from the intent extra "orderid"; if the extra is absent it is null and the page URL
     * carries "id=null", because string concatenation turns null into that text.
     */
    String orderid;


    @Override
    public void init() {
        Intent intent = getIntent();

        orderid = getIntent().getStringExtra("orderid");
        LogUtil.d("订单id：" + orderid);
        // Created with a null app id and then registered, this instance is used only for sharing;
        // payment builds its own API object per call.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Must run after orderid is read, since the page URL is built from it.
        setWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = findViewById(R.id.webView1);
        hProgressBar = (ProgressBar) findViewById(R.id.hprogressBars);
        // Replaced by the two later setWebViewClient calls; only the last one, which filters by
        // host, is in effect once setup ends.
        mWebview.setWebViewClient(new WebViewClient());
        //syncCookie
        CookIeUtil.syncCookie(this, "https://api.edu-portal.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&id=" + orderid + "&fromNative=android#/checkLog");

        // Cookies are synced for this same URL just before, so they are present on the first
        // request; the token and order id go in the query ahead of the "#/checkLog" route.
        mWebview.loadUrl("https://api.edu-portal.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&id=" + orderid + "&fromNative=android#/checkLog");
        // Bridge exposed as "InterfaceTest"; its javaFunction() closes the screen. Bridge calls
        // arrive off the main thread, so finish() is posted with runOnUiThread.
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
        // Exposes this activity's @JavascriptInterface methods under "MyCurricPay", including both
        // javaFunction overloads.
        mWebview.addJavascriptInterface(this, "MyCurricPay");

        mWebview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts are confirmed without showing a dialog, so the page's script continues
                // and the message is dropped.
                result.confirm();
                return true;
            }

            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100; any lower value shows it with that progress,
                // so a reload brings it back.
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    hProgressBar.setProgress(newProgress);//设置进度值
                    hProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
            }


        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: an https URL on the app's own host returns false and the WebView loads
                // it itself; "tel:" links or other hosts go to ACTION_VIEW instead.
                Uri uri = Uri.parse(url);
                if ("https".equals(uri.getScheme()) && "api.edu-portal.example".equals(uri.getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    // With no app to handle the URI, startActivity throws; it is logged and true
                    // is still returned, so the WebView does not try to load it.
                    LogUtil.e(e.toString());
                }
                return true;
            }

            public void onPageFinished(WebView view, String url) {

            }


            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                System.out.println("开始加载了");
            }
        });

    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Back steps through the page's history first and only leaves the screen once there is none.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mWebview.canGoBack()) {
                mWebview.goBack();// 返回上一页面
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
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
     * 支付宝支付、微信分享或微信支付
     */
    @JavascriptInterface
    public void javaFunction(final int pay_type, final String datas) {

        // Built per call with the app id and used only for the payment branch; it is created on
        // the bridge thread before the work moves to the UI thread.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("支付》》》》》》》" + pay_type);
                LogUtil.d("支付》》》》》》》" + datas);
                Gson gson = new Gson();
                // pay_type 1 is Alipay: datas is passed unchanged as the order string. payV2
                // blocks until the user finishes, so it runs on a new thread and the result map is
                // posted to mHandler.
                if (pay_type == 1) {
                    final String orderInfo = datas;
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(WebLogisticsActivity.this);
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
                    // pay_type 3 shares a web page to WeChat; datas must be JSON that Gson maps to
                    // WechatSharRsp with url, text and describe.
                    ToastUtils.showLongToast("分享");
                    LogUtil.d("分享》》》》》》》" + datas);
                    WechatSharRsp wechatSharRsp = gson.fromJson(datas, WechatSharRsp.class);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = wechatSharRsp.getUrl();
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = wechatSharRsp.getText();
                    msg.description = wechatSharRsp.getDescribe();
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.iccon);
                    // The thumbnail is the app icon scaled to THUMB_SIZE square (150 by 150); the
                    // full-size source is recycled once the scaled copy exists.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    thumb.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // mTargetScene stays the chat-session scene, so the share goes to a chat
                    // rather than to the timeline.
                    req.scene = mTargetScene;
                    msgApi.sendReq(req);
                } else {
                    // Every pay_type other than 1 and 3, such as 0 or 2, is treated as WeChat
                    // payment, with datas parsed as WechatRsp JSON.
                    WechatRsp wechatRsp = gson.fromJson(datas, WechatRsp.class);
                    LogUtil.d("支付》》》》》》》" + wechatRsp.getAppid());
                    PayReq request = new PayReq();
                    request.appId = wechatRsp.getAppid();
                    request.partnerId = wechatRsp.getPartnerid();
                    request.prepayId = wechatRsp.getPrepayid();
                    request.packageValue = wechatRsp.getWx_package();
                    request.nonceStr = wechatRsp.getNoncestr();
                    // Appending an empty string turns the timestamp into the string field PayReq
                    // expects.
                    request.timeStamp = wechatRsp.getTimestamp() + "";
                    request.sign = wechatRsp.getSign();
                    api.sendReq(request);
                }


            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only the status is acted on, and only by logging; resultInfo is read but not
                    // used.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.d("支付成功");
                    } else {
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
    private IWXAPI msgApi;
    private static final int THUMB_SIZE = 150;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    private String buildTransaction(String webpage) {
        // Gives each request a distinct id, e.g. "webpage" plus the current millis such as
        // "webpage1234"; a null prefix yields the millis alone.
        return webpage == null ? String.valueOf(System.currentTimeMillis()) : webpage + System.currentTimeMillis();
    }

    /**
     * 压缩图片
     *
     * @param bmp     bmp 源图
     * @param maxSize 目标大小 (byte)
     * @return 图片的byte数组
     */
    public static byte[] bitmapBytes(Bitmap bmp, int maxSize) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        int options = 100;
        // The first attempt is PNG, where quality has no effect; if that is over maxSize the loop
        // switches to JPEG.
        bmp.compress(Bitmap.CompressFormat.PNG, options, byteStream);
        // JPEG qualities tried are 100, 90 and so on down to 20; after the 20 pass options becomes
        // 10 and the loop stops, so the returned bytes can still exceed maxSize.
        while (byteStream.toByteArray().length > maxSize && options != 10) {
            // reset clears the earlier attempt so the size check sees only the latest encoding.
            byteStream.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, byteStream);
            options -= 10;
        }
        return byteStream.toByteArray();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onDestroy() {
        // mWebview is null if setup never ran; it is destroyed before super.onDestroy.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }

}
