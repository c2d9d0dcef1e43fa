/*
 * Shows one course's details: a header with name, course period and three progress bars, and a
 * two-tab pager whose fragments come from DataFragment.courseDetails. init reads the course id
 * cached under "course_id", stores the intent's "curseid" extra under "kecheng_id", clears
 * "classhour_id", builds the pager with an empty title list, and then requests getCourseInfo. The
 * pager stays empty until the response arrives, because MyPagerAdapter shares the titles list and
 * counts its pages by it. onNext adds the two titles, notifies the adapter, fills the header and
 * caches the response through UserBeanCacheHelper.saveCourse.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CourseLiveRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DataFragment;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.BGAProgressBar;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_details)
    TabLayout tab_details;
    @BindView(R.id.my_vp_details)
    ViewPager my_vp_details;
    /**
     * Filled in init; MyPagerAdapter serves indexes 0 and 1 of it.
     */
    private Fragment[] mFragmensts;
    private MyPagerAdapter adapter;

    @BindView(R.id.pb_main_pro_one)
    BGAProgressBar pb_main_pro_one;
    @BindView(R.id.pb_main_pro_two)
    BGAProgressBar pb_main_pro_two;
    @BindView(R.id.pb_main_pro_three)
    BGAProgressBar pb_main_pro_three;
    @BindView(R.id.my_home_name)
    TextView my_home_name;
    @BindView(R.id.text_jianjie)
    TextView text_jianjie;
    @BindView(R.id.my_work_lind)
    LinearLayout my_work_lind;
    TextView rightButton;
    /**
     * Shared by reference with MyPagerAdapter and empty until the course response arrives, so its
     * size is the pager's page count.
     */
    List<String> titles = new ArrayList<>();
    String course_id = "";
    String mycourse_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        getIntent();
        // The request id comes from the cache, not the intent; the intent extra is only logged and
        // saved under another key.
        course_id = UserBeanCacheHelper.getString("course_id");
        mycourse_id = getIntent().getStringExtra("curseid");
        LogUtil.d("显示ID：" + course_id);
        LogUtil.d("显示ID：" + mycourse_id);
        UserBeanCacheHelper.saveString("kecheng_id", "" + mycourse_id);
        TextView textView = findViewById(R.id.title_self_title);
        textView.setVisibility(View.VISIBLE);
        textView.setText("学习详情");
        ImageView imageView = findViewById(R.id.img_mycash_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailsActivity.this.finish();
            }
        });
        rightButton = findViewById(R.id.right_button);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtil.isFastClick();
            }
        });
        UserBeanCacheHelper.saveString("classhour_id", "");
        mFragmensts = DataFragment.courseDetails();
        // Deferred with post so the tabs are attached after work already queued on the view.
        // TabLayout later rebuilds its tabs from the adapter's titles when onNext notifies the
        // adapter.
        tab_details.post(new Runnable() {
            @Override
            public void run() {
                tab_details.setupWithViewPager(my_vp_details);
            }
        });
        adapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragmensts);
        // titles is still empty here, so the limit asked for is 0, which ViewPager raises to its
        // minimum of 1.
        my_vp_details.setOffscreenPageLimit(titles.size());
        my_vp_details.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        my_vp_details.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_details));
        // Keeps the pager in step when a tab is chosen; the page-change listener above covers the
        // other direction.
        tab_details.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                my_vp_details.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getCourseCalendar(course_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void getCourseCalendar(String data) {
        BaseModel.subscribe(this, HttpMethods.getInstance()
                .getApi(ServiceApi.class)

                .getCourseInfo(data, "android")
                , this.<CourseLiveRsp>bindToLifecycle(), new ObserverResponseListener<CourseLiveRsp>() {
                    @Override
                    public void onNext(CourseLiveRsp rsp) {
                        // Nothing on screen changes for a null response, and onError leaves the
                        // screen as it was.
                        if (rsp != null) {
                            UserBeanCacheHelper.saveCourse(rsp);
                            // The titles must be added before notifyDataSetChanged, since getCount
                            // reads their size; after this the pager has two pages.
                            titles.add("课表（" + rsp.getAll_course_total() + ")");
                            titles.add("课程服务");
                            adapter.notifyDataSetChanged();
                            my_home_name.setText(rsp.getName());
                            if (!TextUtils.isEmpty(rsp.getStart_time() + "")) {
                                if (!TextUtils.isEmpty(rsp.getEnd_time() + "")) {
                                    // Both times zero selects the fixed text. Otherwise each time
                                    // is formatted by DateUtils.times2 and cut to its first ten
                                    // characters.
                                    if (rsp.getStart_time() == 0 && rsp.getEnd_time() == 0) {
                                        text_jianjie.setText("开课周期：即买即学");
                                    } else {

                                        text_jianjie.setText("开课周期：" + DateUtils.times2(rsp.getStart_time() + "").substring(0, 10) + "~" + DateUtils.times2(rsp.getEnd_time() + "").substring(0, 10));
                                    }


                                }
                            }
                            // Each rate is divided by 100 before it is shown; for example, a rate
                            // of 5000 gives a progress of 50.
                            pb_main_pro_one.setProgress(rsp.getSyllabus_rate() / 100);
                            pb_main_pro_two.setProgress(rsp.getLearning_rate() / 100);
                            pb_main_pro_three.setProgress(rsp.getHomework_rate() / 100);
                            if (!TextUtils.isEmpty(rsp.getHomework_total() + "")) {
                                // A homework total of 0 hides the homework row.
                                if (rsp.getHomework_total() == 0) {
                                    my_work_lind.setVisibility(View.GONE);
                                }
                            } else {
                                my_work_lind.setVisibility(View.VISIBLE);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable exception) {

                    }
                });
    }

    /**
     * Pager adapter over the shared title list and the fragment array.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> mFragmentTitle = new ArrayList<String>();
        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm, List<String> fragmentTitle, Fragment[] fragments) {
            super(fm);
            this.mFragmentTitle = fragmentTitle;
            this.mFragments = fragments;
        }

        /**
         * Only positions 0 and 1 map to fragments; any other position returns null.
         */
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
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Page count follows the title list, so it is 0 before the response and 2 after it.
            return mFragmentTitle.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitle.get(position);
        }
    }
}
