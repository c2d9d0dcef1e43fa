/*
 * Shows a report web page for one examination id inside an X5 WebView and turns calls from that
 * page into native screens and an image save. init reads the id, creates the QQ and WeChat API
 * objects, then setWebView syncs cookies and loads the page with the cached token and exam id. The
 * page calls javaFunction() through "InterfaceTest" to close, and javaFunction(int, String)
 * through "CurricMold" to open answer parsing, open a collection plan or save a Base64 image to
 * the gallery. onResume can call the page's goOrderDetails script, and saveBmp2Gallery records the
 * last saved file in static state.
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
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldParsingActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.util.CookIeUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.X5WebView;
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

/**
 * 模考报告
 */
public class WebMoldReportActivity extends BaseActivity implements View.OnClickListener {

    X5WebView mWebview;
    private JsCallJavaInterface jsCallJavaMethod;
    private ProgressBar hProgressBar;
    List<MoldPraticeTopRsp> myPratic;
    /**
     * Starts empty but is overwritten in init with the intent extra, which is null if the extra is
     * missing.
     */
    String examination_id = "";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    int wx;
    String order_sn;
    String course_id;
    private Tencent mTencent;
    /**
     * Gates dialing in onJsAlert; it starts false.
     */
    private boolean isTel = false;
    Gson gson = new Gson();

    @Override
    public void init() {
        Intent intent = getIntent();

        examination_id = getIntent().getStringExtra("examination_id");
        LogUtil.d("打印：" + examination_id);
        // Created with the application context so it does not hold this activity.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        setWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = findViewById(R.id.webView1);
        hProgressBar = (ProgressBar) findViewById(R.id.hprogressBars);

        // A default chrome client that is replaced further down by the one that handles alerts and
        // progress.
        mWebview.setWebChromeClient(new WebChromeClient());
        //syncCookie
        CookIeUtil.syncCookie(this, "https://www.edu-portal.example/modelShare/?token=" + UserBeanCacheHelper.getToken() + "&examid=" + examination_id);
        // The same URL is passed to the cookie sync just before, so cookies are in place for this
        // first load.
        mWebview.loadUrl("https://www.edu-portal.example/modelShare/?token=" + UserBeanCacheHelper.getToken() + "&examid=" + examination_id);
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
        mWebview.addJavascriptInterface(this, "CurricMold");

        mWebview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Plain http and https links load inside this WebView; anything else, such as tel:
                // or mailto:, is handed to the system.
                if (url == null) return false;
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    LogUtil.d("客服");
                    // Otherwise allow the OS to handle things like tel, mailto, etc.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // Failures such as no app for the scheme are swallowed and true is returned,
                    // so the WebView never tries to load that URL.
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
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is confirmed before dialing so the page's script is not left waiting;
                // the alert text is used as the number, e.g. message "12345" dials "tel:12345".
                result.confirm();
                if (isTel) {
                    //咨询电话
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + message));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return true;
            }

            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at 100; any lower value shows it with that progress.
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
    public void onClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back walks the page's history first and leaves the screen only when there is none.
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
     * 跳转
     */
    @JavascriptInterface
    public void javaFunction(final int pay_type, final String datas) {

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
               // pay_type 1 and 2 both open MoldParsingActivity with the exam id; they differ only
               // in parsing_type "1" or "2".
               if (pay_type == 1) {
                   Bundle bundle = new Bundle();
                    bundle.putSerializable("examination_id",""+examination_id);
                    bundle.putSerializable("parsing_type","1");
                LogUtil.d("我的课程examination_id："+examination_id);
                    IntentUtils.openActivity(WebMoldReportActivity.this, MoldParsingActivity.class, bundle);
               }else if (pay_type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("examination_id",""+examination_id);
                    bundle.putSerializable("parsing_type","2");
                    LogUtil.d("我的课程examination_id："+examination_id);
                    IntentUtils.openActivity(WebMoldReportActivity.this, MoldParsingActivity.class, bundle);
                }else if (pay_type == 3) {
                   Bundle bundle = new Bundle();
                   // pay_type 3 passes datas through unchanged as "have_child".
                   bundle.putSerializable("have_child", datas);
                   IntentUtils.openActivity(mContext, CollectionPlanActivity.class, bundle);
               }else if (pay_type == 4) {
                   // pay_type 4 drops the first 22 characters of datas and Base64-decodes the
                   // rest; datas shorter than that makes substring throw. The file name is always
                   // "ceo", so each save overwrites the last. Other pay_type values do nothing.
                   saveBmp2Gallery(WebMoldReportActivity.this, Base64ToBitMap(datas.substring(22)), "ceo");
               }
            }
        });

    }

    /**
     * Toast feedback for QQ share outcomes: complete, error or cancel.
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
    private static final int THUMB_SIZE = 150;
    private int shareType = 1;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private int mTargetFriend = SendMessageToWX.Req.WXSceneTimeline;

    private String buildTransaction(String webpage) {
        // Distinct request id: the prefix plus current millis, or the millis alone for a null
        // prefix.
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
        // PNG ignores the quality, so this first encoding is the same at any option; larger
        // results fall to JPEG.
        bmp.compress(Bitmap.CompressFormat.PNG, options, byteStream);
        // JPEG is tried at 100, 90, down to 20; the loop then stops with options at 10, so the
        // result may still be over maxSize.
        while (byteStream.toByteArray().length > maxSize && options != 10) {
            byteStream.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, byteStream);
            options -= 10;
        }
        return byteStream.toByteArray();
    }


    /**
     * 当activity onresume 的状态下，改变支付状态
     */
    @Override
    protected void onResume() {
        // wx + "" is the decimal text of an int, never empty, so this check always passes; only wx
        // == 1 runs the script, with order_sn in single quotes.
        if (!TextUtils.isEmpty(wx + "")) {
            if (wx == 1) {
                mWebview.loadUrl("javascript:goOrderDetails('" + order_sn + "')");
            }
        }
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_report;
    }

    public Bitmap Base64ToBitMap(String base64) {
        // Base64.decode throws on malformed input, and decodeByteArray returns null when the bytes
        // are not an image.
        byte[] b = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /**
     * Static, so it outlives any one activity; set by saveBmp2Gallery after its stream closes.
     */
    private static File mPhotoFile;

    public static void setPhotoFile(final File photoFile) {
        mPhotoFile = photoFile;
    }

    public static File getPhotoFile() {
        return mPhotoFile;
    }


    /**
     * # 保存图片到相册
     *
     * @param picName 文件名
     */
    public static void saveBmp2Gallery(Context mContext, Bitmap bitmap, String picName) {
        FileOutputStream fos = null;
        File file = null;
        String fileName = null;
        // Target folder is DCIM/Camera on external storage; if it does not exist, opening the
        // stream throws and the failure toast shows.
        String bmpUrl = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        try {
            file = new File(bmpUrl, picName + ".jpg");
            fileName = file.toString();
            fos = new FileOutputStream(fileName);
            if (null != fos) {
                // A null bitmap makes compress throw NullPointerException; the catch shows the
                // failure toast and returns, while finally still closes the stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    // Runs after any successful close, including after a failed write, so the
                    // stored file can be empty or partial.
                    WebMoldReportActivity.setPhotoFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //# 其次把文件插入到系统图库
        try {

            // The scan broadcast lets the gallery index the new file; it is only reached when the
            // write succeeded.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mContext.sendBroadcast(intent);
            ToastUtils.showLongToast("图片保存相册成功");

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
        }

    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before super.onDestroy; it is null if setup never ran.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
