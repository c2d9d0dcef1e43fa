/*
 * Lists promotion records page by page in a pull-to-refresh RecyclerView and offers to phone the
 * person linked to a tapped record. It works like ForTheFragment, except that practiceStatistical
 * calls sharelist with 3 as its first argument. The fields page, more and totalpagecount link the
 * refresh and load-more callbacks to the response handler. Load-more raises page and sets more,
 * and the handler appends or replaces rows, or lowers page again when that page comes back empty
 * or fails. EventBus String events change the filter in share_type and reload from page 1.
 */
package com.teldetra.millionteachers.ui.fragment.promotedetail;

import android.Manifest;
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

public class HasBeenSettledFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_order_all)
    RecyclerView recyclerview_order_all;
    @BindView(R.id.refresh_order_all)
    EasyRefreshLayout refresh_order_all;
    private int page = 1;  //当前页
    private int pagnumber = 8;  //每页显示数目
    /**
     * Record total from the last response that contained rows; compared with page * pagnumber
     * before loading more.
     */
    private int totalpagecount;
    /**
     * Set while a load-more is in flight; the handlers use it to append instead of replace and to
     * undo the page increment.
     */
    private boolean more;
    PromoteAllAdapter myCourseAllAdapter;
    View mView;
    View emptyView;
    /**
     * Second sharelist argument; 0 until getData changes it.
     */
    int share_type=0;
    /**
     * Last tapped row; the dial callbacks read this field when they run, not the row they were
     * created for.
     */
    PromoteDetailRsp.ListBean promote;


    public static HasBeenSettledFragment newInstance() {
        return new HasBeenSettledFragment();
    }




    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Not attached here; the container is passed only for layout params.
        mView=inflater.inflate(R.layout.fragment_promote_all, container, false);
        return mView;

    }

    @Override
    public void initEvent() {
        // Guarded because EventBus throws on a second register of the same object; onDestroyView
        // unregisters so a new view registers again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        refresh_order_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_order_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // With 8 per page and a total of 17: page 1 gives 8 < 17 and page
                                // 2 loads, page 2 gives 16 < 17 and page 3 loads, page 3 gives 24,
                                // so the toast shows and nothing is requested.
                                if (page * pagnumber < totalpagecount) {
                                    //判断是否还有跟多数据；
                                    page++;
                                    practiceStatistical(share_type);
                                    // Tells the handler this request appends, and that page must
                                    // be lowered again on an empty page or error.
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

                // One second later paging starts over at page 1 with the current filter, which
                // makes the handler replace the rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        practiceStatistical(share_type);

                    }
                }, 1000);
            }
        });

        recyclerview_order_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new PromoteAllAdapter();
         // Gets layout params from the list's parent without being attached; used as the adapter's
         // empty view when a request returns no rows.
         emptyView = getLayoutInflater().inflate(R.layout.tuiguang_empty, (ViewGroup) recyclerview_order_all.getParent(), false);
        recyclerview_order_all.setAdapter(myCourseAllAdapter);
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Saved in the field so the dialog and permission callbacks can use it later.
                promote = myCourseAllAdapter.getItem(position);

                switch (viewId) {
                    case R.id.order_price:
                        // Nothing happens on this tap unless ClickUtil.isFastClick returns true.
                        if (ClickUtil.isFastClick()){
                            if (promote!=null){
                                String mobile;
                                // For types 1 and 3 the order user's number is used, for every
                                // other type the subordinate user's; the two dial paths below
                                // apply the same rule.
                                if (promote.getType() == 1||promote.getType() == 3) {
                                     mobile=promote.getOrder_user_mobile();
                                } else {
                                     mobile=promote.getSubordinate_user_mobile();
                                }


                                TheCustomDialog theCustomDialog = new TheCustomDialog(getContext(), new IsUseMobieNetwork() {
                                    @Override
                                    public void continuePlay() {

                                        // If permissions must be requested at runtime, CALL_PHONE
                                        // and ACCESS_NETWORK_STATE are requested and the call
                                        // happens only in onPermit; on cancel the settings screen
                                        // opens.
                                        if (KbPermissionUtils.needRequestPermission()) {
                                            KbPermission.with(getActivity()).requestCode(200).permission(Manifest.permission.ACCESS_NETWORK_STATE).permission(Manifest.permission.CALL_PHONE)
                                                    .callBack(new KbPermissionListener() {
                                                        @Override
                                                        public void onPermit(int requestCode, String... permission) {
                                                            if (promote.getType() == 1||promote.getType() == 3) {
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
                                            if (promote.getType() == 1||promote.getType() == 3) {
                                                callphone(promote.getOrder_user_mobile());
                                            } else {
                                                callphone(promote.getSubordinate_user_mobile());
                                            }

                                        }
                                    }

                                    @Override
                                    public void exit() {
                                    }
                                },"是否拨号联系" +mobile);
                                if (!theCustomDialog.isShowing()){
                                    theCustomDialog.show();

                                }
                            }
                        }
                        break;

                }
            }
        });

    }

    @Override
    public void onLazyLoad() {
        // Initial load with the current page and filter.
        practiceStatistical(share_type);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }


    /**
     * Fetches one page for the given filter with the shared page and pagnumber, bound to the
     * fragment lifecycle. The listener fills the adapter and finishes the running refresh or
     * load-more animation.
     */
    private void practiceStatistical(int type) {

        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).sharelist(3,type,page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<PromoteDetailRsp>() {
            @Override
            public void onNext(PromoteDetailRsp response) {
                // totalpagecount changes only when the list has rows.
                if (response.getList()!=null&&!response.getList().isEmpty()&&response.getList().size()>0){
                    totalpagecount = response.getTotal();
                    // Page 1 requests always replace the rows shown.
                    if (page == 1) {
                        refresh_order_all.refreshComplete();
                        myCourseAllAdapter.setNewData(response.getList());
                        myCourseAllAdapter.notifyDataSetChanged();
                    } else {
                        // After page 1, only a load-more appends; any other request replaces.
                        if (more) {
                            myCourseAllAdapter.addData(response.getList());
                            more = false;
                            refresh_order_all.loadMoreComplete();
                        } else {
                            myCourseAllAdapter.setNewData(response.getList());
                            refresh_order_all.refreshComplete();
                        }
                    }
                }else {
                    LogUtil.d(" tuikuan");
                    // An empty load-more page lowers page again so the same page is asked for next
                    // time; the rows shown are kept.
                    if (more) {
                        page--;
                        more = false;
                        refresh_order_all.loadMoreComplete();
                        return;
                    }

                    refresh_order_all.refreshComplete();
                    // An empty list clears the rows and shows emptyView; a null list changes
                    // nothing except ending the refresh.
                    if (response.getList() != null) {
                        myCourseAllAdapter.setNewData(response.getList());
                        myCourseAllAdapter.setEmptyView(emptyView);
                        myCourseAllAdapter.notifyDataSetChanged();

                    }

                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load-more lowers page by one, so a failed page 2 leaves page at 1 and a
                // retry asks for page 2 again; other failures only end the refresh.
                if (more) {
                    page--;
                    more = false;
                    refresh_order_all.loadMoreComplete();
                } else {
                    refresh_order_all.refreshComplete();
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
     * Dials at once with ACTION_CALL; without the call permission the SecurityException is caught
     * and printed and no call starts.
     */
    private void callphone(String mobile) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the guarded register in initEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called for every String posted on the default EventBus; null or empty is ignored. Keywords
     * are tested in the order all, Directselling, distribution, other, switch and the first match
     * wins, so "switch to other" selects 3; switch alone maps to 0. page is set to 1 even when
     * nothing matches and no request is sent.
     */
    @Subscribe
    public void getData(String event) {
        if (!TextUtils.isEmpty(event)) {
            page=1;
            if (event.contains("all")) {
                share_type=0;
                practiceStatistical(0);

            }else if (event.contains("Directselling")){
                share_type=1;
                practiceStatistical(1);

            }else if (event.contains("distribution")){
                share_type=2;
                practiceStatistical(2);

            }else if (event.contains("other")){
                share_type=3;
                practiceStatistical(3);
            }else if (event.contains("switch")){
                share_type=0;
                practiceStatistical(0);

            }

        }
    }



}
