/*
 * Shows the recitation items of one textbook in two pager tabs, not remembered and remembered, and
 * each tab title carries a count. init wires the title bar, the fragments and the pager, then
 * starts a request. The response fills myPratic and the titles list, and the adapter reads titles
 * for its page count, so no pages appear until the response arrives. String messages on EventBus
 * change the remembered or liked flag of an item by id, and for remembered changes the two titles
 * are rebuilt. The activity registers on the bus in init, unregisters in onDestroy, and re-posts
 * myPratic to the bus each time a tab is selected.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ReticeTopRsp;
import com.teldetra.millionteachers.util.DataFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.NoSrcollViewPage;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReciteAnswerActivity extends BaseActivity implements View.OnClickListener {
    TextView rightButton;
    @BindView(R.id.tab_details)
    TabLayout tab_details;//tab指示器
    @BindView(R.id.my_vp_details)
    NoSrcollViewPage my_vp_details;//viewpager
    private MyPagerAdapter adapter;
    private Fragment[] mFragmensts;
    /**
     * The adapter shares this list by reference. Once the list loads it holds the not-remembered
     * title and then the remembered title, and its size is the pager's page count.
     */
    List<String> titles = new ArrayList<>();
    String recite_answertextbook_id = "";
    String recite_answername = "";

    /**
     * Items from the last successful load, null until then. getMsg edits these objects in place,
     * and tab selection posts this list to the bus.
     */
    List<ReticeTopRsp> myPratic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recitepager_answer;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        getIntent();
        recite_answertextbook_id = getIntent().getStringExtra("recite_answertextbook_id");
        recite_answername = getIntent().getStringExtra("recite_answername");
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setVisibility(View.VISIBLE);
        title_self_title.setText(recite_answername + "");
        title_self_title.setMaxEms(10);
        ImageView img_newGoods_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_newGoods_back.setVisibility(View.VISIBLE);
        img_newGoods_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightButton = (TextView) findViewById(R.id.right_button);
        rightButton.setVisibility(View.GONE);
        rightButton.setText("");
        EventBus.getDefault().register(this);
        // The request id is read from UserBeanCacheHelper under the key recite_answertextbook_id.
        getPraceRetice(UserBeanCacheHelper.getString("recite_answertextbook_id"));
        // The TabLayout's first child is the strip that holds the tab views. SHOW_DIVIDER_MIDDLE
        // puts dividers only between tabs, inset by 20 px at top and bottom.
        LinearLayout linearlayout = (LinearLayout) tab_details.getChildAt(0);
        linearlayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearlayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        linearlayout.setDividerPadding(20);
        // The adapter uses only indexes 0 and 1 of this array.
        mFragmensts = DataFragment.reciteanswer();
        // The call is posted, so setupWithViewPager runs after init returns. By then the pager
        // already has the adapter set below, and the tabs are built from the adapter's page
        // titles.
        tab_details.post(new Runnable() {
            @Override
            public void run() {
                tab_details.setupWithViewPager(my_vp_details);
            }
        });

        // The adapter keeps the same titles list, so later adds to titles or clears of it change
        // the page count once notifyDataSetChanged is called.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), titles, mFragmensts);
        my_vp_details.setOffscreenPageLimit(titles.size());
        my_vp_details.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // This listener moves the tab indicator when the user swipes the pager. The tab listener
        // below moves the pager when the user taps a tab.
        my_vp_details.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_details));
        tab_details.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection posts the current list again, so subscribed pages can refresh
                // from the latest flags. Before the load finishes the value posted is null.
                EventBus.getDefault().post(myPratic);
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

    /**
     * Maps pager positions to the fixed fragments. The page count comes from the title list, not
     * from the fragment array.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> mFragmentTitle = new ArrayList<>();
        private Fragment[] mFragments;

        public MyPagerAdapter(FragmentManager fm, List<String> mFragmentTitle, Fragment[] allFragment) {
            super(fm);
            this.mFragmentTitle = mFragmentTitle;
            this.mFragments = allFragment;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment mFragmnet = null;
            // Positions other than 0 and 1 return null. The pager only asks for positions below
            // the title count, which is two after a load.
            switch (position) {
                case 0:
                    mFragmnet = mFragments[0];
                    break;
                case 1:
                    mFragmnet = mFragments[1];
                    break;
            }
            return mFragmnet;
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

    /**
     * On a non-empty result this stores the list and adds the two count titles. A null or empty
     * list leaves the pager without pages, and a failure shows a short toast.
     */
    private void getPraceRetice(String recite_answertextbook_id) {
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).getPraceRetice(recite_answertextbook_id),
                bindToLifecycle(),//Activity销毁时，取消这个请求
                new ObserverResponseListener<List<ReticeTopRsp>>() {
                    @Override
                    public void onNext(final List<ReticeTopRsp> vlowObjRsp) {
                        if (vlowObjRsp != null && !vlowObjRsp.isEmpty() && vlowObjRsp.size() > 0) {
                            myPratic = vlowObjRsp;
                            // Items with getIs_remmeber() == 0 count as not remembered and any
                            // other value counts as remembered. For example, flags 0, 1, 0 give
                            // the titles 未记住（2） and 已记住（1）.
                            int is_not = 0;
                            int is_is = 0;
                            for (int i = 0; i < vlowObjRsp.size(); i++) {
                                if (vlowObjRsp.get(i).getIs_remmeber() == 0) {
                                    is_not++;
                                } else {
                                    is_is++;
                                }
                            }
                            //-----------添加tab
                            titles.add("未记住（" + is_not + "）");
                            titles.add("已记住（" + is_is + "）");
                            // Without this notification the pager keeps reporting zero pages.
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("加载失败");
                    }
                }
        );
    }

    @OnClick({})
    @Nullable
    @Optional
    public void ondata(View view) {
        view.getId();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    //-----------------消息事件
    @Subscribe
    public void getMsg(String s) {
        // A message is a four-character action phrase followed by an item id. For "记住成功42" the
        // phrase picks the action, and substring(4) gives "42", which is compared with each item's
        // getId() as text. Every matching item is updated, because the loop does not stop at the
        // first match.
        if (s != null) {
            if (s.contains("记住成功")) {
                if (myPratic != null && !myPratic.isEmpty() && myPratic.size() > 0) {
                    for (int i = 0; i < myPratic.size(); i++) {
                        if ((myPratic.get(i).getId() + "").equals(s.substring(4))) {
                            ReticeTopRsp myreciteAnswerRsp = myPratic.get(i);
                            myreciteAnswerRsp.setIs_remmeber(1);
                            // This puts back the same object that was already changed in place.
                            myPratic.set(i, myreciteAnswerRsp);
                        }
                    }
                    // The counts are recomputed over the whole list and the titles are rebuilt in
                    // the same order. For example, 5 items with 2 remembered give 3 and 2, and
                    // after one more item is remembered they give 2 and 3.
                    titles.clear();
                    int is_not = 0;
                    int is_is = 0;
                    for (int i = 0; i < myPratic.size(); i++) {
                        if (myPratic.get(i).getIs_remmeber() == 0) {
                            is_not++;
                        } else {
                            is_is++;
                        }
                    }
                    //-----------添加tab
                    titles.add("未记住（" + is_not + "）");
                    titles.add("已记住（" + is_is + "）");
                    adapter.notifyDataSetChanged();
                }
            } else if (s.contains("忘记成功")) {
                LogUtil.d("打印Activity：" + s.substring(4));
                if (myPratic != null && !myPratic.isEmpty() && myPratic.size() > 0) {
                    for (int i = 0; i < myPratic.size(); i++) {
                        if ((myPratic.get(i).getId() + "").equals(s.substring(4))) {
                            ReticeTopRsp myreciteAnswerRsp = myPratic.get(i);
                            myreciteAnswerRsp.setIs_remmeber(0);
                            myPratic.set(i, myreciteAnswerRsp);
                        }
                    }
                    titles.clear();
                    int is_not = 0;
                    int is_is = 0;
                    for (int i = 0; i < myPratic.size(); i++) {
                        if (myPratic.get(i).getIs_remmeber() == 0) {
                            is_not++;
                        } else {
                            is_is++;
                        }
                    }
                    //-----------添加tab
                    titles.add("未记住（" + is_not + "）");
                    titles.add("已记住（" + is_is + "）");
                    adapter.notifyDataSetChanged();
                }
            } else if (s.contains("收藏成功")) {
                if (myPratic != null && !myPratic.isEmpty() && myPratic.size() > 0) {
                    for (int i = 0; i < myPratic.size(); i++) {
                        if ((myPratic.get(i).getId() + "").equals(s.substring(4))) {
                            ReticeTopRsp myreciteAnswerRsp = myPratic.get(i);
                            myreciteAnswerRsp.setLike(1);
                            myPratic.set(i, myreciteAnswerRsp);
                        }
                    }
                }
            } else if (s.contains("取消收藏")) {
                if (myPratic != null && !myPratic.isEmpty() && myPratic.size() > 0) {
                    for (int i = 0; i < myPratic.size(); i++) {
                        if ((myPratic.get(i).getId() + "").equals(s.substring(4))) {
                            ReticeTopRsp myreciteAnswerRsp = myPratic.get(i);
                            myreciteAnswerRsp.setLike(0);
                            myPratic.set(i, myreciteAnswerRsp);
                        }
                    }
                }
            }


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in init. Without it the bus keeps a reference to the
        // destroyed activity and keeps delivering messages to it.
        EventBus.getDefault().unregister(this);
    }
}
