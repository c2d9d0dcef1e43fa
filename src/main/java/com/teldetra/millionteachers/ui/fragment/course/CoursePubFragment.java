/*
 * Shows a pull-to-refresh list of courses loaded eight at a time from getnewCourse (first argument
 * 2). A first load, a refresh, a resume or a successful course command requests page 1 and
 * replaces the adapter contents, while load-more requests the next page and appends it. The fields
 * page, more and totalpagecount are shared between the refresh and load-more callbacks and the
 * single response handler in practiceStatistical. Course commands arrive as EventBus strings and
 * go to topcourse or hidecourse. The response handler relies on the adapter and empty view that
 * initEvent creates.
 */
package com.teldetra.millionteachers.ui.fragment.course;

import android.app.Activity;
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
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.MyCourseAllAdapter;
import com.teldetra.millionteachers.ui.bean.CourseAllRsp;
import com.teldetra.millionteachers.ui.bean.TopcourseRes;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePubFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_course_all)
    RecyclerView recyclerview_course_all;
    @BindView(R.id.refresh_course_all)
    EasyRefreshLayout refresh_course_all;
    MyCourseAllAdapter myCourseAllAdapter;
    View mView, emptyView;
    /**
     * True while a load-more request is pending, so the response handlers append and roll page
     * back on error instead of replacing the list.
     */
    private boolean more;
    /**
     * 1-based index of the last page requested; pagnumber is the number of items asked for per
     * page.
     */
    private int page = 1;
    private int pagnumber = 8;
    /**
     * Total returned by the last response, compared with page * pagnumber to decide whether
     * another page exists.
     */
    private int totalpagecount;

    public static CoursePubFragment newInstance() {
        return new CoursePubFragment();
    }


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_course_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refresh_course_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // A delay of 000 is octal zero, so the runnable is posted with no wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_course_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // Example with 8 per page and a total of 20: page 1 gives 8 < 20
                                // and moves to page 2, page 2 gives 16 < 20 and moves to page 3,
                                // and page 3 gives 24, which is not below 20, so the "no more"
                                // toast is shown.
                                if (page * pagnumber < totalpagecount) {
                                    page += 1;
                                    practiceStatistical();
                                    // The flag is set after the request starts, and onNext reads
                                    // it to choose between append and replace.
                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    // With nothing left, the load-more indicator is closed here
                                    // because no request will close it.
                                    refresh_course_all.loadMoreComplete();
                                }
                            }
                        }, 100);
                    }
                }, 000);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh always restarts from the first page after a 1000 ms delay.
                        page = 1;
                        practiceStatistical();
                    }
                }, 1000);
            }
        });
        recyclerview_course_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new MyCourseAllAdapter();
        // The empty view is inflated with the list's parent for its layout parameters but is not
        // attached; the adapter shows it only after an empty response.
        emptyView = getLayoutInflater().inflate(R.layout.courselistyingc_empty, (ViewGroup) recyclerview_course_all.getParent(), false);
        recyclerview_course_all.setAdapter(myCourseAllAdapter);

    }

    @Override
    public void onLazyLoad() {
        practiceStatistical();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void practiceStatistical() {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getnewCourse(2, page, pagnumber),
                this.<CourseAllRsp>bindToLifecycle(), new ObserverResponseListener<CourseAllRsp>() {
                    @Override
                    public void onNext(CourseAllRsp rsp) {
                        LogUtil.d(" 练习记录：" + rsp);
                        // A null or empty list installs the empty view, but the list is still
                        // passed on to the adapter below.
                        if (rsp.getList() == null || rsp.getList().isEmpty()) {
                            LogUtil.d(" tuikuan");
                            myCourseAllAdapter.setEmptyView(emptyView);
                        }
                        totalpagecount = rsp.getTotal();
                        // For load-more, rows are appended, the flag is cleared and the load-more
                        // indicator is closed; otherwise the list is replaced and the refresh
                        // indicator is closed.
                        if (more) {
                            myCourseAllAdapter.addData(rsp.getList());
                            more = false;
                            refresh_course_all.loadMoreComplete();

                        } else {
                            myCourseAllAdapter.setNewData(rsp.getList());
                            refresh_course_all.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                        // A failed load-more rolls page back, so the next attempt asks for the
                        // same page again. For example, a failure on page 3 resets it to 2, and
                        // the next load-more goes back to 3.
                        if (more) {
                            more = false;
                            page -= 1;
                            refresh_course_all.loadMoreComplete();
                        } else {
                            refresh_course_all.refreshComplete();
                        }
                    }

                });
    }

    @Override
    public void onResume() {
        // Every resume reloads page 1, which replaces whatever pages were appended before.
        page = 1;
        practiceStatistical();
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initEvent, so no messages arrive once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 置顶、取消置顶、恢复课程操作；消息前4个字为操作名，其后为课程标识
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String data) {
        if (data != null) {
            // The checks use contains and run in order, so the first phrase found wins. The pin
            // and cancel-pin branches make the same topcourse call with the same payload.
            if (data.contains("置顶课程")) {
                topcourse(new TopcourseRes(data.substring(4)));
            } else if (data.contains("恢复课程")) {
                hidecourse(new TopcourseRes(data.substring(4)));
            } else if (data.contains("取消置顶")) {
                topcourse(new TopcourseRes(data.substring(4)));
            }
        }
    }

    /**
     * Sends the pin request; on success the list is reloaded from page 1 so it shows the server's
     * new state.
     */
    private void topcourse(TopcourseRes params) {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).topcourse(params),
                this.<String>bindToLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String rsp) {
                        page = 1;
                        practiceStatistical();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String s) {
                        // A failure message is shown as a toast only when it is non-empty.
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtils.showShortToast(s);
                        }
                    }
                }, false);
    }

    /**
     * Same flow as topcourse, but it calls the hidecourse endpoint and is reached from the
     * restore-course message.
     */
    private void hidecourse(TopcourseRes params) {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).hidecourse(params),
                this.<String>bindToLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String rsp) {
                        page = 1;
                        practiceStatistical();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtils.showShortToast(s);
                        }
                    }
                }, false);
    }

}
