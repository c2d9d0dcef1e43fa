/*
 * Shows the user's own mock exams in a paged RecyclerView with pull-to-refresh and load-more. The
 * refresh listeners, moldMainList and onEvent share the fields page, pagnumber, more and
 * totalpagecount. The listeners adjust page and more, then moldMainList requests that page, and
 * its callback replaces or appends the adapter data according to more. A pull-to-refresh or any
 * String posted on the EventBus restarts the list at page one, and the activity registers with
 * EventBus in init and unregisters in onDestroy.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.MySeriesDownAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldMyListRsp;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.XLinearLayoutManager;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的模考
 */
public class TheMoldseriesActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MySeriesDownAdapter mAdapter;

    /**
     * The 1-based page number sent with each request; pagnumber is the page size, fixed at 8
     * items.
     */
    private int page = 1;
    private int pagnumber = 8;
    View emptyView;
    /**
     * Marks the request in flight as a load-more, so onNext appends instead of replacing and
     * onError can step page back.
     */
    private boolean more;
    /**
     * Holds the item total from the latest response, not a page count; it is compared against page
     * * pagnumber to decide whether another page exists.
     */
    private int totalpagecount;
    String subjectid;
    TextView rightButton;
    private List<MoldMyListRsp.ListBean> mList;

    @Override
    public void init() {
        moldMainList();
        ButterKnife.bind(this);
        getIntent();
        EventBus.getDefault().register(this);
        TextView textView = (TextView) findViewById(R.id.title_self_title);
        textView.setText("我的模考");
        textView.setVisibility(View.VISIBLE);
        ImageView back = (ImageView) findViewById(R.id.img_mycash_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightButton = (TextView) findViewById(R.id.right_button);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("");
        XLinearLayoutManager layoutmanager = new XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutmanager);

        mAdapter = new MySeriesDownAdapter();
        // Inflated with the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it when a response has no items.
        emptyView = getLayoutInflater().inflate(R.layout.moldmain_empty, (ViewGroup) mRecyclerView.getParent(), false);

        mRecyclerView.setAdapter(mAdapter);

        initRefreshLayout();

    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes moldMainList fetch the first page, and with more left false
                // the response replaces the adapter data instead of appending.
                page = 1;
                refreshLayout.finishRefresh();
                moldMainList();
                mAdapter.notifyDataSetChanged();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Another page exists only while the items already covered are fewer than the
                // total: with 8 per page and a total of 20, page 2 covers 16 < 20 so page 3 loads,
                // while at page 3, 24 >= 20 shows the toast.
                if (page * pagnumber < totalpagecount) {
                    page++;
                    moldMainList();
                    // Tells the response callback to append this page and tells the error callback
                    // to roll page back.
                    more = true;
                } else {
                    more = false;
                    ToastUtils.showShortToast("没有更多了");
                    refreshLayout.finishLoadMore();
                }
                refreshLayout.finishLoadMore();

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mymoldseries;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to, and
        // holding, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void moldMainList() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .mymoldList(page, pagnumber),
                bindToLifecycle(), new ObserverResponseListener<MoldMyListRsp>() {
                    @Override
                    public void onNext(MoldMyListRsp rsp) {
                        // Updated on every successful response, including empty ones, so the
                        // load-more check uses the latest total.
                        totalpagecount = rsp.getTotal();
                        if (rsp.getList() == null || rsp.getList().isEmpty()) {
                            // A null or empty page sets the empty view; on a fresh load it also
                            // clears the adapter data.
                            if (!more) {
                                mAdapter.setNewData(rsp.getList());
                            }
                            more = false;
                            mAdapter.setEmptyView(emptyView);
                        } else {
                            // A load-more page is appended below the rows already shown, and the
                            // flag is cleared so the next response replaces the data again unless
                            // another load-more sets it.
                            if (more) {
                                mAdapter.addData(rsp.getList());
                                more = false;
                            } else {
                                mAdapter.setNewData(rsp.getList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps page back so the same page is requested next
                        // time; a failed first-page load leaves page unchanged.
                        if (more) {
                            page--;
                            more = false;
                        }
                    }
                }, false);
    }

    /**
     * Uses EventBus's default thread mode, so the handler runs on whichever thread posted the
     * String.
     */
    @Subscribe
    public void onEvent(String event) {
        // "" + event is never empty (null becomes "null"), so any posted String reloads from
        // page one.
        if (!TextUtils.isEmpty("" + event)) {
            page = 1;
            moldMainList();
            mAdapter.notifyDataSetChanged();
        }
    }
}
