/*
 * Shows a paged list from getCourse with first argument 1, reusing MyCourseAllAdapter with a
 * general empty layout. Pull-to-refresh, onLazyLoad and onResume reload page 1 through
 * practiceStatistical, and load-more advances page while page * pagnumber is below the reported
 * total. The more flag links the load-more handler to the network callback, choosing between
 * append and replace and deciding which spinner to close. It subscribes to no EventBus events.
 */
package com.teldetra.millionteachers.ui.fragment.course;

import android.app.Activity;
import android.os.Handler;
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
import com.teldetra.millionteachers.ui.adapter.MyCourseAllAdapter;
import com.teldetra.millionteachers.ui.bean.CourseAllRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class CoursePayFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_course_all)
    RecyclerView recyclerview_course_all;
    @BindView(R.id.refresh_course_all)
    EasyRefreshLayout refresh_course_all;
    View mView;
    /**
     * Page to request, starting at 1; full reloads reset it.
     */
    private int page=1;
    /**
     * Set once load-more issues a request, cleared when that request ends.
     */
    private boolean more;
    private int pagnumber=8;
    private int totalpagecount;
    MyCourseAllAdapter myCourseAllAdapter;
    View emptyView;
    public static CoursePayFragment newInstance() {
        return new CoursePayFragment();
    }


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_course_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        refresh_course_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_course_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // Example: a total of 8 gives 8 < 8 false at page 1, so no second
                                // page is fetched and the toast shows.
                                if (page * pagnumber < totalpagecount) {
                                    page++;
                                    practiceStatistical();
                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    refresh_course_all.loadMoreComplete();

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
                        // With page reset first and more unset, onNext replaces the data with page
                        // 1.
                        page=1;
                        practiceStatistical();
                    }
                }, 1000);
            }
        });
        recyclerview_course_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter =new MyCourseAllAdapter();
        // Inflated against the list's parent without attaching, and given to the adapter when a
        // page comes back empty.
        emptyView=getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty,(ViewGroup) recyclerview_course_all.getParent(),false);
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
        BaseModel.subscribe(getContext(), HttpMethods.getInstance()
                        .getApi(ServiceApi.class)
                        .getCourse(1,page,pagnumber), bindToLifecycle(),
                new ObserverResponseListener<CourseAllRsp>() {
                    @Override
                    public void onNext(CourseAllRsp response) {
                            LogUtil.d(" 练习记录："+response);
                            // The empty view is set, but the response still goes through the
                            // append or replace branch, so the matching spinner is closed for
                            // empty pages as well.
                            if(response.getList() == null ||
                                response.getList().isEmpty()){
                                LogUtil.d(" tuikuan");
                                myCourseAllAdapter.setEmptyView(emptyView);
                            }
                            // The next load-more compares page * pagnumber against this total.
                            totalpagecount=response.getTotal();
                            if (more) {
                                myCourseAllAdapter.addData(response.getList());
                                more=false;
                                refresh_course_all.loadMoreComplete();
                            }else{
                                myCourseAllAdapter.setNewData(response.getList());
                                refresh_course_all.refreshComplete();

                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (more) {
                            more=false;
                            // Undoes the page++ made by load-more, so the next attempt asks for
                            // the same page.
                            page--;
                            refresh_course_all.loadMoreComplete();
                        }else{
                            refresh_course_all.refreshComplete();
                        }
                    }

                });

    }

    @Override
    public void onResume() {
        // Every resume reloads page 1, replacing any pages appended before.
        page=1;
        practiceStatistical();
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
