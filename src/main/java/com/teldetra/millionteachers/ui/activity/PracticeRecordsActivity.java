/*
 * Shows the practice records for one textbook as a paged list with pull-to-refresh and load-more.
 * The textbook id comes from the launch intent and is sent with the page number and page size on
 * every request. The more flag chooses between appending and replacing, and each response clears
 * it again after an append. On a failed append the page number steps back, so the next load-more
 * asks for the same page again.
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
import com.teldetra.millionteachers.ui.adapter.PracticeRecordsAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.PraceRecordRsp;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

/*
    加入下拉刷新的练习记录
 */
public class PracticeRecordsActivity extends BaseActivity implements EasyRefreshLayout.EasyEvent {
    private RecyclerView practice_record;
    PracticeRecordsAdapter practiceRecordsAdapter;
    EasyRefreshLayout refresh_pratice;
    /**
     * Holds the textbook id sent with every request for the lifetime of this screen.
     */
    String textbook_id = "";
    private int page = 1;
    private int pagnumber = 10;
    private int totalpagecount;
    private boolean more = false;
    View emptyView;



    @Override
    public void init() {
        final Intent intent = getIntent();
        // String concatenation turns a missing extra into the text "null", which is then sent as
        // the id.
        textbook_id = "" + intent.getStringExtra("textbook_id");
        //顶部标题栏操作
        final TextView title_self_title = findViewById(R.id.title_self_title);
        title_self_title.setText("练习记录");
        title_self_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_backbutton = findViewById(R.id.img_mycash_back);
        img_mycash_backbutton.setVisibility(View.VISIBLE);
        img_mycash_backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView right_button_cashrecord = findViewById(R.id.right_button);
        right_button_cashrecord.setVisibility(View.GONE);
        right_button_cashrecord.setText("");

        practice_record = findViewById(R.id.practice_dati);
        refresh_pratice=findViewById(R.id.refresh_pratice);
        refresh_pratice.addEasyEvent(this);
        practice_record.setLayoutManager(new LinearLayoutManager(this));
        practiceRecordsAdapter = new PracticeRecordsAdapter();
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) practice_record.getParent(), false);
        practice_record.setAdapter(practiceRecordsAdapter);
        practiceStatistical(textbook_id);

    }

    private void practiceStatistical(String textbook_id) {
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).getPracticerecord(textbook_id, page, pagnumber),
                bindToLifecycle(), new ObserverResponseListener<PraceRecordRsp>() {
            @Override
            public void onNext(PraceRecordRsp rsp) {
                // Stored on each response so onLoadMore can tell whether more items remain.
                totalpagecount = rsp.getTotal();
                if (rsp.getList() == null || rsp.getList().isEmpty()) {
                    practiceRecordsAdapter.setEmptyView(emptyView);
                }
                if (more) {
                    practiceRecordsAdapter.addData(rsp.getList());
                    // Clearing the flag here makes any later response replace the list unless
                    // onLoadMore sets it again.
                    more = false;
                    refresh_pratice.loadMoreComplete();
                } else {
                    practiceRecordsAdapter.setNewData(rsp.getList());
                    refresh_pratice.refreshComplete();
                }


            }

            // On error the refresh or load-more indicator is stopped and the user is told.
            @Override
            public void onError(Throwable e) {
                if (more) {
                    more = false;
                    // Steps back from the failed page: if page 3 fails, page returns to 2, and the
                    // next load-more checks 2 × 10 against the total and asks for page 3 again.
                    page--;
                    refresh_pratice.loadMoreComplete();
                } else {
                    refresh_pratice.refreshComplete();
                }
                ToastUtils.showShortToast("加载失败");
            }
        });

    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_pratice.loadMoreComplete(new EasyRefreshLayout.Event() {
                    @Override
                    public void complete() {
                        // With total 15 and page size 10, page 1 gives 10 < 15 and loads page 2;
                        // page 2 gives 20, so no further page is requested.
                        if (page * pagnumber < totalpagecount) {
                            page++;
                            practiceStatistical(textbook_id);
                            // more is set only after the request has been issued.
                            more = true;
                        } else {
                            // Keeps the next response in replace mode when there is nothing left
                            // to append.
                            more = false;
                            ToastUtils.showShortToast("没有更多了");
                            refresh_pratice.loadMoreComplete();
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
                // more is not cleared here, so this refresh replaces the list because earlier
                // responses and errors have already reset the flag.
                page = 1;
                practiceStatistical(textbook_id);
                // The spinner is stopped right after the request is sent, before any answer.
                refresh_pratice.refreshComplete();
            }
        }, 1000);
    }

    // 获取布局id
    @Override
    public int getLayoutId() {
        return R.layout.activity_practice;
    }
}
