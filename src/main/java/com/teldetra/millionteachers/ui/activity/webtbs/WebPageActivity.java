package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.CookIeUtil;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A screen that shows one H5 page (activity_web_kefu): the title bar with its back arrow, the
 * page in the X5 view with a progress bar, links opened in the same view, the back key going
 * back in the page first, and the page's two ways to close the screen (InterfaceTest.javaFunction()
 * and MyTest.javaFunction()). A screen gives its title and address, and whether the login cookie
 * is synced for the page.
 */
public abstract class WebPageActivity extends BaseActivity implements View.OnClickListener {
    private JsCallJavaInterface jsCallJavaMethod;
    private ProgressBar hProgressBar;
    X5WebView mWebview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_kefu;
    }

    /** The text of the title bar. */
    protected abstract String getPageTitle();

    /** The address of the page, with the extras it carries. */
    protected abstract String getPageUrl();

    /** Whether the stored login cookie is synced for the page before it loads. */
    protected boolean syncsCookie() {
        return false;
    }

    /** Leaving through the back arrow or the page's close call. */
    protected void leave() {
        finish();
    }

    /** The title the page itself reports; the title bar keeps the screen's own by default. */
    protected void onPageTitle(String title) {
    }

    @Override
    public void init() {
        TextView tv_title = findViewById(R.id.title_self_title);
        tv_title.setText(getPageTitle());
        tv_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(this);
        TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        setWebView(getPageUrl());
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView(String url) {
        mWebview = findViewById(R.id.webView1);
        hProgressBar = findViewById(R.id.hprogressBars);
        if (syncsCookie()) {
            CookIeUtil.syncCookie(this, url);
        }
        mWebview.loadUrl(url);
        // The page closes this screen through InterfaceTest.javaFunction() or MyTest.javaFunction().
        jsCallJavaMethod = new JsCallJavaInterface() {
            @JavascriptInterface
            @Override
            public void javaFunction() {
                WebPageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leave();
                    }
                });
            }
        };
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");
        mWebview.addJavascriptInterface(this, "MyTest");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                view.loadUrl(s);
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            //网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onPageTitle(title);
            }

            //加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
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
                leave();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_mycash_back) {
            leave();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }
}
