/*
 * Screen showing the user's learning-coin balance, passed in as an intent extra, above three
 * tabbed pages. init() binds views, sets up the title bar, registers with EventBus, and links a
 * TabLayout and a ViewPager both ways. The pager draws its pages and titles from MyPagerAdapter,
 * built from DataFragment.myLlearn() and the titles list. Clicks on optional layout views are
 * routed through ondata(), which opens withdrawal, promotion, invite or card screens.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.sharepolite.ApplyWithdrawalActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.ForThePromoteDetailActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.InviteFriendsActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.PromoteDetailActivity;
import com.teldetra.millionteachers.ui.base.ImageBaseActivity;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DataFragment;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyLearnCActivity extends ImageBaseActivity {
    @BindView(R.id.my_vp_details)
    ViewPager my_vp_details;
    @BindView(R.id.myjingbi)
    TextView myjingbi;


    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_c;
    }

    List<String> titles = new ArrayList<>();
    @BindView(R.id.tab_details)
    TabLayout tab_details;
    /**
     * Pages supplied by DataFragment.myLlearn(); getItem reads indices 0 to 2, so it must hold at
     * least three fragments in the same order as titles.
     */
    private Fragment[] mFragmensts;
    private String my_money = "";

    @Override
    public void init() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.learnc));
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Balance text passed by the caller; it is shown as given, followed by a unit suffix.
        noewmyjingbi = intent.getStringExtra("myjingbi");
        myjingbi.setText(noewmyjingbi + "个");

        TextView tv_my_wallet_title = (TextView) findViewById(R.id.my_title_self_title);
        tv_my_wallet_title.setText("我的学币");
        tv_my_wallet_title.setVisibility(View.VISIBLE);
        tv_my_wallet_title.setMaxEms(10);
        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        TextView tv_my_wallet_title_right = (TextView) findViewById(R.id.right_button);
        tv_my_wallet_title_right.setVisibility(View.GONE);
        tv_my_wallet_title_right.setText("");
        tv_my_wallet_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Paired with the unregister in onDestroy; getMsg below is this class's @Subscribe method,
        // which EventBus requires for a class to register.
        EventBus.getDefault().register(this);

        mFragmensts = DataFragment.myLlearn();

        MyPagerAdapter adapter;
        titles.add("学币明细");
        titles.add("如何用学币");
        titles.add("如何得学币");
        for (int i = 0; i < titles.size(); i++) {
            // Tabs are added by hand here, and the same titles list is given to the adapter, whose
            // getPageTitle supplies labels once the tab layout is linked to the pager.
            tab_details.addTab(tab_details.newTab().setText(titles.get(i) + ""));//添加tab选项
        }

        tab_details.setupWithViewPager(my_vp_details);

        adapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragmensts);
        my_vp_details.setAdapter(adapter);

        // Together with the tab listener below this syncs both ways: swiping selects the tab, and
        // choosing a tab moves the pager.
        my_vp_details.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_details));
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

    }

    @Nullable
    @OnClick({R.id.my_apply_withdrawal, R.id.rl_my_apply_withdrawal, R.id.my_reward, R.id.my_shopping_order,
            R.id.rl_my_friends, R.id.my_member_card})
    @Optional
    public void ondata(View v) {
        switch (v.getId()) {
            case R.id.my_apply_withdrawal:

                if (ClickUtil.isFastClick()) {
                    // Both withdrawal entries open the same screen and pass my_money under the
                    // "aliusername_money" key.
                    Bundle b = new Bundle();
                    b.putSerializable("aliusername_money", my_money);
                    IntentUtils.openActivity(this, ApplyWithdrawalActivity.class, b);
                }

                break;

            case R.id.rl_my_apply_withdrawal:
                if (ClickUtil.isFastClick()) {
                    Bundle b = new Bundle();
                    b.putSerializable("aliusername_money", my_money);
                    IntentUtils.openActivity(this, ApplyWithdrawalActivity.class, b);
                }

                break;

            case R.id.my_reward:
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(this, PromoteDetailActivity.class);
                }
                break;
            case R.id.my_shopping_order:
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(this, PromoteDetailActivity.class);
                }
                break;
            case R.id.rl_my_friends:
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(this, InviteFriendsActivity.class);
                }
                break;
            case R.id.my_member_card:
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(this, ForThePromoteDetailActivity.class);
                }
                break;


        }

    }

    @Subscribe
    public void getMsg(String value) {

    }

    String noewmyjingbi = "";


    /**
     * Serves the fixed fragment array as pages; the page count comes from the titles list, so
     * titles and fragments must have the same length and order.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> mFragmentTitle = new ArrayList<>();
        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm, List<String> titles, Fragment[] fragments) {

            super(fm);
            mFragmentTitle = titles;
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return mFragments[0];
                case 1:
                    return mFragments[1];
                case 2:
                    return mFragments[2];

            }
            // Positions outside 0 to 2 return null; with three titles these positions never occur.
            return null;
        }

        @Override
        public int getCount() {
            return mFragmentTitle.size();//页卡数
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitle.get(position);//页卡标题
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
