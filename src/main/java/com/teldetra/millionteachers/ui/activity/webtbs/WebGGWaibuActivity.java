package com.teldetra.millionteachers.ui.activity.webtbs;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.HomeCustomMainActivity;
import com.teldetra.millionteachers.ui.activity.LoginRegistrationActivity;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * The outside page of the start ad (InitAdvActivity, open type 1), extra "curseurl". The ad
 * screen has finished, so leaving the page goes on as the ad would have: to login without a
 * token, else home.
 */
public class WebGGWaibuActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("curseurl");
    }

    @Override
    protected void onPageTitle(String title) {
        if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
            ((TextView) findViewById(R.id.title_self_title)).setText(title);
        }
    }

    //判断按返回键: without page history, leaving goes on as the ad would have
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !mWebview.canGoBack()) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 离开广告页后进入登录页或首页
     */
    @Override
    protected void leave() {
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
}
