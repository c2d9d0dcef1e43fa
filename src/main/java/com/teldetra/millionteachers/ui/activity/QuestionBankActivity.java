/*
 * Builds a tabbed question-bank screen whose title is the cached "tiku_name" value. The titles
 * list and the fragment array from DataFragment.questionBankFragments() feed MyPagerAdapter, which
 * gives one page per title. Tabs and pager are linked through setupWithViewPager and also by
 * explicit listeners in both directions, so selecting either one moves the other.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.DataFragment;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题式界面
 */
public class QuestionBankActivity extends BaseActivity {

    @BindView(R.id.kind_tabs)
    TabLayout kind_tabs;

    @BindView(R.id.kind_vp_content)
    ViewPager kind_vp_content;

    private MyPagerAdapter mAdapter;
    /**
     * Filled in init before the adapter is built, and read only by index in the adapter.
     */
    private Fragment[] mFragmensts;
    /**
     * Passed to the adapter by reference, so its size is the adapter's page count.
     */
    List<String> titles = new ArrayList<>();


    @Override
    public void init() {

        //顶部标题栏操作
        final TextView title_self_title = findViewById(R.id.title_self_title);
        // Prefixing "" shows the text "null" when nothing is cached under "tiku_name".
        title_self_title.setText(""+ UserBeanCacheHelper.getString("tiku_name"));
        title_self_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_backbutton = findViewById(R.id.img_mycash_back);
        img_mycash_backbutton.setVisibility(View.VISIBLE);
        img_mycash_backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView right_button_cashrecord = findViewById(R.id.right_button);
        right_button_cashrecord.setVisibility(View.GONE);
        right_button_cashrecord.setText("");


        mFragmensts = DataFragment.questionBankFragments();

        // Only one title is added, so the pager has exactly one page.
        titles.add("刷题");

        for (int i = 0; i < titles.size(); i++) {
            kind_tabs.addTab(kind_tabs.newTab().setText(titles.get(i) + ""));
        }

        // Links the tab strip to the pager; once an adapter is attached, the tab titles come from
        // its getPageTitle.
        kind_tabs.setupWithViewPager(kind_vp_content);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragmensts);
        kind_vp_content.setAdapter(mAdapter);
        // Moves the tab selection when the user swipes the pager.
        kind_vp_content.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(kind_tabs));
        kind_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager when a tab is tapped.
                kind_vp_content.setCurrentItem(tab.getPosition());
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
     * FragmentPagerAdapter that takes its page count from the title list and its pages from the
     * fragment array.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<String> mFragmentTitle = new ArrayList<>();
        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm, List<String> list, Fragment[] fragments) {
            super(fm);
            mFragmentTitle = list;
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Only position 0 returns a fragment and every other position yields null, so the
            // title list must stay at one entry unless more cases are added here.
            switch (position) {
                case 0:
                    return   mFragments[0];

                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            // Counting titles rather than fragments means a title added without a matching case in
            // getItem produces a null page.
            return mFragmentTitle.size();
        }

        /**
         * 重写这个方法，将设置每个Tab的标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab label for each page.
            return mFragmentTitle.get(position);
        }
    }


    // 获取布局id
    @Override
    public int getLayoutId() {
        return R.layout.activity_questionbank;
    }
}
