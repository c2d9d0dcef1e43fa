package com.teldetra.millionteachers.ui.activity.webtbs;

/**
 * 用户协议: the app's user agreement H5 page, on the same page host as the privacy policy
 * (WebPrivacyPolicyActivity). Opened from login, password reset and 关于.
 */
public class WebUserAgreementActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return "用户协议";
    }

    @Override
    protected String getPageUrl() {
        return "https://api.learning.example/web/index.html?isApp=2#/userAgreement";
    }
}
