/*
 * Shows a paged list of share orders in a pull-to-refresh RecyclerView, loading page 1 lazily and
 * appending later pages on load-more. The refresh and load-more handlers set page and the more
 * flag, then call shareOrderList. Its response callbacks read more to choose between appending and
 * replacing the adapter data, and to close the matching refresh or load-more indicator.
 * totalpagecount is copied from each response and decides whether another page exists. initEvent
 * must have run before any request, because the callbacks use the adapter and the empty view it
 * creates.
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

public class ShareWaitSettleFragment extends BaseLazyLoadFragment {
    /**
     * True only for a load-more request: set right after the request is started and cleared by
     * either response callback, so a refresh response always sees it false.
     */
    private boolean more;
    /**
     * 1-based page number sent with each request; reset to 1 on refresh and on resume after
     * paging.
     */
    private int page = 1;
    /**
     * Page size; multiplied by page to get how many rows have been requested so far.
     */
    private int pagnumber = 8;
    /**
     * Compared against page * pagnumber, so it is used as a total row count; it is 0 until the
     * first response arrives.
     */
    private int totalpagecount;
    View emptyView, mView;
    ShareAllAdapter myCourseAllAdapter;
    @BindView(R.id.recyclerview_share_all)
    RecyclerView recyclerview_share_all;
    @BindView(R.id.refresh_share_all)
    EasyRefreshLayout refresh_share_all;

    public static ShareWaitSettleFragment newInstance() {
        return new ShareWaitSettleFragment();
    }

    //动态设置内容视图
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The paging decision is made in the Event callback handed to
                        // loadMoreComplete together with the 100 ms argument.
                        refresh_share_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // With 8 rows per page and a total of 20: page 1 gives 8 < 20, so
                                // page 2 is requested; then 16 < 20 gives page 3; then 24 < 20
                                // fails and the no-more toast is shown.
                                if ((page * pagnumber) < totalpagecount) {
                                    page = page + 1;

                                    shareOrderList();
                                    more = true;

                                } else {
                                    more = false;

                                    ToastUtils.showShortToast("没有更多了");

                                    // No request is made on this path, so the load-more indicator
                                    // must be closed here or it would stay open.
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


                        // Refresh restarts at page 1 with more still false, so onNext replaces the
                        // list through setNewData and closes the refresh indicator.
                        page = 1;

                        shareOrderList();
                    }
                }, 1000);
            }
        });
        recyclerview_share_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new ShareAllAdapter();
        // Inflated against the list's parent only for its layout params (attach is false); the
        // adapter shows it once a response has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) recyclerview_share_all.getParent(), false);
        recyclerview_share_all.setAdapter(myCourseAllAdapter);

    }

    @Override
    public void onLazyLoad() {
        shareOrderList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void shareOrderList() {
        // Requests one page of share orders with a fixed first argument 2 plus page and pagnumber;
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).shareOrder(2, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<SharePoListAllRsp>() {
            @Override
            public void onNext(SharePoListAllRsp sharepolistallrsp) {
                // An empty or null list installs the empty view but still falls through, so
                // setNewData or addData is called with that same list.
                if (sharepolistallrsp.getList() == null || sharepolistallrsp.getList().isEmpty()) {
                    LogUtil.d(" tuikuan");
                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                totalpagecount = sharepolistallrsp.getTotal();
                if (more) {
                    myCourseAllAdapter.addData(sharepolistallrsp.getList());
                    more = false;
                    refresh_share_all.loadMoreComplete();
                } else {
                    myCourseAllAdapter.setNewData(sharepolistallrsp.getList());

                    refresh_share_all.refreshComplete();
                }


            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps page back, for example from 3 to 2, so the next
                // load-more asks for page 3 again; a failed refresh only closes the refresh
                // indicator.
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
