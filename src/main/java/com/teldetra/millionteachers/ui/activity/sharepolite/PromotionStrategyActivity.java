/*
 * Shows the promotion strategy screen: a title bar and a tab strip over a ViewPager whose pages
 * come from a server list. init sets up the bar and starts the request in subtypelist. On a
 * non-empty result, initFragment builds one PromotionStrategyFragment per item, titled by the
 * item's name. A fragment can later rename its own tab through TitleChangeListener, which updates
 * the page list and refreshes the adapter.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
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
import com.teldetra.millionteachers.ui.bean.ShareGongNueRsp;
import com.teldetra.millionteachers.ui.fragment.curric.FragmentBean;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;
import com.teldetra.millionteachers.ui.fragment.curric.VPFragmentAdapter;
import com.teldetra.millionteachers.ui.fragment.sharepolite.PromotionStrategyFragment;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

public class PromotionStrategyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.fold_tab_layout)
    PagerSlidingTabStrip2 tab_details;
    @BindView(R.id.fold_content_layout)
    ViewPager my_vp_details;
    /**
     * Replaced by the server response; stays empty if the request fails or returns nothing.
     */
    private List<ShareGongNueRsp> list = new ArrayList<>();
    private VPFragmentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promote_strategy;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        //标题
        TextView title = findViewById(R.id.title_self_title);
        title.setVisibility(View.VISIBLE);
        title.setText("推广攻略");
        //返回
        ImageView back = findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right button is shown with empty text and no listener.
        TextView right = findViewById(R.id.right_button);
        right.setVisibility(View.VISIBLE);
        right.setText("");

        subtypelist();

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
    /**
     * 获取推广攻略列表
     */
    private void subtypelist() {
        // The subscription is tied to the activity lifecycle through bindToLifecycle.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).subtypelist(), this.bindToLifecycle(), new ObserverResponseListener<List<ShareGongNueRsp>>() {

            @Override
            public void onNext(List<ShareGongNueRsp> responeList) {
                // A null or empty list leaves the pager without an adapter; onError likewise does
                // nothing.
                if (responeList != null && !responeList.isEmpty() && responeList.size() > 0) {
                    list = responeList;
                    initFragment();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
    private void initFragment() {
        if (list == null) list = new ArrayList<>();
        final ArrayList<FragmentBean> fragmenList = new ArrayList<>();
        // Item i becomes page i. The fragment gets the item and its index so it can report back
        // which tab to retitle.
        for (int i = 0; i < list.size(); i++) {
            fragmenList.add(new FragmentBean(list.get(i).getName(), new PromotionStrategyFragment(list.get(i), i,
                    new PromotionStrategyFragment.TitleChangeListener() {

                        @Override
                        public void change(String title, int pos) {
                            // Relies on adapter having been assigned below before any fragment
                            // calls change; pos must be a valid page index.
                            fragmenList.get(pos).setTitle(title);
                            adapter.notifyDataSetChanged();
                        }
                    })));
        }
        final FragmentManager fm = getSupportFragmentManager();

        // Assigned after the loop, so the listeners above reach the finished adapter through this
        // field.
        adapter = new VPFragmentAdapter(fm, fragmenList);

        my_vp_details.setAdapter(adapter);
        my_vp_details.setOffscreenPageLimit(0);
        tab_details.setViewPager(my_vp_details);
        tab_details.setShouldExpand(true);

        tab_details.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
