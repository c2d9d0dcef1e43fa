package com.teldetra.millionteachers.ui.activity.webtbs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.HomeCustomMainActivity;
import com.teldetra.millionteachers.ui.activity.LoginRegistrationActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The outside page of the start ad (InitAdvActivity, open type 1), extra "curseurl". The ad
 * screen has finished, so leaving the page goes on as the ad would have: to login without a
 * token, else home.
 */
public class WebGGWaibuActivity extends BaseActivity implements View.OnClickListener {
    private JsCallJavaInterface jsCallJavaMethod;
    private ProgressBar hProgressBar;
    X5WebView mWebview;
    private String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_kefu;
    }

    @Override
    public void init() {
        TextView tv_title = findViewById(R.id.title_self_title);
        tv_title.setText("");
        tv_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(this);
        TextView mResetRobot = findViewById(R.id.right_button);
        mResetRobot.setVisibility(View.GONE);
        url = getIntent().getStringExtra("curseurl");
        setWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = findViewById(R.id.webView1);
        hProgressBar = findViewById(R.id.hprogressBars);
        mWebview.loadUrl(url);
        // The page closes this screen through InterfaceTest.javaFunction() or MyTest.javaFunction().
        jsCallJavaMethod = new JsCallJavaInterface() {
            @JavascriptInterface
            @Override
            public void javaFunction() {
                WebGGWaibuActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        goOn();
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
            //网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    ((TextView) findViewById(R.id.title_self_title)).setText(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goOn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void javaFunction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goOn();
            }
        });
    }

    /**
     * 离开广告页后进入登录页或首页
     */
    private void goOn() {
        if (TextUtils.isEmpty(UserBeanCacheHelper.getToken())) {
            ToastUtils.showShortToast("请先登录");
            Intent intent = new Intent(WebGGWaibuActivity.this, LoginRegistrationActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(WebGGWaibuActivity.this, HomeCustomMainActivity.class);
            intent.putExtra("tuisong", "");
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_mycash_back) {
            goOn();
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
