/*
 * Shows the privacy policy page in an X5WebView and lets the page close the screen. init sets up
 * the view once: it loads a fixed address and exposes two JavaScript bridges whose no-argument
 * javaFunction finishes the activity on the UI thread. It also mirrors load progress in a progress
 * bar and silences page alerts. The back key walks the page history before leaving, and onDestroy
 * releases the web view.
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

public class WebPrivacyPolicyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in setWebView, so onKeyDown and any other use assume init has already run.
     */
    X5WebView mWebview;
    private ProgressBar hProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_address;
    }

    @Override
    public void init() {

        setWebView();

    }

    private JsCallJavaInterface jsCallJavaMethod;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = (X5WebView) findViewById(R.id.webView1);
        hProgressBar = (ProgressBar) findViewById(R.id.hprogressBars);
        // Each setWebViewClient call replaces the previous client, so the one installed last in
        // this method is the one that handles page events.
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.loadUrl("https://api.learning.example/web/index.html?isApp=2#/privacyPolicy");
        // Exposed to the page as InterfaceTest; JavaScript bridge calls arrive off the UI thread,
        // which is why finish is posted through runOnUiThread.
        jsCallJavaMethod = new JsCallJavaInterface() {
            @Override
            @JavascriptInterface
            public void javaFunction() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebPrivacyPolicyActivity.this.finish();
                    }
                });

            }
        };
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");//前端js获取返回事件
        // Registers the activity itself, so its methods annotated with JavascriptInterface become
        // callable from the page as MyTest.
        mWebview.addJavascriptInterface(this, "MyTest");//原生获取js代码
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
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {
                // Confirming and returning true keeps the native dialog from showing and lets the
                // page's alert call return at once.
                result.confirm();
                return true;
            }

            //加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                // At 100 the bar is hidden; a lower value such as 40 sets the bar to 40 and makes
                // it visible again, so a new navigation shows it once more.
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    hProgressBar.setProgress(newProgress);//设置进度值
                    hProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
            }


            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

    }


    //判断按返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history; only when there is none does the
        // default handling close the screen.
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
                WebPrivacyPolicyActivity.this.finish();
            }
        });

    }

    @JavascriptInterface
    public void javaFunction(String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super.onDestroy; the null check covers an activity that
        // ends before init has run.
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
