/*
 * Shows the task log as a paged list with pull-to-refresh and load-more, fetching pages of 8 items
 * from the server. A lazy first load, a pull-down refresh and a resume after paging all request
 * page 1 and replace the list. A load-more request advances the page only while fewer items than
 * the server's total have been requested. The shared `more` flag tells the response handler
 * whether to append or replace, and whether to step the page back on error.
 */
package com.teldetra.millionteachers.ui.fragment.learn;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.learnDetailAdapter;
import com.teldetra.millionteachers.ui.bean.TaskLogListAllRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class LearnDetailFragment extends BaseLazyLoadFragment {
    View mView;
    @BindView(R.id.recyclerview_share_all)
    RecyclerView recyclerview_share_all;
    @BindView(R.id.refresh_share_all)
    EasyRefreshLayout refresh_share_all;
    TaskLogListAllRsp.ListBean sharepolistallrsp;
    learnDetailAdapter myCourseAllAdapter;
    View emptyView;
    /**
     * 1-based number of the page requested next; a refresh and a resume reset it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with each request; load-more multiplies it by the page to work out how many
     * items have been requested so far.
     */
    private int pagnumber = 8;
    /**
     * Holds response.getTotal(); it is compared with page * pagnumber, so it acts as a total count
     * of items, not of pages.
     */
    private int totalpagecount;
    /**
     * True while an appending load is pending; onNext then appends instead of replacing, and
     * onError steps the page back.
     */
    private boolean more;

    public LearnDetailFragment() {
        // Required empty public constructor
    }

    public static LearnDetailFragment newInstance() {
        LearnDetailFragment fragment = new LearnDetailFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_learn_detail, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        refresh_share_all.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_share_all.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // With page 2, size 8 and total 20, 16 < 20, so page 3 is
                                // requested. With page 3, 24 is not below 20, so the "no more"
                                // toast is shown instead.
                                if (page * pagnumber < totalpagecount) {
                                    page = page + 1;
                                    shareOrderList();
                                    more = true;
                                } else {
                                    more = false;
                                    ToastUtils.showShortToast("没有更多了");
                                    // The footer is closed here because no request will close it
                                    // in onNext.
                                    refresh_share_all.loadMoreComplete();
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
                        // Here more stays false, so onNext replaces the whole list with page 1.
                        page = 1;
                        shareOrderList();
                    }
                }, 1000);

            }
        });

        recyclerview_share_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myCourseAllAdapter = new learnDetailAdapter();
        // Inflated against the list's parent only for layout params and not attached; it is shown
        // only when a response comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_xuebi_empty, (ViewGroup) recyclerview_share_all.getParent(), false);
        recyclerview_share_all.setAdapter(myCourseAllAdapter);
        myCourseAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch has only a default case, so every child click records the tapped
                // item.
                switch (view.getId()) {
                    default:
                        break;
                }
                sharepolistallrsp = myCourseAllAdapter.getItem(position);
            }
        });

    }

    @Override
    public void onLazyLoad() {
        shareOrderList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void shareOrderList() {
        // Sends the current page and pagnumber. bindToLifecycle() ties the subscription to the
        // fragment's lifecycle, so callbacks stop once the fragment is gone.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).taskloglist(page, pagnumber), bindToLifecycle(), new ObserverResponseListener<TaskLogListAllRsp>() {
            @Override
            public void onNext(TaskLogListAllRsp response) {
                // An empty or null list sets the empty view but does not return, so the data below
                // is still replaced or appended.
                if (response.getList() == null || response.getList().isEmpty()) {
                    myCourseAllAdapter.setEmptyView(emptyView);
                }
                // Refreshed on every response, so later load-more checks use the newest total.
                totalpagecount = response.getTotal();
                if (more) {
                    myCourseAllAdapter.addData(response.getList());
                    more = false;
                    refresh_share_all.loadMoreComplete();
                } else {
                    myCourseAllAdapter.setNewData(response.getList());
                    refresh_share_all.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (more) {
                    more = false;
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again.
                    page--;
                    refresh_share_all.loadMoreComplete();
                } else {
                    // A failed refresh keeps the old list and only stops the spinner.
                    refresh_share_all.refreshComplete();
                }
            }

        }, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When later pages were loaded, a resume reloads the first page, so the list and the
        // page counter start over together.
        if (page > 1) {
            page = 1;
            shareOrderList();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
