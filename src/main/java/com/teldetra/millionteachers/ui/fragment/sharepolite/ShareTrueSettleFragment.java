/*
 * Lists share orders from shareOrder with a first argument of 1, eight rows a page, in an
 * EasyRefreshLayout, following the same flow as ShareAllFragment. initEvent wires refresh and
 * load-more and sets up the adapter, and onLazyLoad issues the first request. Every request goes
 * through shareOrderList. Its reply handler checks the shared more flag to append or replace rows
 * and close the footer or header, and a failed load-more undoes the page step.
 */
package com.teldetra.millionteachers.ui.fragment.sharepolite;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.ShareAllAdapter;
import com.teldetra.millionteachers.ui.bean.SharePoListAllRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class ShareTrueSettleFragment extends BaseLazyLoadFragment {
    /**
     * more marks a load-more whose reply has not yet been handled. It decides between appending
     * and replacing.
     */
    private boolean more;
    private int page = 1;
    private int pagnumber = 8;
    /**
     * The server's total row count, compared against page times pagnumber to decide whether
     * another page exists.
     */
    private int totalpagecount;
    ShareAllAdapter myCourseAllAdapter;
    View mView;
    @BindView(R.id.recyclerview_share_all)
    RecyclerView recyclerview_share_all;
    @BindView(R.id.refresh_share_all)
    EasyRefreshLayout refresh_share_all;
    View emptyView;

    public static ShareTrueSettleFragment newInstance() {
        ShareTrueSettleFragment fragment = new ShareTrueSettleFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_share_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        refresh_share_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The Handler is bound to the looper of the thread running this callback. A zero
                // delay still defers the work to a later pass of that loop.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The decision to fetch another page lives in the Event passed to
                        // loadMoreComplete, along with a 100 ms delay.
                        refresh_share_all.loadMoreComplete(new EasyRefreshLayout.Event() {

                            @Override
                            public void complete() {
                                // Example with a total of 17: page 1 gives 8 and page 2 gives 16,
                                // both below 17, so pages 2 and 3 are fetched. At page 3, 24 is
                                // not below 17, so the toast shows.
                                if (page * pagnumber < totalpagecount) {
                                    page++;
                                    shareOrderList();
                                    // Assigned after the request is started. The reply relies on
                                    // seeing it true to append the new rows.
                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    refresh_share_all.loadMoreComplete();
                                }
                            }
                        }, 100);
                    }
                }, 0);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs one second after the gesture. It resets to the first page so the
                        // reply replaces the whole list.
                        page = 1;
                        shareOrderList();
                    }
                }, 1000);
            }
        });
        recyclerview_share_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new ShareAllAdapter();
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) recyclerview_share_all.getParent(), false);
        recyclerview_share_all.setAdapter(myCourseAllAdapter);

    }

    @Override
    public void onLazyLoad() {
        // The first request for page 1 is made here, not during initEvent.
        shareOrderList();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void shareOrderList() {
        // Here the first shareOrder argument is 1. page and pagnumber select the slice.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).shareOrder(1, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<SharePoListAllRsp>() {
            @Override
            public void onNext(SharePoListAllRsp sharePoListRsp) {
                // A missing or empty list only sets the empty view. The append-or-replace step
                // below still runs and closes the header or footer.
                if (sharePoListRsp.getList() == null || sharePoListRsp.getList().isEmpty()) {
                    LogUtil.d(" tuikuan");
                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                // Refreshed with every reply, so the next load-more check uses the latest total.
                totalpagecount = sharePoListRsp.getTotal();
                if (more) {
                    myCourseAllAdapter.addData(sharePoListRsp.getList());
                    more = false;
                    refresh_share_all.loadMoreComplete();
                } else {
                    myCourseAllAdapter.setNewData(sharePoListRsp.getList());
                    refresh_share_all.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Clearing more and stepping page back lets the next load-more retry the same
                // page. The header or footer is closed in both branches.
                if (more) {
                    more = false;
                    page--;
                    refresh_share_all.loadMoreComplete();
                } else {
                    refresh_share_all.refreshComplete();
                }
            }
        }, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a load-more, paging restarts from page 1 and page 1 is loaded again, replacing the
        // rows shown.
        if (page > 1) {
            page = 1;
            shareOrderList();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
