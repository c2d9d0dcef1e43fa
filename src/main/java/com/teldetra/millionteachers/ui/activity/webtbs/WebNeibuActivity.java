package com.teldetra.millionteachers.ui.activity.webtbs;

import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * 推广订单: the in-app H5 page of the orders placed through the user's promotion (推广中心).
 */
public class WebNeibuActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return "推广订单";
    }

    @Override
    protected String getPageUrl() {
        return "https://api.learning.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&isApp=2#/shoppingOrder";
    }

    @Override
    protected boolean syncsCookie() {
        return true;
    }
}
