package com.teldetra.millionteachers.ui.activity.webtbs;

import android.text.TextUtils;

/**
 * 收货地址: the address book H5 page. Extras "url" the page, "id" the address to open (empty:
 * the list). The login cookie is synced for the page.
 */
public class WebAddressMainActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return "收货地址";
    }

    @Override
    protected String getPageUrl() {
        String id = getIntent().getStringExtra("id");
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(id)) {
            url = url + (url.contains("?") ? "&" : "?") + "id=" + id;
        }
        return url;
    }

    @Override
    protected boolean syncsCookie() {
        return true;
    }
}
