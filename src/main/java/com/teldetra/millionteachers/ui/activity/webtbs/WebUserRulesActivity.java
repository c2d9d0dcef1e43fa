package com.teldetra.millionteachers.ui.activity.webtbs;

/**
 * 推广规则: the H5 page with the rules of the promotion programme (推广中心).
 */
public class WebUserRulesActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return "推广规则";
    }

    @Override
    protected String getPageUrl() {
        return "https://api.learning.example/web/index.html?isApp=2#/userRules";
    }
}
