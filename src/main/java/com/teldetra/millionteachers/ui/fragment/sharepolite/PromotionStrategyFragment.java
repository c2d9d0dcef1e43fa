/*
 * Shows one category's share entries as a paged list of 50 rows, fetched through sharesublist with
 * the category's subtype. init sets up the adapter, asks for the first page and wires
 * pull-to-refresh, which resets to page 1, and load-more, which advances page while rows remain.
 * Every request goes through myinviterlistGN. Its reply handler reads the shared more flag to
 * append or replace rows, and it steps page back when a load-more fails.
 */
package com.teldetra.millionteachers.ui.fragment.sharepolite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.ShareGongNueAdapter;
import com.teldetra.millionteachers.ui.bean.ShareFriendsRsp;
import com.teldetra.millionteachers.ui.bean.ShareGongNueRsp;
import com.teldetra.millionteachers.ui.fragment.BaseFragment;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@SuppressLint("ValidFragment")
public class PromotionStrategyFragment extends BaseFragment {
    /**
     * page is 1-based and pagnumber is the page size sent with each request, so page times
     * pagnumber is the number of rows asked for so far.
     */
    private int page = 1;
    private int pagnumber = 50;
    /**
     * more is true only between starting a load-more and handling its reply. totalpagecount holds
     * the server's total, which is compared with a row count, not a page count.
     */
    private boolean more;
    private int totalpagecount;

    View mView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    ShareGongNueAdapter shareGongNueAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ShareGongNueRsp category;
    View emptyView;
    private int mOsId;
    private TitleChangeListener listener;

    @SuppressLint("ValidFragment")
    public PromotionStrategyFragment(ShareGongNueRsp category, int os, TitleChangeListener listener) {
        this.category = category;
        this.mOsId = os;
        this.listener = listener;

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_share_gongnue, container, false);
        return mView;
    }

    @Override
    public void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shareGongNueAdapter = new ShareGongNueAdapter();
        // Inflated against the list's parent for its layout params but not attached. The adapter
        // shows it when a reply has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_gn_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setAdapter(shareGongNueAdapter);
        // With no category, init makes no request.
        if (category != null) {
            myinviterlistGN("" + category.getSubtype());
        }
        initRefreshLayout();
    }


    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                // The header closes at once, before the new page arrives, and notifyDataSetChanged
                // below runs on the old rows. The reply replaces them later.
                refreshlayout.finishRefresh();
                myinviterlistGN("" + category.getSubtype());
                shareGongNueAdapter.notifyDataSetChanged();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example with a total of 120: at page 2, 100 < 120, so page 3 is requested. At
                // page 3, 150 is not below 120, so the no-more toast shows instead.
                if (page * pagnumber < totalpagecount) {
                    page++;
                    myinviterlistGN("" + category.getSubtype());
                    // more is set after the request starts. onNext reads it to append rather than
                    // replace, so this relies on the reply arriving after this line.
                    more = true;
                } else {
                    more = false;
                    ToastUtils.showShortToast("没有更多了");
                    refreshlayout.finishLoadMore();
                }
                // The footer is closed at once in both branches, without waiting for the reply.
                refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * Left empty because the first load happens in init.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void myinviterlistGN(String subtype) {
        // The arguments are subtype, a constant 1, page and pagnumber. The callback is tied to
        // this fragment's lifecycle through bindToLifecycle.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).sharesublist(subtype, 1, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<ShareFriendsRsp>() {
            @Override
            public void onNext(ShareFriendsRsp shareFriendsRsp) {
                totalpagecount = shareFriendsRsp.getTotal();
                // A null or empty list shows the empty view and clears more, but leaves the
                // adapter's current rows in place.
                if (!(shareFriendsRsp.getList() != null && !shareFriendsRsp.getList().isEmpty())) {
                    shareGongNueAdapter.setEmptyView(emptyView);
                    more = false;
                    return;
                }
                if (more) {
                    shareGongNueAdapter.addData(shareFriendsRsp.getList());
                    more = false;
                } else {
                    shareGongNueAdapter.setNewData(shareFriendsRsp.getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed load-more steps page back, so the next load-more asks for the same
                // page again. A failed refresh leaves page at 1.
                if (more) {
                    more = false;
                    page--;
                }
            }
        });
    }

    public interface TitleChangeListener {
        /**
         * Callback taking a title and a type. This class only keeps the instance passed to its
         * constructor.
         */
        void change(String title, int type);
    }


    @Override
    public void onResume() {
        super.onResume();
        // After a load-more, paging restarts from page 1 and page 1 is loaded again, replacing the
        // rows shown.
        if (page > 1) {
            page = 1;
            myinviterlistGN("" + category.getSubtype());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
