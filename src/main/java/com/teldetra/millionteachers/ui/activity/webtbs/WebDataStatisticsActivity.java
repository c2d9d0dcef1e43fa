/*
 * Opens the promotion statistics H5 page with the cached login token and the title 数据统计, and syncs
 * the login cookie before the page loads.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * 数据统计: the H5 statistics page of the user's promotion (推广中心).
 */
public class WebDataStatisticsActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return "数据统计";
    }

    @Override
    protected String getPageUrl() {
        // The route after "#" selects the statistics view within the shared index.html.
        return "https://api.learning.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&isApp=2#/dataStatistics";
    }

    @Override
    protected boolean syncsCookie() {
        return true;
    }
}
