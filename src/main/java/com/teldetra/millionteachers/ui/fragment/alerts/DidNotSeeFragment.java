/*
 * Loading starts when BaseLazyLoadFragment first calls onLazyLoad, and onResume, pull-to-refresh,
 * load-more and the read-all event repeat it. Every path goes through getAlerts, which appends the
 * reply when more is set and otherwise replaces the list. page, more and totalpagecount are shared
 * by the refresh callbacks and the request callbacks, and onError undoes the page step of a failed
 * load-more. A tap on an unread row goes through redAlerts, and both tap paths end in open, which
 * parses the message's custom JSON and picks a screen from type and sub_type. The EventBus
 * registration made in initEvent is dropped in onDestroyView.
 */
package com.teldetra.millionteachers.ui.fragment.alerts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.teldetra.millionteachers.ui.adapter.MyAlertsAllAdapter;
import com.teldetra.millionteachers.ui.bean.AlertsAllRsp;
import com.teldetra.millionteachers.ui.bean.OfflinePushRsp;
import com.teldetra.millionteachers.ui.bean.ReadAlertRes;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The first tab of the message screen, 系统消息: the system messages (message/new-list with
 * read_type 0, as tabs 1 and 2 use read_type 1 and 2), paged, read and unread marked by icon. A
 * tap on an unread message marks it read on the server first; then the message opens the screen
 * its type and sub_type name, as in the other two tabs.
 */
public class DidNotSeeFragment extends BaseLazyLoadFragment {

    /**
     * Passed as the read_type argument of every getAlerts call in this fragment.
     */
    private static final int READ_TYPE_SYSTEM = 0;

    private RecyclerView recyclerview_alerts_all;
    private EasyRefreshLayout refresh_alerts_all;
    private View emptyView;
    private MyAlertsAllAdapter myAlertsAllAdapter;
    /**
     * One Gson instance is reused for each custom payload that open parses.
     */
    private final Gson gson = new Gson();
    /** 1-based page of pagnumber messages; more marks a load-more request whose page is appended. */
    private int page = 1;
    /**
     * Page size, and the step in the load-more bound page * pagnumber < totalpagecount.
     */
    private final int pagnumber = 8;
    /**
     * Set from rsp.getTotal() on each successful load, and compared with page * pagnumber, so it
     * is used as a count of messages.
     */
    private int totalpagecount;
    private boolean more;
    /**
     * Stays false until the first lazy load, so a resume before the tab was ever visible fetches
     * nothing.
     */
    private boolean loaded;

