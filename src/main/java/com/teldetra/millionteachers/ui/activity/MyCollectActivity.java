/*
 * Shows the user's collected practice questions for one textbook as a horizontally paged list,
 * loaded from the server page by page, and lets the user remove the item in view. practice()
 * fetches a page and appends to myPratic only the items whose id is not already held, then gives
 * that list to MyCollectAnwerAdapter. The scroll listener calls practice() again when the last
 * page is fully shown and fewer items are held than the server total. The page-change listener
 * records the visible position and id. The remove button sends that id through PraticeLikeRes(),
 * whose success handler drops the item locally and picks the next id to keep current.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.brushtopic.MyCollectAnwerAdapter;
import com.teldetra.millionteachers.ui.activity.brushtopic.RecyclerViewPager;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MyCollectRsp;
import com.teldetra.millionteachers.ui.bean.PraticeLikeRes;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCollectActivity extends BaseActivity {
    private static final String EXTRA_APP_QUIT = "PRATICE_QUIT";


    /**
     * Empty-state view inflated in initViewPager and handed to the pager when a response has no
     * items and nothing is loaded yet.
     */
    View emptyView;
    @BindView(R.id.anwer_collect)
    RelativeLayout anwer_collect;
    @BindView(R.id.emty_image)
    RelativeLayout emty_image;

    private RecyclerViewPager mRecyclerView;
    private MyCollectAnwerAdapter layoutAdapter;
    private int page = 1;


    /**
     * Sent as the page size with every request. page starts at 1 and is worked out again from
     * the loaded count before each further request.
     */
    private int pagnumber = 15;
    /**
     * Every loaded item in display order, with no id appearing twice; after each change the
     * adapter is given this list and notified.
     */
    List<MyCollectRsp.ListBean> myPratic;
    /**
     * Index of the page last reported by the page-change listener; the removal handler uses it to
     * choose the next current item.
     */
    int updatepostion = 0;
    /**
     * Running count of collected items, set from the server total on each non-empty response and
     * lowered by one per successful removal, mirrored under the "getTotal" cache key.
     */
    int allnum = 0;
    Map<String, String> map = new LinkedHashMap<>();
    /**
     * Id of the item in view; it stays null until the first reported page change, and the remove
     * button then uses the first item.
     */
    String answerid;
    int oldPosition;

    @Override
    @Subscribe
    public void init() {
        Intent intent = getIntent();
        // Concatenating with an empty string always yields a non-null String to pass to the
        // request.
        textbook_id = intent.getStringExtra("textbook_id") + "";
        // Binding has to come before the click listener below uses anwer_collect and before any
        // response touches emty_image.
        ButterKnife.bind(this);
        // Created before the first request because that request's response handler appends to this
        // list.
        myPratic = new ArrayList<>();

        practice(textbook_id);
        initViewPager();

        TextView my_title_self_title = (TextView) findViewById(R.id.my_title_self_title);
        my_title_self_title.setText("我的收藏");
        my_title_self_title.setVisibility(View.VISIBLE);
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


        anwer_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items loaded there is no id to send, so the click does nothing.
                if (myPratic == null || myPratic.isEmpty()) {
                    // nothing collected, nothing to remove
                } else {
                    // No page change has been reported yet, so the first item, the one shown at
                    // start, is treated as the current one.
                    if (answerid == null) {
                        MyCollectRsp.ListBean listBean = myPratic.get(0);
                        answerid = listBean.getId() + "";

                        PraticeLikeRes res = new PraticeLikeRes(7, answerid);
                        PraticeLikeRes(res);
                    } else {
                        if (!TextUtils.isEmpty(answerid + "")) {
                            PraticeLikeRes res = new PraticeLikeRes(7, answerid);
                            PraticeLikeRes(res);
                        }
                    }
                }

            }
        });
    }

    /**
     * Sets up the horizontal pager, its adapter and the listeners that drive paging and tracking
     * of the current item; these read and write the same fields as practice() and the removal
     * handler.
     */
    protected void initViewPager() {
        mRecyclerView = (RecyclerViewPager) findViewById(R.id.viewpager);

        // Horizontal and not reversed, so position 0 is the leftmost page and positions match
        // myPratic indices.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5f);
        mRecyclerView.setTriggerOffset(0.5f);
        mRecyclerView.offsetChildrenHorizontal(1);


        layoutAdapter = new MyCollectAnwerAdapter(this, mRecyclerView);
        // Inflated against the pager's parent only for layout params and not attached here; it is
        // shown only through setEmptyView in practice().
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) mRecyclerView.getParent(), false);


        mRecyclerView.setAdapter(layoutAdapter);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLongClickable(true);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // extent + offset == range means the last page is fully in
                // view. Example: three 1080-wide pages give extent 1080 + offset 2160 = range
                // 3240.
                int extent = recyclerView.computeHorizontalScrollExtent();
                int offset = recyclerView.computeHorizontalScrollOffset();
                int range = recyclerView.computeHorizontalScrollRange();
                // A load starts only when scrolling has stopped at the very end, so one swipe to
                // the end sends one request rather than several while moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (extent + offset == range)) {

                    // totalpagecount holds the server's total item count, not a page count, and it
                    // is 0 until a non-empty response arrives, so nothing more is loaded before
                    // then.
                    if (myPratic.size() >= totalpagecount) {
                        return;
                    }

                    // The page is recomputed from what is held. Example: 30 items at 15 per page
                    // gives 30 / 15 + 1 = 3; 20 items gives 20 / 15 + 1 = 2, so page 2 is asked
                    // for again and containsId drops the 5 already held.
                    page = myPratic.size() / pagnumber + 1;
                    practice(textbook_id);


                }


            }
        });

        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition1, int newPosition) {

                Log.d("test", "oldPosition:" + oldPosition1 + " newPosition:" + newPosition);

                // An old position of -1 is skipped, so that report leaves answerid null and
                // updatepostion at 0.
                if (oldPosition1 == -1) {
                    return;
                }

                updatepostion = newPosition;
                // The position indexes myPratic directly, because the adapter shows items in the
                // same order.
                MyCollectRsp.ListBean listBean = myPratic.get(newPosition);
                answerid = listBean.getId() + "";
            }
        });
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private int totalpagecount;
    String textbook_id = "";

    /**
     * Requests the current page of collected items for the textbook, using pagnumber as the page
     * size; the call is bound to the activity lifecycle through bindToLifecycle.
     */
    private void practice(String textbook_id) {
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).GetpractiseLike(textbook_id, page, pagnumber),
                this.bindToLifecycle(), new ObserverResponseListener<MyCollectRsp>() {
                    @Override
                    public void onNext(MyCollectRsp mMyCollectRsp) {
                        List<MyCollectRsp.ListBean> list = mMyCollectRsp.getList();
                        // An empty response shows the empty image only when nothing is loaded.
                        if (list == null || mMyCollectRsp.getList().isEmpty()) {
                            if (myPratic.isEmpty()) {
                                mRecyclerView.setEmptyView(emptyView);
                                emty_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Advances the page after a non-empty response; the scroll listener
                            // recomputes page before each further request.
                            page++;
                            UserBeanCacheHelper.saveString("getTotal", mMyCollectRsp.getTotal() + "");
                            // Replaced with the server value on every non-empty page, so the
                            // end-of-list check always compares against the latest total.
                            totalpagecount = mMyCollectRsp.getTotal();
                            allnum = mMyCollectRsp.getTotal();
                            if (layoutAdapter != null) {
                                for (int i = 0; i < mMyCollectRsp.getList().size(); i++) {
                                    // Ids are compared as strings, so an item that is already
                                    // held, for example from a page asked for again, is not added
                                    // twice.
                                    if (!containsId(mMyCollectRsp.getList().get(i).getId() + "")) {
                                        myPratic.add(mMyCollectRsp.getList().get(i));
                                    }
                                }
                                layoutAdapter.setDataList(myPratic);
                                layoutAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }
        );
    }

    /**
     * Linear scan over myPratic that compares the string form of each id; the cost grows with the
     * number of items held.
     */
    private boolean containsId(String id) {
        for (MyCollectRsp.ListBean bean : myPratic) {
            if ((bean.getId() + "").equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain the viewpager, anwer_collect and emty_image views this class
        // looks up.
        return R.layout.activity_collect_anwer;

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends the removal request for res and, on success, updates the list and the current id so
     * that the pager stays on an existing item.
     */
    private void PraticeLikeRes(PraticeLikeRes res) {
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).practiceLike(res),
                this.bindToLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String mBaseModel) {
                        // Walks backwards so that removing an entry does not shift indices not yet
                        // visited; every entry with the matching id is removed.
                        for (int i = myPratic.size() - 1; i >= 0; i--) {
                            MyCollectRsp.ListBean listBean = myPratic.get(i);
                            String id = listBean.getId() + "";
                            if (id.equals(answerid)) {
                                myPratic.remove(i);
                            }
                        }

                        // The cached total drops by exactly one per successful call, however many
                        // entries matched.
                        UserBeanCacheHelper.saveString("getTotal", allnum - 1 + "");
                        allnum = allnum - 1;
                        // Example: items A, B, C with B at 1 in view; after B is removed, position
                        // 1 holds C, which becomes the current id.
                        if (updatepostion < myPratic.size()) {
                            answerid = "" + myPratic.get(updatepostion).getId();

                        } else {
                            // The removed item was the last one. Example: A, B, C with C at 2;
                            // after removal the size is 2, so B at 1 becomes current and the pager
                            // scrolls to it.
                            if (updatepostion == myPratic.size()) {
                                // Position 0 with an empty list means the only item was removed,
                                // so the cache is set to 0, the adapter gets the empty list, the
                                // empty image is shown and the method returns early.
                                if (updatepostion == 0) {
                                    UserBeanCacheHelper.saveString("getTotal", myPratic.size() + "");
                                    layoutAdapter.setDataList(myPratic);
                                    layoutAdapter.notifyDataSetChanged();
                                    emty_image.setVisibility(View.VISIBLE);

                                    return;
                                }

                                answerid = "" + myPratic.get(updatepostion - 1).getId();
                                mRecyclerView.scrollToPosition(myPratic.size() - 1);
                            }
                        }


                        layoutAdapter.setDataList(myPratic);
                        layoutAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String response) {
                        // Shows the server's failure text only when it is non-empty.
                        if (!TextUtils.isEmpty(response)) {
                            ToastUtils.showShortToast(response);
                        }
                    }
                }
        );
    }


}
