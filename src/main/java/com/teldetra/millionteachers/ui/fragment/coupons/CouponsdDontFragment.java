/*
 * Shows a paged, pull-to-refresh list of coupons in a RecyclerView, loading each page through
 * ServiceApi.getConpons with 1 as its first argument. initEvent wires the refresh and load-more
 * gestures, sets up the adapter and empty view, and makes the first request, and onResume resets
 * to page 1 and requests again. Every request goes through practiceStatistical. Its callbacks read
 * the shared page, more and totalpagecount fields to decide whether to append or replace rows and
 * which completion call to make on the refresh layout.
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
import com.teldetra.millionteachers.ui.adapter.MyCouponsDontAdapter;
import com.teldetra.millionteachers.ui.bean.CouponsDontRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class CouponsdDontFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_course_all)
    RecyclerView recyclerview_course_all;
    @BindView(R.id.refresh_course_all)
    EasyRefreshLayout refresh_course_all;
    MyCouponsDontAdapter myCourseAllAdapter;
    private int page = 1;
    private int pagnumber = 8;  //每页显示的条数
    private int totalpagecount;// 总的记录数

    View emptyView;
    /**
     * Marks the current request as a load-more rather than a refresh, so the callbacks append
     * instead of replace and undo the page step on failure.
     */
    private boolean more;
    public static CouponsdDontFragment newInstance() {
        CouponsdDontFragment fragment = new CouponsdDontFragment();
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
                // Another page exists only while the rows already requested fall short of the
                // server total. With 8 per page and a total of 20, page 2 gives 16 < 20 and page 3
                // is fetched, but page 3 gives 24, which is not below 20, so loading stops there.
                if (page * pagnumber < totalpagecount) {
                    page += 1;
                    practiceStatistical();
                    more = true;

                } else {
                    ToastUtils.showShortToast("没有更多了");
                    // The layout must still be told the load finished even though nothing was
                    // fetched, so it leaves its loading state.
                    refresh_course_all.loadMoreComplete();
                }
            }

            @Override
            public void onRefreshing() {
                // A refresh restarts at page 1, and with more false the response replaces the
                // list.
                page = 1;
                practiceStatistical();
            }
        });

        recyclerview_course_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new MyCouponsDontAdapter();
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it when a response has no rows.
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
                .getConpons(1,page, pagnumber), this.bindToLifecycle(), new ObserverResponseListener<CouponsDontRsp>() {

            @Override
            public void onError(Throwable e) {
                if (more) {
                    // Rolls back the increment from onLoadMore so the next load-more asks for the
                    // same page again.
                    page -= 1;
                    more = false;
                    refresh_course_all.loadMoreComplete();
                } else {
                    refresh_course_all.refreshComplete();
                }
            }

            @Override
            public void onNext(CouponsDontRsp courseDontRsp) {
                // Kept for the bound check in onLoadMore.
                totalpagecount = courseDontRsp.getTotal();
                // Any empty response sets the empty view, including a later page.
                if (courseDontRsp.getList() == null || courseDontRsp.getList().isEmpty()) {
                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                if (more) {
                    myCourseAllAdapter.addData(courseDontRsp.getList());
                    more = false;
                    refresh_course_all.loadMoreComplete();
                } else {
                    // The first load, refreshes and resumes all land here and replace whatever
                    // rows were shown.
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
        // Each return to the fragment reloads from page 1, so pages appended earlier are replaced
        // by the first page.
        page = 1;
        practiceStatistical();
        super.onResume();
    }
}
