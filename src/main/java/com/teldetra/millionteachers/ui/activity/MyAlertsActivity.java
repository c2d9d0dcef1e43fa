/*
 * Shows the notification screen: three tabs over a ViewPager whose fragments come from
 * DataFragment.myAlerts(), plus logging of data delivered by offline push. init first inspects the
 * launching Intent, then binds the views, sets up the title bar, draws dividers between the tabs
 * and links the tabs and pager. onNewIntent repeats the push handling for an Intent delivered to
 * the running activity. MyPagerAdapter maps positions 0 to 2 onto the fragment array and takes its
 * page count and titles from the same list used for the tabs.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.DataFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.tencent.qcloud.tim.yishixue.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 消息通知
 */


public class MyAlertsActivity extends BaseActivity {

    @BindView(R.id.alerts_tabs)
    TabLayout alerts_tabs;
    @BindView(R.id.my_vp_alerts)
    ViewPager my_vp_alerts;
    List<String> titles = new ArrayList<>();
    /**
     * Array filled from DataFragment.myAlerts(); the adapter reads indexes 0 to 2.
     */
    private Fragment[] mFragmensts;
    /**
     * Chat information carried by a push bundle, or null when the bundle has none.
     */
    private ChatInfo mChatInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alerts;
    }

    @Override
    public void init() {
        chat(getIntent());
        ButterKnife.bind(this);
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setVisibility(View.VISIBLE);
        title_self_title.setText("消息通知");
        ImageView img = (ImageView) findViewById(R.id.img_mycash_back);
        img.setVisibility(View.VISIBLE);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.VISIBLE);
        // The right button is shown with empty text, and its listener does nothing.
        right_button.setText("");
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The first child of TabLayout is the row that holds the tab views. SHOW_DIVIDER_MIDDLE
        // draws dividers only between tabs, and the padding of 20 is in pixels.
        LinearLayout mLinearLayout = ((LinearLayout) alerts_tabs.getChildAt(0));
        mLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        mLinearLayout.setDividerPadding(20);
        mFragmensts = DataFragment.myAlerts();
        titles.add("系统消息");
        titles.add("上课通知");
        titles.add("活动通知");
        for (int i = 0; i < titles.size(); i++) {
            alerts_tabs.addTab(alerts_tabs.newTab().setText("" + titles.get(i)));
        }
        // Once the pager's adapter is set, TabLayout takes tab labels from the adapter's
        // getPageTitle, so titles must have one label per fragment.
        alerts_tabs.setupWithViewPager(my_vp_alerts);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragmensts);
        my_vp_alerts.setAdapter(adapter);
        my_vp_alerts.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(alerts_tabs));
        alerts_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index.
                my_vp_alerts.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * The fragment array and title list are kept by reference and read by position; both must be
     * at least as long as the page count.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> mFragmentTitle = new ArrayList<>();
        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm, List<String> fragmentTitle, Fragment[] fragments) {
            super(fm);
            mFragmentTitle = fragmentTitle;
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {


            // Example: position 1 returns mFragments[1], the second fragment from
            // DataFragment.myAlerts().
            switch (position) {

                case 0:
                    return mFragments[0];

                case 1:
                    return mFragments[1];

                case 2:
                    return mFragments[2];

                default:


            }
            return null;
        }

        @Override
        public int getCount() {
            // The count comes from the title list, which has three entries here, so only positions
            // 0 to 2 are requested.
            return mFragmentTitle.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitle.get(position);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.i("onNewIntent");
        // getIntent() still returns the launching Intent at this point, so the new one is passed
        // straight to chat.
        super.onNewIntent(intent);
        chat(intent);
    }

    /**
     * 处理离线推送携带的数据
     */
    private void chat(final Intent intent) {

        // 离线推送数据
        Bundle mBundle = null;
        // Push data arrives as Intent extras or, when there are no extras, as query parameters on
        // the Intent's data URI. The URI parameters are only logged.
        mBundle = intent.getExtras();

        LogUtil.i("bundle: " + mBundle + " intent: " + intent);
        if (null == mBundle) {
            Uri ext = intent.getData();
            if (null != ext) {

                Set<String> keys = ext.getQueryParameterNames();
                if (null != keys) {
                    for (String key : keys) {
                        LogUtil.i("oppo push scheme url key: " + key + " value: " + ext.getQueryParameter(key));
                    }
                }
            }
            // The URI path stops here, so mChatInfo is left as it was.
            return;
        }
        // 获取离线推送数据
        String ext = mBundle.getString("ext");
        LogUtil.i("huawei push custom data ext: " + ext);
        // oppo推送
        Set<String> keys = mBundle.keySet();
        // Logs every extra by key; getString gives null for any value that is not a String.
        if (null != keys) {
            for (String key : keys) {
                LogUtil.i("oppo push custom data key: " + key + " value: " + mBundle.getString(key));
            }
        }
        // getSerializable gives null for a missing key, so a bundle without "chatInfo" leaves
        // mChatInfo null and the method returns.
        mChatInfo = (ChatInfo) mBundle.getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }


    }
}
