/*
 * Shows share-reward totals and a three-tab list of details. init binds views, sets up the title
 * bar and registers with EventBus. It stores an empty "classhour_id" value, then starts the
 * shareTj request, whose success callback writes four totals into the bound TextViews. It then
 * builds a ViewPager over the fragments from DataFragment.sharePolite(), with the tabs and pages
 * kept in step in both directions. onDestroy undoes the EventBus registration made in init.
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
import com.teldetra.millionteachers.ui.bean.SharePoliteRsp;
import com.teldetra.millionteachers.util.DataFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//分享有礼
public class SharePoliteActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in init; the shareTj callback writes into these four TextViews.
     */
    @BindView(R.id.wait_settle_amount)
    TextView wait_settle_amount;//待结算：
    @BindView(R.id.settle_amount)
    TextView settle_amount;//已结算：
    @BindView(R.id.total_number)
    TextView total_number;//分享:
    @BindView(R.id.total_amount)
    TextView total_amount;
    @BindView(R.id.tab_details)
    TabLayout tab_details;//全部   待结算 已结算
    @BindView(R.id.my_vp_details)
    ViewPager my_vp_details;

    private MyPagerAdapter adapter;
    private Fragment[] mFragmensts;

    /**
     * Three entries are added in init; the adapter receives this same list, so its page count and
     * page titles come from it.
     */
    List<String> titles = new ArrayList<>();

    /**
     * ButterKnife.bind has to run first, because the fields it fills are used by the shareTj
     * callback.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        getIntent();
        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setVisibility(View.VISIBLE);
        title.setText("分享有礼");
        ImageView title_return = (ImageView) findViewById(R.id.img_mycash_back);
        title_return.setVisibility(View.VISIBLE);
        title_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        TextView title_setup = (TextView) findViewById(R.id.right_button);
        title_setup.setVisibility(View.VISIBLE);
        title_setup.setText("");
        // This registration is paired with the unregister in onDestroy. EventBus accepts it
        // because the class declares the @Subscribe method getMsg.
        EventBus.getDefault().register(this);
        // Writes an empty string under the "classhour_id" key in UserBeanCacheHelper's storage.
        UserBeanCacheHelper.saveString("classhour_id", "");
        // The response arrives asynchronously. bindToLifecycle ties the subscription to this
        // activity's lifecycle, so the result handling is bound to it.
        shareTj();

        // The array needs at least three entries, because getItem indexes positions 0 to 2 and the
        // page count is titles.size(), which is 3.
        mFragmensts = DataFragment.sharePolite();

        titles.add("全部");
        titles.add("待结算");
        titles.add("已结算");

        for (int i = 0; i < titles.size(); i++) {
            tab_details.addTab(tab_details.newTab().setText("" + titles.get(i)));
        }

        // Links the TabLayout to the pager; the tab labels are taken from the adapter's
        // getPageTitle, which reads this same titles list.
        tab_details.setupWithViewPager(my_vp_details);
        adapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragmensts);
        my_vp_details.setAdapter(adapter);
        // Page swipes move the selected tab here, and the tab listener below moves the pager on
        // tab taps, which keeps both in step.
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

    //全部   待结算 已结算
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The constructor replaces this initial empty list with the caller's list, so the
         * reference is shared with the activity.
         */
        private List<String> mFragmentTitle = new ArrayList<String>();
        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm, List<String> mFragmentTitle, Fragment[] mFragments) {
            super(fm);
            this.mFragmentTitle = mFragmentTitle;
            this.mFragments = mFragments;
        }

        /**
         * Positions 0, 1 and 2 return the matching array entry; any other position returns null.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return mFragments[0];
                case 1:
                    return mFragments[1];
                case 2:
                    return mFragments[2];
                default:
                    break;
            }
            return null;
        }

        /**
         * Returns the number of titles, 3 here, which sets how many pages the pager shows.
         */
        @Override
        public int getCount() {
            return mFragmentTitle.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitle.get(position);
        }
    }

    /**
     * Requests course info for the given class-hour id with the platform argument "android". Both
     * callbacks are empty, so the response is not used.
     */
    private void getCourseCalendar(String classHourId) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).getCourseInfo(classHourId, "android"), this.bindToLifecycle(), new ObserverResponseListener<SharePoliteRsp>() {
            @Override
            public void onNext(SharePoliteRsp response) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    //分享接口
    private void shareTj() {
        // Fetches the share summary; BaseModel.subscribe delivers the result to one of onNext,
        // onFail or onError.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).shareTj(), this.bindToLifecycle(), new ObserverResponseListener<SharePoliteRsp>() {
            @Override
            public void onNext(SharePoliteRsp data) {
                // Each value is turned into a String by concatenating it with "" before the
                // emptiness check and setText; a value of 12 is shown as "12".
                if(!TextUtils.isEmpty(data.getTotal_amount()+""))
                    total_amount.setText(data.getTotal_amount()+"");
                if(!TextUtils.isEmpty(data.getWait_settle_amount()+""))
                    wait_settle_amount.setText(data.getWait_settle_amount()+"");
                if(!TextUtils.isEmpty(data.getSettle_amount()+""))
                    settle_amount.setText(data.getSettle_amount()+"");
                if(!TextUtils.isEmpty(data.getTotal_number()+""))
                    total_number.setText(data.getTotal_number()+"");
            }

            @Override
            public void onFail(String msg) {
                if(!TextUtils.isEmpty(msg))
                    ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

        });
    }


    /**
     * Removes the registration from init so EventBus no longer holds a reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_polite;
    }

    /**
     * Receives posted String events while the activity is registered; the body is empty, so they
     * are ignored.
     */
    @Subscribe
    public void getMsg(String result) {
    }
}
