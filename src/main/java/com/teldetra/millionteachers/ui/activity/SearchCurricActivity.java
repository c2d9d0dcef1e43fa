/*
 * Shows paged search results for the text passed in the "txt" extra, with pull-to-refresh and
 * load-more. init sets up the title bar and list and sends the first request. onRefreshing and
 * onLoadMore change page and the more flag, then call Sercjlist. Its one response handler either
 * replaces or appends the adapter data, depending on more. If a load-more fails, the page number
 * is rolled back so the next attempt asks for the same page again.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.SearchListAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MyCurriculumitemRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class SearchCurricActivity extends BaseActivity implements EasyRefreshLayout.EasyEvent {
    /**
     * 1-based page number sent with each request; refresh resets it to 1 and load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Page size: 8 items per request.
     */
    private int pagnumber=8;
    EasyRefreshLayout refresh_hotel;
    SearchListAdapter practiceRecordsAdapter;
    private RecyclerView search_record;
    View   emptyView;
    String searText;
    /**
     * Total from the last response; it is compared against page*pagnumber, so it is treated as an
     * item count, not a page count.
     */
    private int totalpagecount = 0;
    /**
     * Marks a load-more request, so the handlers append data and call loadMoreComplete instead of
     * replacing data and calling refreshComplete.
     */
    private boolean more = false;
    @Override
    public void init() {
        Intent intent = getIntent();
        // Concatenating with an empty string turns the serializable extra into text; the same text
        // is reused as the query by refresh and load-more.
        searText = intent.getSerializableExtra("txt") + "";
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setText(searText);
        title_self_title.setVisibility(View.VISIBLE);
        title_self_title.setMaxEms(10);

        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        search_record = (RecyclerView) findViewById(R.id.search_record);
        refresh_hotel = (EasyRefreshLayout) findViewById(R.id.refresh_hotel);


        refresh_hotel.addEasyEvent(this);

        search_record.setLayoutManager(new LinearLayoutManager(this));
        practiceRecordsAdapter = new SearchListAdapter();


        // Inflated against the list's parent with attachToRoot false, so it gets that parent's
        // layout params without being added; it is handed to the adapter only when a response list
        // is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) search_record.getParent(), false);
        search_record.setAdapter(practiceRecordsAdapter);

        // The first load runs with page 1 and more false, so its results replace the list.
        Sercjlist(getIntent().getSerializableExtra("txt") + "");

    }

    private void Sercjlist(String st) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).search(st,page,pagnumber), bindToLifecycle(),
                new ObserverResponseListener<MyCurriculumitemRsp>() {
                    @Override
                    public void onNext(MyCurriculumitemRsp myCurriculumitemRsp) {
                        // Stored before the empty check, so onLoadMore always decides from the
                        // latest total.
                        totalpagecount=myCurriculumitemRsp.getTotal();
                        // An empty result sets the empty view but does not return, so the adapter
                        // still receives the empty list and the indicator is stopped below.
                        if (myCurriculumitemRsp.getList() == null || myCurriculumitemRsp.getList().isEmpty()) {
                            LogUtil.d(" tuikuan");
                            practiceRecordsAdapter.setEmptyView(emptyView);
                        }

                        if(more){
                            practiceRecordsAdapter.addData( myCurriculumitemRsp.getList());
                            more=false;
                            refresh_hotel.loadMoreComplete();
                        }else{
                            practiceRecordsAdapter.setNewData(myCurriculumitemRsp.getList());
                            refresh_hotel.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (more) {
                            // Undoes the increment made in onLoadMore, so the failed page is
                            // requested again next time.
                            page--;
                            more = false;
                            refresh_hotel.loadMoreComplete();
                        } else {
                            refresh_hotel.refreshComplete();
                        }
                        ToastUtils.showShortToast("加载失败");
                    }
                });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void onLoadMore() {
        // Zero-delay posting runs the check on a later main-loop pass instead of inside the
        // layout's event callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_hotel.loadMoreComplete(new EasyRefreshLayout.Event() {
                    @Override
                    public void complete() {


                        // Example with 8 per page and a total of 20: on page 1, 8<20, so page 2 is
                        // requested. On page 2, 16<20, so page 3 is requested. On page 3, 24 is
                        // not below 20, so the no-more toast is shown.
                        if(page*pagnumber<totalpagecount){
                            page++;
                            Sercjlist(searText);
                            more=true;
                        }else{
                            more=false;
                            ToastUtils.showShortToast("没有更多了");
                            refresh_hotel.loadMoreComplete();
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
                // Refresh always restarts from the first page, and the response replaces the
                // adapter data unless more is still set.
                page=1;
                Sercjlist(searText);
                // Stops the indicator as soon as the request is sent; the response handler calls
                // refreshComplete again when data arrives.
                refresh_hotel.refreshComplete();
            }
        }, 1000);
    }
}
