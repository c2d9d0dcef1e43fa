/*
 * Shows a paged list of orders in a pull-to-refresh RecyclerView. It fetches pages of 8 items
 * through getOrder, passing 2 as the first argument. Pull-to-refresh and onResume after paging
 * reset page to 1 and reload, while load-more raises page and sets more. The response handler
 * appends when more is set and otherwise replaces the list. Unlike onLazyLoad, which is left
 * empty, initEvent starts the first fetch itself, and item clicks are not handled.
 */
package com.teldetra.millionteachers.ui.fragment.order;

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
import com.teldetra.millionteachers.ui.adapter.MyOrderAllAdapter;
import com.teldetra.millionteachers.ui.bean.OrderAllRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class OrderOnPaymentFragment extends BaseLazyLoadFragment {

    View mView;

    @BindView(R.id.recyclerview_order_all)
    RecyclerView recyclerview_order_all;

    @BindView(R.id.refresh_order_all)
    EasyRefreshLayout refresh_order_all;

    MyOrderAllAdapter myCourseAllAdapter;
    /**
     * Total from the last response; load-more compares it with page * pagnumber as an item count.
     */
    private int totalpagecount;
    /**
     * One-based page index; reset by refresh, raised by load-more, and lowered again when a
     * load-more fails.
     */
    private int page=1;
    private int pagnumber=8;
    /**
     * Set when a load-more is issued, so the response appends and a failure rolls page back.
     */
    private boolean more;
    View emptyView;

    public OrderOnPaymentFragment() {
    }

    public static OrderOnPaymentFragment newInstance() {
        OrderOnPaymentFragment fragment = new OrderOnPaymentFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_order_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        refresh_order_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            /**
             * 上拉加载更多
             */
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The decision to fetch another page runs in the completion callback, 100
                        // ms after load-more starts.
                        refresh_order_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // Example: with a total of 10, page 1 gives 8 < 10 so page 2
                                // loads, and then page 2 gives 16, which stops with the toast.
                                if (page * pagnumber < totalpagecount) {
                                    page++;
                                    practiceStatistical();
                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    refresh_order_all.loadMoreComplete();
                                }
                            }
                        }, 100);
                    }
                }, 0);
            }

            /**
             * 顶部刷新
             */
            @Override
            public void onRefreshing() {
                // Waits 1000 ms, then reloads from page 1, which replaces the list and ends the
                // refresh indicator.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        practiceStatistical();
                    }
                }, 1000);
            }
        });

        recyclerview_order_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new MyOrderAllAdapter();

        emptyView = getLayoutInflater().inflate(
                R.layout.layout_status_layout_manager_empty, (ViewGroup) recyclerview_order_all.getParent(), false);
        recyclerview_order_all.setAdapter(myCourseAllAdapter);

        // Fetches page 1 as soon as the views are set up, because onLazyLoad does not load
        // anything here.
        practiceStatistical();

    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When later pages were loaded, reloads the first page, so the list and the page counter
        // start over together.
        if (page > 1) {
            page=1;
            practiceStatistical();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Requests the current page with size pagnumber, tied to the fragment's lifecycle. On success
     * it stores the total and then appends or replaces the list based on more. On failure it ends
     * the active indicator.
     */
    private void practiceStatistical() {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                .getOrder(2, page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<OrderAllRsp>() {

            @Override
            public void onNext(OrderAllRsp rsp) {
                LogUtil.d(" 练习列表：" + rsp);
                // A null or empty list installs the empty view, and the list is still handed to
                // the adapter below.
                if(rsp.getList()==null||rsp.getList().isEmpty()){
                    LogUtil.d(" tuikuan");
                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                totalpagecount = rsp.getTotal();
                if (more){
                    myCourseAllAdapter.addData(rsp.getList());
                    more = false;
                    refresh_order_all.loadMoreComplete();
                }else {
                    myCourseAllAdapter.setNewData(rsp.getList());
                    refresh_order_all.refreshComplete();
                }

            }

            @Override
            public void onError(Throwable t) {
                if (more) {
                    more = false;
                    // Undoes the page increment so a later load-more retries the same page.
                    page--;
                    refresh_order_all.loadMoreComplete();
                } else {
                    refresh_order_all.refreshComplete();
                }
            }

        });
    }
}
