/*
 * Shows a public details web page and, on start, reports a task condition to the server. init
 * first calls setWebView, which loads the page, exposes two JavaScript bridges that can close the
 * screen, auto-confirms alerts and drives a progress bar. It then sends a TaskConditionRes through
 * the ServiceApi client. The response body is ignored: errors are only logged and failure
 * descriptions are shown as toasts. Back navigates the web history, and onDestroy destroys the
 * WebView.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.TaskConditionRes;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.X5WebView;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebTaskwxActivity extends BaseActivity implements View.OnClickListener {
    X5WebView mWebview;
    private ProgressBar hProgressBar;
    private JsCallJavaInterface jsCallJavaMethod;

    @Override
    public void init() {
        setWebView();
        // The request is issued after the page load has begun, and its callbacks never touch the
        // WebView, so the page does not depend on its outcome.
        setcondition(new TaskConditionRes(5,1));
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = (X5WebView) findViewById(R.id.webView1);
        hProgressBar = (ProgressBar) findViewById(R.id.hprogressBars);
        mWebview.setWebViewClient(new WebViewClient());

        // The page is loaded with isApp=2 and no user-specific parameters or cookie sync.
        mWebview.loadUrl("https://h5.school.example/publicDetails.html?isApp=2");
        // Bridge calls arrive off the UI thread, so finish() is posted through runOnUiThread; the
        // page calls it as InterfaceTest.javaFunction() or MyTest.javaFunction().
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
        mWebview.addJavascriptInterface(this, "MyTest");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this view and true marks it as handled, so no URL is
                // passed on to other apps.
                view.loadUrl(url);
                return  true ;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
            // Confirms each alert immediately and returns true, so no dialog appears and the
            // script continues.
            public boolean onJsAlert(WebView webView, String s, final String s1, JsResult jsResult) {
                jsResult.confirm();
                return true;
            };
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: 60 shows the bar at 60, and 100 hides it.
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);
                } else {
                    hProgressBar.setProgress(newProgress);
                    hProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only logs the start of each page load; onPageFinished does nothing.
        mWebview.setWebViewClient(new WebViewClient(){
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
        // Back goes to the previous web page while history exists, and otherwise the default
        // handling runs.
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
    @JavascriptInterface
    public void javaFunction(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


            }
        });

    }

    /**
     * Sends res through the ServiceApi setcondition call via BaseModel.subscribe, passing
     * bindToLifecycle() so the subscription follows this activity's lifecycle. The listener types
     * the response as String, but onNext ignores it.
     */
    private void  setcondition(TaskConditionRes res){
        BaseModel.subscribe(this
                , HttpMethods.getInstance().getApi(ServiceApi.class).setcondition(res)
                , bindToLifecycle()
                , new ObserverResponseListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }
                    @Override
                    public void onNext(String o) {
                    }
                    @Override
                    public void onFail(String desc) {
                        // A failure description is toasted only when it is non-empty, so a null or
                        // blank desc shows no toast.
                        if (!TextUtils.isEmpty(desc)) {
                            ToastUtils.showShortToast(desc);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_address;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity is torn down.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
