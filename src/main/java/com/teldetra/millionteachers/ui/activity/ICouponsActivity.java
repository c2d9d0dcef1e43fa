/*
 * Shows the user's coupons in three swipeable tabs (unused, used, expired), each labelled with a
 * count. init reads starting counts from intent extras, wires the toolbar's back button and
 * exchange-centre button, and builds the pager. Each onResume requests fresh statistics for the
 * cached token and rewrites the three tab titles through the adapter. The page-change and
 * tab-selected listeners keep tabs and pages in step in both directions.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MystatisRes;
import com.teldetra.millionteachers.ui.bean.MystatisRsp;
import com.teldetra.millionteachers.util.DataFragment;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

public  class ICouponsActivity extends BaseActivity {

    @BindView(R.id.course_tabs)
    TabLayout course_tabs;

    @BindView(R.id.my_vp_course)
    ViewPager my_vp_course;
    /**
     * Comes from DataFragment.myCouponsFragments(); the adapter reads indexes 0 to 2, matching the
     * three titles.
     */
    private Fragment[] mFragmensts;
    /**
     * Kept as a field because onResume's response handler must reach it to relabel tabs; it is
     * assigned only in init.
     */
    MyPagerAdapter adapter;
    List<String> titles = new ArrayList<>();
/**
 * Raw extras; a missing extra is null, and the title then reads 未使用(null).
 */
String coupon_count,coupon_used_count,coupon_failed_count;

    @Override
    public void init() {
        ButterKnife.bind(this);
        getIntent();
        coupon_count=getIntent().getStringExtra("coupon_count");
        coupon_used_count=getIntent().getStringExtra("coupon_used_count");
        coupon_failed_count=getIntent().getStringExtra("coupon_failed_count");
        TextView tv_findtoolbar_title = findViewById(R.id.title_self_title);
        tv_findtoolbar_title.setVisibility(View.VISIBLE);
        tv_findtoolbar_title.setText("优惠券");
        ImageView img_live_back = findViewById(R.id.img_mycash_back);
        img_live_back.setVisibility(View.VISIBLE);

        img_live_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ICouponsActivity.this.finish();
            }
        });

        TextView img_live_butten = findViewById(R.id.right_button);

        img_live_butten.setVisibility(View.VISIBLE);
        img_live_butten.setText("兑换中心");

        img_live_butten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openActivity(mContext, ForTheMiddleActivity.class);
            }
        });
        mFragmensts = DataFragment.myCouponsFragments();
        // Each title puts the count in parentheses, e.g. coupon_count "5" gives 未使用(5); the order
        // here fixes which fragment each tab shows.
        titles.add("未使用("+coupon_count+")");
        titles.add("已使用("+coupon_used_count+")");
        titles.add("已过期("+coupon_failed_count+")");

        for (int i = 0; i < titles.size(); i++) {
            course_tabs.addTab(course_tabs.newTab().setText("" + titles.get(i)));

        }

        // Once the adapter is set, the TabLayout takes its labels from the adapter's page titles.
        // The titles list, not the tabs added above, therefore decides what is shown.
        course_tabs.setupWithViewPager(my_vp_course);
        adapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragmensts);
        my_vp_course.setAdapter(adapter);
        my_vp_course.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(course_tabs));
        course_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                my_vp_course.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> mFragmentTitle = new ArrayList<>();

        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm
                , List<String> title, Fragment[] fragments) {
            super(fm);
            // Stores the caller's list itself, not a copy, so writes made through setPageTitle to
            // the activity's titles show up here.
            mFragmentTitle = title;
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = mFragments[0];
                    break;
                case 1:
                    fragment = mFragments[1];
                    break;
                case 2:
                    fragment = mFragments[2];
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Page count follows the title count, three here, which keeps getItem within its
            // cases.
            return mFragmentTitle.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitle.get(position);
        }
        /**
         * Writes into the activity's titles list, the same list object this adapter holds, then
         * notifyDataSetChanged lets the linked TabLayout refresh its labels. Out-of-range
         * positions are ignored.
         */
        public void setPageTitle(int position, String title) {
            if (position >= 0 && position < titles.size()) {
                titles.set(position, title);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        // Re-requests the counts each time the screen returns to the foreground, not only at
        // creation; the adapter built in init must already exist.
        mystatisRes(new MystatisRes(UserBeanCacheHelper.getToken()));
        super.onResume();
    }

    private void mystatisRes(MystatisRes mystatisRes) {
        ServiceApi serviceApi = HttpMethods.getInstance().getApi(ServiceApi.class);
        // bindToLifecycle ties the subscription to this activity's lifecycle; results arrive in
        // onNext, onFail or onError.
        BaseModel.subscribe(ICouponsActivity.this, serviceApi.myStatis(mystatisRes), this.bindToLifecycle(), new ObserverResponseListener<MystatisRsp>() {

            @Override
            public void onNext(MystatisRsp data) {
                // A null body leaves the previous titles unchanged, whether they came from the
                // extras or from an earlier response.
                if (null != data) {
                    adapter.setPageTitle(0, "未使用(" + data.getCoupon_count() + ")");
                    adapter.setPageTitle(1, "已使用(" + data.getCoupon_used_count() + ")");
                    adapter.setPageTitle(2, "已过期(" + data.getCoupon_failed_count() + ")");

                }
            }
            @Override
            public void onFail(String reason) {
                // Only a non-empty failure reason is shown as a toast; onError shows nothing.
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtils.showShortToast(reason);
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }

}
