/*
 * Hosts a live-class web page and reports presence for one class hour to the server through
 * heartbeat requests. init reads the page address, class hour id and type from the intent, and
 * setWebView loads the page with two JavaScript bridges and a progress bar. onStart sends an
 * entering heartbeat through heart. The back arrow, a back press and leaving the app each send a
 * leaving heartbeat through finishiheart, which closes the screen once that request succeeds,
 * fails or errors. The type extra, "1", "2" or "3", becomes the numeric kind in HeartRes; any
 * other value sends no heartbeat at all.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.HeartRes;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.util.X5WebView;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 直播间
 */
public class WebLiveMainActivity extends BaseActivity implements View.OnClickListener {
    private JsCallJavaInterface jsCallJavaMethod;
    private ProgressBar hProgressBar;
    X5WebView mWebview;
    Handler handler = new Handler();
    Runnable runnable;
    String curseurl;
    /**
     * Class hour id sent in every heartbeat. type chooses the heartbeat's numeric kind and must
     * not be null, since each lifecycle method below calls type.equals on it.
     */
    String classhour_id;
    String type;
    String live_type;

    @Override
    public void init() {
        TextView tv_title = findViewById(R.id.title_self_title);
        tv_title.setText("");
        tv_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exit path as onBackPressed: it sends the leaving heartbeat for this type
                // and lets that request's callback close the screen; for any other type the tap
                // does nothing.
                if (type.equals("1")) {
                    handler.removeCallbacks(runnable);
                    // HeartRes gets the class hour id, the numeric type, and the current time as a
                    // string from DateUtils.date2TimeStamp. It also gets the platform name, this
                    // device's id from WorkUtil, 2 for a leaving beat (onStart sends 1), and
                    // "1.0".
                    HeartRes mHeartRes = new HeartRes(classhour_id, 1, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(WebLiveMainActivity.this), 2, "1.0");
                    finishiheart(mHeartRes);
                } else if (type.equals("2")) {
                    handler.removeCallbacks(runnable);
                    HeartRes mHeartRes = new HeartRes(classhour_id, 2, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(WebLiveMainActivity.this), 2, "1.0");
                    finishiheart(mHeartRes);
                } else if (type.equals("3")) {
                    handler.removeCallbacks(runnable);
                    HeartRes mHeartRes = new HeartRes(classhour_id, 3, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(WebLiveMainActivity.this), 2, "1.0");
                    finishiheart(mHeartRes);
                }
            }
        });
        TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        getIntent();
        curseurl = getIntent().getStringExtra("curseurl");
        classhour_id = getIntent().getStringExtra("classhour_id");
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty("" + getIntent().getStringExtra("live_type"))) {
            live_type = getIntent().getStringExtra("live_type");
        }
        // setWebView loads curseurl, so it must come after the extras are read.
        setWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = findViewById(R.id.webView1);
        hProgressBar = findViewById(R.id.hprogressBars);
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.loadUrl(curseurl);
        jsCallJavaMethod = new JsCallJavaInterface() {
            @JavascriptInterface
            @Override
            public void javaFunction() {
                // Bridge calls arrive off the main thread, so finish is posted to the UI thread;
                // this path closes the screen without sending a leaving heartbeat.
                WebLiveMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        };
        // Page scripts can call InterfaceTest.javaFunction() or MyTest.javaFunction() to close the
        // screen.
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");
        mWebview.addJavascriptInterface(this, "MyTest");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
        //设置加载进度条
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String url, String message, final JsResult result) {
                // Alerts are confirmed at once, and returning true suppresses the engine's own
                // dialog, so scripts continue as if OK had been pressed.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                // Hidden only at exactly 100; a value such as 30 shows the bar at 30.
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
        // Back first walks the page's history; with none left, the key gets default handling,
        // which normally ends in onBackPressed below.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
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

    @JavascriptInterface
    public void javaFunction(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Uses its own layout, which must contain every view id looked up in init and setWebView.
        return R.layout.activity_live;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss");
        LogUtil.d("关闭" + DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss"));
        LogUtil.d("关闭" + DateUtils.getTime());
        // super.onBackPressed is not called. The screen closes only when finishiheart's request
        // completes, and for a type other than 1, 2 or 3 the press changes nothing.
        if (type.equals("1")) {
            handler.removeCallbacks(runnable);
            HeartRes mHeartRes = new HeartRes(classhour_id, 1, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(this), 2, "1.0");
            finishiheart(mHeartRes);
        } else if (type.equals("2")) {
            handler.removeCallbacks(runnable);
            HeartRes mHeartRes = new HeartRes(classhour_id, 2, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(this), 2, "1.0");
            finishiheart(mHeartRes);
        } else if (type.equals("3")) {
            handler.removeCallbacks(runnable);
            HeartRes mHeartRes = new HeartRes(classhour_id, 3, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(this), 2, "1.0");
            finishiheart(mHeartRes);
        }
    }

    /**
     * Sends a heartbeat without touching the screen: a server reply or an error is only logged,
     * and a non-empty failure message is shown as a short toast.
     */
    private void heart(HeartRes mHeartRes) {
        //心跳检测
        BaseModel.subscribe(WebLiveMainActivity.this,
                HttpMethods.getInstance().getApi(ServiceApi.class).HeartNew(mHeartRes),
                bindToLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String model) {
                        LogUtil.d("心跳检测>>>>" + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShortToast(errorMsg);
                        }
                    }
                }, false);
    }

    /**
     * Sends the leaving heartbeat and finishes the activity on success, error and failure alike,
     * so exiting does not depend on the server accepting the beat.
     */
    private void finishiheart(HeartRes mHeartRes) {
        //心跳检测，结束后关闭页面
        BaseModel.subscribe(WebLiveMainActivity.this,
                HttpMethods.getInstance().getApi(ServiceApi.class).HeartNew(mHeartRes),
                bindToLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String model) {
                        LogUtil.d("心跳检测>>>>" + model);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                        finish();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShortToast(errorMsg);
                        }
                        finish();
                    }
                }, false);
    }

    @Override
    protected void onResume() {
        // Measures how long the main thread stays busy after onResume. The idle handler runs when
        // the message queue first goes idle; if that happens 120 ms later it logs a cost of 120.
        // Returning false removes the handler after that one run.
        long start = System.currentTimeMillis();
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                LogUtil.d("onRender cost:" + (System.currentTimeMillis() - start));
                LogUtil.d("开始当前");
                return false;
            }
        });
        super.onResume();
    }

    /**
     * onUserLeaveHint fires when the user sends the activity to the background by choice, such as
     * pressing Home. The live screen then sends its leaving heartbeat and closes rather than
     * staying in the background.
     */
    @Override
    protected void onUserLeaveHint() {
        LogUtil.d(" HOME监听了");
        if (type.equals("1")) {
            handler.removeCallbacks(runnable);
            HeartRes mHeartRes = new HeartRes(classhour_id, 1, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(this), 2, "1.0");
            finishiheart(mHeartRes);
        } else if (type.equals("2")) {
            handler.removeCallbacks(runnable);
            HeartRes mHeartRes = new HeartRes(classhour_id, 2, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(this), 2, "1.0");
            finishiheart(mHeartRes);
        } else if (type.equals("3")) {
            handler.removeCallbacks(runnable);
            HeartRes mHeartRes = new HeartRes(classhour_id, 3, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(this), 2, "1.0");
            finishiheart(mHeartRes);
        }
        super.onUserLeaveHint();
    }

    /**
     * Runs each time the screen becomes visible and sends an entering heartbeat, with 1 in the
     * sixth HeartRes field, before calling super; unlike the exit paths, it neither waits on the
     * reply nor closes anything.
     */
    @Override
    protected void onStart() {
        if (type.equals("1")) {
            HeartRes mHeartRes = new HeartRes(classhour_id, 1, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(this), 1, "1.0");
            heart(mHeartRes);
        } else if (type.equals("2")) {
            HeartRes mHeartRes = new HeartRes(classhour_id, 2, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(this), 1, "1.0");
            heart(mHeartRes);
        } else if (type.equals("3")) {
            HeartRes mHeartRes = new HeartRes(classhour_id, 3, DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "", "android", WorkUtil.getUUID(this), 1, "1.0");
            heart(mHeartRes);
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Removes both bridge names and stops loading before destroying the view, then drops the
        // reference so later code sees null.
        if (mWebview != null) {
            mWebview.removeJavascriptInterface("InterfaceTest");
            mWebview.removeJavascriptInterface("MyTest");
            mWebview.stopLoading();
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }
}
