package com.teldetra.millionteachers.ui.activity.webtbs;

import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * A page from a banner, an ad or a message that needs the signed-in user: extras "curseurl" the
 * address, "urltitle" the title. As in WebQrCodeActivity, token and isApp=2 are added to the
 * query, and the login cookie is synced.
 */
public class WebWaibuTokenActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("urltitle");
    }

    @Override
    protected String getPageUrl() {
        String url = getIntent().getStringExtra("curseurl");
        // The parameters go before a "#/route" part, if the address has one.
        String route = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            route = url.substring(hash);
            url = url.substring(0, hash);
        }
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "token="
                + UserBeanCacheHelper.getToken() + "&isApp=2" + route;
    }

    @Override
    protected boolean syncsCookie() {
        return true;
    }
}
