/*
 * Shows a question report page in an X5WebView for the record named by the real_id extra and
 * carries out the actions the page requests. init first requests parsing data for real_id and
 * creates the QQ and WeChat SDK handles. It then loads the page with the user's token. The page
 * calls back through the CurricMold bridge: javaFunction(int, String) opens the parsing or
 * collection screens or saves a base64 image into the camera folder, and the InterfaceTest bridge
 * closes the screen. onResume can pass an order number into the page, and onDestroy releases the
 * view.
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
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.allquestions.QuestionParsingActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.X5WebView;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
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
import java.util.List;

public class WebQuestionReportActivity extends BaseActivity implements View.OnClickListener {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int THUMB_SIZE = 150;
    X5WebView mWebview;
    private ProgressBar hProgressBar;
    String course_id;//课程id
    List<MoldPraticeTopRsp> myPratic;
    @SuppressLint("HandlerLeak")
    private Tencent mTencent;
    private IWXAPI msgApi;
    String order_sn;
    int wx;
    Gson gson = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_report;
    }

    /**
     * The record id from the intent; it is sent in the parsing request, placed in the page's query
     * string and forwarded to the parsing screen.
     */
    String real_id = "";

    @Override
    public void init() {
        getIntent();
        real_id = getIntent().getStringExtra("real_id");
        // Started before the page loads; its result is only stored in AppConstants and is not
        // handed to the page.
        questionpraticeJX(real_id);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        //实例化IWXAPI
        msgApi = WXAPIFactory.createWXAPI(this, null);
        //关联appId  微信支付
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        setWebView();

    }

    private JsCallJavaInterface jsCallJavaMethod;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = (X5WebView) findViewById(R.id.webView1);
        hProgressBar = (ProgressBar) findViewById(R.id.hprogressBars);
        mWebview.setWebChromeClient(new WebChromeClient());
        // The page receives the user's token and real_id as query parameters.
        mWebview.loadUrl("https://www.learning.example/realModel/index.html?token="
                + UserBeanCacheHelper.getToken() + "&real_id=" + real_id);
        jsCallJavaMethod = new JsCallJavaInterface() {
            @Override
            @JavascriptInterface
            public void javaFunction() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebQuestionReportActivity.this.finish();
                    }
                });

            }
        };
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");//前端js获取返回事件
        // Registering the activity under CurricMold exposes both of its javaFunction overloads to
        // the page; JavaScript selects the overload by the arguments it passes.
        mWebview.addJavascriptInterface(this, "CurricMold");//原生获取js代码
        mWebview.setWebViewClient(new WebViewClient() {

            // A null address returns false and leaves it to the view's default handling. http and
            // https links stay in this view; any other scheme, such as tel: or mailto:, is handed
            // to the system through an ACTION_VIEW intent.
            public boolean shouldOverrideUrlLoading(WebView webView, String onUrl) {
                if (null == onUrl) {
                    return false;
                }
                try {
                    if (onUrl.startsWith("http:") || onUrl.startsWith("https:")) {
                        webView.loadUrl(onUrl);
                        return true;
                    } else {
                        LogUtil.d("客服");

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(onUrl));
                        startActivity(intent);
                        return true;

                    }
                } catch (Exception e) {
                    return true;
                }
            }

        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {
                result.confirm();
                // When isTel is true, the alert text is prefixed with tel: and opened in the
                // dialer after the alert has been confirmed.
                if (isTel) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
                return true;
            }

            //加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                // A value below 100 updates and shows the bar; 100 hides it.
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    hProgressBar.setProgress(newProgress);//设置进度值
                    hProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
            }
        });


    }


    //判断按返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history while there is any; otherwise the default handling closes
        // the screen.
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
                WebQuestionReportActivity.this.finish();
            }
        });

    }

    /**
     * Page calls arrive on a non-UI thread, so all the work, including starting activities, is
     * posted to the UI thread. Types 1 and 2 open QuestionParsingActivity with real_id and
     * parsing_type "1" or "2". Type 3 opens CollectionPlanActivity, and type 4 saves key as an
     * image. Any other type does nothing.
     */
    @JavascriptInterface
    public void javaFunction(int type, String key) {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                if (type == 1) {
                    Bundle argument2 = new Bundle();
                    argument2.putSerializable("real_id", real_id + "");
                    argument2.putSerializable("parsing_type", "1");
                    LogUtil.d("我的课程examination_id：" + real_id);
                    IntentUtils.openActivity(WebQuestionReportActivity.this, QuestionParsingActivity.class, argument2);

                } else if (type == 2) {
                    Bundle argument2 = new Bundle();
                    argument2.putSerializable("real_id", real_id + "");
                    argument2.putSerializable("parsing_type", "2");
                    LogUtil.d("我的课程examination_id：" + real_id);
                    IntentUtils.openActivity(WebQuestionReportActivity.this, QuestionParsingActivity.class, argument2);

                } else if (type == 3) {
                    // For type 3, key is passed on unchanged as the have_child extra.
                    Bundle argument = new Bundle();
                    argument.putSerializable("have_child", key);//额外的信息
                    IntentUtils.openActivity(mContext, CollectionPlanActivity.class, argument);
                } else if (type == 4) {
                    // 去掉 data URL 前缀后解码保存
                    saveBmp2Gallery(WebQuestionReportActivity.this, Base64ToBitMap(key.substring(22)), DateUtils.getNowDateTime() + "_image");
                }
            }
        });

    }


    /**
     * Decodes base64 text and then the image bytes; BitmapFactory returns null when the bytes are
     * not a decodable image, and the compress call inside saveBmp2Gallery's try then fails into
     * the failure toast.
     */
    public Bitmap Base64ToBitMap(String string) {
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Static, so the last saved file outlives this activity instance; saveBmp2Gallery sets it
     * after closing its output stream.
     */
    private static File mPhotoFile;

    public static void setPhotoFile(File Uri) {
        mPhotoFile = Uri;
    }

    public static File getPhotoFile() {
        return mPhotoFile;
    }

    /**
     * Writes bmp as a JPEG at quality 90 to DCIM/Camera/picName.jpg on external storage, then
     * broadcasts a media-scan request for that file so gallery apps list it. A failure while
     * opening or writing shows the failure toast and returns before the scan step.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        // 首先保存图片到公共相册目录
        String rootDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File appDir = null;
        FileOutputStream fos = null;
        try {
            appDir = new File(rootDir, picName + ".jpg");
            String path = appDir.toString();
            LogUtil.d("打印文件路径2》" + path);
            fos = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
            return;

        } finally {
            // finally runs even after the catch has returned; it closes any stream that was opened
            // and then records appDir through setPhotoFile.
            if (fos != null) {
                try {
                    fos.close();
                    setPhotoFile(appDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // 最后通知图库更新
        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(appDir);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);
            ToastUtils.showLongToast("图片保存相册成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
        }

    }

    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private int mTargetFriend = SendMessageToWX.Req.WXSceneTimeline;
    private int shareType = 1;

    @Override
    protected void onResume() {
        LogUtil.d("微信支付回调地址");
        if (!TextUtils.isEmpty("" + wx)) {
            // When wx is 1, each resume calls the page's goOrderDetails function with order_sn as
            // a quoted string argument.
            if (wx == 1) {
                LogUtil.d("微信支付回调11111");
                mWebview.loadUrl("javascript:goOrderDetails('" + order_sn + "')");
            }
        }
        super.onResume();
    }


    /**
     * Turns each of the three share outcomes into a short toast; the response object is not read.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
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
     * The tag is type followed by the current time in milliseconds, e.g. "img" at 12345 ms gives
     * "img12345"; a null type gives just the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Starts from a PNG at quality 100. While the result exceeds maxLen, it re-encodes as JPEG at
     * 100, 90 and so on down to 20, and stops once option reaches 10. The returned bytes can
     * therefore still be larger than maxLen after the quality-20 attempt.
     */
    public static byte[] bitmapBytes(Bitmap bitmap, int maxLen) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int option = 100;
        while (baos.toByteArray().length > maxLen) {
            if (option == 10) {
                break;
            }
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, option, baos);
            option -= 10;
        }
        return baos.toByteArray();
    }


    /**
     * The request is bound to the activity lifecycle through bindToLifecycle; the listener below
     * decides what is kept.
     */
    private void questionpraticeJX(String real_id) {
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class)
                        .questionpraticeJX(real_id),
                bindToLifecycle(), new ObserverResponseListener<MoldMyparsingRsp>() {
                    @Override
                    public void onNext(MoldMyparsingRsp moldMyparsingRsp) {
                        // A response with a null or empty answer list leaves any earlier
                        // AppConstants value in place.
                        if (moldMyparsingRsp.getAnswers() != null && !moldMyparsingRsp.getAnswers().isEmpty()) {
                            AppConstants.moldMyparsingRsp = moldMyparsingRsp;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onFail(String e) {
                        // Only a non-empty failure message is shown; onError is silent.
                        if (!TextUtils.isEmpty(e)) {
                            ToastUtils.showShortToast(e);
                        }
                    }
                });

    }

    private boolean isTel = false;


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Releases the view before the base class tears down the activity.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
