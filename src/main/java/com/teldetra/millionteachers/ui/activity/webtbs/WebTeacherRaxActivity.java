/*
 * Shows a teacher evaluation web page for the class-hour and teacher ids passed in the Intent, and
 * lets that page start payments and WeChat shares through a JavaScript bridge. init reads the ids,
 * registers the WeChat API and calls setWebView, which syncs cookies, loads the page and exposes
 * this activity as MyCurricPay. The page calls javaFunction(pay_type, pay_info), which first
 * checks the current page URL on the UI thread. It then starts an Alipay payment on a worker
 * thread, a WeChat webpage share or a WeChat payment. Alipay results return through mHandler on
 * the main thread and are only logged.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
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
 * 老师评价
 */
public class WebTeacherRaxActivity extends BaseActivity implements View.OnClickListener {
    X5WebView mWebview;
    String classhour_id;
    String teacher_id;
    private ProgressBar hProgressBar;
    private JsCallJavaInterface jsCallJavaMethod;

    /**
     * 微信分享的目标场景
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * 微信分享
     */
    private IWXAPI msgApi;

    /**
     * Width and height in pixels of the square thumbnail attached to WeChat shares.
     */
    private static final int THUMB_SIZE = 150;

    @Override
    public void init() {
        getIntent();
        // Both extras are concatenated into the page query, so a missing extra shows up there as
        // "null".
        classhour_id = getIntent().getStringExtra("classhour_id");
        teacher_id = getIntent().getStringExtra("teacher_id");
        LogUtil.d("订单id：" + teacher_id + "-------" + classhour_id);
        // msgApi is used only for shares; payments create their own IWXAPI inside javaFunction.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        setWebView();
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = (X5WebView) findViewById(R.id.webView1);
        hProgressBar = (ProgressBar) findViewById(R.id.hprogressBars);


        // Cookies are synced for the exact URL that is loaded next, before loadUrl runs.
        CookIeUtil.syncCookie(this, "https://api.school.example/web/index.html?fromNative=android&teacher_id=" + teacher_id + "&classhour_id=" + classhour_id + "&object_type=2#/teacherEval");
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.loadUrl("https://api.school.example/web/index.html?fromNative=android&teacher_id=" + teacher_id + "&classhour_id=" + classhour_id + "&object_type=2#/teacherEval");
        jsCallJavaMethod = new JsCallJavaInterface() {
            @JavascriptInterface
            @Override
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
        // The page can call MyCurricPay.javaFunction() to close the screen, or javaFunction(int,
        // String) to pay or share.
        mWebview.addJavascriptInterface(this, "MyCurricPay");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            // Confirms each alert at once and returns true, so no dialog is shown.
            public boolean onJsAlert(WebView webView, String s, final String s1, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);
                } else {
                    hProgressBar.setProgress(newProgress);
                    hProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                System.out.println("开始加载了");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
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
     * Called by page script on a bridge thread. Example: pay_type 1 with an order string starts
     * Alipay, 3 with share JSON sends a WeChat share, and 2 or any other value parses pay_info as
     * a WeChat pay request.
     */
    @JavascriptInterface
    public void javaFunction(final int pay_type, final String pay_info) {
        // Created on every call with the app id and signature check off; only the last branch uses
        // it, to send the WeChat pay request.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(WebTeacherRaxActivity.this, "YOUR_WX_APP_ID", false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The URL is read inside the UI runnable, where WebView methods belong. If there
                // is no page, or the page uses another scheme or host, nothing is paid or shared.
                if (!isTrustedPage()) {
                    return;
                }
                LogUtil.d("支付》》》》》》》" + pay_type);
                LogUtil.d("支付》》》》》》》" + pay_info);
                Gson gson = new Gson();
                if (pay_type == 1) {
                    final String orderInfo = pay_info;
                    // payV2 blocks until the Alipay flow finishes, so it runs on a new thread. The
                    // result map is posted to mHandler under SDK_PAY_FLAG instead of being handled
                    // here.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(WebTeacherRaxActivity.this);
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
                    ToastUtils.showLongToast("分享");
                    LogUtil.d("分享》》》》》》》" + pay_info);
                    // pay_info must be JSON matching WechatSharRsp: url becomes the link, text the
                    // title and describe the description.
                    final WechatSharRsp wechatSharRsp = gson.fromJson(pay_info, WechatSharRsp.class);
                    WXWebpageObject wxWebpageObject = new WXWebpageObject();
                    wxWebpageObject.webpageUrl = wechatSharRsp.getUrl();
                    WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
                    msg.title = wechatSharRsp.getText();
                    msg.description = wechatSharRsp.getDescribe();

                    // Decodes the app icon, scales it to THUMB_SIZE by THUMB_SIZE, frees the
                    // full-size bitmap and attaches the scaled bytes as the share thumbnail.
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.iccon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    bmp.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true); // 设置缩略图
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction tag is "webpage" followed by the current milliseconds, so
                    // shares started at different milliseconds get different tags.
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = mTargetScene;
                    msgApi.sendReq(req);

                } else {
                    // Each WechatRsp field maps onto one PayReq field; the numeric timestamp is
                    // turned into a string by concatenating it with "".
                    final WechatRsp wechatRsp = gson.fromJson(pay_info, WechatRsp.class);
                    LogUtil.d("支付》》》》》》》" + wechatRsp.getAppid());
                    PayReq request = new PayReq();
                    request.appId = wechatRsp.getAppid();
                    request.partnerId = wechatRsp.getPartnerid();
                    request.prepayId = wechatRsp.getPrepayid();
                    request.packageValue = wechatRsp.getWx_package();
                    request.nonceStr = wechatRsp.getNoncestr();
                    request.timeStamp = wechatRsp.getTimestamp() + "";
                    request.sign = wechatRsp.getSign();
                    wxapi.sendReq(request);
                }


            }
        });

    }

    /**
     * Returns true only when the WebView's current URL uses https and its host exactly matches the
     * host the page was loaded from, and false for a null URL. Example: the same host over http
     * returns false.
     */
    private boolean isTrustedPage() {
        String url = mWebview.getUrl();
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equals(uri.getScheme()) && "api.school.example".equals(uri.getHost());
    }

    /**
     * A null type yields just the current milliseconds as text.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG first. While the output is larger than needSize bytes, it
     * re-encodes as JPEG at quality 100, 90 and so on down to 20, at most nine tries, and stops as
     * soon as the output fits. The last attempt is returned even if it is still larger than
     * needSize.
     */
    public static byte[] bitmapBytes(Bitmap bitmap, int needSize) {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        int options = 100;
        while (outputStream.toByteArray().length > needSize && options != 10) {
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
            options = options - 10;
        }

        return outputStream.toByteArray();
    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2; PayResult wraps it to read the result
                    // and status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Both outcomes are only logged, and the web page is not told the result.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.d("支付成功");
                    } else {
                        LogUtil.d("失败");
                    }
                    break;
                }
                // An auth result map arrives under SDK_AUTH_FLAG, and its outcome is also only
                // logged.
                case SDK_AUTH_FLAG: {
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

        ;
    };


    private static final int SDK_AUTH_FLAG = 2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity is torn down, so its page and resources are
        // released.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
