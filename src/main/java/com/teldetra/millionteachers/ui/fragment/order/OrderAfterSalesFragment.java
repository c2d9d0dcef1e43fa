/*
 * Shows a paged, pull-to-refresh list of orders fetched with getOrder using 4 as its first
 * argument, eight orders per page. initEvent wires the refresh layout's refresh and load-more
 * events, sets up the RecyclerView and adapter, then requests page 1. Every fetch goes through
 * practiceStatistical, whose response handler either replaces or appends the adapter's data. The
 * fields page, more and totalpagecount are shared between the event handlers and that handler:
 * load-more bumps page and sets more, the response reads more to choose append or replace, and a
 * failed load-more rolls page back.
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

/**
 * @desc 退款/售后
 */
public class OrderAfterSalesFragment extends BaseLazyLoadFragment {

    View mView;
    @BindView(R.id.recyclerview_order_all)
    RecyclerView recyclerview_order_all;
    @BindView(R.id.refresh_order_all)
    EasyRefreshLayout refresh_order_all;
    /**
     * One-based number of the page most recently requested; refresh and onResume set it back to 1.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending, so its response is appended instead of
     * replacing the list; the response or error of that request sets it back to false.
     */
    private boolean more;
    /**
     * Page size sent with every request and used in the has-more test.
     */
    private int pagnumber = 8;
    /**
     * Taken from getTotal() on each response and compared with page * pagnumber, so it acts as a
     * total item count: with 20, page 2 gives 16 < 20 and page 3 is fetched, while page 3 gives 24
     * and loading stops.
     */
    private int totalpagecount;

    public OrderAfterSalesFragment() {
    }

    public static OrderAfterSalesFragment newInstance() {
       OrderAfterSalesFragment fragment = new OrderAfterSalesFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View initView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // With attachToRoot false, viewGroup only supplies layout params and the view is not added
        // to it here.
        mView = layoutInflater.inflate(R.layout.fragment_order_all, viewGroup, false);
        return mView;
    }

    /**
     * Left empty because this list's first request is made at the end of initEvent.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initEvent() {
        refresh_order_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // A zero delay still runs the block on a later turn of this thread's message loop,
                // outside the layout's event callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The has-more decision is made in complete(), passed to the layout
                        // together with a 100 ms delay.
                        refresh_order_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // 加载更多完成
                                if (page * pagnumber < totalpagecount) {
                                    page++;
                                    // more is set right after the request starts; it must be true
                                    // when the response is handled so the page is appended rather
                                    // than replacing the list.
                                    practiceStatistical();
                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    // No request follows, so the load-more state is ended here
                                    // directly.
                                    refresh_order_all.loadMoreComplete();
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
                        // Restarts at the first page; with more false the response replaces the
                        // whole list.
                        page = 1;
                        practiceStatistical();
                    }
                }, 1000);
            }
        });
        recyclerview_order_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new MyOrderAllAdapter();
        // Inflated against the RecyclerView's parent only for layout params, and handed to the
        // adapter when a response has no orders.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty,
                (ViewGroup) recyclerview_order_all.getParent(), false);
        recyclerview_order_all.setAdapter(myCourseAllAdapter);

        // Initial request for page 1, made after the adapter exists because the response handler
        // uses it.
        practiceStatistical();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    View emptyView;

    /**
     * Fetches the current page and routes the result into the adapter; the lifecycle binding ties
     * the request to this fragment.
     */
    private void practiceStatistical() {

        BaseModel.subscribe(getContext(),
                HttpMethods.getInstance().getApi(ServiceApi.class)
                        .getOrder(4, page, pagnumber), this.<BaseModel>bindToLifecycle(),
                new ObserverResponseListener<OrderAllRsp>() {

                    @Override
                    public void onNext(OrderAllRsp practiceBalance) {
                        LogUtil.d(" 练习列表：" + practiceBalance);
                        // A null list and an empty list both show the empty view; the list is
                        // still passed to the adapter below.
                        if (practiceBalance.getList() == null || practiceBalance.getList().isEmpty()) {
                            LogUtil.d(" tuikuan");
                            //设置空布局
                            myCourseAllAdapter.setEmptyView(emptyView);
                        }
                        totalpagecount = practiceBalance.getTotal();
                        // A load-more response appends and ends the footer state; any other
                        // response replaces the list and ends the pull-to-refresh state.
                        if (more) {
                            myCourseAllAdapter.addData(practiceBalance.getList());
                            more = false;
                            refresh_order_all.loadMoreComplete();
                        } else {

                            myCourseAllAdapter.setNewData(practiceBalance.getList());
                            refresh_order_all.refreshComplete();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (more) {
                            more = false;
                            // Undoes the page++ of load-more so the next attempt asks for the same
                            // page again, e.g. 3 goes back to 2.
                            page--;
                            refresh_order_all.loadMoreComplete();
                        } else {
                            refresh_order_all.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Created in initEvent; practiceStatistical's response handler depends on it being set.
     */
    MyOrderAllAdapter myCourseAllAdapter;

    public void onResume() {
        super.onResume();
        // When later pages were loaded, reloads the first page, so the list and the page counter
        // start over together.
        if (page > 1) {
            page = 1;
            practiceStatistical();
        }

    }

    public void onDetach() {
        super.onDetach();
    }
}
