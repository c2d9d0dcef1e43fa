/*
 * Shows a paged list of orders in a pull-to-refresh RecyclerView and lets the user cancel orders
 * whose status is 10. It fetches pages of 8 items through getOrder, passing 1 as the first
 * argument. Pull-to-refresh, onResume after paging, and a completed cancel all reset page to 1 and
 * call practiceStatistical. Load-more raises page and sets more. The response handler reads more
 * to decide whether to append to the adapter or replace its data. The page, more and
 * totalpagecount fields are shared between the refresh callbacks and the response handlers.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.CancelOrderDialog;
import com.teldetra.millionteachers.ui.adapter.MyOrderAllAdapter;
import com.teldetra.millionteachers.ui.bean.CancelOrderRes;
import com.teldetra.millionteachers.ui.bean.OrderAllRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class OrderForPaymentFragment extends BaseLazyLoadFragment {

    /**
     * Root view inflated in initView and returned to the base fragment.
     */
    View mView;

    @BindView(R.id.recyclerview_order_all)
    RecyclerView recyclerview_order_all;

    @BindView(R.id.refresh_order_all)
    EasyRefreshLayout refresh_order_all;

    MyOrderAllAdapter myCourseAllAdapter;
    /**
     * Total taken from the last response; load-more compares it with page * pagnumber, so it is
     * treated as an item count rather than a page count.
     */
    private int totalpagecount;
    /**
     * One-based index of the last requested page; refresh resets it to 1, load-more raises it, and
     * a failed load-more lowers it again.
     */
    private int page=1;
    /**
     * Page size sent with every request.
     */
    private int pagnumber=8;
    /**
     * Set when a load-more request is issued; onNext then appends instead of replacing, and
     * onError rolls page back.
     */
    private boolean more;
    /**
     * Shown by the adapter when a response holds no items; inflated once in initEvent.
     */
    View emptyView;

    /**
     * Item whose child view was clicked last; the cancel dialog's confirm callback reads its id.
     */
    OrderAllRsp.ListBean orderRsp;

    public OrderForPaymentFragment() {
    }

    public static OrderForPaymentFragment newInstance() {
        OrderForPaymentFragment fragment = new OrderForPaymentFragment();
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
                        // The paging decision runs in the completion callback passed to
                        // loadMoreComplete, 100 ms after load-more starts.
                        refresh_order_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // Example: with a total of 20, page 1 gives 8 < 20 so page 2 is
                                // fetched, page 2 gives 16 < 20 so page 3 is fetched, and page 3
                                // gives 24, which shows the toast instead.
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
                // After a 1000 ms wait, it restarts at page 1; with more false, the response
                // replaces the list and ends the refresh indicator.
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

        // Inflated against the RecyclerView's parent without attaching it, so its layout params
        // come from that parent.
        emptyView = getLayoutInflater().inflate(
                R.layout.layout_status_layout_manager_empty, (ViewGroup) recyclerview_order_all.getParent(), false);
        recyclerview_order_all.setAdapter(myCourseAllAdapter);

        // Only child clicks on orders with status 10 open the cancel dialog; clicks on other items
        // do nothing.
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                orderRsp = myCourseAllAdapter.getItem(position);

                if(orderRsp.getStatus() == 10){
                    // continuePlay is the confirm path and sends the cancel request for the stored
                    // item; exit does nothing.
                    CancelOrderDialog dialog = new CancelOrderDialog(getContext(), new IsUseMobieNetwork() {
                        @Override
                        public void continuePlay() {
                            cancelOrder(orderRsp.getId() + "");
                        }

                        @Override
                        public void exit() {

                        }
                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }

                }

            }
        });


    }


    @Override
    public void onLazyLoad() {
        // The first lazy load fetches page 1, since page starts at 1.
        practiceStatistical();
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
     * it stores the total and either appends the items and ends load-more, or replaces the list
     * and ends the refresh. On failure it ends whichever indicator is active.
     */
    private void practiceStatistical() {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                .getOrder(1, page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<OrderAllRsp>() {

            @Override
            public void onNext(OrderAllRsp rsp) {
                LogUtil.d(" 练习列表：" + rsp);
                // A null or empty list installs the empty view, but the list is still passed to
                // the adapter below.
                if(rsp.getList()==null||rsp.getList().isEmpty()){
                    LogUtil.d(" tuikuanasdada");
                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                totalpagecount = rsp.getTotal();
                if (more){
                    // Appending keeps earlier pages; clearing more makes the next response replace
                    // the list unless another load-more sets it again.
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
                    // Rolls page back so the next load-more asks for the same page again; a failed
                    // page 3 leaves page at 2.
                    page--;
                    refresh_order_all.loadMoreComplete();
                } else {
                    refresh_order_all.refreshComplete();
                }
            }

        });
    }



    /**
     * 取消订单
     */
    private void cancelOrder(String id) {
        CancelOrderRes cancelOrderRes = new CancelOrderRes(id);
        // Sends the cancel request for the given order id, wrapped in a CancelOrderRes body. On
        // success it reloads the list; a failure is ignored.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class)
                .cancelOrder(cancelOrderRes), this.bindToLifecycle(), new ObserverResponseListener<Object>() {

            @Override
            public void onNext(Object rsp) {
                LogUtil.d("取消订单");
                // Reloads from page 1. more is false at this point unless a load-more is pending,
                // so the list is replaced.
                page=1;
                practiceStatistical();

            }

            @Override
            public void onError(Throwable t) {

            }

        });
    }




}
