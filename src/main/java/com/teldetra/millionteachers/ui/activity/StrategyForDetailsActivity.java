/*
 * Shows an HTML fragment from the "strategyfordetails" extra in a WebView, under a title taken
 * from "fordetailstitle". getHtmlData wraps the fragment in a full page with a mobile viewport.
 * Page script can reach the app through two bridges, "InterfaceTest" and "MyCurricPay", and
 * javaFunction on either one finishes the activity on the UI thread. http and https links load
 * inside the view, and other schemes go to the system. The back key steps through page history
 * first, and onDestroy tears the WebView down.
 */
package com.teldetra.millionteachers.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.JsCallJavaInterface;
import com.teldetra.millionteachers.util.LogUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class StrategyForDetailsActivity extends BaseActivity implements View.OnClickListener {
    WebView mWebview;
    WebSettings mWebSettings;
    /**
     * Checked by onJsAlert; while false, page alerts are confirmed without dialing.
     */
    private boolean isTel = false;
    private String strategyfordetails = "";
    private String fordetailstitle = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_fordetails;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        getIntent();
        // Appending "" turns the extra into a String, so a missing extra becomes the text "null"
        // and neither field is null.
        strategyfordetails = getIntent().getSerializableExtra("strategyfordetails") + "";
        fordetailstitle = getIntent().getSerializableExtra("fordetailstitle") + "";
        setWebView();
        TextView tvHead = findViewById(R.id.title_self_title);
        tvHead.setText(fordetailstitle);
        tvHead.setTextSize(18);
        tvHead.setVisibility(View.VISIBLE);
        // Caps the title width at 10 ems.
        tvHead.setMaxEms(10);

        ImageView back = findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    ProgressBar hProgressBar;
    private JsCallJavaInterface jsCallJavaMethod;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView() {
        mWebview = findViewById(R.id.webView1);
        hProgressBar = findViewById(R.id.hprogressBars);
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setDomStorageEnabled(true);
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.getSettings().setDefaultTextEncodingName("utf-8");
        // The extra is raw HTML body content; it is wrapped by getHtmlData and loaded with no base
        // URL.
        mWebview.loadDataWithBaseURL(null, getHtmlData(strategyfordetails), "text/html", "utf-8", null);
        // 供页面js调用,关闭当前页
        jsCallJavaMethod = new JsCallJavaInterface() {
            @JavascriptInterface
            @Override
            public void javaFunction() {
                // WebView calls bridge methods on a background thread, so finish is posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        };
        mWebview.addJavascriptInterface(jsCallJavaMethod, "InterfaceTest");
        //js call java 简单模拟
        mWebview.addJavascriptInterface(this, "MyCurricPay");
        // http(s)链接在本页打开,其他scheme交给系统处理
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL lets the WebView handle it itself.
                if (url == null) return false;
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    LogUtil.d("客服");
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    // Adding the browsable category and clearing component and selector make the
                    // intent resolve like a link opened from a browser.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;

                } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // Returning true on failure as well means the WebView never tries to load the
                    // unhandled scheme itself.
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
                // Confirming at once and returning true closes the alert without showing any
                // dialog; when isTel is true, the message text is dialed as a phone number.
                result.confirm();
                if (isTel) {
                    // 拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The bar shows the current percentage while the page loads and hides at 100.
                if (newProgress == 100) {
                    hProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    hProgressBar.setProgress(newProgress);//设置进度值
                    hProgressBar.setVisibility(View.VISIBLE); //开始加载网页时显示进度条
                }

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //网页可以回退时返回上一页
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        // Blanks the page, clears history and detaches the WebView from its parent, then destroys
        // it before the activity's own teardown.
        if (mWebview != null) {
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    //h5调用这个类方法
    @JavascriptInterface
    public void javaFunction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    //js call java 模拟
    @JavascriptInterface
    public void javaFunction(int transacid, final String param) {
        WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    private String getHtmlData(String bodyHTML) {
        // The viewport fixes the page to device width at scale 1 with zoom off, and the style
        // shrinks images to fit the width while keeping their proportions.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

}
