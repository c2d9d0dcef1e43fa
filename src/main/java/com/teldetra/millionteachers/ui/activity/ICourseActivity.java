/*
 * Shows the user's courses in three fixed tabs (current, expired, hidden), backed by a pager of
 * fragments from DataFragment.myCourseFragments(). init binds views and sets up the toolbar with a
 * back button and a calendar button that opens CourseCalendarActivity. It then draws vertical
 * dividers between tabs and builds the pager, whose two listeners keep the selected tab and the
 * visible page in step. Unlike the coupon screen, the titles are fixed and nothing is fetched.
 */
package com.teldetra.millionteachers.ui.activity;

import android.graphics.drawable.Drawable;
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

public class ICourseActivity extends BaseActivity {

    @BindView(R.id.course_tabs)
    TabLayout course_tabs;

    @BindView(R.id.my_vp_course)
    ViewPager my_vp_course;
    private Fragment[] mFragmensts;

    List<String> titles = new ArrayList<>();


    @Override
    public void init() {
        ButterKnife.bind(this);
        getIntent();
        // Only logs extra "a"; nothing else in this class reads it.
        LogUtil.d("--"+getIntent().getStringExtra("a"));
        TextView tv_findtoolbar_title = findViewById(R.id.title_self_title);
        tv_findtoolbar_title.setVisibility(View.VISIBLE);
        tv_findtoolbar_title.setText("我的课程");
        ImageView img_live_back = findViewById(R.id.img_mycash_back);
        img_live_back.setVisibility(View.VISIBLE);

        img_live_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ICourseActivity.this.finish();
            }
        });

        TextView img_live_butten = findViewById(R.id.right_button);

        img_live_butten.setVisibility(View.VISIBLE);
        // The text is cleared so the button shows only the calendar image set as its background.
        img_live_butten.setText("");
        img_live_butten.setBackgroundResource(R.mipmap.rili);
        img_live_butten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the calendar only when ClickUtil.isFastClick() returns true.
                if(ClickUtil.isFastClick()){
                    IntentUtils.openActivity(mContext, CourseCalendarActivity.class);
                }


            }
        });

        // A TabLayout's first child is the strip holding the tab views. Middle dividers draw a
        // line between tabs but not at the ends, inset 20 pixels at top and bottom.
        LinearLayout linearLayout = (LinearLayout) course_tabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        Drawable verticalDrawable = ContextCompat.getDrawable(this,R.drawable.layout_divider_vertical);
        linearLayout.setDividerDrawable(verticalDrawable);
        linearLayout.setDividerPadding(20);



        mFragmensts = DataFragment.myCourseFragments();
        titles.add("在学课程");
        titles.add("过期课程");
        titles.add("隐藏课程");

        for (int i = 0; i < titles.size(); i++) {
            course_tabs.addTab(course_tabs.newTab().setText("" + titles.get(i)));

        }

        // Linking before setAdapter lets the tab labels be rebuilt from getPageTitle when the
        // adapter arrives.
        course_tabs.setupWithViewPager(my_vp_course);
        // Kept local, since the titles never change after this point.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragmensts);
        my_vp_course.setAdapter(adapter);
        // This listener moves the tab indicator as the pager swipes; the tab-selected listener
        // below does the reverse.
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
        return  R.layout.activity_course;

    }
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> mFragmentTitle = new ArrayList<>();

        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm
                , List<String> title, Fragment[] fragments) {
            super(fm);
            // Titles and fragments are index-aligned: position 0 is 在学课程 with mFragments[0], and
            // so on.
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
            // Three titles give three pages, so getItem is only asked for positions 0 to 2; any
            // other position would return null.
            return mFragmentTitle.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitle.get(position);
        }
    }
}
