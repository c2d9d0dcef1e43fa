package com.teldetra.millionteachers.ui.activity.webtbs;

/**
 * An outside page from a banner or a message: extras "curseurl" the address, "urltitle" the
 * title shown.
 */
public class WebWaibuActivity extends WebPageActivity {

    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("urltitle");
    }

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("curseurl");
    }
}
