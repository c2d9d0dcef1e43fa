/*
 * Shows a paged list of courses in a pull-to-refresh list. It fetches pages of eight through
 * getnewCourse and either replaces or appends the adapter data. Pull-to-refresh, onLazyLoad and
 * onResume reload through practiceStatistical, and load-more moves to the next page only while
 * page times pagnumber is below the reported total. The shared fields page and more link the
 * gesture handlers to the network callbacks: more marks the pending request as an append, so
 * onNext and onError know which spinner to close and whether to roll page back. String events on
 * EventBus send pin or hide requests, after which the list reloads from page 1.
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

public class CourseAllFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_course_all)
    RecyclerView recyclerview_course_all;
    @BindView(R.id.refresh_course_all)
    EasyRefreshLayout refresh_course_all;
    View mView;
    /**
     * One-based index of the page to request; full reloads set it back to 1, and only load-more
     * steps it up.
     */
    int page=1;
    /**
     * True while the pending request was started by load-more; onNext and onError clear it once
     * that request ends.
     */
    private boolean more;
    /**
     * Page size sent to the server and used in the has-more check.
     */
    private int pagnumber=8;
    /**
     * Total from the last response, compared with page * pagnumber, so it counts items rather than
     * pages.
     */
    private int totalpagecount;
    MyCourseAllAdapter myCourseAllAdapter;
    /**
     * Inflated once in initEvent and given to the adapter whenever a response comes back empty.
     */
    View emptyView;
    CourseAllRsp.ListBean coursebean;
    public static CourseAllFragment newInstance() {
        return new CourseAllFragment();
    }


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_course_all, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        // EventBus rejects a second register of the same subscriber, so the guard keeps a repeated
        // initEvent from failing; onDestroyView undoes the registration.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        refresh_course_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_course_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // Example: with a total of 20, page 2 gives 16 < 20, so page 3 is
                                // fetched; at page 3, 24 < 20 fails and the no-more toast shows
                                // instead.
                                if (page * pagnumber < totalpagecount) {
                                    page++;
                                    practiceStatistical();
                                    // Set after the request is issued; onNext reads it to append
                                    // rather than replace.
                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    // No request is made on this path, so the load-more state has
                                    // to be closed here directly.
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
                        // With page back at 1 and more unset, onNext replaces the adapter data
                        // with the first page.
                        page=1;
                        practiceStatistical();
                    }
                }, 1000);
            }
        });
        recyclerview_course_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter=new MyCourseAllAdapter();

        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params while the adapter decides where it appears.
        emptyView=getLayoutInflater().inflate(R.layout.courselist_empty,(ViewGroup) recyclerview_course_all.getParent(),false);
        recyclerview_course_all.setAdapter(myCourseAllAdapter);




    }

    @Override
    public void onLazyLoad() {
        // Fetches whatever page currently holds, which is 1 unless load-more has moved it.
        practiceStatistical();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


    }

    private void practiceStatistical() {
        // The first argument, 0, sets which list getnewCourse returns; page and pagnumber choose
        // the slice. bindToLifecycle ties the request to the fragment's lifecycle.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance()
                        .getApi(ServiceApi.class)
                        .getnewCourse(0,page,pagnumber), bindToLifecycle(),
                new ObserverResponseListener<CourseAllRsp>() {
                    @Override
                    public void onNext(CourseAllRsp response) {
                            LogUtil.d(" 练习记录："+response);
                            // Stored before the empty check, so the next load-more decision uses
                            // this total even when the page is empty.
                            totalpagecount=response.getTotal();
                            // A null or empty list sets the empty view. The adapter data stays as
                            // it was, and the refresh or load-more state is ended.
                            if(response.getList() == null ||
                                response.getList().isEmpty()||
                                response!=null&& response.getList().size()<=0){
                                LogUtil.d(" tuikuan");
                                myCourseAllAdapter.setEmptyView(emptyView);
                                if (more) {
                                    more=false;
                                    refresh_course_all.loadMoreComplete();
                                }else{
                                    refresh_course_all.refreshComplete();
                                }
                            }
                        else{
                                // more tells an appended page from a full reload, and only the
                                // matching spinner is closed.
                                if (more) {
                                    myCourseAllAdapter.addData(response.getList());
                                    more=false;
                                    refresh_course_all.loadMoreComplete();
                                }else{
                                    myCourseAllAdapter.setNewData(response.getList());
                                    refresh_course_all.refreshComplete();
                                }
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                        if (more) {
                            more=false;
                            // page was advanced before this failed request, so stepping it back
                            // lets the next load-more ask for the same page again.
                            page--;
                            refresh_course_all.loadMoreComplete();
                        }else{
                            // A failed reload keeps the adapter data as it was and only stops the
                            // refresh animation.
                            refresh_course_all.refreshComplete();
                        }
                    }

                });

    }

    @Override
    public void onResume() {
        // Each return to the foreground reloads from page 1, so any pages appended earlier are
        // replaced by the first page.
        page=1;
        practiceStatistical();
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initEvent; string events stop reaching getData once the view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String data){
        if(data!=null&&data.contains("置顶课程")){
            String id=data.substring(4);
            topcourse(new TopcourseRes(id));
        }else if(data!=null&&data.contains("隐藏课程")){
            String id=data.substring(4);
            hidecourse(new TopcourseRes(id));
        }else if(data!=null&&data.contains("取消置顶")){
            String id=data.substring(4);
            topcourse(new TopcourseRes(id));
        }
    }
    private void topcourse(TopcourseRes topcourseRes) {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance()
                        .getApi(ServiceApi.class)
                        .topcourse(topcourseRes), bindToLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {

                        // After a successful change the list is reloaded from page 1, so the
                        // server's updated list replaces the one shown.
                        page=1;
                        practiceStatistical();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String msg) {
                        // Only a non-empty failure message is shown to the user.
                        if(!TextUtils.isEmpty(msg))
                            ToastUtils.showShortToast(msg);
                    }
                }, false);

    }
    private void hidecourse(TopcourseRes topcourseRes) {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance()
                        .getApi(ServiceApi.class)
                        .hidecourse(topcourseRes), bindToLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        // Same reload from page 1 as after topcourse.
                        page=1;
                        practiceStatistical();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String msg) {
                        if(!TextUtils.isEmpty(msg))
                            ToastUtils.showShortToast(msg);
                    }
                }, false);

    }


}
