/*
 * Shows a fixed H5 page in an X5 WebView and lets that page close the screen from JavaScript.
 * getLayoutId supplies the layout, and init runs setWebView once. setWebView finds the views,
 * loads the page, registers the two JavaScript bridges and installs the clients. A WebChromeClient
 * drives the horizontal progress bar and dismisses alert dialogs. The back key walks the web
 * history before leaving, and onDestroy tears the WebView down.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebXuebigzActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in setWebView and used later by onKeyDown and onDestroy; onDestroy checks it for
     * null in case setWebView never ran.
     */
    X5WebView mWebview;

    private JsCallJavaInterface jsCallJavaMethod;
    private ProgressBar hProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_address;
    }

    @Override
    public void init() {
        setWebView();
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        //WebView加载web资源
        mWebview = findViewById(R.id.webView1);
        hProgressBar = findViewById(R.id.hprogressBars);
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.loadUrl("https://h5.learning.example/integration.html");

        // Bridge object exposed to the page as InterfaceTest; its javaFunction closes the activity
        // in the same way as the activity's own no-argument javaFunction.
        jsCallJavaMethod = new JsCallJavaInterface() {
            @Override
            @JavascriptInterface
            public void javaFunction() {
                // Bridge methods are called off the main thread, so finish is posted to the UI
                // thread rather than called directly.
                WebXuebigzActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        finish();
                    }
                });
            }
        };
/**
 * 给这个WebView增加两个Javascript接口：InterfaceTest对应jsCallJavaMethod对象，
 * MyTest对应当前Activity，JS通过这两个名字调用java代码
 */
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");
        // Exposing the activity itself makes both javaFunction overloads below callable from the
        // page as MyTest.javaFunction.
        mWebview.addJavascriptInterface(this, "MyTest");
        // Each setWebViewClient call replaces the client set before it, so this in-page URL
        // handling lasts only until the call further down installs another client.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);   //在当前的webview中跳转到新的url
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
                // Confirming at once and returning true means no alert dialog is shown, and the
                // page's alert call returns straight away.
                result.confirm();
                return true;
            }


            @Override

            public void onProgressChanged(WebView view, int newProgress) {
                // Example: a progress of 40 sets the bar to 40 and makes it visible; at 100 the
                // bar is hidden until a later load reports a value below 100 again.
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    hProgressBar.setProgress(newProgress);//设置进度值
                    hProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
            }

        });
        // Installed last, this is the client the WebView keeps; it only logs when a page starts
        // loading.
        mWebview.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is no earlier page does the
        // default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 供js调用的方法：关闭当前页面
     */
    @JavascriptInterface
    public void javaFunction() {
        WebXuebigzActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                finish();
            }
        });

    }

    /**
     * 供js调用的带参方法，目前不做处理
     */
    @JavascriptInterface
    public void javaFunction(String str) {
        WebXuebigzActivity.this.runOnUiThread(new Runnable() {
            public void run() {
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // Releases the WebView before super.onDestroy runs, while the activity is being torn
            // down.
            mWebview.destroy();
        }
        super.onDestroy();
    }

}
