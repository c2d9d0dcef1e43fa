/*
 * Shows a paged list of alerts fetched from the server, opens the screen each alert points to when
 * it is tapped, and marks alerts as read. Lazy load, pull-to-refresh, onResume and mark-all-read
 * each fetch page 1 and replace the list, while load-more raises page and appends the next page.
 * The more flag is the state shared between the scroll callbacks and the response handler: it
 * decides whether a result is appended or replaces the list, and how a failure is rolled back. An
 * unread item is first marked read on the server and only then routed, while a read item is routed
 * at once, both by its type, sub_type and the JSON in its custom field. An EventBus string
 * containing "allalert" marks every alert read and reloads; the subscription is made in initEvent
 * and dropped in onDestroyView.
 */
package com.teldetra.millionteachers.ui.fragment.alerts;

import android.app.Activity;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.CourseDetailsActivity;
import com.teldetra.millionteachers.ui.activity.ICouponsActivity;
import com.teldetra.millionteachers.ui.activity.ICourseActivity;
import com.teldetra.millionteachers.ui.activity.TICourseActivity;
import com.teldetra.millionteachers.ui.activity.TaskDataActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldDetailActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.ShareRecruitingActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.StickysActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebOrderDetailsActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebWaibuActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebWaibuTokenActivity;
import com.teldetra.millionteachers.ui.adapter.HaveClassAlertsAllAdapter;
import com.teldetra.millionteachers.ui.bean.AlertsAllRsp;
import com.teldetra.millionteachers.ui.bean.OfflinePushRsp;
import com.teldetra.millionteachers.ui.bean.ReadAlertRes;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazily loaded fragment whose views come from initView and are wired up in initEvent, so the
 * bound views and the adapter are in place before any request result reaches them.
 */
public class NotSeeFragment extends BaseLazyLoadFragment {

    /**
     * Bound by ButterKnife from the layout inflated in initView; it is only valid between that
     * inflation and onDestroyView.
     */
    @BindView(R.id.recyclerview_alerts_all)
    RecyclerView recyclerview_alerts_all;
    @BindView(R.id.refresh_alerts_all)
    EasyRefreshLayout refresh_alerts_all;
    /**
     * Root view returned from initView, kept so the base class can bind the annotated views
     * against it.
     */
    View mView;
    /**
     * Shown by the adapter when a fetched page comes back null or empty; it is inflated once in
     * initEvent and reused.
     */
    View emptyView;
    HaveClassAlertsAllAdapter myAlertsAllAdapter;
    /**
     * Header row placed above the alert items; it is created with the host activity as its
     * context.
     */
    AlertHeader alertHeader;
    /**
     * True only while a load-more request is in flight, so that its result is appended and its
     * failure undoes the page increase; it is cleared on either outcome.
     */
    private boolean more;
    /**
     * Holds the total from the last response; load-more compares it with page times pagnumber, so
     * it acts as a count of items, not of pages.
     */
    private int totalpagecount;
    /**
     * 1-based page requested next; refresh, onResume and mark-all-read set it back to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every request. With 8 per page and a total of 20, pages 1, 2 and 3 load,
     * and a fourth load-more attempt stops because 3 * 8 = 24 is not below 20.
     */
    private int pagnumber = 8;
    /**
     * Parses the JSON held in an alert's custom field into an OfflinePushRsp when an item is
     * routed.
     */
    Gson gson = new Gson();
    /**
     * Item tapped most recently; redAlerts reads it when its response arrives, so it must still
     * refer to the tapped item at that point.
     */
    AlertsAllRsp.ListBean alertsAllRsp;
    private String mGroupId = "";

