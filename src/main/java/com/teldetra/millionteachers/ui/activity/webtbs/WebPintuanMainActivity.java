/*
 * Hosts a group-buying course page in an X5 web view and serves as that page's native bridge. init
 * reads course, group and user-group ids from the launching intent, registers the QQ and WeChat
 * APIs, and then calls setWebView. setWebView loads the page with those ids and the cached token
 * in the query string. The page calls javaFunction(type, str) through the name MyCurricPay to pay,
 * share, dial, open native players or save an image. Payment outcomes go back to the page as a
 * goOrderDetails JavaScript call: Alipay through mHandler after a background PayTask, and WeChat
 * through the wx flag that onResume checks.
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
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.liveplay.activity.extra.DontReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.SpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.CourseDetailsActivity;
import com.teldetra.millionteachers.ui.alipay.AuthResult;
import com.teldetra.millionteachers.ui.alipay.PayResult;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.AilipayRsp;
import com.teldetra.millionteachers.ui.bean.AuditionRsp;
import com.teldetra.millionteachers.ui.bean.QQSharRsp;
import com.teldetra.millionteachers.util.CookIeUtil;
import com.teldetra.millionteachers.util.IntentUtils;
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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class WebPintuanMainActivity extends BaseActivity implements View.OnClickListener {
    X5WebView mWebview;
    private ProgressBar hProgressBar;
    private JsCallJavaInterface jsCallJavaMethod;
    /**
     * Message code that the Alipay worker thread sends to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code for mHandler's authorization case, which reads the result with AuthResult.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private Tencent mTencent;
    /**
     * Starts false, and onJsAlert dials only while it is true.
     */
    private boolean isTel = false;
    private IWXAPI msgApi;
    /**
     * Side length in pixels of the square share thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Session scene, used by the type 4 share.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * Timeline scene, used by the type 3 share.
     */
    private int mTargetFriend = SendMessageToWX.Req.WXSceneTimeline;
    private int shareType = 1;
    /**
     * These three fields are set from intent extras in init. A missing extra stays null and
     * appears as the text null in the page URL.
     */
    String courseid;
    String groupId;
    String user_group_buying_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    public void init() {
        getIntent();
        courseid = getIntent().getStringExtra("courseid");
        groupId = getIntent().getStringExtra("groupId");
        user_group_buying_id = getIntent().getStringExtra("user_group_buying_id");
        // Used only by the type 9 QQ share.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // msgApi is created without an app id and then registered with one. It sends the type 3
        // and 4 shares, while type 2 payments use a separate api built inside javaFunction.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        setWebView();

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = (X5WebView) findViewById(R.id.webView1);

        hProgressBar = (ProgressBar) findViewById(R.id.hprogressBars);
        // The chrome client set further down replaces this one.
        mWebview.setWebChromeClient(new WebChromeClient());
        // Cookies are synced for exactly the URL loaded next, so they are in place before the
        // first page request.
        CookIeUtil.syncCookie(this, "https://api.edu-host.example/web/index.html?courseid=" + courseid + "&token="
                + UserBeanCacheHelper.getToken() + "&groupId="+groupId+"&user_group_id="+user_group_buying_id+"&fromNative=android#/spellGroupDetail");
        mWebview.loadUrl("https://api.edu-host.example/web/index.html?courseid=" + courseid
                + "&token=" + UserBeanCacheHelper.getToken() + "&groupId="+groupId+"&user_group_id="+user_group_buying_id+"&fromNative=android#/spellGroupDetail");
        // Bridge calls from JavaScript do not arrive on the UI thread, so finish is posted through
        // runOnUiThread.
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

        // Page scripts reach this object as InterfaceTest and the activity itself as MyCurricPay.
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");
        mWebview.addJavascriptInterface(this, "MyCurricPay");
        mWebview.setWebViewClient(new WebViewClient() {

            // An http or https link whose host matches the page's host loads in this view. Any
            // other link, such as tel:, is handed to the system with ACTION_VIEW. If no app can
            // take it, startActivity throws, the catch returns false, and the web view handles the
            // URL itself. A null URL also returns false.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;
                try {
                    // getHost must match exactly, so a subdomain of the page's host opens outside
                    // the app.
                    if ((url.startsWith("http:") || url.startsWith("https:")) && "api.edu-host.example".equals(Uri.parse(url).getHost())) {
                        view.loadUrl(url);
                        return true;

                    } else {
                        LogUtil.d("客服");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // The alert is confirmed at once and true is returned, so no dialog appears and the
            // page script goes on. The message is used as a phone number only while isTel is set.
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                result.confirm();
                if (isTel == true) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return true;
            }

            // A value of 100 hides the bar. Any lower value updates the bar and shows it.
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
    }


    /**
     * Back steps through the web view history first. Only when there is no history does the
     * default handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {

            mWebview.goBack();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {


    }

    /**
     * Same as the InterfaceTest callback, exposed here under MyCurricPay so the page can close
     * this screen through either name.
     */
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
     * Shared parser used by mHandler for Alipay results. javaFunction builds its own local Gson.
     */
    Gson gson = new Gson();

    // JS bridge entry: type selects Alipay/WeChat pay, WeChat/QQ share, dialing, course and audition pages or image saving
    @JavascriptInterface
    public void javaFunction(final int type, final String str) {

        // Built fresh on every call with the app id, and used only by the type 2 WeChat payment.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // All dispatching runs on the UI thread. A type not listed below does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                LogUtil.d("支付》》》》》》》" + type);

                LogUtil.d("支付》》》》》》》" + str);

                Gson gson = new Gson();
                if (type == 1) {
                    // str must be at least two characters long, because its first and last
                    // characters are dropped. For example, a quoted string "abc" becomes abc.
                    String tmp = str.substring(1, str.length() - 1);
                    final String orderInfo = tmp;
                    LogUtil.d("打印：" + orderInfo);
                    // payV2 blocks, so it runs on a new thread. Its result map goes back to the
                    // main thread through mHandler under SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(WebPintuanMainActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                } else if (type == 3) {
                    LogUtil.d("分享》》》》》》》" + str);
                    // The JSON fields url, text and describe become the shared webpage's URL,
                    // title and description.
                    WechatSharRsp wechatSharRsp = gson.fromJson(str, WechatSharRsp.class);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = wechatSharRsp.getUrl();
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = wechatSharRsp.getText();
                    msg.description = wechatSharRsp.getDescribe();
                    // The app icon is scaled to 150 by 150 and then the source bitmap is recycled,
                    // since only the scaled copy goes into thumbData.
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.iccon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    thumb.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction id is "webpage" followed by the current milliseconds.
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = mTargetFriend;
                    msgApi.sendReq(req);

                } else if (type == 4) {
                    // Type 4 builds the same message as type 3 but sends it to the session scene
                    // instead of the timeline.
                    LogUtil.d("分享》》》》》》》" + str);
                    WechatSharRsp wechatSharRsp = gson.fromJson(str, WechatSharRsp.class);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = wechatSharRsp.getUrl();
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = wechatSharRsp.getText();
                    msg.description = wechatSharRsp.getDescribe();
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.iccon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                    thumb.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = mTargetScene;
                    msgApi.sendReq(req);

                } else if (type == 5) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + str);
                    intent.setData(data);
                    startActivity(intent);
                } else if (type == 8) {
                    // str is the course id. It is cached under course_id and also passed in the
                    // bundle. Appending "" turns a null into the text null.
                    UserBeanCacheHelper.saveString("course_id", str + "");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course_id", str + "");
                    IntentUtils.openActivity(WebPintuanMainActivity.this, CourseDetailsActivity.class, bundle);
                } else if (type == 9) {

                    // Type 9 shares to QQ with req_type 1. Each field has "" appended, so a
                    // missing JSON field is sent as the text null.
                    QQSharRsp qqSharRsp = gson.fromJson(str, QQSharRsp.class);
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", qqSharRsp.getText() + "");
                    params.putString("summary", qqSharRsp.getDescribe() + "");
                    params.putString("targetUrl", qqSharRsp.getUrl() + "");
                    params.putString("imageUrl", qqSharRsp.getIcon() + "");
                    params.putString("appName", "示例课堂");
                    mTencent.shareToQQ(WebPintuanMainActivity.this, params, new ShareUiListener());

                } else if (type == 10) {
                    // Only is_try equal to 1 opens anything. Type 2 logs in to a replay and type 3
                    // opens the on-demand player, and other combinations do nothing.
                    AuditionRsp auditionRsp = gson.fromJson(str, AuditionRsp.class);
                    if (auditionRsp.getType() == 2 && auditionRsp.getIs_try() == 1) {
                        // The dialog stays up during the asynchronous login, and both listener
                        // callbacks dismiss it.
                        OtherDialogMaker.showProgressDialog(WebPintuanMainActivity.this, "玩命加载中", true).create();
                        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
                        replayLoginInfo.setUserId("YOUR_CC_USER_ID");
                        replayLoginInfo.setRoomId(auditionRsp.getOnline().getRoom_id() + "");
                        replayLoginInfo.setLiveId(auditionRsp.getOnline().getLive_id() + "");
                        replayLoginInfo.setRecordId(auditionRsp.getOnline().getRecord_id() + "");
                        replayLoginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + "");
                        replayLoginInfo.setViewerToken(UserBeanCacheHelper.getToken() + "");
                        // The login parameters and listener must be set before startLogin is
                        // called.
                        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                            @Override
                            public void onLogin(TemplateInfo templateInfo) {
                                OtherDialogMaker.dismissProgressDialog();
                                IntentUtils.openActivity(WebPintuanMainActivity.this, DontReplayPlayDocActivity.class);
                            }

                            @Override
                            public void onException(DWLiveException e) {
                                OtherDialogMaker.dismissProgressDialog();
                                LogUtil.d("打印：" + e.getMessage());
                                LogUtil.d("打印：" + e.getErrorCode());
                                ToastUtils.showLongToast("内部错误，请联系管理员。");
                            }
                        }, replayLoginInfo);
                        DWLiveReplay.getInstance().startLogin();
                    } else if (auditionRsp.getType() == 3 && auditionRsp.getIs_try() == 1) {
                        // The video id and the course name are passed to SpeedPlayActivity as
                        // strings.
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("videoId", auditionRsp.getOnline().getVideo_id() + "");
                        bundle1.putSerializable("videoTitle", auditionRsp.getName() + "");
                        IntentUtils.openActivity(WebPintuanMainActivity.this, SpeedPlayActivity.class, bundle1);

                    }


                } else if (type == 11) {

                    Bitmap bitmap;
                    // skips the 22-character data-URL prefix before the Base64 payload
                    bitmap = Base64ToBitMap(str.substring(22));
            // The file is saved as "ceo" plus the current milliseconds plus .jpg. If the string
            // does not decode to an image, the null bitmap fails inside saveBmp2Gallery's try
            // block and its failure toast is shown.
            saveBmp2Gallery(WebPintuanMainActivity.this, bitmap, "ceo");


                } else if (type == 2) {
                    // Every PayReq field is copied from the parsed JSON, and the timestamp is
                    // turned into a string.
                    WechatRsp auditionRsp = gson.fromJson(str, WechatRsp.class);
                    LogUtil.d("支付》》》》》》》" + auditionRsp.getAppid());
                    LogUtil.d("支付》》》》》》》" + auditionRsp.getOrder_sn());


                    // Setting wx to 1 and storing order_sn before sending lets onResume report the
                    // order to the page when the user returns from WeChat.
                    wx = 1;
                    order_sn = auditionRsp.getOrder_sn();
                    PayReq request = new PayReq();
                    request.appId = auditionRsp.getAppid();
                    request.partnerId = auditionRsp.getPartnerid();
                    request.prepayId = auditionRsp.getPrepayid();
                    request.packageValue = auditionRsp.getWx_package();
                    request.nonceStr = auditionRsp.getNoncestr();
                    request.timeStamp = auditionRsp.getTimestamp() + "";
                    request.sign = auditionRsp.getSign();
                    api.sendReq(request);
                }


            }
        });
    }

    /**
     * A null type yields only the milliseconds. Otherwise the type is used as a prefix, for
     * example webpage followed by the time.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * The bitmap is first encoded as a PNG. While that output is larger than maxSize, it is
     * re-encoded as JPEG at quality 100, then 90, and so on down to 20. The loop stops when
     * options reaches 10, so at most nine JPEG attempts are made, and the last one is returned
     * even if it is still too large.
     */
    public static byte[] bitmapBytes(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        int options = 100;
        boolean b = options != 10;

        while (outputStream.toByteArray().length > maxSize && b) {
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
            options -= 10;
            b = options != 10;

        }
        return outputStream.toByteArray();
    }


    /**
     * Shows a toast for the outcome of the type 9 QQ share.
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

    /**
     * The handler is built while the activity is constructed on the main thread, so handleMessage
     * runs there and can call mWebview.loadUrl.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.d("打印：" + resultInfo);
                    LogUtil.d("打印：" + resultStatus);
                    // The result is parsed before the status check. When the status is 9000, the
                    // out_trade_no from the response is handed to the page.
                    AilipayRsp auditionRsp = gson.fromJson(resultInfo, AilipayRsp.class);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.d("支付成功");
                        LogUtil.d("支付成功");

                        LogUtil.d("打印id："+ auditionRsp.getAlipay_trade_app_pay_response().getOut_trade_no());

                        // The trade number is placed inside single quotes as the argument of
                        // goOrderDetails.
                        mWebview.loadUrl("javascript:goOrderDetails('"+auditionRsp.getAlipay_trade_app_pay_response().getOut_trade_no()+"')");






                    } else {
                        LogUtil.d("失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // Both the status 9000 and the result code 200 are required.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtil.d("授权成功");
                    } else {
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
     * A value of 1 means a WeChat payment request was sent and its order has not yet been
     * reported. order_sn holds that order.
     */
    int wx;
    String order_sn;
    String course_id;
    /**
     * wx is reset to 0 before the page is called, so each payment is reported once. On the first
     * resume wx is still 0 and nothing is sent.
     */
    @Override
    protected void onResume() {
        LogUtil.d("微信支付回调地址");
        if (!TextUtils.isEmpty(wx + "") && wx == 1) {
            LogUtil.d("微信支付回调11111");
            wx = 0;
            mWebview.loadUrl("javascript:goOrderDetails('"+order_sn+"')");
        }
        super.onResume();
    }




    /**
     * Decodes with Base64.DEFAULT. Bad Base64 makes decode throw IllegalArgumentException, and
     * bytes that are not an image make decodeByteArray return null.
     */
    public Bitmap Base64ToBitMap(String string) {
        byte[] bitmapArray;
        bitmapArray = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }





    /**
     * Static, so the last saved file is shared by every instance of this activity.
     */
    private static File mPhotoFile;

    public static void setPhotoFile(File file) {
        mPhotoFile = file;
    }

    public static File getPhotoFile() {
        return mPhotoFile;
    }

    /**
     * The image is written as a JPEG at quality 90 into DCIM/Camera under external storage. If
     * writing fails, a toast is shown and the method returns after the finally block. Otherwise a
     * media-scanner broadcast with the file URI makes the gallery pick up the new file.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String bmpName) {

        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(storePath, bmpName + System.currentTimeMillis() + ".jpg");

            fos = new FileOutputStream(file.toString());

            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    // The photo file is recorded only after the stream closes without error.
                    setPhotoFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            ToastUtils.showLongToast("图片保存相册成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }


}
