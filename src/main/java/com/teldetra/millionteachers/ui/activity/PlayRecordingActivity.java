/*
 * Shows the user's study records as a paged list with pull-to-refresh and load-more. playrecord
 * requests the current page with a fixed page size, and its response either replaces or appends
 * the list depending on the more flag. init and onResume begin at page 1, and onRefreshing also
 * reloads page 1; onLoadMore compares the loaded item count with the server total before moving to
 * the next page. page, more and totalpagecount are shared by these callbacks and the response
 * listener, so each path sets them before or after its request as shown.
 */
package com.teldetra.millionteachers.ui.activity;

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
import com.teldetra.millionteachers.ui.adapter.PlayRecordAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.PlayRecordRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

/*
    加入下拉刷新的学习记录
 */
public class PlayRecordingActivity extends BaseActivity implements EasyRefreshLayout.EasyEvent {

    private RecyclerView play_record;
    PlayRecordAdapter practiceRecordsAdapter;


    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Page size, also used to work out how many items have already been loaded.
     */
    private int pagnumber = 10;
    /**
     * Total number of records reported by the server in the last response, used only by
     * onLoadMore.
     */
    private int totalpagecount;
    EasyRefreshLayout refresh_record;
    /**
     * True makes the next response append to the list, false makes it replace the list.
     */
    private boolean more = false;
    View emptyView;



    @Override
    public void init() {
        //顶部标题栏操作
        final TextView title_self_title = findViewById(R.id.title_self_title);
        title_self_title.setText("学习记录");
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


        play_record=findViewById(R.id.play_record);
        refresh_record=findViewById(R.id.refresh_record);
        refresh_record.addEasyEvent(this);
        play_record.setLayoutManager(new LinearLayoutManager(this));
        practiceRecordsAdapter = new PlayRecordAdapter();
        // Inflated against the list's parent for layout parameters without being attached, so the
        // adapter can show it when a page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) play_record.getParent(), false);
        play_record.setAdapter(practiceRecordsAdapter);
        playrecord();
    }

    private void playrecord() {
        // bindToLifecycle ties the subscription to the activity's lifecycle so the request stops
        // with the screen.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).playrecord(page, pagnumber),
                bindToLifecycle(), new ObserverResponseListener<PlayRecordRsp>() {
            @Override
            public void onNext(PlayRecordRsp rsp) {
                totalpagecount = rsp.getTotal();
                // An empty or null page only installs the empty view; the list is still passed on
                // to setNewData or addData below.
                if (rsp.getList() == null || rsp.getList().isEmpty()) {
                    LogUtil.d(" tuikuan");
                    practiceRecordsAdapter.setEmptyView(emptyView);
                }

                // more is reset in onRefreshing and onResume, so after one load-more, later
                // responses append until the user pulls to refresh or returns to the screen.
                if (more) {
                    practiceRecordsAdapter.addData(rsp.getList());
                    refresh_record.loadMoreComplete();
                } else {
                    practiceRecordsAdapter.setNewData(rsp.getList());
                    refresh_record.refreshComplete();
                }


            }

            // On error the refresh and load-more indicators are stopped and a message is shown.
            @Override
            public void onError(Throwable e) {
                if (more) {
                    refresh_record.loadMoreComplete();
                } else {
                    refresh_record.refreshComplete();
                }
                ToastUtils.showShortToast("加载失败");
            }
        });
    }


    @Override
    protected void onResume() {
        // Reloads from page 1 in replace mode every time the screen returns. The
        // spinner is stopped as soon as the request is sent, not when it answers.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                more = false;
                page = 1;
                playrecord();
                refresh_record.refreshComplete();
            }
        },1000);

        super.onResume();
    }

    @Override
    public void onLoadMore() {
        // A zero delay runs the work on a later pass of the main message loop rather than inside
        // the layout's callback.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                // The decision to fetch another page is made in the completion callback given to
                // loadMoreComplete with a 100 ms delay.
                refresh_record.loadMoreComplete(new EasyRefreshLayout.Event() {
                    @Override
                    public void complete() {
                        // With total 25 and page size 10: page 1 gives 10 < 25 and loads page 2,
                        // page 2 gives 20 < 25 and loads page 3, and page 3 gives 30, which is not
                        // below 25, so the "no more" message appears.
                        if (page * pagnumber < totalpagecount) {
                            page++;
                            playrecord();
                            // more is set only after the request has been issued.
                            more = true;
                        } else {
                            ToastUtils.showShortToast("没有更多了");
                            refresh_record.loadMoreComplete();
                        }
                    }
                }, 100);
            }
        }, 0);
    }

    @Override
    public void onRefreshing() {
        // Same reload as onResume but triggered by the pull gesture, with the spinner likewise
        // stopped as soon as the request is sent.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                more = false;
                page = 1;
                playrecord();
                refresh_record.refreshComplete();
            }
        }, 1000);
    }

    // 获取布局id
    @Override
    public int getLayoutId() {
        return R.layout.activity_paly_record;
    }

}
