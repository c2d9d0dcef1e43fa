/*
 * Shows a paged, pull-to-refresh list of alerts loaded through ServiceApi.getAlerts (first
 * argument fixed at 2), and opens a screen when an entry is tapped, chosen from the entry's type
 * and sub_type plus JSON held in its custom field. initEvent sets up the refresh layout, the
 * adapter with its header and empty view, the tap handler and the EventBus registration.
 * onLazyLoad, onResume, pull-to-refresh and mark-all-read reload from page 1 and replace the list,
 * while load-more fetches the next page and appends it. The page, more and totalpagecount fields
 * are shared between the refresh callbacks and the network callbacks, and alertsAllRsp keeps the
 * tapped entry until the mark-read response arrives.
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
import com.teldetra.millionteachers.ui.adapter.HuodongAlertsAllAdapter;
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
 * Lifecycle hooks come from BaseLazyLoadFragment: initView supplies the layout, initEvent wires
 * listeners, and onLazyLoad triggers the first fetch; bindToLifecycle, also inherited, ties each
 * request to this fragment.
 */
public class SysMessageFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_alerts_all)
    RecyclerView recyclerview_alerts_all;
    /**
     * Added to the adapter as a header view, so it sits above every alert row and survives
     * setNewData and addData calls.
     */
    AlertHeader alertHeader;
    @BindView(R.id.refresh_alerts_all)
    EasyRefreshLayout refresh_alerts_all;
    HuodongAlertsAllAdapter myAlertsAllAdapter;
    /**
     * True only while a load-more request is in flight; getAlerts' callbacks read it to decide
     * between appending and replacing, and to choose which spinner to stop, then reset it to
     * false.
     */
    private boolean more;
    /**
     * One-based page index sent to getAlerts; reset to 1 by refresh, resume and mark-all-read,
     * advanced only by onLoadMore and rolled back on a failed load-more.
     */
    private int page = 1;
    /**
     * Page size sent with every request; it also scales the load-more check against
     * totalpagecount.
     */
    private int pagnumber = 8;
    /**
     * Copied from getTotal() of the latest response and compared with page * pagnumber, so it is
     * used as a total item count rather than a page count; it stays 0 until the first response
     * arrives.
     */
    private int totalpagecount;
    /**
     * The entry last tapped; redAlerts' success callback reads this field, not its response, to
     * pick the screen, so a new tap before that response arrives changes which entry gets routed.
     */
    AlertsAllRsp.ListBean alertsAllRsp;
    /**
     * Parses each entry's custom JSON into OfflinePushRsp for routing in both the tap handler and
     * redAlerts.
     */
    Gson gson = new Gson();
    View mView;
    /**
     * Inflated once in initEvent and handed to the adapter whenever a response has a null or empty
     * list.
     */
    View emptyView;
    private String mGroupId = "";

    /**
     * Takes no arguments; the fragment carries no Bundle, so all state starts from the field
     * defaults.
     */
    public static SysMessageFragment newInstance() {
        SysMessageFragment fragment = new SysMessageFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.fragment_messzge_all, container, false);
        mView = fragmentView;
        return fragmentView;
    }

    @Override
    public void initEvent() {
        // EventBus throws if the same subscriber registers twice, so the check lets initEvent run
        // again after a view is recreated, since onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh_alerts_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Requests another page only while the items already covered are fewer than the
                // total. Example with total 20 and size 8: page 1 gives 8 < 20, load page 2; page
                // 2 gives 16 < 20, load page 3; page 3 gives 24, not below 20, so the toast shows
                // instead.
                if (page * pagnumber < totalpagecount) {
                    // page moves up before the request so getAlerts sends the new index; more is
                    // set so the response appends, and onError rolls page back if the request
                    // fails.
                    page++;
                    getAlerts();
                    more = true;
                } else {
                    // Nothing to load: a short toast shows, and loadMoreComplete stops the footer
                    // spinner that the layout started for this pull.
                    ToastUtils.showShortToast("没有更多了");
                    refresh_alerts_all.loadMoreComplete();
                }
            }

            @Override
            public void onRefreshing() {
                // Back to the first page with more left false, so onNext replaces the whole list
                // and calls refreshComplete.
                page = 1;
                getAlerts();
            }
        });
        recyclerview_alerts_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myAlertsAllAdapter = new HuodongAlertsAllAdapter();
        alertHeader = new AlertHeader(getActivity());
        // The header is attached before the adapter is set on the RecyclerView, so the first
        // layout already includes it.
        myAlertsAllAdapter.addHeaderView(alertHeader);
        // The RecyclerView's parent is passed only to supply layout parameters; attachToRoot is
        // false, and the adapter places the view when setEmptyView is called.
        emptyView = getLayoutInflater().inflate(R.layout.myalerts_empty, (ViewGroup) recyclerview_alerts_all.getParent(), false);
        recyclerview_alerts_all.setAdapter(myAlertsAllAdapter);
        myAlertsAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved in a field rather than a local because redAlerts' asynchronous success
                // callback routes using this same entry.
                alertsAllRsp = myAlertsAllAdapter.getItem(position);
                // An unread entry (read == 0) is first marked read on the server and only opens a
                // screen once that call succeeds; a read entry is routed straight away below.
                if (alertsAllRsp.getRead() == 0) {
                    redAlerts(alertsAllRsp.getId());
                } else {
                    //已读消息
                    //判断一下这个信息消息的custom是否为空
                    if (!TextUtils.isEmpty(alertsAllRsp.getCustom())) {
                        // Nothing opens when custom is empty. Gson throws on malformed JSON, and
                        // the null check covers input that parses to no object.
                        OfflinePushRsp offlinePushRsp = gson.fromJson(alertsAllRsp.getCustom(), OfflinePushRsp.class);
                        if (offlinePushRsp != null) {
                            //已分析好数据，在这里开始转定向
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 1) {
                                //1-图文课程专题   ICourseActivity
                                IntentUtils.openActivity(getContext(), ICourseActivity.class);
                            }
                            // Each type/sub_type test is a separate if rather than an else-if, so
                            // every test runs on each tap; a pair that matches none of them opens
                            // nothing.
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 2) {
                                //2-直播课程专题  TICourseActivity
                                IntentUtils.openActivity(getContext(), TICourseActivity.class);
                            }
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 3) {
                                //3-我的课程   CourseDetailsActivity
                                if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                    // The item id is saved under course_id in the user cache
                                    // before the details screen opens, while the screen itself
                                    // receives getCourse_id() as text under the key curseid; the
                                    // emptiness check applies to getId(), not to the course id.
                                    UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseid", offlinePushRsp.getCourse_id() + "");
                                    LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                }
                            }
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 4) {
                                //4-已开课   ICourseActivity
                                IntentUtils.openActivity(getContext(), ICourseActivity.class);
                            }
                            // Same steps as sub_type 3: cache the id as course_id and pass the
                            // course id as curseid to CourseDetailsActivity, skipped when the id
                            // is empty.
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 5) {
                                //5-我的直播课详情 CourseDetailsActivity
                                String id = offlinePushRsp.getId();
                                if (!TextUtils.isEmpty(id)) {
                                    UserBeanCacheHelper.saveString("course_id", id);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseid", offlinePushRsp.getCourse_id() + "");
                                    LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                }
                            }
                            if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 6) {
                                //6-我的录播课详情 CourseDetailsActivity
                                String id = offlinePushRsp.getId();
                                if (!TextUtils.isEmpty(id)) {
                                    UserBeanCacheHelper.saveString("course_id", id);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseid", offlinePushRsp.getCourse_id() + "");
                                    LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                }
                            }
                            // Coupon notices open the coupon list with no extras, so the parsed
                            // payload is not read here.
                            if (alertsAllRsp.getType() == 3 && (alertsAllRsp.getSub_type() == 1 || alertsAllRsp.getSub_type() == 2)) {
                                //3-1 优惠券即将过期记得使用 ICouponsActivity (不需要id)
                                //3-2 优惠券已过期  ICouponsActivity
                                IntentUtils.openActivity(getContext(), ICouponsActivity.class);
                            }
                            if (alertsAllRsp.getType() == 3 && alertsAllRsp.getSub_type() == 3 | alertsAllRsp.getSub_type() == 4) {
                                //3-3 待支付订单即将过期 WebOrderDetailsActivity
                                //3-4 待支付订单已关闭 WebOrderDetailsActivity
                                String orid = offlinePushRsp.getId();
                                if (!TextUtils.isEmpty(orid)) {
                                    Bundle bundle = new Bundle();
                                    // The order id from the payload is passed as text under
                                    // ordernumber; nothing opens when the id is empty.
                                    bundle.putSerializable("ordernumber", offlinePushRsp.getId() + "");
                                    LogUtil.d("第三方ordernumber：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), WebOrderDetailsActivity.class, bundle);
                                }
                            }
                            // A live-room start notice opens course details the same way as the
                            // course entries above, caching the id under course_id first.
                            if (alertsAllRsp.getType() == 5 && alertsAllRsp.getSub_type() == 1) {
                                //直播间开播提醒
                                String id = offlinePushRsp.getId();
                                if (!TextUtils.isEmpty(id)) {
                                    UserBeanCacheHelper.saveString("course_id", id);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseid", offlinePushRsp.getCourse_id() + "");
                                    LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                    IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                }
                            }
                            // Exam notices with sub_type 1 or 2 pass the payload id under
                            // examination_id; an empty id opens nothing.
                            if (alertsAllRsp.getType() == 6 && ((alertsAllRsp.getSub_type() == 1) || (alertsAllRsp.getSub_type() == 2))) {
                                //6-模考大赛 MoldDetailActivity
                                String id = offlinePushRsp.getId();
                                if (!TextUtils.isEmpty(id)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("examination_id", offlinePushRsp.getId() + "");
                                    IntentUtils.openActivity(getContext(), MoldDetailActivity.class, bundle);
                                }
                            }
                            // Invitation notices cover sub_types 1 through 6; the target screen
                            // depends only on whether the cached share_code is non-empty, not on
                            // the payload.
                            if (alertsAllRsp.getType() == 7 && ((alertsAllRsp.getSub_type() == 1) || alertsAllRsp.getSub_type() == 2
                                    || alertsAllRsp.getSub_type() == 3 || alertsAllRsp.getSub_type() == 4
                                    || alertsAllRsp.getSub_type() == 5 || alertsAllRsp.getSub_type() == 6)) {
                                //7-邀请招募：已有邀请码时转去 StickysActivity，否则 ShareRecruitingActivity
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
                            // Coin notices with sub_types 1 through 4 open TaskDataActivity
                            // regardless of the payload contents.
                            if (alertsAllRsp.getType() == 8 && ((alertsAllRsp.getSub_type() == 1) || (alertsAllRsp.getSub_type() == 2)
                                    || (alertsAllRsp.getSub_type() == 3) || (alertsAllRsp.getSub_type() == 4))) {
                                //8-学币 TaskDataActivity
                                Bundle bundle = new Bundle();
                                // The cached allxuebi string is forwarded as-is under the key
                                // myjingbi, so the screen shows whatever value the cache last
                                // held.
                                bundle.putSerializable("myjingbi", UserBeanCacheHelper.getString("allxuebi"));
                                IntentUtils.openActivity(getContext(), TaskDataActivity.class, bundle);
                            }
                            // System notices branch on open_type: 2 opens an in-app page chosen by
                            // object_type (1 → WebMainActivity with object_id under curseid, 3 →
                            // CollectionPlanActivity with object_id under have_child), 1 →
                            // WebWaibuActivity and 3 → WebWaibuTokenActivity, each with url and
                            // title; any other open_type or object_type opens nothing.
                            if (alertsAllRsp.getType() == 9 && (alertsAllRsp.getSub_type() == 1)) {
                                //9-系统通知  WebMainActivity/ WebWaibuActivity/ WebWaibuTokenActivity
                                if (!TextUtils.isEmpty(offlinePushRsp.getOpen_type() + "")) {
                                    if (offlinePushRsp.getOpen_type() == 2) {
                                        if (!TextUtils.isEmpty(offlinePushRsp.getObject_type() + "")) {
                                            if (offlinePushRsp.getObject_type() == 1) {
                                                if (!TextUtils.isEmpty(offlinePushRsp.getObject_id() + "")) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("curseid", offlinePushRsp.getObject_id() + "");
                                                    IntentUtils.openActivity(getContext(), WebMainActivity.class, bundle);
                                                }
                                            } else if (offlinePushRsp.getObject_type() == 3) {
                                                if (!org.apache.http.util.TextUtils.isEmpty(offlinePushRsp.getObject_id() + "")) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("have_child", offlinePushRsp.getObject_id() + "");
                                                    IntentUtils.openActivity(getContext(), CollectionPlanActivity.class, bundle);
                                                }
                                            }
                                        }
                                    } else if (offlinePushRsp.getOpen_type() == 1) {
                                        Bundle bundle = new Bundle();
                                        // String concatenation turns a null url or title into the
                                        // text null, so the web screens always receive a non-null
                                        // string under curseurl and urltitle.
                                        bundle.putSerializable("curseurl", offlinePushRsp.getUrl() + "");
                                        bundle.putSerializable("urltitle", alertsAllRsp.getTitle() + "");
                                        IntentUtils.openActivity(getContext(), WebWaibuActivity.class, bundle);
                                    } else if (offlinePushRsp.getOpen_type() == 3) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("curseurl", offlinePushRsp.getUrl() + "");
                                        bundle.putSerializable("urltitle", alertsAllRsp.getTitle() + "");
                                        IntentUtils.openActivity(getContext(), WebWaibuTokenActivity.class, bundle);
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
        // First fetch when the base class decides the fragment is visible; page is still 1 and
        // more is false, so the result replaces the list.
        getAlerts();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    private void getAlerts() {
        // Requests one page with the current page and pagnumber; bindToLifecycle ends the
        // subscription with the fragment so callbacks stop once it is gone.
        BaseModel.subscribe(getContext(),
                HttpMethods.getInstance().getApi(ServiceApi.class).getAlerts(2, page, pagnumber), this.<AlertsAllRsp>bindToLifecycle()
                , new ObserverResponseListener<AlertsAllRsp>() {
                    @Override
                    public void onNext(AlertsAllRsp alertsAllRsp) {
                        // A null list and an empty list both install the empty view; the code
                        // below still runs, so setNewData or addData receives that same list.
                        if (alertsAllRsp.getList() == null) {
                            myAlertsAllAdapter.setEmptyView(emptyView);
                        } else {
                            if (alertsAllRsp.getList().isEmpty()) {
                                myAlertsAllAdapter.setEmptyView(emptyView);
                            }
                        }
                        // Refreshed on every successful response, so a total that changes on the
                        // server takes effect at the next load-more check.
                        totalpagecount = alertsAllRsp.getTotal();
                        // The load-more path appends and stops the footer spinner; every other
                        // path replaces the data and stops the pull-to-refresh spinner.
                        if (more) {
                            myAlertsAllAdapter.addData(alertsAllRsp.getList());
                            more = false;
                            refresh_alerts_all.loadMoreComplete();
                        } else {
                            myAlertsAllAdapter.setNewData(alertsAllRsp.getList());
                            refresh_alerts_all.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes the increment so the next pull asks for the
                        // same page again. Example: page goes 2 → 3, the request fails, page
                        // returns to 2, and the next onLoadMore requests 3 again.
                        if (more) {
                            page--;
                            more = false;
                            refresh_alerts_all.loadMoreComplete();
                        } else {
                            // A failed refresh keeps the rows already shown and only stops the
                            // spinner.
                            refresh_alerts_all.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Marks one alert read through ServiceApi.redAlerts using a ReadAlertRes built from its id;
     * only on success does it open the screen for the entry held in alertsAllRsp, with the same
     * type/sub_type rules as the tap handler.
     */
    private void redAlerts(String id) {
        ReadAlertRes readAlertRes = new ReadAlertRes(id);
        BaseModel.subscribe(getContext(),
                HttpMethods.getInstance().getApi(ServiceApi.class).redAlerts(readAlertRes), this.bindToLifecycle()
                , new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object o) {

                        // The response body is ignored; routing comes entirely from the field set
                        // by the tap, and an empty custom opens nothing even though the mark-read
                        // succeeded.
                        if (!TextUtils.isEmpty(alertsAllRsp.getCustom())) {
                            OfflinePushRsp offlinePushRsp = gson.fromJson(alertsAllRsp.getCustom(), OfflinePushRsp.class);
                            if (offlinePushRsp != null) {
                                //已分析好数据，在这里开始转定向
                                if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 1) {
                                    //1-图文课程专题   ICourseActivity
                                    IntentUtils.openActivity(getContext(), ICourseActivity.class);
                                }
                                // Same sequence of independent type/sub_type tests as in the tap
                                // handler; a change to the routing must be made in both places to
                                // keep read and unread entries behaving alike.
                                if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 2) {
                                    //2-直播课程专题  TICourseActivity
                                    IntentUtils.openActivity(getContext(), TICourseActivity.class);
                                }
                                if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 3) {
                                    //3-我的课程   CourseDetailsActivity
                                    if (!TextUtils.isEmpty(offlinePushRsp.getId())) {
                                        UserBeanCacheHelper.saveString("course_id", offlinePushRsp.getId());
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("curseid", offlinePushRsp.getCourse_id() + "");
                                        LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                        IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                    }
                                }
                                if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 4) {
                                    //4-已开课   ICourseActivity
                                    IntentUtils.openActivity(getContext(), ICourseActivity.class);
                                }
                                if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 5) {
                                    //5-我的直播课详情 CourseDetailsActivity
                                    String id = offlinePushRsp.getId();
                                    if (!TextUtils.isEmpty(id)) {
                                        UserBeanCacheHelper.saveString("course_id", id);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("curseid", offlinePushRsp.getCourse_id() + "");
                                        LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                        IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                    }
                                }
                                if (alertsAllRsp.getType() == 2 && alertsAllRsp.getSub_type() == 6) {
                                    //6-我的录播课详情 CourseDetailsActivity
                                    String id = offlinePushRsp.getId();
                                    if (!TextUtils.isEmpty(id)) {
                                        UserBeanCacheHelper.saveString("course_id", id);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("curseid", offlinePushRsp.getCourse_id() + "");
                                        LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                        IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                    }
                                }
                                if (alertsAllRsp.getType() == 3 && (alertsAllRsp.getSub_type() == 1 || alertsAllRsp.getSub_type() == 2)) {
                                    //3-1 优惠券即将过期记得使用 ICouponsActivity (不需要id)
                                    //3-2 优惠券已过期  ICouponsActivity
                                    IntentUtils.openActivity(getContext(), ICouponsActivity.class);
                                }
                                if (alertsAllRsp.getType() == 3 && alertsAllRsp.getSub_type() == 3 | alertsAllRsp.getSub_type() == 4) {
                                    //3-3 待支付订单即将过期 WebOrderDetailsActivity
                                    //3-4 待支付订单已关闭 WebOrderDetailsActivity
                                    String orid = offlinePushRsp.getId();
                                    if (!TextUtils.isEmpty(orid)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("ordernumber", offlinePushRsp.getId() + "");
                                        LogUtil.d("第三方ordernumber：" + offlinePushRsp.getId());
                                        IntentUtils.openActivity(getContext(), WebOrderDetailsActivity.class, bundle);
                                    }
                                }
                                if (alertsAllRsp.getType() == 5 && alertsAllRsp.getSub_type() == 1) {
                                    //直播间开播提醒
                                    String id = offlinePushRsp.getId();
                                    if (!TextUtils.isEmpty(id)) {
                                        UserBeanCacheHelper.saveString("course_id", id);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("curseid", offlinePushRsp.getCourse_id() + "");
                                        LogUtil.d("我的课程ID：" + offlinePushRsp.getId());
                                        IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
                                    }
                                }
                                if (alertsAllRsp.getType() == 6 && ((alertsAllRsp.getSub_type() == 1) || (alertsAllRsp.getSub_type() == 2))) {
                                    //6-模考大赛 MoldDetailActivity
                                    String id = offlinePushRsp.getId();
                                    if (!TextUtils.isEmpty(id)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("examination_id", offlinePushRsp.getId() + "");
                                        IntentUtils.openActivity(getContext(), MoldDetailActivity.class, bundle);
                                    }
                                }
                                if (alertsAllRsp.getType() == 7 && ((alertsAllRsp.getSub_type() == 1) || alertsAllRsp.getSub_type() == 2
                                        || alertsAllRsp.getSub_type() == 3 || alertsAllRsp.getSub_type() == 4
                                        || alertsAllRsp.getSub_type() == 5 || alertsAllRsp.getSub_type() == 6)) {
                                    //7-邀请招募：已有邀请码时转去 StickysActivity，否则 ShareRecruitingActivity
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
                                if (alertsAllRsp.getType() == 8 && ((alertsAllRsp.getSub_type() == 1) || (alertsAllRsp.getSub_type() == 2)
                                        || (alertsAllRsp.getSub_type() == 3) || (alertsAllRsp.getSub_type() == 4))) {
                                    //8-学币 TaskDataActivity
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("myjingbi", UserBeanCacheHelper.getString("allxuebi"));
                                    IntentUtils.openActivity(getContext(), TaskDataActivity.class, bundle);
                                }
                                // System notices route exactly as in the tap handler: open_type 2
                                // picks an in-app page by object_type, while 1 and 3 open the two
                                // web screens with url and title.
                                if (alertsAllRsp.getType() == 9 && (alertsAllRsp.getSub_type() == 1)) {
                                    //9-系统通知  WebMainActivity/ WebWaibuActivity/ WebWaibuTokenActivity
                                    if (!TextUtils.isEmpty(offlinePushRsp.getOpen_type() + "")) {
                                        if (offlinePushRsp.getOpen_type() == 2) {
                                            if (!TextUtils.isEmpty(offlinePushRsp.getObject_type() + "")) {
                                                if (offlinePushRsp.getObject_type() == 1) {
                                                    if (!TextUtils.isEmpty(offlinePushRsp.getObject_id() + "")) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("curseid", offlinePushRsp.getObject_id() + "");
                                                        IntentUtils.openActivity(getContext(), WebMainActivity.class, bundle);
                                                    }
                                                } else if (offlinePushRsp.getObject_type() == 3) {
                                                    if (!org.apache.http.util.TextUtils.isEmpty(offlinePushRsp.getObject_id() + "")) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("have_child", offlinePushRsp.getObject_id() + "");
                                                        IntentUtils.openActivity(getContext(), CollectionPlanActivity.class, bundle);
                                                    }
                                                }
                                            }
                                        } else if (offlinePushRsp.getOpen_type() == 1) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("curseurl", offlinePushRsp.getUrl() + "");
                                            bundle.putSerializable("urltitle", alertsAllRsp.getTitle() + "");
                                            IntentUtils.openActivity(getContext(), WebWaibuActivity.class, bundle);
                                        } else if (offlinePushRsp.getOpen_type() == 3) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("curseurl", offlinePushRsp.getUrl() + "");
                                            bundle.putSerializable("urltitle", alertsAllRsp.getTitle() + "");
                                            IntentUtils.openActivity(getContext(), WebWaibuTokenActivity.class, bundle);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast shows; the entry stays unread locally and no
                        // screen opens, so the user can tap again.
                        ToastUtils.showShortToast("操作失败，请重试");
                    }
                });
    }

    /**
     * Marks every alert read through ServiceApi.allredAlerts; on success it shows a long toast and
     * reloads page 1 so the list reflects the new state.
     */
    private void allredAlerts() {
        BaseModel.subscribe(getContext(),
                HttpMethods.getInstance().getApi(ServiceApi.class).allredAlerts(), this.<Object>bindToLifecycle()
                , new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.showLongToast("全部已读");
                        // Resetting page before getAlerts means the reload replaces the list
                        // unless a load-more is in flight and more is still true.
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
        // Every resume reloads page 1 and replaces the list, so returning from a screen opened by
        // a tap drops any pages appended by load-more.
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
        // Pairs with the guarded register in initEvent; unregistering here stops getData from
        // reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it starts the mark-all-read request. Any posted String that
     * contains allalert anywhere triggers mark-all-read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String str) {
        // Null and empty strings are ignored, since TextUtils.isEmpty returns true for both.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("allalert")) {
                allredAlerts();
            }
        }
    }
}
