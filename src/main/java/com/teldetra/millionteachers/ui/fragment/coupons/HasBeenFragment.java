/*
 * Lists used coupons in a paged RecyclerView with pull-to-refresh and load-more, fetching each
 * page through ServiceApi.getConpons with 2 as its first argument. initEvent registers the gesture
 * handlers, creates the adapter and empty view, and makes the first request, and onResume starts
 * again from page 1. Every request goes through practiceStatistical. Its callbacks and the gesture
 * handlers share the page, more and totalpagecount fields, which decide whether a response is
 * appended or replaces the list and how the refresh layout's gesture is completed.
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
import com.teldetra.millionteachers.ui.adapter.MyCouponsOtherAdapter;
import com.teldetra.millionteachers.ui.bean.CouponsDontRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class HasBeenFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerview_course_all)
    RecyclerView recyclerview_course_all;
    @BindView(R.id.refresh_course_all)
    EasyRefreshLayout refresh_course_all;

    MyCouponsOtherAdapter myCourseAllAdapter;
    /**
     * True for a load-more request, telling the callbacks to append and, on failure, to step page
     * back.
     */
    private boolean more;
    private int page = 1;
    private int pagnumber = 8;  //每页显示的条数
    private int totalpagecount;// 总的记录数
    View emptyView;

    public static HasBeenFragment newInstance() {
        HasBeenFragment fragment = new HasBeenFragment();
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
                // Another page is requested only if fewer rows than the total have been asked for.
                // With a total of 8, page 1 gives 8, which is not below 8, so the toast is shown
                // and no request is made.
                if (page * pagnumber < totalpagecount) {
                    page += 1;
                    practiceStatistical();
                    more = true;

                } else {
                    ToastUtils.showShortToast("没有更多了");
                    // The gesture still has to be completed so the layout leaves its loading
                    // state.
                    refresh_course_all.loadMoreComplete();
                }
            }

            @Override
            public void onRefreshing() {
                // Refresh goes back to page 1, and the response replaces the list because more is
                // false.
                page = 1;
                practiceStatistical();
            }
        });
        recyclerview_course_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new MyCouponsOtherAdapter();
        // The list's parent is used only for layout params; the view is handed to the adapter when
        // a response is empty.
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
                .getConpons(2,page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<CouponsDontRsp>() {

            @Override
            public void onError(Throwable e) {
                if (more) {
                    // Undoes onLoadMore's increment so the same page is requested on the next try.
                    page -= 1;
                    more = false;
                    refresh_course_all.loadMoreComplete();
                } else {
                    refresh_course_all.refreshComplete();
                }
            }

            @Override
            public void onNext(CouponsDontRsp courseDontRsp) {
                // Any empty response sets the empty view, even one for a later page.
                if (courseDontRsp.getList() == null || courseDontRsp.getList().isEmpty()) {
                    LogUtil.d(" tuikuan");

                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                // Refreshed on each success for the next onLoadMore bound check.
                totalpagecount = courseDontRsp.getTotal();
                if (more) {
                    myCourseAllAdapter.addData(courseDontRsp.getList());
                    more = false;
                    refresh_course_all.loadMoreComplete();
                } else {
                    // The first load, refreshes and resumes land here and replace the shown rows.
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
        // Returning to the fragment always reloads from page 1, replacing rows appended earlier.
        page = 1;
        practiceStatistical();
        super.onResume();
    }
}
