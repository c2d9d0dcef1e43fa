/*
 * Shows a paged list of promotion records in a pull-to-refresh RecyclerView and lets the user
 * phone the person tied to a record. Every load goes through practiceStatistical, which calls
 * sharelist with 2 as its first argument, the filter in share_type and the current page, then
 * fills PromoteAllAdapter. The fields page, more and totalpagecount are shared by the refresh and
 * load-more callbacks and the response handler. Load-more advances page and sets more, and the
 * handler appends or replaces rows, or rolls page back on an empty or failed page. String events
 * on EventBus switch the filter and reload from page 1.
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
import android.view.Window;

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

public class ForTheFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_order_all)
    RecyclerView recyclerview_order_all;
    @BindView(R.id.refresh_order_all)
    EasyRefreshLayout refresh_order_all;
    private int page = 1;  //当前页
    private int pagnumber = 8;  //每页显示数目
    /**
     * Total record count from the last response that had rows; load-more compares it with page *
     * pagnumber.
     */
    private int totalpagecount;
    /**
     * True while a load-more request is outstanding; the response and error handlers use it to
     * choose append over replace and to undo the page increment.
     */
    private boolean more;
    PromoteAllAdapter myCourseAllAdapter;
    View mView;
    View emptyView;
    /**
     * Filter passed as the second sharelist argument; it starts at 0 and only getData changes it.
     */
    int share_type=0;
    /**
     * Row most recently tapped; the dial callbacks read it when they run, so they act on whatever
     * row it holds at that moment.
     */
    PromoteDetailRsp.ListBean promote;
    TheCustomDialog isUseMobileNetworkDialog;
    private Window window;


    public static ForTheFragment newInstance() {
        return new ForTheFragment();
    }




    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching; the container only supplies layout params, and the caller
        // attaches the returned view.
        mView=inflater.inflate(R.layout.fragment_promote_all, container, false);
        return mView;

    }

    @Override
    public void initEvent() {
        // EventBus throws when the same object registers twice, so registration is guarded;
        // onDestroyView unregisters, and the next view creation registers again.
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
                                // Example with 8 per page and a total of 20: from page 1, 8 < 20
                                // so page 2 loads; from page 2, 16 < 20 so page 3 loads; from page
                                // 3, 24 is not below 20, so a toast shows and no request is sent.
                                if (page * pagnumber < totalpagecount) {
                                    //判断是否还有跟多数据；
                                    page++;
                                    practiceStatistical(share_type);
                                    // Marks this as a load-more so the handler appends rows, or
                                    // rolls page back on an empty page or an error.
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

                // After a one-second delay paging restarts and page 1 is requested with the
                // current filter, so the handler replaces the rows.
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
         // Inflated against the list's parent for layout params but not attached; the adapter gets
         // it only when a request returns an empty list.
         emptyView = getLayoutInflater().inflate(R.layout.tuiguang_empty, (ViewGroup) recyclerview_order_all.getParent(), false);
        recyclerview_order_all.setAdapter(myCourseAllAdapter);
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Kept in a field so the dialog and permission callbacks below can reach the
                // tapped row later.
                promote = myCourseAllAdapter.getItem(position);

                switch (viewId) {
                    case R.id.order_price:
                        // The dial flow only starts when ClickUtil.isFastClick returns true.
                        if (ClickUtil.isFastClick()){
                            if (promote!=null){
                                String mobile;
                                // Types 1 and 3 dial the order user's number and any other type
                                // the subordinate user's; both dial paths below repeat this rule.
                                if (promote.getType() == 1||promote.getType() == 3) {
                                     mobile=promote.getOrder_user_mobile();
                                } else {
                                     mobile=promote.getSubordinate_user_mobile();
                                }


                                TheCustomDialog theCustomDialog = new TheCustomDialog(getContext(), new IsUseMobieNetwork() {
                                    @Override
                                    public void continuePlay() {

                                        // When runtime permissions must be requested, CALL_PHONE
                                        // and ACCESS_NETWORK_STATE are asked for first and the
                                        // call is placed only from onPermit; cancelling opens the
                                        // settings screen instead.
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
        // First load once the fragment is shown: current page with the current filter.
        practiceStatistical(share_type);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }


    /**
     * Requests one page for the given filter using the shared page and pagnumber, tied to the
     * fragment lifecycle through bindToLifecycle. The listener updates the adapter and ends
     * whichever refresh or load-more animation is running.
     */
    private void practiceStatistical(int type) {

        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).sharelist(2,type,page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<PromoteDetailRsp>() {
            @Override
            public void onNext(PromoteDetailRsp response) {
                // Only a page with rows updates totalpagecount; an empty or null list leaves it as
                // it was.
                if (response.getList()!=null&&!response.getList().isEmpty()&&response.getList().size()>0){
                    totalpagecount = response.getTotal();
                    // Page 1 comes from a first load, a pull-to-refresh, a filter event or
                    // onResume, and always replaces the rows.
                    if (page == 1) {
                        refresh_order_all.refreshComplete();
                        myCourseAllAdapter.setNewData(response.getList());
                        myCourseAllAdapter.notifyDataSetChanged();
                    } else {
                        // Past page 1, rows are appended only for a load-more; otherwise they
                        // replace the list.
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
                    // An empty load-more page undoes the increment, so the next load-more asks for
                    // the same page again, and the rows shown stay as they are.
                    if (more) {
                        page--;
                        more = false;
                        refresh_order_all.loadMoreComplete();
                        return;
                    }

                    refresh_order_all.refreshComplete();
                    // An empty list clears the rows and shows emptyView; a null list leaves the
                    // adapter untouched and only ends the refresh.
                    if (response.getList() != null) {
                        myCourseAllAdapter.setNewData(response.getList());
                        myCourseAllAdapter.setEmptyView(emptyView);
                        myCourseAllAdapter.notifyDataSetChanged();

                    }

                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load-more rolls page back by one, so after a failed page 3 page is 2
                // and the next load-more asks for page 3 again; any other failed request just ends
                // the refresh.
                if (more) {
                    more = false;
                    page--;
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
     * Places the call directly with ACTION_CALL; if the call permission is missing, the
     * SecurityException is caught and printed and no call starts.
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
        // Pairs with the guarded register in initEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted to the default EventBus. The first keyword found wins, checked
     * in the order all, Directselling, distribution, other, switch, so an event containing both
     * "all" and "other" selects 0; switch also maps to 0. page is reset to 1 even when no keyword
     * matches, though then no request is sent.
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
