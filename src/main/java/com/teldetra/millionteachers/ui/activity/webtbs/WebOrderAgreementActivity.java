package com.teldetra.millionteachers.ui.activity.webtbs;

import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * 我的协议: the H5 page with the agreement signed for a bought course. Extra "orderagreement":
 * the course id.
 */
public class WebOrderAgreementActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return "我的协议";
    }

    @Override
    protected String getPageUrl() {
        String orderagreement = getIntent().getStringExtra("orderagreement");
        return "https://api.learning.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&courseid=" + orderagreement + "&isApp=2#/orderAgreement";
    }

    @Override
    protected boolean syncsCookie() {
        return true;
    }
}
