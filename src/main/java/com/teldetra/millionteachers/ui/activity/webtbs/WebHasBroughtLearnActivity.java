/*
 * Shows the coins-received web page for one course in an X5 web view, under a fixed header whose
 * back arrow closes the screen. init reads the course id from the launching intent and then calls
 * setWebView. setWebView builds the page URL from the cached user token and that id, loads it, and
 * installs the JavaScript bridges and the link, progress and dialog handlers. The page can close
 * the screen through either bridge, the back key walks web history first, and onDestroy tears the
 * web view down before the activity goes.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.CookIeUtil;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 已领学币
 */
public class WebHasBroughtLearnActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bridge object exposed to page scripts as InterfaceTest; its javaFunction closes the screen.
     */
    private JsCallJavaInterface jsCallJavaMethod;
    private ProgressBar hProgressBar;
    X5WebView mWebview;
    /**
     * Course id from the "mycourse_id" extra, read in init; it must be set before setWebView
     * builds the page URL.
     */
    private String mycourse_id = "";

    @Override
    public void init() {
        TextView tv_title = findViewById(R.id.title_self_title);
        tv_title.setText("已领学币");
        tv_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        getIntent();
        mycourse_id = getIntent().getStringExtra("mycourse_id");
        // Comes after mycourse_id is read, because the URL built in setWebView includes it.
        setWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = findViewById(R.id.webView1);
        hProgressBar = findViewById(R.id.hprogressBars);
        mWebview.setWebViewClient(new WebViewClient());
        // Gives the cookie helper the same URL that is loaded below, before the load, so it can
        // act on that address ahead of the first request.
        CookIeUtil.syncCookie(this, "https://h5.learning.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&courseid=" + mycourse_id + "#/coinsListDetail");
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.loadUrl("https://h5.learning.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&courseid=" + mycourse_id + "#/coinsListDetail");
        // JavaScript bridge calls arrive off the main thread, so finish is posted to the UI thread
        // instead of being called directly.
        jsCallJavaMethod = new JsCallJavaInterface() {
            @JavascriptInterface
            @Override
            public void javaFunction() {
                WebHasBroughtLearnActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        };
        // Page scripts can close the screen with InterfaceTest.javaFunction() or
        // MyTest.javaFunction(); the second name exposes this activity itself.
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");
        mWebview.addJavascriptInterface(this, "MyTest");
        // This client handles link clicks. A null URL is left to the engine, non-web schemes go to
        // other apps, and http or https links load in this same view.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (s == null) return false;
                try {
                    // A scheme such as tel: or mailto: goes to the system as a view intent. If no
                    // app can open it, startActivity throws, the catch below returns true, and the
                    // click is dropped.
                    if (!s.startsWith("http:") && !s.startsWith("https:")) {
                        LogUtil.d("客服");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                        startActivity(intent);
                        return true;
                    }
                    // Loading the link here and returning true keeps navigation in this view
                    // rather than an outside browser.
                    webView.loadUrl(s);
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }
        });
        //设置加载进度条
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides only at exactly 100; any lower value, such as 40, makes it visible
                // and sets its progress to 40.
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    hProgressBar.setProgress(newProgress);//设置进度值
                    hProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String s, String s1, JsResult jsResult) {
                // Alerts and unload prompts are confirmed at once without a dialog, and returning
                // true stops the engine from showing its own.
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(com.tencent.smtt.sdk.WebView webView, String s, String s1, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(com.tencent.smtt.sdk.WebView webView, String s, String s1, JsResult jsResult) {
                // Confirm and prompt dialogs are cancelled without being shown, so the script gets
                // false from confirm and null from prompt.
                jsResult.cancel();
                return true;
            }

            @Override
            public boolean onJsPrompt(com.tencent.smtt.sdk.WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                jsPromptResult.cancel();
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's history first; only when none is left does the key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // Replaces the page with an empty document and clears history, then removes the view
            // from its parent before destroy; the cast requires the view to sit in a ViewGroup.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Portrait swaps fullscreen for force-not-fullscreen so the status bar shows, and
                // landscape does the reverse; any other orientation value leaves the flags as they
                // are.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Uses the shared web layout, which must supply the title, back arrow, right_button,
        // webView1 and hprogressBars views looked up above.
        return R.layout.activity_web_kefu;
    }

    @Override
    public void onClick(View view) {

    }
}
