package com.teldetra.millionteachers.ui.activity.webtbs;

import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * 课程协议: the H5 page where the user reads and signs the agreement of a bought course before
 * studying it. Extras: "curseid" the course id, "course_id" the id of the user's course row.
 */
public class WebAgreementActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return "课程协议";
    }

    @Override
    protected String getPageUrl() {
        String curseid = getIntent().getStringExtra("curseid");
        String course_id = getIntent().getStringExtra("course_id");
        return "https://api.learning.example/web/index.html?token=" + UserBeanCacheHelper.getToken() + "&courseid=" + curseid + "&id=" + course_id + "&isApp=2#/agreement";
    }

    @Override
    protected boolean syncsCookie() {
        return true;
    }
}
