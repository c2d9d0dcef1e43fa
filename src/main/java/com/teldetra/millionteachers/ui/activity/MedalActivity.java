/*
 * Builds a tabbed medal screen from a list fetched from the server, with one page for each entry
 * in that list. init starts the request, binds the views, sets up the title bar and registers with
 * the default EventBus. When a non-empty list arrives, onNext stores it in the list field and
 * calls initFragment. initFragment wraps one MedalOneFragment per entry in a FragmentBean and
 * gives them to a VPFragmentAdapter on the pager that the tab strip follows. A page can rename its
 * own tab through a callback, which edits the matching FragmentBean and refreshes the adapter.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.v4.app.Fragment;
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
import com.teldetra.millionteachers.ui.bean.MedalListRsp;
import com.teldetra.millionteachers.ui.fragment.curric.FragmentBean;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;
import com.teldetra.millionteachers.ui.fragment.curric.VPFragmentAdapter;
import com.teldetra.millionteachers.ui.fragment.medal.MedalOneFragment;
import com.teldetra.millionteachers.util.NoSrcollViewPage;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_details)
    PagerSlidingTabStrip2 tab_details;
    @BindView(R.id.my_vp_details)
    NoSrcollViewPage my_vp_details;
    private VPFragmentAdapter adapter;
    String[] titles = {"学无止境", "题海寻踪"};
    ArrayList<Fragment> fragments;
    /**
     * Starts empty and is replaced as a whole by the response list; its size decides how many
     * pages initFragment creates.
     */
    private List<MedalListRsp> list = new ArrayList<>();

    @Override
    public void init() {
        // Sends the medal list request. Pages are built only when a non-empty response reaches
        // onNext, so the pager has no pages until then.
        getPraceRetice();

        ButterKnife.bind(this);
        getIntent();
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setVisibility(View.VISIBLE);
        title_self_title.setText("勋章");
        title_self_title.setMaxEms(10);
        ImageView img = (ImageView) findViewById(R.id.img_mycash_back);
        img.setVisibility(View.VISIBLE);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");

        // This registration is what lets the @Subscribe method getMsg receive String events. It is
        // paired with the unregister in onDestroy so the bus does not keep a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);


    }

    private void initFragment() {
        // Falls back to an empty list so the loop below builds zero pages instead of throwing.
        if (null == list) {
            list = new ArrayList<>();
        }

        ArrayList<FragmentBean> fragmenList = new ArrayList<>();
        // Each index i is given to its fragment and comes back in the callback as position, which
        // indexes fragmenList. The list order and the fragment positions must therefore match: the
        // entry at i = 1 renames fragmenList.get(1).
        for (int i = 0; i < list.size(); i++) {
            fragmenList.add(new FragmentBean(list.get(i).getType_name(), new MedalOneFragment(list.get(i), i, new MedalOneFragment.TitleChangeListener() {
                @Override
                public void change(String title, int position) {
                    // fragmenList is captured by the listener. adapter is read when the callback
                    // runs, after it has been assigned below.
                    fragmenList.get(position).setTitle(title);
                    adapter.notifyDataSetChanged();
                }
            })));
        }

        FragmentManager manager = getSupportFragmentManager();
        adapter = new VPFragmentAdapter(manager, fragmenList);
        my_vp_details.setAdapter(adapter);
        //预加载页数
        my_vp_details.setOffscreenPageLimit(0);
        // The strip is attached after setAdapter so it finds the pager's adapter and its pages.
        tab_details.setViewPager(my_vp_details);
        tab_details.setShouldExpand(true);
        tab_details.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 接收消息
     *
     * @param msg
     */
    @Subscribe
    public void getMsg(String msg) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal;
    }


    /**
     * 勋章
     */
    private void getPraceRetice() {
        // Subscribes to the achievement list call. onError is empty, so a failed request leaves
        // the screen with no pages.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).taskachievmentlist(), bindToLifecycle(), new ObserverResponseListener<List<MedalListRsp>>() {
            @Override
            public void onNext(List<MedalListRsp> list) {
                // A null or empty response is ignored, so any list and pages already shown stay as
                // they are.
                if (null != list && !list.isEmpty() && list.size() > 0) {
                    // The qualifier is needed because the parameter named list hides the field.
                    MedalActivity.this.list = list;
                    initFragment();

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
