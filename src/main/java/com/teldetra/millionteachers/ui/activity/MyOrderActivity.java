/*
 * Screen that lists orders across five swipeable tabs. init binds the views, sets up the title bar
 * with a back arrow that finishes the activity, and builds one fragment per tab. The fragments and
 * the titles array go to a pager adapter, which the tab strip then follows. The titles and the
 * fragments are matched by index, so reordering one without the other puts the wrong label on a
 * tab.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;
import com.teldetra.millionteachers.ui.fragment.order.OrderAfterSalesFragment;
import com.teldetra.millionteachers.ui.fragment.order.OrderAllFragment;
import com.teldetra.millionteachers.ui.fragment.order.OrderCancelFragment;
import com.teldetra.millionteachers.ui.fragment.order.OrderForPaymentFragment;
import com.teldetra.millionteachers.ui.fragment.order.OrderOnPaymentFragment;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in init, so it is null until that call has run.
     */
    @BindView(R.id.order_tabs)
    PagerSlidingTabStrip2 order_tabs;
    @BindView(R.id.my_vp_order)
    ViewPager my_vp_order;


    /**
     * Read by MyPagerAdapter.getPageTitle, so there must be at least as many entries as fragments,
     * or a tab position past the end of the array throws.
     */
    String[] titles = {"全部", "待付款", "已付款", "已取消", "售后 "};

    ArrayList<Fragment> fragments;

    @Override
    public void init() {
        // Must run before order_tabs or my_vp_order is used further down.
        ButterKnife.bind(this);

        TextView tvTitle = (TextView) findViewById(R.id.title_self_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的订单");

        ImageView back = (ImageView) findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tv_right_button = (TextView) findViewById(R.id.right_button);
        tv_right_button.setVisibility(View.VISIBLE);
        tv_right_button.setText("");

        // The order of the adds fixes each fragment's tab position, from 0 to 4, and each must
        // line up with the entry at the same index in titles.
        fragments = new ArrayList<>();
        Fragment f1 = new OrderAllFragment();
        Fragment f2 = new OrderForPaymentFragment();
        Fragment f3 = new OrderOnPaymentFragment();
        Fragment f4 = new OrderCancelFragment();
        Fragment f5 = new OrderAfterSalesFragment();

        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        fragments.add(f4);
        fragments.add(f5);


        FragmentManager fm = getSupportFragmentManager();

        MyPagerAdapter adapter = new MyPagerAdapter(fm, titles, fragments);

        my_vp_order.setAdapter(adapter);
        // 缓存页数
        my_vp_order.setOffscreenPageLimit(0);

        // Linked only after setAdapter, so the pager already has its five pages.
        order_tabs.setViewPager(my_vp_order);

    }


    /**
     * Serves the prebuilt fragments by position. FragmentPagerAdapter calls getItem only when the
     * FragmentManager does not already hold the fragment for that position.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;
        private String[] titles;

        public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain order_tabs, my_vp_order and the title-bar views that init looks
        // up.
        return R.layout.activity_order;
    }

}
