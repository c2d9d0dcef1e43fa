package com.teldetra.millionteachers.ui.activity.webtbs;

import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * 订单详情: the H5 order page (the same page WebMainActivity reloads after a payment) of the order
 * in the extra "ordernumber".
 */
public class WebOrderDetailsActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return "订单详情";
    }

    @Override
    protected String getPageUrl() {
        String ordernumber = getIntent().getStringExtra("ordernumber");
        return "https://api.learning.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&orderid=" + ordernumber + "&isApp=2#/orderDetail";
    }

    @Override
    protected boolean syncsCookie() {
        return true;
    }
}
