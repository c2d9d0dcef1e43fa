/*
 * Shows the user's withdrawal records as a paged RecyclerView list with pull-to-refresh and
 * load-more. init sets up the title bar and the adapter, then loads page 1. shareSettkeList
 * fetches page `page` with pagnumber rows; on success it either replaces or appends the rows,
 * depending on the `more` flag. onRefreshing resets to page 1, and onLoadMore advances the page
 * only while rows remain. The fields page, more and totalpagecount carry this state between the
 * callbacks.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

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
import com.teldetra.millionteachers.ui.adapter.WithdrawalSubsidiaryListAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ShareSettleListRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class WithdrawalSubsidiaryActivity extends BaseActivity implements EasyRefreshLayout.EasyEvent {
    private RecyclerView search_record;
    EasyRefreshLayout refresh_hotel;
    WithdrawalSubsidiaryListAdapter practiceRecordsAdapter;
    /**
     * One-based page index sent with each request.
     */
    private int page = 1;
    /**
     * Rows requested per page; the load-more check multiplies it by page.
     */
    private int pagnumber = 8;
    /**
     * True only while a load-more request is pending; it decides append versus replace in onNext,
     * and rollback in onError.
     */
    private boolean more/*是否更多*/;
    /**
     * Total record count reported by the server, refreshed on every successful response.
     */
    private int totalpagecount/*总条数*/;
    String searText;
    View emptyView;


    @Override
    public void init() {
        // String concatenation turns a missing extra into the text "null" instead of a null
        // reference.
        searText = getIntent().getSerializableExtra("txt") + "";
        TextView tv_title = (TextView) findViewById(R.id.title_self_title);
        tv_title.setText("提现明细");
        tv_title.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) findViewById(R.id.img_mycash_back);
        imageView.setVisibility(View.VISIBLE);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_buttons = (TextView) findViewById(R.id.right_button);
        right_buttons.setVisibility(View.GONE);
        right_buttons.setText("");
        search_record = (RecyclerView) findViewById(R.id.search_record);
        refresh_hotel = (EasyRefreshLayout) findViewById(R.id.refresh_hotel);
        refresh_hotel.addEasyEvent(this);
        search_record.setLayoutManager(new LinearLayoutManager(this));
        practiceRecordsAdapter = new WithdrawalSubsidiaryListAdapter();
        // The inflated view takes layout params from the list's parent but is not attached to it;
        // the adapter adds it only when setEmptyView is called.
        emptyView = getLayoutInflater().inflate(R.layout.tixian_empty, (ViewGroup) search_record.getParent(),false);
        search_record.setAdapter(practiceRecordsAdapter);
        // The initial fetch runs with page 1 and more false, so its rows replace the adapter's
        // contents.
        shareSettkeList();

    }
    /**
     * 提现明细
     */
    private void shareSettkeList() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).shareSettkeList(page,pagnumber),
                bindToLifecycle(), new ObserverResponseListener<ShareSettleListRsp>() {
                    @Override
                    public void onNext(ShareSettleListRsp rsp) {
                        totalpagecount = rsp.getTotal();
                        // Setting the empty view does not end processing; the branch below still
                        // passes this null or empty list to the adapter.
                        if (rsp.getList() == null||rsp.getList().isEmpty()){
                            LogUtil.d(" tuikuan");
                            practiceRecordsAdapter.setEmptyView(emptyView);


                        }
                        // more false means a first load or a refresh, whose rows replace the list;
                        // otherwise the rows are appended to the current list.
                        if (!more){
                            practiceRecordsAdapter.setNewData(rsp.getList());
                            refresh_hotel.refreshComplete();
                        }else {
                            practiceRecordsAdapter.addData(rsp.getList());
                            more = false;
                            refresh_hotel.loadMoreComplete();

                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        if (more) {
                            // Rolls back the page that onLoadMore advanced, so the next load-more
                            // asks for the same page again.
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
        return R.layout.activity_withdrawal_subsidiary;
    }

    @Override
    public void onLoadMore() {
        // A zero delay still defers the work to a later turn of the main thread's message loop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_hotel.loadMoreComplete(new EasyRefreshLayout.Event() {
                    @Override
                    public void complete() {
                        // Example: total 20 with 8 per page. At page 2, 16 < 20, so page 3 is
                        // fetched. At page 3, 24 < 20 is false, so "no more" is shown.
                        if (page * pagnumber < totalpagecount) {
                            page++;
                            shareSettkeList();
                            // more is set after the request starts; the onNext append branch
                            // relies on it being true by the time the response is delivered.
                            more = true;
                        } else {
                            more = false;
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
                // Resetting page and more makes the response replace the list from the first page.
                page = 1;
                more = false;
                shareSettkeList();
                // The refresh indicator is closed here right away, and onNext or onError closes it
                // again when the response or failure arrives.
                refresh_hotel.refreshComplete();
            }
        }, 1000);
    }


}
