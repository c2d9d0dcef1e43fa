/*
 * Shows a paged, pull-to-refresh list of promotion records fetched by sharelist, and lets the user
 * phone the person on a tapped record. Each request sends a fixed first argument of 0 and a
 * share_type filter. practiceStatistical requests the page held in the page field. onNext appends
 * rows or replaces them according to more, while onError and empty results end the animation and
 * roll back a failed load-more. share_type is never assigned after its initializer here, so every
 * request uses filter 0.
 */
package com.teldetra.millionteachers.ui.fragment.promotedetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.teldetra.millionteachers.ondemand.view.TheCustomDialog;
import com.teldetra.millionteachers.ui.adapter.PromoteAllAdapter;
import com.teldetra.millionteachers.ui.bean.PromoteDetailRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.permission.KbPermission;
import com.teldetra.millionteachers.util.permission.KbPermissionListener;
import com.teldetra.millionteachers.util.permission.KbPermissionUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class PromoteAllFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_order_all)
    RecyclerView recyclerview_order_all;
    @BindView(R.id.refresh_order_all)
    EasyRefreshLayout refresh_order_all;
    /**
     * 1-based page last requested. Load-more increments it before requesting, and failed or empty
     * load-more responses decrement it.
     */
    private int page = 1;
    /**
     * Page size sent with each request and multiplied by page to judge whether rows remain.
     */
    private int pagnumber = 8;
    /**
     * Set only from non-empty responses via getTotal, and compared against page * pagnumber as a
     * row count.
     */
    private int totalpagecount ;
    PromoteAllAdapter myCourseAllAdapter;
    View mView;
    /**
     * True while a load-more request is pending; the handlers read it to choose between appending
     * and replacing rows.
     */
    private boolean more;
    /**
     * Last tapped item, read later by the dialog and permission callbacks.
     */
    PromoteDetailRsp.ListBean promote;
    View emptyView;
    int share_type = 0;

    public static PromoteAllFragment newInstance() {
        PromoteAllFragment fragment = new PromoteAllFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_promote_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {

        refresh_order_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Zero-delay post, then loadMoreComplete runs the decision in its complete
                // callback after 100 ms.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refresh_order_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // Example: with 8 per page and a total of 8, 1 * 8 < 8 fails on
                                // the first load-more, so no second page is requested and the
                                // toast is shown.
                                if (page * pagnumber < totalpagecount) {
                                    page++;
                                    practiceStatistical(share_type);
                                    // Set after the request starts; the response handlers use it
                                    // to append or roll back.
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
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        // Clearing more makes the coming response replace rows instead of
                        // appending them.
                        more = false;
                        practiceStatistical(share_type);
                    }
                }, 1000);
            }
        });

        recyclerview_order_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new PromoteAllAdapter();
        // Inflated with the list's parent for layout parameters but not attached;
        // practiceStatistical hands it to the adapter after an empty or null result.
        emptyView = getLayoutInflater().inflate(R.layout.tuiguang_empty,
                (ViewGroup) recyclerview_order_all.getParent(), false);
        recyclerview_order_all.setAdapter(myCourseAllAdapter);

        // Reacts to every child view the adapter reports, with no id check. Type 1 picks
        // getOrder_user_mobile and any other type picks getSubordinate_user_mobile, both for the
        // prompt and for the number dialed.
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in the field, so the callbacks below dial the item tapped last.
                promote = myCourseAllAdapter.getItem(position);
                String phone = "";
                if (promote.getType() == 1) {
                    phone = promote.getOrder_user_mobile();
                } else {
                    phone = promote.getSubordinate_user_mobile();
                }
                TheCustomDialog theCustomDialog = new TheCustomDialog(getContext(), new IsUseMobieNetwork() {
                    @Override
                    public void continuePlay() {
                        // If runtime permissions must be requested, dialing waits for
                        // ACCESS_NETWORK_STATE and CALL_PHONE under request code 200. A refusal
                        // opens settings through goSetting; otherwise the number is dialed at
                        // once.
                        if (KbPermissionUtils.needRequestPermission()) {
                            KbPermission.with(getActivity()).requestCode(200)
                                    .permission(android.Manifest.permission.ACCESS_NETWORK_STATE)
                                    .permission(android.Manifest.permission.CALL_PHONE)
                                    .callBack(new KbPermissionListener() {
                                @Override
                                public void onPermit(int requestCode, String... permission) {
                                    if (promote.getType() == 1) {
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
                            if (promote.getType() == 1) {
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
        });

    }

    @Override
    public void onLazyLoad() {
        // First visible load, always with filter 0.
        practiceStatistical(share_type);

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

    }

    /**
     * Reads page and pagnumber from fields, so callers set page before calling.
     */
    private void practiceStatistical(int share_type) {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).sharelist(0, share_type, page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<PromoteDetailRsp>() {
            @Override
            public void onError(Throwable error) {
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again.
                if (more) {
                    more = false;
                    page--;
                    refresh_order_all.loadMoreComplete();
                } else {
                    refresh_order_all.refreshComplete();
                }
            }

            @Override
            public void onNext(PromoteDetailRsp promoteDetailRsp) {
                // Total is updated only from non-empty responses. Rows are appended during a
                // load-more and replaced otherwise, whatever the page number.
                if (promoteDetailRsp.getList() != null && !promoteDetailRsp.getList().isEmpty()) {
                    totalpagecount = promoteDetailRsp.getTotal();
                    if (more) {
                        myCourseAllAdapter.addData(promoteDetailRsp.getList());
                        more = false;
                        refresh_order_all.loadMoreComplete();
                    } else {
                        myCourseAllAdapter.setNewData(promoteDetailRsp.getList());
                        refresh_order_all.refreshComplete();
                    }


                } else {
                    // An empty or null result ends the animation, and on a refresh it also clears
                    // the current rows.
                    LogUtil.d(" tuikuan");
                    if (more) {
                        more = false;
                        page--;
                        refresh_order_all.loadMoreComplete();
                    } else {
                        myCourseAllAdapter.setNewData(null);
                        refresh_order_all.refreshComplete();
                    }
                    // Set in both branches, including after an empty load-more that keeps the
                    // existing rows.
                    myCourseAllAdapter.setEmptyView(emptyView);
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
     * Starts a direct ACTION_CALL to the tel: URI. A SecurityException from a missing CALL_PHONE
     * grant is caught and printed, so no call is placed.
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
}
