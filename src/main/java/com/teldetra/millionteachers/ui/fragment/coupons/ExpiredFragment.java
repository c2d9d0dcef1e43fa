/*
 * Shows expired coupons as a paged, pull-to-refresh RecyclerView list, loading each page through
 * ServiceApi.getConpons with 3 as its first argument. initEvent hooks up the refresh and load-more
 * gestures, builds the adapter and empty view, and makes the first request, and onResume reloads
 * from page 1. practiceStatistical makes every request. Its callbacks share the page, more and
 * totalpagecount fields with the gesture handlers to decide between appending and replacing rows
 * and which completion call ends the gesture.
 */
package com.teldetra.millionteachers.ui.fragment.coupons;

import android.app.Activity;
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
import com.teldetra.millionteachers.ui.adapter.MyCouponSoverdueAdapter;
import com.teldetra.millionteachers.ui.bean.CouponsDontRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class ExpiredFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerview_course_all)
    RecyclerView recyclerview_course_all;
    @BindView(R.id.refresh_course_all)
    EasyRefreshLayout refresh_course_all;
    MyCouponSoverdueAdapter myCourseAllAdapter;
    /**
     * Set by load-more so the response callbacks append rows and, on error, undo the page step.
     */
    private boolean more;
    View emptyView;

    private int page = 1;
    private int pagnumber = 8;  //每页显示的条数
    private int totalpagecount;// 总的记录数

    public static ExpiredFragment newInstance() {
        ExpiredFragment fragment = new ExpiredFragment();
        return fragment;
    }

    View mView;

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_courpons_dont, container, false);


        return mView;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initEvent() {
        refresh_course_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Fetches the next page only while page times pagnumber is below the total. With a
                // total of 17, page 2 gives 16 < 17 and page 3 loads a single row, and then 24 ≥
                // 17 ends paging.
                if (page * pagnumber < totalpagecount) {
                    page += 1;
                    practiceStatistical();
                    more = true;

                } else {
                    ToastUtils.showShortToast("没有更多了");
                    // Closing the load-more state here keeps the layout from staying in its
                    // loading indicator when no request is made.
                    refresh_course_all.loadMoreComplete();

                }
            }

            @Override
            public void onRefreshing() {
                // Back to page 1; more is false, so the response replaces the list.
                page = 1;
                practiceStatistical();
            }
        });

        recyclerview_course_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new MyCouponSoverdueAdapter();
        // Not attached to the parent; the parent only supplies layout params until the adapter
        // shows the view for an empty result.
        emptyView = this.getLayoutInflater().inflate(R.layout.coupons_empty, (ViewGroup) recyclerview_course_all.getParent(), false);
        recyclerview_course_all.setAdapter(myCourseAllAdapter);
        practiceStatistical();

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


    }

    private void practiceStatistical() {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance()
                .getApi(ServiceApi.class)
                .getConpons(3,page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<CouponsDontRsp>() {

            @Override
            public void onError(Throwable e) {
                if (more) {
                    // A failed load-more steps page back so a retry asks for the same page.
                    page -= 1;
                    more = false;
                    refresh_course_all.loadMoreComplete();
                } else {
                    refresh_course_all.refreshComplete();
                }
            }

            @Override
            public void onNext(CouponsDontRsp courseDontRsp) {
                // The empty view is set on any empty response, including a later page.
                if (courseDontRsp.getList() == null || courseDontRsp.getList().isEmpty()) {
                    LogUtil.d(" tuikuan");

                    myCourseAllAdapter.setEmptyView(emptyView);
                }

                // Updated on every success so the next onLoadMore compares against the latest
                // total.
                totalpagecount = courseDontRsp.getTotal();

                if (more) {
                    myCourseAllAdapter.addData(courseDontRsp.getList());
                    more = false;
                    refresh_course_all.loadMoreComplete();
                } else {
                    // The initial load, refreshes and resumes take this branch and replace the
                    // shown rows.
                    myCourseAllAdapter.setNewData(courseDontRsp.getList());
                    refresh_course_all.refreshComplete();
                }

            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onResume() {
        // Resuming always restarts at page 1 and replaces any appended pages.
        page = 1;
        practiceStatistical();
        super.onResume();
    }
}
