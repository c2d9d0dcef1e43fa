/*
 * Shows a course evaluation web page in an X5 WebView for the course id passed in the launching
 * Intent. init reads the id and calls setWebView, which syncs cookies for the page URL, loads it,
 * and registers two JavaScript bridges that let the page close the screen. setWebView also
 * installs clients that route links and drive the progress bar. Back key presses walk the web
 * history before leaving the screen, and onDestroy releases the WebView.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.CookIeUtil;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 课程评价
 */
public class WebSeeEvaluationActivity extends BaseActivity implements View.OnClickListener{
    WebSettings mWebSettings;
    X5WebView mWebview;
    String curse_id;
    private ProgressBar hProgressBar;
    private JsCallJavaInterface jsCallJavaMethod;
    private boolean isTel=true;

    @Override
    public void init() {
        getIntent();
        // The "curse_id" extra is concatenated into the page query as courseid, so a missing extra
        // puts the text "null" into the URL.
        curse_id = getIntent().getStringExtra("curse_id");
        LogUtil.d("课程id："+curse_id);
        setWebView() ;
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = (X5WebView) findViewById(R.id.webView1);
        hProgressBar = (ProgressBar) findViewById(R.id.hprogressBars);
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.setWebChromeClient(new WebChromeClient());


        // Cookie sync runs before loadUrl for the same URL, so whatever CookIeUtil sets is in
        // place for the first request.
        CookIeUtil.syncCookie(this,"https://api.school.example/web/index.html?fromNative=android&courseid="+curse_id+"#/evalPage");
        mWebview.loadUrl("https://api.school.example/web/index.html?fromNative=android&courseid="+curse_id+"#/evalPage");
        // JavaScript bridge calls arrive off the UI thread, so finish() is posted through
        // runOnUiThread; the page reaches this one as InterfaceTest.javaFunction().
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
        // Also exposes this activity as MyTest; calling MyTest.javaFunction() with no argument
        // likewise finishes the screen.
        mWebview.addJavascriptInterface(this, "MyTest");
        // Replaces the plain client set above; this one decides for each URL where the navigation
        // goes.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, leaving the load to the WebView itself.
                if (url == null)
                    return false;
                try {
                    // http and https links load inside this same view, and returning true tells
                    // the WebView the override has handled them.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    // 非 http(s) 链接交给系统处理
                    LogUtil.d("客服");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    WebSeeEvaluationActivity.this.startActivity(intent);

                    return true;
                } catch (Exception e) {
                    LogUtil.d("无法打开链接：" + url + " " + e);
                    return true;
                }
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            public boolean onJsAlert(WebView webView, String s, final String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            // Example: 40 sets the bar to 40 and shows it, while 100 hides it, so the bar is
            // visible only during a load.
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
     * While the WebView has history, Back returns to the previous page; only on the first page
     * does the default Back handling run.
     */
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
    @JavascriptInterface
    public void javaFunction(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eva;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Destroys the WebView before the activity is torn down, so its page and native resources are
     * released.
     */
    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
