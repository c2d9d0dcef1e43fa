/*
 * Shows a paged list of search results for one coupon id, titled with the coupon name, with
 * pull-to-refresh and load-more. init binds the views, sets up the adapter and the empty view,
 * loads page 1 through Sercjlist, then sets up the refresh layout. page, more and totalpagecount
 * are shared between the refresh listeners and the response callback. A load-more raises page and
 * sets more, and the callback then appends, replaces or rolls back according to more.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.teldetra.millionteachers.ui.adapter.HaveChildListAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.HaveChildRsp;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HaveChildActivity extends BaseActivity {

    String coupon_id;
    String coupon_name;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_have)
    RecyclerView search_have;
    View emptyView;

    /**
     * page is 1-based and pagnumber is the number of rows asked for per request.
     */
    private int page = 1;
    private int pagnumber = 8;
    /**
     * Holds getTotal() from the latest response; onLoadMore compares it with page * pagnumber.
     */
    private int totalpagecount;
    /**
     * True while a load-more request is pending, so its response appends and its error rolls page
     * back.
     */
    private boolean more;

    HaveChildListAdapter practiceRecordsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_have_child;
    }

    @Override
    public void init() {
        // Fills refreshLayout and search_have through HaveChildActivity_ViewBinding; it must run
        // before either field is used below.
        ButterKnife.bind(this);
        getIntent();
        coupon_id = getIntent().getStringExtra("coupon_id");
        coupon_name = getIntent().getStringExtra("coupon_name");

        TextView titleTv = findViewById(R.id.title_self_title);
        titleTv.setText(coupon_name);
        titleTv.setTextSize(18);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setMaxEms(10);

        ImageView imgMycashBack = findViewById(R.id.img_mycash_back);
        imgMycashBack.setVisibility(View.VISIBLE);
        imgMycashBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_have.setLayoutManager(new LinearLayoutManager(this));
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) search_have.getParent(), false);
        practiceRecordsAdapter = new HaveChildListAdapter();

        search_have.setAdapter(practiceRecordsAdapter);
        // Loads page 1 before the refresh listeners are attached.
        Sercjlist(coupon_id);

        initRefreshLayout();

    }

    private void initRefreshLayout() {
        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        //设置 Footer 为 经典 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 and clears more, so the response replaces the rows
                // rather than appending; the spinner closes at once, not when the response
                // arrives.
                more = false;
                page = 1;
                refreshLayout.finishRefresh();
                Sercjlist(coupon_id);
                practiceRecordsAdapter.notifyDataSetChanged();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // More rows exist while the rows requested so far are below the total. For
                // example, with pagnumber 8 and a total of 20, page 2 gives 16 < 20, so page 3
                // loads; on page 3, 24 < 20 fails and the end toast shows.
                if (page * pagnumber < totalpagecount) {
                    page = page + 1;
                    Sercjlist(coupon_id);
                    more = true;
                } else {
                    more = false;
                    ToastUtils.showShortToast("没有更多了");
                    refreshLayout.finishLoadMore();
                }
                // Both branches close the footer right away, because the request result arrives
                // later.
                refreshLayout.finishLoadMore();
            }
        });
    }


    private void Sercjlist(String college_ID) {

        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).haveChildSearch(college_ID, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<HaveChildRsp>() {
            @Override
            public void onError(Throwable e) {
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again.
                if (more) {
                    page = page - 1;
                    more = false;
                }
                ToastUtils.showShortToast("加载失败");
            }

            @Override
            public void onNext(HaveChildRsp totalRsp) {
                // The total is stored before the empty check, so even an empty page updates the
                // load-more limit.
                totalpagecount = totalRsp.getTotal();
                if (totalRsp.getList() == null || totalRsp.getList().isEmpty()) {
                    // An empty load-more page keeps the current rows and only ends the load-more
                    // state; page stays raised.
                    if (more) {
                        more = false;
                        return;
                    }
                    // A null or empty page that is not a load-more clears the rows and shows the
                    // empty view.
                    practiceRecordsAdapter.setNewData(totalRsp.getList());
                    practiceRecordsAdapter.setEmptyView(emptyView);
                    practiceRecordsAdapter.notifyDataSetChanged();
                } else {

                    // Load-more pages are appended; first-page and refresh results replace the
                    // list.
                    if (more) {
                        practiceRecordsAdapter.addData(totalRsp.getList());
                        more = false;
                    } else {
                        practiceRecordsAdapter.setNewData(totalRsp.getList());
                    }
                }

            }
        });
    }

}
