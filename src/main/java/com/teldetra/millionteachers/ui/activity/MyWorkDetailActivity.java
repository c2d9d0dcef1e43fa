/*
 * Shows one homework question at a time: a header filled from that question's detail reply and a
 * paged, refreshable list of works fetched for it, with up and down buttons to move between
 * questions. init starts a chain in which mediaquestionlist fetches the question ids, then
 * myquestionlist fills the header and Worklist fills the list for the current id. Moving to
 * another question repeats both calls. page, more, totalpagecount and now_question_id are shared
 * by Worklist, onLoadMore, onRefreshing and the like handlers, which reload the list or the header
 * after a like succeeds. PlayImage events from EventBus either send a like or open an image
 * viewer.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jelly.mango.ImageSelectListener;
import com.jelly.mango.Mango;
import com.jelly.mango.MultiplexImage;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.view.MyWorkDeatailAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MyPraticeRsp;
import com.teldetra.millionteachers.ui.bean.MyWorkqtRsp;
import com.teldetra.millionteachers.ui.bean.PraticeLikeRes;
import com.teldetra.millionteachers.ui.bean.WorkTopStringRsp;
import com.teldetra.millionteachers.ui.view.AutioControl;
import com.teldetra.millionteachers.ui.view.WorkTopHeader;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayImage;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyWorkDetailActivity extends BaseActivity implements View.OnClickListener, EasyRefreshLayout.EasyEvent {


    /**
     * Filled from the intent in init. Because it is appended to "", a missing extra becomes the
     * text "null" rather than a null reference.
     */
    String homework_id = "";
    @BindView(R.id.refresh_work)
    EasyRefreshLayout refresh_work;
    @BindView(R.id.recyclerview_work)
    RecyclerView recyclerview_work;
    View emptyView;
    @BindView(R.id.all_postion)
    TextView all_postion;
    @BindView(R.id.now_postion)
    TextView now_postion;
    @BindView(R.id.my_question_statis)
    LinearLayout my_question_statis;
    /**
     * 1 when the last myquestionlist reply reported is_zan_own as 1; it picks the toast text in
     * myPraticeLikeRes.
     */
    int nowzan = 0;
    /**
     * Set by a like tap on a list item just before the request is sent. 1 means the item was
     * liked, so success is reported as an unlike.
     */
    int isliketype = 0;

    /**
     * page counts from 1 and pagnumber is the page size sent to the server, so page p covers items
     * (p-1)*8 to p*8-1.
     */
    private int page = 1;
    private int pagnumber = 8;
    /**
     * Question ids in display order. The field is null until mediaquestionlist succeeds and is an
     * empty list if that call returns none.
     */
    List<String> quetonid;
    private String now_question_id = "";//当前问题id
    /**
     * nowpotion indexes quetonid from 0, and xiansnowpotion is the 1-based number shown in
     * now_postion, kept equal to nowpotion + 1.
     */
    int nowpotion = 0;
    int xiansnowpotion = 1;
    TextView btn_ans_work;
    /**
     * True only while a load-more request is pending. It tells Worklist to append instead of
     * replace, and tells onError to roll page back.
     */
    private boolean more;
    List<MultiplexImage> images = new ArrayList<>();
    WorkTopHeader workTopHeader;

    private List<MyWorkqtRsp.ListBean> mList = new ArrayList<>();

    /**
     * Total item count from the last non-empty list reply, compared with page * pagnumber in
     * onLoadMore.
     */
    private int totalpagecount;

    MyWorkDeatailAdapter mAdapter;


    @Override
    public void init() {
        // Paired with unregister in onDestroy; onEvent receives PlayImage posts only between the
        // two calls.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        homework_id = intent.getSerializableExtra("homework_id") + "";
        // Starts the loading chain: the question ids arrive first, and the reply to that request
        // triggers the header and list requests for the first id.
        mediaquestionlist(homework_id);
        TextView tvTitle = (TextView) findViewById(R.id.title_self_title);
        tvTitle.setText("作业详情");
        tvTitle.setVisibility(View.VISIBLE);


        ImageView back = (ImageView) findViewById(R.id.img_mycash_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audio in the list items and in the header is stopped before leaving; onKeyDown
                // does the same for the back key.
                autioControl.onPause();
                autioControl.release();
                workTopHeader.colseaudio();
                finish();
            }
        });

        TextView tv_right_button = (TextView) findViewById(R.id.right_button);
        tv_right_button.setText("");
        tv_right_button.setVisibility(View.GONE);


        refresh_work.addEasyEvent(this);
        recyclerview_work.setLayoutManager(new LinearLayoutManager(this));
        // This one AutioControl is passed to the adapter and later released by both back handlers.
        autioControl = new AutioControl(this);
        mAdapter = new MyWorkDeatailAdapter(mList, autioControl);
        workTopHeader = new WorkTopHeader(this);
        mAdapter.bindToRecyclerView(recyclerview_work);
        mAdapter.addHeaderView(workTopHeader);
        recyclerview_work.setAdapter(mAdapter);
        mMediaPlayer = new MediaPlayer();


        //条目点击事件
        recyclerview_work.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.po_image://点赞
                        // Both branches send the same request, type 5 with the item's id. Only
                        // isliketype differs, so a liked item (is_zan 1) gets the unlike toast on
                        // success.
                        if (!TextUtils.isEmpty(mList.get(position).getIs_zan() + "")) {
                            if (mList.get(position).getIs_zan() == 1) {
                                isliketype = 1;
                                PraticeLikeRes praticeLikeRes = new PraticeLikeRes(5, mList.get(position).getId() + "");
                                PraticeLikeRes(praticeLikeRes);
                            } else {
                                isliketype = 0;
                                PraticeLikeRes praticeLikeRes = new PraticeLikeRes(5, mList.get(position).getId() + "");
                                PraticeLikeRes(praticeLikeRes);
                            }
                        }
                        break;

                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }


        });

    }


    @Nullable
    @OnClick({R.id.text_down, R.id.text_up})
    @Optional
    public void ondata(View vi) {
        switch (vi.getId()) {
            case R.id.text_down:
                // The index check keeps get(nowpotion + 1) in range even while text_down is still
                // visible on the last question.
                if (quetonid != null && !quetonid.isEmpty() && (quetonid.size() > 0) && nowpotion + 1 < quetonid.size()) {
                    // Example: on question 2 of 3, nowpotion is 1 and the label reads 2. Tapping
                    // down shows 3, loads the header and page 1 of the list for quetonid[2], then
                    // sets nowpotion to 2 and xiansnowpotion to 3.
                    now_postion.setText(xiansnowpotion + 1 + "");
                    myquestionlist(homework_id, quetonid.get(nowpotion + 1));
                    // The list restarts at page 1 for the new question, so paging from the
                    // previous question does not carry over.
                    page = 1;
                    Worklist(quetonid.get(nowpotion + 1));
                    nowpotion += 1;
                    xiansnowpotion += 1;

                    text_up.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text_up:
                // The index check keeps get(nowpotion - 1) in range even while text_up is still
                // visible on the first question.
                if (quetonid != null && !quetonid.isEmpty() && (quetonid.size() > 0) && nowpotion > 0) {
                    // Mirror of the down case. After the move, the down button is shown again
                    // while a later question exists.
                    now_postion.setText(xiansnowpotion - 1 + "");
                    myquestionlist(homework_id, quetonid.get(nowpotion - 1));
                    page = 1;
                    Worklist(quetonid.get(nowpotion - 1));

                    nowpotion -= 1;
                    xiansnowpotion -= 1;
                    if ((nowpotion + 1) < quetonid.size()) {
                        text_down.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Fetches the homework's question ids. With none, the counter bar and the header are removed
     * and quetonid stays an empty list, so the up/down handler does nothing. Otherwise the first
     * id becomes current, the counter reads "1" and "/N", the up button is hidden, and the header
     * and page 1 of the list are loaded for that id. Errors are ignored, which leaves quetonid
     * null.
     */
    private void mediaquestionlist(String homework_id) {

        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).mediaquestionlist(homework_id),
                bindToLifecycle(), new ObserverResponseListener<WorkTopStringRsp>() {

                    @Override
                    public void onNext(WorkTopStringRsp result) {
                        quetonid = new ArrayList<>();
                        if (result.getList() == null || result.getList().isEmpty()) {
                            my_question_statis.setVisibility(View.GONE);
                            mAdapter.removeHeaderView(workTopHeader);

                        } else {
                            quetonid = result.getList();
                            if (result.getList().size() > 0) {
                                my_question_statis.setVisibility(View.VISIBLE);
                                now_question_id = result.getList().get(0);
                                myquestionlist(homework_id, now_question_id);
                                all_postion.setText("/" + result.getList().size());
                                now_postion.setText("1");
                                text_up.setVisibility(View.GONE);
                                nowpotion = 0;
                                xiansnowpotion = 1;
                                Worklist(now_question_id);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Passes the whole reply to workTopHeader. nowzan changes only when the reply has an own
     * entry; otherwise it keeps its previous value. The arrows are then adjusted: on the last
     * question down is hidden, else on the first question up is hidden. Example: with one
     * question, size 1 equals nowpotion + 1, so down is hidden and up stays hidden from
     * mediaquestionlist.
     */
    private void myquestionlist(String homework_id, String now_question_id) {

        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).mymediaTop(homework_id, now_question_id),
                bindToLifecycle(), new ObserverResponseListener<MyPraticeRsp>() {

                    @Override
                    public void onNext(MyPraticeRsp result) {
                        workTopHeader.setWorkInfo(result);
                        if (result.getOwn() != null && !TextUtils.isEmpty(result.getOwn() + "")) {
                            if (result.getIs_zan_own() == 1) {
                                nowzan = 1;
                            } else {
                                nowzan = 0;
                            }
                        }
                        if (quetonid.size() == (nowpotion + 1)) {
                            text_down.setVisibility(View.GONE);
                        } else {
                            if (nowpotion == 0) {
                                text_up.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    @BindView(R.id.text_up)
    TextView text_up;

    @BindView(R.id.text_down)
    TextView text_down;


    /**
     * Stores the id so refresh, load-more and like reloads ask for the same question, then
     * requests page number page of its works.
     */
    private void Worklist(String now_question_id) {
        this.now_question_id = now_question_id;
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).getOTherMediaList(page, pagnumber, homework_id, now_question_id),
                bindToLifecycle(), new ObserverResponseListener<MyWorkqtRsp>() {
                    @Override
                    public void onNext(MyWorkqtRsp result) {

                        // An empty reply clears the list whatever the page and shows the empty
                        // view if one has been set; totalpagecount keeps its old value.
                        if (result.getList() == null || result.getList().isEmpty()) {

                            mList.clear();
                            if (emptyView != null) {
                                mAdapter.setEmptyView(emptyView);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            totalpagecount = result.getTotal();
                            // Page 1 covers the first load, a refresh and a question change. Old
                            // items are dropped, and each new item has its playback times reset to
                            // "00:00" and both play flags cleared before display.
                            if (page == 1) {
                                mList.clear();

                                for (int i = 0; i < result.getList().size(); i++) {
                                    MyWorkqtRsp.ListBean listBean = result.getList().get(i);
                                    listBean.setStartTime("00:00");
                                    listBean.setEndTime("00:00");
                                    listBean.setPlayStatus(false);
                                    listBean.setDpstartTime("00:00");
                                    listBean.setDpendTime("00:00");
                                    listBean.setDpplayStatus(false);
                                    mList.add(listBean);
                                    LogUtil.d("打印2：" + mList.size());

                                }
                                mAdapter.setNewData(mList);
                                refresh_work.refreshComplete();
                            } else {
                                // A load-more reply is appended after the items already shown.
                                // more is then cleared, so a later reply on this page replaces the
                                // page instead of appending.
                                if (more) {
                                    for (int i = 0; i < result.getList().size(); i++) {
                                        MyWorkqtRsp.ListBean listBean = result.getList().get(i);
                                        listBean.setStartTime("00:00");
                                        listBean.setEndTime("00:00");
                                        listBean.setPlayStatus(false);
                                        listBean.setDpstartTime("00:00");
                                        listBean.setDpendTime("00:00");
                                        listBean.setDpplayStatus(false);
                                        mList.add(listBean);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    more = false;
                                    refresh_work.loadMoreComplete();
                                } else {
                                    // Drops the items already shown for this page before it is added again.
                                    mList.subList(Math.min((page - 1) * pagnumber, mList.size()), mList.size()).clear();
                                    for (int i = 0; i < result.getList().size(); i++) {
                                        MyWorkqtRsp.ListBean listBean = result.getList().get(i);
                                        listBean.setStartTime("00:00");
                                        listBean.setEndTime("00:00");
                                        listBean.setPlayStatus(false);
                                        listBean.setDpstartTime("00:00");
                                        listBean.setDpendTime("00:00");
                                        listBean.setDpplayStatus(false);
                                        mList.add(listBean);
                                        LogUtil.d("打印2：" + mList.size());

                                    }
                                    mAdapter.setNewData(mList);
                                    refresh_work.refreshComplete();

                                }


                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed load-more is undone: page returns to its value before
                        // onLoadMore advanced it, and the footer is closed. Failed first loads and
                        // reloads leave page as it was.
                        if (more) {
                            more = false;
                            page--;
                            refresh_work.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                refresh_work.loadMoreComplete(new EasyRefreshLayout.Event() {
                    @Override
                    public void complete() {
                        // Another page exists while the items requested so far are fewer than the
                        // total. Example: with a total of 20, page 2 gives 16 < 20, so page 3 is
                        // fetched; at page 3, 24 ≥ 20, so the "没有更多了" (no more) toast is shown.
                        if (page * pagnumber < totalpagecount) {
                            page++;
                            more = true;
                            Worklist(now_question_id);
                        } else {
                            more = false;
                            ToastUtils.showShortToast("没有更多了");
                            refresh_work.loadMoreComplete();
                        }
                    }
                }, 100);

            }
        }, 0);

    }

    @Override
    public void onRefreshing() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A refresh restarts paging. refreshComplete is called here straight away, and
                // Worklist calls it again when a page 1 reply arrives.
                page = 1;
                Worklist(now_question_id);
                refresh_work.refreshComplete();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the player used by play; the player cannot be used after this.
        mMediaPlayer.release();
    }

    @Subscribe
    public void onEvent(final PlayImage msg) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A pos containing "点赞" marks a like. substring(2) drops the first two characters,
                // the length of that marker, and leaves the id to send. Otherwise pos is an image
                // index, and msg carries the images to show.
                if (msg.getPos().contains("点赞")) {
                    String pos = msg.getPos().substring(2);
                    PraticeLikeRes praticeLikeRes = new PraticeLikeRes(5, pos + "");
                    myPraticeLikeRes(praticeLikeRes);
                } else {
                    images = msg.getMsg();
                    Mango.setImages(images);
                    // pos must parse as an integer here, because Integer.valueOf runs outside the
                    // try below.
                    Mango.setPosition(Integer.valueOf(msg.getPos()));
                    Mango.setImageSelectListener(new ImageSelectListener() {
                        @Override
                        public void select(int position) {
                            Log.d("Mango", "select: " + position);
                        }
                    });
                    try {
                        Mango.open(MyWorkDetailActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 300);
    }


    MediaPlayer mMediaPlayer;

    AutioControl autioControl;

    /**
     * Starts playing path unless the player is already playing, in which case the call is ignored.
     * prepare() blocks until the player is ready. The completion listener resets the player to its
     * idle state, which setDataSource requires, so the next call can load a new path.
     */
    public void play(String path) {
        try {
            if (mMediaPlayer.isPlaying()) {
                return;
            }
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail;
    }


    /**
     * Sends a like request for a list item. On success the toast follows isliketype, and the
     * current question's list is fetched again at the current page; with more false, Worklist then
     * replaces that page in place. onFail shows the server message only when it is non-empty, and
     * onError only logs.
     */
    private void PraticeLikeRes(PraticeLikeRes praticeLikeRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).dianzan(praticeLikeRes),
                bindToLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        if (isliketype == 1) {
                            ToastUtils.showLongToast("取消点赞");
                        } else {
                            ToastUtils.showLongToast("点赞成功");
                        }

                        Worklist(now_question_id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showShortToast(msg);
                        }
                    }
                });
    }

    /**
     * Sends the same request for an id taken from a PlayImage event. The toast follows nowzan, and
     * the header is reloaded, which also refreshes nowzan for the next tap.
     */
    private void myPraticeLikeRes(PraticeLikeRes praticeLikeRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).dianzan(praticeLikeRes),
                bindToLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        if (nowzan == 1) {
                            ToastUtils.showLongToast("取消点赞");
                        } else {
                            ToastUtils.showLongToast("点赞成功");
                        }

                        myquestionlist(homework_id, now_question_id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showShortToast(msg);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back event, with repeat count 0, stops audio, finishes and
                // consumes the key. Repeats while the key is held, and all other keys, go to the
                // default handling.
                if (event.getRepeatCount() == 0) {
                    autioControl.onPause();
                    autioControl.release();
                    workTopHeader.colseaudio();
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
