/*
 * Shows the user's courses as three swipeable pages under a tab strip, with a back button and a
 * calendar button in the title bar. init wires everything in order: it binds the views, sets up
 * the title bar, styles the tab strip, fills the tab titles, pairs the TabLayout with the
 * ViewPager and attaches MyPagerAdapter. The pages come from DataFragment.myCourseFragments(). The
 * titles list is shared between the activity and the adapter, which uses its size as the page
 * count. Listeners in both directions keep the selected tab and the pager page in step.
 */
package com.teldetra.millionteachers.ui.activity;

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
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DataFragment;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class TICourseActivity extends BaseActivity {
    @BindView(R.id.course_tabs)
    TabLayout course_tabs;
    @BindView(R.id.my_vp_course)
    ViewPager my_vp_course;//我的课程Viewpager
    /**当前fragments*/
    private Fragment[] mFragmensts;
    /**当前titles*/
    List<String>titles=new ArrayList<>();

    @Override
    public void init() {
        ButterKnife.bind(this);

        getIntent();
        // Only logs the "a" extra, and prints "--null" when the caller did not supply it.
        LogUtil.d("--"+getIntent().getStringExtra("a"));

        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setVisibility(View.VISIBLE);
        title.setText("我的课程");

        final ImageView back = (ImageView) findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final TextView right_button = (TextView) findViewById(R.id.right_button);

        right_button.setVisibility(View.VISIBLE);
        right_button.setText("");
        right_button.setBackgroundResource(R.mipmap.rili);

        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calendar opens only when ClickUtil.isFastClick() returns true, and other
                // taps are dropped.
                if (ClickUtil.isFastClick()) {

                    IntentUtils.openActivity(mContext, CourseCalendarActivity.class);

                }
            }
        });
//        tabDividerLine
        LinearLayout mLinearLayout = (LinearLayout) course_tabs.getChildAt(0);
        // The cast on the line above assumes the TabLayout's first child is the LinearLayout
        // holding the tab views; any other type throws ClassCastException. Dividers are drawn only
        // between tabs, inset 20 pixels at each end.
        mLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.layout_divider_vertical));
        mLinearLayout.setDividerPadding(20);
//        我的课程fragment
        mFragmensts= DataFragment.myCourseFragments();
        // Titles in page order are courses in progress, expired courses and hidden courses, and
        // their count, 3, becomes the adapter's page count.
        titles.add("在学课程");
        titles.add("过期课程");
        titles.add("隐藏课程");

        for (int i=0;i<titles.size();i++){
            course_tabs.addTab(course_tabs.newTab().setText(""+titles.get(i)));
        }
        course_tabs.setupWithViewPager(my_vp_course);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),titles, mFragmensts);
        my_vp_course.setAdapter(myPagerAdapter);
        // Opens on index 1, the expired-courses page, not on the first tab.
        my_vp_course.setCurrentItem(1);
        // Swipes update the selected tab here, and the tab listener below moves the pager when a
        // tab is tapped, so both stay on the same index.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }


    /**
     * Serves the activity's fragments by index and the titles by position; as an inner class it
     * holds a reference to the activity.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> mFragmentTitle = new ArrayList<>();
        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm, List<String> titles, Fragment[] fragments) {
            super(fm);
            // Keeps the caller's list object itself, so later changes to the activity's titles
            // also change getCount and getPageTitle.
            mFragmentTitle = titles;
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 map straight to the same array index. getCount keeps the pager from
            // asking for other positions, and any other position returns null.
            switch (position) {
                case 0:
                    return mFragments[0];
                case 1:
                    return mFragments[1];
                case 2:
                    return mFragments[2];
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mFragmentTitle.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitle.get(position);
        }
    }

}