    public static DidNotSeeFragment newInstance() {
        return new DidNotSeeFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_messzge_all, container, false);
        recyclerview_alerts_all = view.findViewById(R.id.recyclerview_alerts_all);
        refresh_alerts_all = view.findViewById(R.id.refresh_alerts_all);
        return view;
    }

    @Override
    public void initEvent() {
        // initEvent runs on each onCreateView, and EventBus throws if the same subscriber
        // registers twice. The check keeps a recreated view from doing that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh_alerts_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Example with total 20: at page 2, 16 < 20, so page 3 is requested; at page 3, 24
                // is not below 20, so the toast shows instead.
                if (page * pagnumber < totalpagecount) {
                    page++;
                    // more makes onNext append instead of replace, and tells onError to undo this
                    // page++.
                    more = true;
                    getAlerts();
                } else {
                    ToastUtils.showShortToast("没有更多了");
                    // This ends the load-more state the gesture started, even though no request is
                    // made.
                    refresh_alerts_all.loadMoreComplete();
                }
            }

            @Override
            public void onRefreshing() {
                // Refresh restarts at page 1, and the reply replaces the list only while more is
                // false.
                page = 1;
                getAlerts();
            }
        });
        recyclerview_alerts_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myAlertsAllAdapter = new MyAlertsAllAdapter();
        // The header's button posts the "allalert" string that getData below receives.
        myAlertsAllAdapter.addHeaderView(new AlertHeader(getActivity()));
        // Inflated with the RecyclerView's parent for layout params but not attached; setEmptyView
        // attaches it when a load returns no messages.
        emptyView = getLayoutInflater().inflate(R.layout.myalerts_empty, (ViewGroup) recyclerview_alerts_all.getParent(), false);
        recyclerview_alerts_all.setAdapter(myAlertsAllAdapter);
        // This listens for clicks on child views rather than whole rows, so only the views the
        // adapter registers as clickable children react.
        myAlertsAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AlertsAllRsp.ListBean item = myAlertsAllAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // read 0 is unread, so the mark call runs first and open follows only if it
                // succeeds; any other value opens at once.
                if (item.getRead() == 0) {
                    redAlerts(item);
                } else {
                    open(item);
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // loaded is set before the request, so later resumes reload the list.
        loaded = true;
        getAlerts();
    }

    /** Coming back to the tab shows the read state as it is now. */
    @Override
    public void onResume() {
        super.onResume();
        // A reload here always restarts at page 1 and clears more, so the reply replaces whatever
        // pages were shown.
        if (loaded) {
            page = 1;
            more = false;
            getAlerts();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initEvent; the next onCreateView registers again.
        EventBus.getDefault().unregister(this);
    }

    private void getAlerts() {
        // bindToLifecycle disposes the request at the lifecycle step opposite the one it started
        // in; a call made from onResume, for example, is dropped at onPause.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getAlerts(READ_TYPE_SYSTEM, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<AlertsAllRsp>() {
            @Override
            public void onNext(AlertsAllRsp rsp) {
                // The empty view is set here, but it appears only while the adapter holds no rows,
                // so an empty load-more page leaves the earlier rows on screen.
                if (rsp.getList() == null || rsp.getList().isEmpty()) {
                    myAlertsAllAdapter.setEmptyView(emptyView);
                }
                // total is refreshed on every page, so load-more checks against the latest count.
                totalpagecount = rsp.getTotal();
                if (more) {
                    more = false;
                    // A null list is skipped when appending; the replace path below passes the
                    // list on as it is.
                    if (rsp.getList() != null) {
                        myAlertsAllAdapter.addData(rsp.getList());
                    }
                    refresh_alerts_all.loadMoreComplete();
                } else {
                    myAlertsAllAdapter.setNewData(rsp.getList());
                    refresh_alerts_all.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (more) {
                    more = false;
                    // Undoes the page++ from onLoadMore, so the next pull asks for the same page
                    // again.
                    page--;
                    refresh_alerts_all.loadMoreComplete();
                } else {
                    // A failed refresh keeps the old rows; only the spinner stops.
                    refresh_alerts_all.refreshComplete();
                }
            }
        });
    }

    /** Marks the message read, then opens it. */
    private void redAlerts(final AlertsAllRsp.ListBean item) {
        // item is final so the callback can open it once the server replies; ReadAlertRes carries
        // the message id.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).redAlerts(new ReadAlertRes(item.getId())), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                // The row's read flag in the list is not changed here; it updates when the list
                // next reloads, such as on the onResume after the opened screen closes.
                open(item);
            }

            @Override
            public void onError(Throwable e) {
                // On failure nothing opens, and the row stays unread for the next tap.
                ToastUtils.showShortToast("操作失败，请重试");
            }
        });
    }

    private void allredAlerts() {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).allredAlerts(), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                // On success the list reloads from page 1 to show the new read state. On failure
                // nothing changes and no toast shows.
                ToastUtils.showLongToast("全部已读");
                page = 1;
                more = false;
                getAlerts();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The "全部已读" button of the header (AlertHeader) posts "allalert". */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String event) {
        // Any String posted on the bus reaches this method, and only one containing "allalert"
        // triggers the mark-all call. ThreadMode.MAIN delivers on the UI thread.
        if (!TextUtils.isEmpty(event) && event.contains("allalert")) {
            allredAlerts();
        }
    }

    /**
     * Opens the screen a message points at. custom holds its JSON payload; a message without one
     * opens nothing. Same table as the other two message tabs.
     */
    private void open(AlertsAllRsp.ListBean item) {
        if (TextUtils.isEmpty(item.getCustom())) {
            return;
        }
        // Gson returns null for a payload that is the JSON literal null, hence the check below.
        OfflinePushRsp push = gson.fromJson(item.getCustom(), OfflinePushRsp.class);
        if (push == null) {
            return;
        }
        // The route comes from the message's own type and sub_type; the payload only supplies ids,
        // urls, object types and open_type.
        int type = item.getType();
        int sub = item.getSub_type();
        Bundle bundle = new Bundle();
        // Example: type 2 with sub 4 opens ICourseActivity with no extras, while type 2 with sub 3
        // also needs a non-empty push id.
        if (type == 2 && (sub == 1 || sub == 4)) {
            IntentUtils.openActivity(getContext(), ICourseActivity.class);
        } else if (type == 2 && sub == 2) {
            IntentUtils.openActivity(getContext(), TICourseActivity.class);
        } else if ((type == 2 && (sub == 3 || sub == 5 || sub == 6)) || (type == 5 && sub == 1)) {
            if (!TextUtils.isEmpty(push.getId())) {
                // The push id is cached under "course_id", while the "curseid" extra takes the
                // payload's course_id field.
                UserBeanCacheHelper.saveString("course_id", push.getId());
                // String concatenation makes every extra a String, and a null value becomes the
                // text "null".
                bundle.putSerializable("curseid", "" + push.getCourse_id());
                IntentUtils.openActivity(getContext(), CourseDetailsActivity.class, bundle);
            }
        } else if (type == 3 && (sub == 1 || sub == 2)) {
            IntentUtils.openActivity(getContext(), ICouponsActivity.class);
        } else if (type == 3 && (sub == 3 || sub == 4)) {
            if (!TextUtils.isEmpty(push.getId())) {
                bundle.putSerializable("ordernumber", "" + push.getId());
                IntentUtils.openActivity(getContext(), WebOrderDetailsActivity.class, bundle);
            }
        } else if (type == 6 && (sub == 1 || sub == 2)) {
            if (!TextUtils.isEmpty(push.getId())) {
                bundle.putSerializable("examination_id", "" + push.getId());
                IntentUtils.openActivity(getContext(), MoldDetailActivity.class, bundle);
            }
        } else if (type == 7 && sub >= 1 && sub <= 6) {
            // A promoter (one with a share code) goes to the promotion centre, anyone else to the
            // sign-up page.
            if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("share_code"))) {
                IntentUtils.openActivity(getContext(), StickysActivity.class);
            } else {
                IntentUtils.openActivity(getContext(), ShareRecruitingActivity.class);
            }
        } else if (type == 8 && sub >= 1 && sub <= 4) {
            // The extra is the cached "allxuebi" string as it is at tap time.
            bundle.putSerializable("myjingbi", UserBeanCacheHelper.getString("allxuebi"));
            IntentUtils.openActivity(getContext(), TaskDataActivity.class, bundle);
        } else if (type == 9 && sub == 1) {
            // open_type 2 opens an in-app screen chosen by object_type 1 or 3. open_type 1 and 3
            // open the push url in a web screen, 3 through the token variant. Any other open_type
            // or object_type opens nothing.
            if (push.getOpen_type() == 2) {
                if (push.getObject_type() == 1 && !TextUtils.isEmpty(push.getObject_id())) {
                    bundle.putSerializable("curseid", "" + push.getObject_id());
                    IntentUtils.openActivity(getContext(), WebMainActivity.class, bundle);
                } else if (push.getObject_type() == 3 && !TextUtils.isEmpty(push.getObject_id())) {
                    bundle.putSerializable("have_child", "" + push.getObject_id());
                    IntentUtils.openActivity(getContext(), CollectionPlanActivity.class, bundle);
                }
            } else if (push.getOpen_type() == 1 || push.getOpen_type() == 3) {
                bundle.putSerializable("curseurl", "" + push.getUrl());
                bundle.putSerializable("urltitle", "" + item.getTitle());
                IntentUtils.openActivity(getContext(), push.getOpen_type() == 1 ? WebWaibuActivity.class : WebWaibuTokenActivity.class, bundle);
            }
        }
    }
}
