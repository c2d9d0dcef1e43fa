/*
 * Shows a paged, pull-to-refresh list of promotion records fetched by sharelist, and lets the user
 * phone the person on a record. Each request sends a fixed first argument of 4 and a share_type
 * filter. practiceStatistical sends the request for the current page and filter. Its onNext and
 * onError handlers merge rows into the adapter and end the refresh or load-more animation. The
 * fields page, more, totalpagecount and share_type are shared by the refresh callbacks, the
 * response handlers, onResume and the EventBus subscriber getData, which changes the filter.
 * initEvent must run before any load, because it creates the adapter and empty view that the
 * handlers write to.
 */
package com.teldetra.millionteachers.ui.fragment.promotedetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.teldetra.millionteachers.ondemand.view.TheCustomDialog;
import com.teldetra.millionteachers.ui.adapter.PromoteAllAdapter;
import com.teldetra.millionteachers.ui.bean.PromoteDetailRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.permission.KbPermission;
import com.teldetra.millionteachers.util.permission.KbPermissionListener;
import com.teldetra.millionteachers.util.permission.KbPermissionUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HasTheFailureFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_order_all)
    RecyclerView recyclerview_order_all;
    @BindView(R.id.refresh_order_all)
    EasyRefreshLayout refresh_order_all;
    View emptyView;
    /**
     * 1-based index of the page last requested. Load-more increments it before requesting, and the
     * handlers decrement it when that page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and used with page to decide whether more rows remain.
     */
    private int pagnumber = 8;
    /**
     * Value of getTotal from the last non-empty response. It is compared with page * pagnumber, so
     * it acts as a count of rows across all pages.
     */
    private int totalpagecount;
    PromoteAllAdapter myCourseAllAdapter;
    View mView;
    /**
     * True while a load-more request is pending. The response handlers use it to tell an append
     * from a refresh, and reset it when done.
     */
    private boolean more;
    /**
     * Item of the last child click. The dialog and permission callbacks read this field when they
     * run, not a copy taken at click time.
     */
    PromoteDetailRsp.ListBean promote;
    /**
     * Filter value passed to sharelist. getData sets it to 0 to 3 from EventBus messages, and
     * refresh and load-more reuse it.
     */
    int share_type = 0;

    public static HasTheFailureFragment newInstance() {
        HasTheFailureFragment fragment = new HasTheFailureFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_promote_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        // Guarded so a second call does not register twice, which EventBus rejects with an
        // exception; onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh_order_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Posted with zero delay, so the load-more decision runs after the current
                // callback returns.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The decision runs in the complete callback given to loadMoreComplete
                        // with a 100 ms delay.
                        refresh_order_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // Example: with 8 rows per page and a total of 20, page 1 gives 8
                                // < 20 and page 2 gives 16 < 20, so pages 2 and 3 are requested.
                                // On page 3, 24 < 20 fails and the toast says there is no more.
                                if (page * pagnumber < totalpagecount) {
                                    page++;
                                    practiceStatistical(share_type);
                                    // Set after the request is started; onNext and onError read it
                                    // to append rows or to roll page back.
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

            @Override
            public void onRefreshing() {
                // Waits one second, then restarts at page 1 with the current filter; onNext
                // replaces all rows when page is 1.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        practiceStatistical(share_type);
                    }
                }, 1000);
            }
        });

        recyclerview_order_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new PromoteAllAdapter();
        // Inflated against the list's parent for its layout parameters but not attached. The
        // adapter receives it only when a response carries an empty list.
        emptyView = getLayoutInflater().inflate(R.layout.tuiguang_empty,
                (ViewGroup) recyclerview_order_all.getParent(), false);
        recyclerview_order_all.setAdapter(myCourseAllAdapter);
        // Only taps on the order_price child act on an item, and only when ClickUtil.isFastClick
        // returns true and the item is non-null.
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                promote = myCourseAllAdapter.getItem(position);
                if (id == R.id.order_price) {
                    if (ClickUtil.isFastClick()) {
                        if (promote != null) {
                            String phone = "";
                            // Types 1 and 3 use getOrder_user_mobile and any other type uses
                            // getSubordinate_user_mobile. The same rule picks the number that is
                            // dialed below.
                            if (promote.getType() == 1 || promote.getType() == 3) {
                                phone = promote.getOrder_user_mobile();
                            } else {
                                phone = promote.getSubordinate_user_mobile();
                            }
                            // The dialog shows the prompt followed by the number. Confirming runs
                            // continuePlay, while exit does nothing.
                            TheCustomDialog theCustomDialog = new TheCustomDialog(getContext(), new IsUseMobieNetwork() {
                                @Override
                                public void continuePlay() {
                                    // When KbPermissionUtils reports that runtime permissions must
                                    // be requested, the call waits for ACCESS_NETWORK_STATE and
                                    // CALL_PHONE under request code 200. A refusal opens the
                                    // settings screen through goSetting instead of dialing.
                                    if (KbPermissionUtils.needRequestPermission()) {
                                        KbPermission.with(getActivity()).requestCode(200)
                                                .permission(android.Manifest.permission.ACCESS_NETWORK_STATE)
                                                .permission(android.Manifest.permission.CALL_PHONE)
                                                .callBack(new KbPermissionListener() {
                                            @Override
                                            public void onPermit(int requestCode, String... permission) {
                                                if (promote.getType() == 1 ||promote.getType() == 3) {
                                                    callphone(promote.getOrder_user_mobile());
                                                } else {
                                                    callphone(promote.getSubordinate_user_mobile());
                                                }
                                            }

                                            @Override
                                            public void onCancel(int requestCode, String... permission) {

                                                KbPermissionUtils.goSetting(getContext());
                                            }
                                        }).send();
                                    } else {
                                        // No request is needed, so the number is dialed at once.
                                        if (promote.getType() == 1 || promote.getType() == 3) {
                                            callphone(promote.getOrder_user_mobile());
                                        } else {
                                            callphone(promote.getSubordinate_user_mobile());
                                        }
                                    }

                                }

                                @Override
                                public void exit() {

                                }
                            }, "是否拨号联系" + phone);
                            if (!theCustomDialog.isShowing()) {
                                theCustomDialog.show();
                            }
                        }

                    }
                }
            }
        });

    }

    @Override
    public void onLazyLoad() {
        // First visible load: fetches the page held in page with the current filter.
        practiceStatistical(share_type);

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

    }

    /**
     * Takes the filter as a parameter but reads page and pagnumber from the fields, so callers set
     * page before calling.
     */
    private void practiceStatistical(int share_type) {

        // Results arrive through onNext. onError ends the refresh or load-more indicator and
        // steps back from a page that failed to load.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).sharelist(4, share_type, page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<PromoteDetailRsp>() {
            @Override
            public void onError(Throwable error) {
                if (more) {
                    page--;
                    more = false;
                    refresh_order_all.loadMoreComplete();
                } else {
                    refresh_order_all.refreshComplete();
                }
            }

            @Override
            public void onNext(PromoteDetailRsp promoteDetailRsp) {
                // A non-empty result stores the total. On page 1 it replaces all rows; past page 1
                // it appends when a load-more is pending and otherwise replaces.
                if (promoteDetailRsp.getList() != null && !promoteDetailRsp.getList().isEmpty() && promoteDetailRsp.getList().size() > 0) {
                    totalpagecount = promoteDetailRsp.getTotal();
                    if (page == 1) {
                        refresh_order_all.refreshComplete();
                        myCourseAllAdapter.setNewData(promoteDetailRsp.getList());
                        myCourseAllAdapter.notifyDataSetChanged();
                    } else {
                        if (more) {
                            myCourseAllAdapter.addData(promoteDetailRsp.getList());
                            more = false;
                            refresh_order_all.loadMoreComplete();
                        } else {
                            myCourseAllAdapter.setNewData(promoteDetailRsp.getList());
                            refresh_order_all.refreshComplete();
                        }

                    }
                } else {
                    // Empty or null list: a pending load-more rolls page back, ends the animation
                    // and returns here, keeping the rows already shown.
                    LogUtil.d(" tuikuan");
                    if (more) {
                        page--;
                        more = false;
                        refresh_order_all.loadMoreComplete();
                        return;
                    }
                    refresh_order_all.refreshComplete();
                    // A null list ends the refresh but leaves the current rows and sets no empty
                    // view. An empty list clears the rows and shows emptyView.
                    if (promoteDetailRsp.getList() != null) {
                        myCourseAllAdapter.setNewData(promoteDetailRsp.getList());
                        myCourseAllAdapter.setEmptyView(emptyView);
                        myCourseAllAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // After a load-more, paging restarts from page 1 and page 1 is loaded again, replacing the
        // rows shown.
        if (page > 1) {
            page = 1;
            practiceStatistical(share_type);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Starts a direct ACTION_CALL to the tel: URI. Without CALL_PHONE, the SecurityException is
     * caught and printed, so nothing is dialed and the user sees no error.
     */
    private void callphone(String mobileNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + mobileNumber);
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded registration in initEvent.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getData(String event) {
        if (!TextUtils.isEmpty(event)) {
            page = 1;
            if (event.contains("all")) {
                share_type = 0;
                practiceStatistical(0);
            } else if (event.contains("Directselling")) {
                share_type = 1;
                practiceStatistical(1);
            } else if (event.contains("distribution")) {
                share_type = 2;
                practiceStatistical(2);
            } else if (event.contains("other")) {
                share_type = 3;
                practiceStatistical(3);
            } else if (event.contains("switch")) {
                share_type = 0;
                practiceStatistical(0);
            }

        }


    }


}