    /**
     * Takes no arguments and sets no Bundle, so the fragment needs nothing from its caller.
     */
    public static NotSeeFragment newInstance() {
        return new NotSeeFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching, because the fragment framework attaches the returned view to
        // the container itself.
        mView = inflater.inflate(R.layout.fragment_messzge_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        // Guarded so that running initEvent again on the same instance does not register it twice
        // with EventBus, which would otherwise reject the duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Load-more and pull-to-refresh both end up in getAlerts; the response handler tells them
        // apart only through the more flag.
        refresh_alerts_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Another page exists only while the items already covered by the loaded pages
                // stay below the reported total.
                if (page * pagnumber < totalpagecount) {
                    // The page is raised before the request so getAlerts sends the new page
                    // number; onError lowers it again if the request fails.
                    page++;
                    getAlerts();
                    // Set after getAlerts is called; the response handler relies on this flag
                    // being true by the time the result arrives, so that it appends the page and
                    // ends the load-more spinner.
                    more = true;
                } else {
                    // No request is made here, so the load-more indicator has to be closed by hand
                    // or it would keep spinning.
                    ToastUtils.showShortToast("没有更多了");
                    refresh_alerts_all.loadMoreComplete();
                }
            }

            @Override
            public void onRefreshing() {
                // Refresh always restarts from the first page and leaves more false, so the result
                // replaces the whole list.
                page = 1;
                getAlerts();
            }
        });
        // A vertical list that gets its context from the fragment, so this runs only while the
        // fragment is attached.
        recyclerview_alerts_all.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created once per initEvent, and the header and empty view are attached to
        // it before it is set on the list.
        myAlertsAllAdapter = new HaveClassAlertsAllAdapter();
        alertHeader = new AlertHeader(getActivity());
        myAlertsAllAdapter.addHeaderView(alertHeader);
        // The list's parent is passed only to supply layout parameters; attachToRoot is false so
        // the adapter can decide where the empty view goes.
        emptyView = getLayoutInflater().inflate(R.layout.myalerts_empty, (ViewGroup) recyclerview_alerts_all.getParent(), false);

        recyclerview_alerts_all.setAdapter(myAlertsAllAdapter);
        // Handles clicks on child views inside an item, not on the whole row. The tapped item is
        // stored in alertsAllRsp and then either marked read first or routed at once.
        myAlertsAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {  //监听控件事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in the field, not in a local variable, because the read request's
                // callback needs the same item later to choose where to go.
                alertsAllRsp = myAlertsAllAdapter.getItem(position);
                // A read value of 0 means unread; such items go through the server first, and
                // navigation waits for that request to succeed.
                if (alertsAllRsp.getRead() == 0) {   //消息未读
                    redAlerts(alertsAllRsp.getId());  //传消息ID
                } else {
                    // An item with an empty custom field opens nothing, and neither does one whose
                    // JSON parses to null.
                    if (!TextUtils.isEmpty(alertsAllRsp.getCustom())) {
                        // Decodes the extra routing data, such as ids, open type, object type and
                        // URL, that the branches below read.
                        OfflinePushRsp offlinePushRsp = gson.fromJson(alertsAllRsp.getCustom(), OfflinePushRsp.class);
                        if (offlinePushRsp != null) {
                            // The checks below are separate ifs, but no two match the same type
                            // and sub_type pair, so one tap opens at most one screen. Type 2 with
                            // sub_types 1 and 4 opens ICourseActivity, and sub_type 2 opens
                            // TICourseActivity.
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 1) {
                                IntentUtils.openActivity(getContext(), ICourseActivity.class);
                            }
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 2) {
                                IntentUtils.openActivity(getContext(), TICourseActivity.class);
                            }
                            // Sub_types 3, 5 and 6 of type 2 open course details. They need a
                            // non-empty id, store that id under "course_id" in the user cache, and
                            // pass course_id under the "curseid" key.
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 3) {
                                if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                    UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseid", "" + offlinePushRsp.getCourse_id());
                                    LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                }

                            }
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 4) {
                                IntentUtils.openActivity(getContext(), ICourseActivity.class);
                            }
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 5) {
                                if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                    UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseid", "" + offlinePushRsp.getCourse_id());
                                    LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                }

                            }
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 6) {
                                if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                    UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseid", "" + offlinePushRsp.getCourse_id());
                                    LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                }
                            }
                            // Type 3 with sub_type 1 or 2 opens the coupons screen and reads
                            // nothing from the custom data.
                            if (alertsAllRsp.getType() == 3 && (alertsAllRsp.getSub_type() == 1 || alertsAllRsp.getSub_type() == 2)) {//去使用优惠券
                                IntentUtils.openActivity(getContext(), ICouponsActivity.class);

                            }
                            // Type 3 with sub_type 3 or 4 opens the order details page with the
                            // custom id sent as "ordernumber"; nothing opens when that id is
                            // empty.
                            if (alertsAllRsp.getType() == 3 & (alertsAllRsp.getSub_type() == 3 | alertsAllRsp.getSub_type() == 4)) {//去订单详情页
                                if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("ordernumber", "" + offlinePushRsp.getId());
                                    LogUtil.d("第三方ordernumber：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), WebOrderDetailsActivity.class, bundle);
                                }

                            }
                            // Type 5 with sub_type 1 follows the same course-details path as type
                            // 2 with sub_types 3, 5 and 6.
                            if (alertsAllRsp.getType() == 5 && alertsAllRsp.getSub_type() == 1) {
                                if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                    UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseid", "" + offlinePushRsp.getCourse_id());
                                    LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                }

                            }
                            // Type 6 with sub_type 1 or 2 opens MoldDetailActivity with the custom
                            // id sent as "examination_id".
                            if (alertsAllRsp.getType() == 6 && (alertsAllRsp.getSub_type() == 1 || alertsAllRsp.getSub_type() == 2)) {
                                if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("examination_id", "" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), MoldDetailActivity.class, bundle);    //模板详情去做题
                                }


                            }
                            // Type 7 with sub_types 1 through 6 is routed by the cached
                            // "share_code", not by anything in the custom data.
                            if (alertsAllRsp.getType() == 7 && (alertsAllRsp.getSub_type() == 1 | alertsAllRsp.getSub_type() == 2 | alertsAllRsp.getSub_type() == 3 | alertsAllRsp.getSub_type() == 4 | alertsAllRsp.getSub_type() == 5 | alertsAllRsp.getSub_type() == 6)) {
                                // A non-empty cached share_code leads to StickysActivity; an empty
                                // or missing one leads to ShareRecruitingActivity.
                                if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code"))) {
                                    if (UserBeanCacheHelper.getString("share_code") != null) {
                                        IntentUtils.openActivity(getContext(), StickysActivity.class);
                                    } else {
                                        IntentUtils.openActivity(getContext(), ShareRecruitingActivity.class);
                                    }
                                } else {
                                    IntentUtils.openActivity(getContext(), ShareRecruitingActivity.class);
                                }

                            }

                            // Type 8 with sub_types 1 through 4 opens TaskDataActivity and passes
                            // the cached "allxuebi" string under "myjingbi".
                            if (alertsAllRsp.getType() == 8 && (alertsAllRsp.getSub_type() == 1 | alertsAllRsp.getSub_type() == 2 | alertsAllRsp.getSub_type() == 3 | alertsAllRsp.getSub_type() == 4)) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("myjingbi", UserBeanCacheHelper.getString("allxuebi"));
                                IntentUtils.openActivity(getContext(), TaskDataActivity.class, bundle);

                            }
                            // Type 9 with sub_type 1 is routed by open_type: 2 opens a screen
                            // inside the app chosen by object_type, while 1 and 3 open the URL in
                            // one of two web screens. Any other open_type opens nothing.
                            if (alertsAllRsp.getType() == 9 && (alertsAllRsp.getSub_type() == 1)) {
                                if (!TextUtils.isEmpty(offlinePushRsp.getOpen_type() + "")) {
                                    // For in-app targets, object_type 1 sends object_id to
                                    // WebMainActivity as "curseid", object_type 3 sends it to
                                    // CollectionPlanActivity as "have_child", and any other value
                                    // opens nothing.
                                    if (offlinePushRsp.getOpen_type() == 2) {
                                        if (!TextUtils.isEmpty(offlinePushRsp.getObject_type() + "")) {
                                            if (offlinePushRsp.getObject_type() == 1) {
                                                if (!TextUtils.isEmpty(offlinePushRsp.getObject_id() + "")) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("curseid", "" + offlinePushRsp.getObject_id());
                                                    IntentUtils.openActivity(getContext(), WebMainActivity.class, bundle); //app内课程
                                                }
                                            } else if (offlinePushRsp.getObject_type() == 3) {
                                                if (!TextUtils.isEmpty(offlinePushRsp.getObject_id() + "")) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("have_child", "" + offlinePushRsp.getObject_id());
                                                    IntentUtils.openActivity(getContext(), CollectionPlanActivity.class, bundle); //app内计划
                                                }
                                            }
                                        }
                                    } else if (offlinePushRsp.getOpen_type() == 1) {
                                        // Open_type 1 passes the URL and the alert's own title to
                                        // WebWaibuActivity.
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("curseurl", "" + offlinePushRsp.getUrl());
                                        bundle.putSerializable("urltitle", "" + alertsAllRsp.getTitle());
                                        IntentUtils.openActivity(getContext(), WebWaibuActivity.class, bundle); //第三方不带token
                                    } else if (offlinePushRsp.getOpen_type() == 3) {
                                        // Open_type 3 passes the same two extras as open_type 1
                                        // but opens WebWaibuTokenActivity instead.
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("curseurl", "" + offlinePushRsp.getUrl());
                                        bundle.putSerializable("urltitle", "" + alertsAllRsp.getTitle());
                                        IntentUtils.openActivity(getContext(), WebWaibuTokenActivity.class, bundle); //第三方带token
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // First load when the fragment becomes visible; page is still 1 and more is false, so the
        // result replaces the list.
        getAlerts();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void getAlerts() {
        // Requests one page of alerts of size pagnumber. bindToLifecycle ties the request to the
        // fragment's lifecycle so its callbacks are tied to this view.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getAlerts(1, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<AlertsAllRsp>() {
            @Override
            public void onNext(AlertsAllRsp myAlertsRsp) {
                // The empty view is set before the data; when the list has items the adapter shows
                // them, so the empty view appears only when there is nothing to show.
                if (myAlertsRsp.getList() == null || myAlertsRsp.getList().isEmpty()) {
                    myAlertsAllAdapter.setEmptyView(emptyView);
                }
                // The total is refreshed on every response, so the next load-more check uses the
                // latest count from the server.
                totalpagecount = myAlertsRsp.getTotal();
                // Appends only for a load-more request. Refresh, onResume, lazy load and
                // mark-all-read all replace the list, which also drops items from pages past the
                // first.
                if (more) {
                    myAlertsAllAdapter.addData(myAlertsRsp.getList());
                    more = false;
                    refresh_alerts_all.loadMoreComplete();
                } else {
                    // Replaces the whole data set and ends the pull-to-refresh indicator.
                    myAlertsAllAdapter.setNewData(myAlertsRsp.getList());
                    refresh_alerts_all.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a failed load-more the page goes back so the next attempt asks for the same
                // page again, and more is cleared so later results are not appended.
                if (more) {
                    page--;
                    more = false;
                    refresh_alerts_all.loadMoreComplete();
                } else {
                    // A failed refresh leaves the current list in place and only stops the
                    // spinner.
                    refresh_alerts_all.refreshComplete();
                }
            }
        });
    }

    private void redAlerts(String alertId) {
        // Wraps the single alert id as the request body for the mark-as-read call.
        ReadAlertRes readAlertRes = new ReadAlertRes(alertId);
        // On success it routes using the item stored in alertsAllRsp; on failure it shows a toast
        // and opens nothing, so navigation needs the read request to succeed first.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).redAlerts(readAlertRes), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object myAlertsRsp) {

                // Same routing as the click handler for already read items. Both copies must stay
                // in step, or an alert would open a different screen depending on whether it was
                // read.
                if (!TextUtils.isEmpty(alertsAllRsp.getCustom())) {
                    OfflinePushRsp offlinePushRsp = gson.fromJson(alertsAllRsp.getCustom(), OfflinePushRsp.class);
                    if (offlinePushRsp != null) {
                        // As in the click handler, each type and sub_type pair matches at most one
                        // of these blocks.
                        if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 1) {
                            IntentUtils.openActivity(getContext(), ICourseActivity.class);
                        }
                        if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 2) {
                            IntentUtils.openActivity(getContext(), TICourseActivity.class);
                        }
                        if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 3) {
                            if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseid", "" + offlinePushRsp.getCourse_id());
                                LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                            }
                        }
                        if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 4) {
                            IntentUtils.openActivity(getContext(), ICourseActivity.class);
                        }
                        if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 5) {
                            if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseid", "" + offlinePushRsp.getCourse_id());
                                LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                            }
                        }
                        if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 6) {
                            if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseid", "" + offlinePushRsp.getCourse_id());
                                LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                            }
                        }
                        // Coupon and order alerts for type 3, routed exactly as in the click
                        // handler.
                        if (alertsAllRsp.getType() == 3 && (alertsAllRsp.getSub_type() == 1 || alertsAllRsp.getSub_type() == 2)) {//去使用优惠券
                            IntentUtils.openActivity(getContext(), ICouponsActivity.class);

                        }
                        if (alertsAllRsp.getType() == 3 & (alertsAllRsp.getSub_type() == 3 | alertsAllRsp.getSub_type() == 4)) {//去订单详情页
                            if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("ordernumber", "" + offlinePushRsp.getId());
                                LogUtil.d("第三方ordernumber：" + offlinePushRsp.getId());
                                IntentUtils.openActivity(getContext(), WebOrderDetailsActivity.class, bundle);
                            }

                        }
                        if (alertsAllRsp.getType() == 5 && alertsAllRsp.getSub_type() == 1) {
                            if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseid", "" + offlinePushRsp.getCourse_id());
                                LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                            }

                        }
                        if (alertsAllRsp.getType() == 6 && (alertsAllRsp.getSub_type() == 1 || alertsAllRsp.getSub_type() == 2)) {
                            if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("examination_id", "" + offlinePushRsp.getId());
                                IntentUtils.openActivity(getContext(), MoldDetailActivity.class, bundle);    //模板详情去做题
                            }


                        }
                        // Share alerts for type 7, routed by the cached share_code.
                        if (alertsAllRsp.getType() == 7 && (alertsAllRsp.getSub_type() == 1 | alertsAllRsp.getSub_type() == 2 | alertsAllRsp.getSub_type() == 3 | alertsAllRsp.getSub_type() == 4 | alertsAllRsp.getSub_type() == 5 | alertsAllRsp.getSub_type() == 6)) {
                            if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code"))) {
                                if (UserBeanCacheHelper.getString("share_code") != null) {
                                    IntentUtils.openActivity(getContext(), StickysActivity.class);
                                } else {
                                    IntentUtils.openActivity(getContext(), ShareRecruitingActivity.class);
                                }
                            } else {
                                IntentUtils.openActivity(getContext(), ShareRecruitingActivity.class);
                            }
                        }
                        if (alertsAllRsp.getType() == 8 && (alertsAllRsp.getSub_type() == 1 | alertsAllRsp.getSub_type() == 2 | alertsAllRsp.getSub_type() == 3 | alertsAllRsp.getSub_type() == 4)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("myjingbi", UserBeanCacheHelper.getString("allxuebi"));
                            IntentUtils.openActivity(getContext(), TaskDataActivity.class, bundle);
                        }
                        // Promotional alerts for type 9, routed by open_type and then object_type,
                        // as in the click handler.
                        if (alertsAllRsp.getType() == 9 && (alertsAllRsp.getSub_type() == 1)) {
                            if (!TextUtils.isEmpty(offlinePushRsp.getOpen_type() + "")) {
                                if (offlinePushRsp.getOpen_type() == 2) {
                                    if (!TextUtils.isEmpty(offlinePushRsp.getObject_type() + "")) {
                                        if (offlinePushRsp.getObject_type() == 1) {
                                            if (!TextUtils.isEmpty(offlinePushRsp.getObject_id() + "")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("curseid", "" + offlinePushRsp.getObject_id());
                                                IntentUtils.openActivity(getContext(), WebMainActivity.class, bundle); //app内课程
                                            }
                                        } else if (offlinePushRsp.getObject_type() == 3) {
                                            if (!TextUtils.isEmpty(offlinePushRsp.getObject_id() + "")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("have_child", "" + offlinePushRsp.getObject_id());
                                                IntentUtils.openActivity(getContext(), CollectionPlanActivity.class, bundle); //app内计划
                                            }
                                        }
                                    }
                                } else if (offlinePushRsp.getOpen_type() == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", "" + offlinePushRsp.getUrl());
                                    bundle.putSerializable("urltitle", "" + alertsAllRsp.getTitle());
                                    IntentUtils.openActivity(getContext(), WebWaibuActivity.class, bundle); //第三方不带token
                                } else if (offlinePushRsp.getOpen_type() == 3) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", "" + offlinePushRsp.getUrl());
                                    bundle.putSerializable("urltitle", "" + alertsAllRsp.getTitle());
                                    IntentUtils.openActivity(getContext(), WebWaibuTokenActivity.class, bundle); //第三方带token
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The item keeps its unread state on the server, so tapping it again retries the
                // request.
                ToastUtils.showShortToast("操作失败，请重试");
            }
        });
    }

    private void allredAlerts() {
        // Marks every alert read on the server; it is started only by the EventBus handler.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).allredAlerts(), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object myAlertsRsp) {
                // After success the list reloads from page 1 so the items show their new read
                // state; a failure does nothing, leaving the list as it was.
                ToastUtils.showLongToast("全部已读");
                page = 1;
                getAlerts();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 and replaces the list, so read states changed in a screen
        // opened from this list show when the user comes back.
        page = 1;
        getAlerts();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initEvent, so no EventBus string is delivered to this
        // fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it starts the mark-all-read request. Only non-empty strings
     * containing "allalert" act. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.contains("allalert")) {
                allredAlerts();
            }
        }
    }

}
