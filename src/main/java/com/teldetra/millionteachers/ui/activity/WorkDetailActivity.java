/*
 * Shows one homework's questions one at a time. mediaquestionlist fetches the question ids, and
 * for the current id the activity loads header data into workTopHeader and a paged list of
 * submissions into mAdapter. nowpotion and xiansnowpotion hold the current position and are shared
 * by the up/down handler and the header response, which hides the buttons at the ends. Paging
 * state (page, pagnumber, totalpagecount, more) is shared by Worklist, onLoadMore and
 * onRefreshing. Likes come from list item taps and from PlayImage events. Audio attachments play
 * through one MediaPlayer that onDestroy releases.
 */
package com.teldetra.millionteachers.ui.activity;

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
import com.teldetra.millionteachers.ui.adapter.WorkDeatailAdapter;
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

/**
 * Implementing EasyEvent lets refresh_work call onLoadMore and onRefreshing on this activity.
 */
public class WorkDetailActivity extends BaseActivity implements View.OnClickListener, EasyRefreshLayout.EasyEvent {

    /**
     * Filled from the intent in init; a missing extra becomes the text "null" through the string
     * concatenation.
     */
    String homework_id = "";
    /**
     * Set to 1 when the last header response had is_zan_own 1 and a non-null own; myPraticeLikeRes
     * uses it to choose its toast text.
     */
    int nowzan = 0;
    /**
     * Copied from the tapped item's is_zan before a list like request; PraticeLikeRes uses it only
     * to choose the toast text.
     */
    int isliketype = 0;


    /**
     * One-based page of the submission list; reset to 1 on every question change, refresh and list
     * like.
     */
    private int page = 1;

    /**
     * Page size; onLoadMore compares page * pagnumber with totalpagecount to decide whether to
     * fetch again.
     */
    private int pagnumber = 8;
    private int totalpagecount;

    /**
     * Question whose submissions are listed; Worklist stores it, and load-more, refresh and both
     * like paths reuse it.
     */
    private String now_question_id = "";

    WorkDeatailAdapter mAdapter;
    MediaPlayer mMediaPlayer;
    /**
     * True while a load-more request is out, so Worklist's response appends instead of replacing.
     */
    private boolean more;
    List<MyWorkqtRsp.ListBean.AttachmentListBean> attachmentListBean;


    @BindView(R.id.recyclerview_work)
    RecyclerView recyclerview_work;

    /**
     * Not bound by annotation; init creates it and adds it as the adapter header, and an empty
     * question list removes it again.
     */
    WorkTopHeader workTopHeader;

    TextView btn_ans_work;
    @BindView(R.id.now_postion)
    TextView now_postion;
    @BindView(R.id.all_postion)
    TextView all_postion;
    @BindView(R.id.text_up)
    TextView text_up;
    @BindView(R.id.text_down)
    TextView text_down;
    AutioControl autioControl;

    @BindView(R.id.refresh_work)
    EasyRefreshLayout refresh_work;

    @BindView(R.id.my_question_statis)
    LinearLayout my_question_statis;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail;
    }


    /**
     * Question ids from mediaquestionlist; null until that response arrives, which is why ondata
     * checks for null.
     */
    List<String> quetonid;
    /**
     * Zero-based index into quetonid; xiansnowpotion is the same position one-based, as shown in
     * now_postion, and both always move together.
     */
    int nowpotion = 0;
    int xiansnowpotion = 1;




    @Override
    public void init() {
        EventBus.getDefault().register(this);
        getIntent();
        // The id is read before any request is made, because every later request carries it.
        homework_id = "" + getIntent().getSerializableExtra("homework_id");
        // Starts the load chain: the question list response triggers the first header and
        // submission requests.
        mediaquestionlist(homework_id);


        TextView tv = (TextView) findViewById(R.id.title_self_title);
        tv.setText("作业详情");
        tv.setVisibility(View.VISIBLE);
        ImageView iv = (ImageView) findViewById(R.id.img_mycash_back);
        iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The header's audio is stopped and released as the screen closes, as the back key
                // does.
                workTopHeader.colseaudio();
                finish();
            }
        });
        TextView tv_right = (TextView) findViewById(R.id.right_button);
        tv_right.setVisibility(View.GONE);
        tv_right.setText("");



        //试听的方法
        autioControl = new AutioControl(this);


        refresh_work.addEasyEvent(this);
        recyclerview_work.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkDeatailAdapter();

        // The header must be added to mAdapter before setAdapter so it shows above the
        // submissions.
        workTopHeader = new WorkTopHeader(this);
        mAdapter.addHeaderView(workTopHeader);
        recyclerview_work.setAdapter(mAdapter);
        // One player serves every audio tap; play relies on it being reset to idle between uses.
        mMediaPlayer = new MediaPlayer();
        recyclerview_work.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The tapped row's attachments are read for any child view, before the switch
                // picks the action.
                attachmentListBean = mAdapter.getItem(position).getAttachment_list();
                switch (view.getId()) {
                    case R.id.audio_zhanshi:
                        // Each attachment of type 4 is passed to play, but play returns while
                        // audio is playing; with two such attachments the first starts and the
                        // second call returns at once.
                        for (int i = 0; i < attachmentListBean.size(); i++) {
                            if (attachmentListBean.get(i).getType() == 4) {
                                play("http://media.example/" + attachmentListBean.get(i).getUrl());
                            }
                        }
                        break;
                    case R.id.po_image:
                        if (!TextUtils.isEmpty("" + mAdapter.getItem(position).getIs_zan())) {
                            // Both branches send the same type-5 request with the item id; only
                            // isliketype differs, and it picks the success toast.
                            if (mAdapter.getItem(position).getIs_zan() == 1) {
                                isliketype = 1;
                                PraticeLikeRes praticeLikeRes = new PraticeLikeRes(5, "" + mAdapter.getItem(position).getId());
                                PraticeLikeRes(praticeLikeRes);
                            } else {
                                isliketype = 0;
                                PraticeLikeRes praticeLikeRes = new PraticeLikeRes(5, "" + mAdapter.getItem(position).getId());
                                PraticeLikeRes(praticeLikeRes);
                            }


                        }
                        //调用点赞方法
                        break;
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Nullable
    @OnClick({R.id.text_up, R.id.text_down})
    @Optional
    public void ondata(View view) {
        // Each step requests the neighbour's header and list using the old index, then moves the
        // index.
        switch (view.getId()) {
            case R.id.text_down:
                // The index check keeps the step inside quetonid until the header hides the button.
                if (quetonid != null && !quetonid.isEmpty() && quetonid.size() > 0 && nowpotion + 1 < quetonid.size()) {
                    // The label is set from the one-based value before it is incremented; moving
                    // from the first question (0, 1) shows "2", then the fields become 1 and 2.
                    now_postion.setText("" + (xiansnowpotion + 1));
                    // Resetting page makes the new question's list start at page 1, and Worklist
                    // replaces the rows because more is false.
                    page = 1;
                    myquestionlist(homework_id,quetonid.get(nowpotion + 1));
                    Worklist(quetonid.get(nowpotion + 1));

                    nowpotion++;
                    xiansnowpotion++;
                    // After a step forward, a previous question always exists.
                    text_up.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.text_up:

                // nowpotion > 0 keeps the step back inside the list; text_up is not hidden here,
                // because the header response hides it once the index is 0.
                if (quetonid != null && !quetonid.isEmpty() && quetonid.size() > 0 && nowpotion > 0) {
                    now_postion.setText("" + (xiansnowpotion - 1));
                    page = 1;
                    myquestionlist(homework_id,quetonid.get(nowpotion - 1));
                    Worklist(quetonid.get(nowpotion - 1));

                    nowpotion--;
                    xiansnowpotion--;

                    if (( nowpotion + 1 ) < quetonid.size()) {
                        text_down.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }


    /**
     * 作业题目列表
     */
    private void mediaquestionlist(String homework_id) {
        ServiceApi serviceApis = HttpMethods.getInstance().getApi(ServiceApi.class);
        BaseModel.subscribe(this, serviceApis.mediaquestionlist(homework_id),
                this.bindToLifecycle(), new ObserverResponseListener<WorkTopStringRsp>() {
                    @Override
                    public void onNext(WorkTopStringRsp response) {
                        // Replaced with an empty list before branching, so ondata sees no
                        // questions instead of a previous result.
                        quetonid = new ArrayList<>();
                        if (response.getList() == null || response.getList().isEmpty()) {
                            my_question_statis.setVisibility(View.GONE);
                            mAdapter.removeHeaderView(workTopHeader);

                        } else {
                            quetonid = response.getList();
                            if (response !=null && response.getList().size()>0) {
                                my_question_statis.setVisibility(View.VISIBLE);
                                now_question_id = response.getList().get(0);
                                myquestionlist(homework_id, now_question_id);
                                // all_postion shows the total after a slash, e.g. five ids give
                                // "/5" beside now_postion "1".
                                all_postion.setText("/" + response.getList().size());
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
     * 我的作业布置题目头部
     */
    private void myquestionlist(String homework_id, String now_question_id) {
        ServiceApi serviceApis = HttpMethods.getInstance().getApi(ServiceApi.class);
        BaseModel.subscribe(this, serviceApis.mymediaTop(homework_id, now_question_id),
                this.bindToLifecycle(), new ObserverResponseListener<MyPraticeRsp>() {
                    @Override
                    public void onNext(MyPraticeRsp response) {
                        workTopHeader.setWorkInfo(response);

                        // With a null own, nowzan keeps its previous value.
                        if (response.getOwn() != null && !TextUtils.isEmpty("" + response.getOwn())) {
                            if (response.getIs_zan_own() == 1) {
                                nowzan = 1;
                            } else {
                                nowzan = 0;
                            }
                        }
                        // On the last question text_down is hidden; otherwise, on the first,
                        // text_up is hidden. A one-question list hides text_down, and text_up
                        // stays hidden from mediaquestionlist.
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


    /**
     * Requests page page of size pagnumber for the given question. more decides whether the rows
     * are appended or replace the adapter data.
     */
    private void Worklist(String now_question_id) {

        this.now_question_id = now_question_id;
        ServiceApi serviceApis = HttpMethods.getInstance().getApi(ServiceApi.class);
        BaseModel.subscribe(this, serviceApis.getOTherMediaList(page, pagnumber, homework_id, now_question_id),
                this.bindToLifecycle(), new ObserverResponseListener<MyWorkqtRsp>() {
                    @Override
                    public void onNext(MyWorkqtRsp response) {
                        // Stored for onLoadMore's bound check on the next scroll.
                        WorkDetailActivity.this.totalpagecount = response.getTotal();
                        if (response.getList() == null || response.getList().isEmpty()) {
                        }
                        if (more) {
                            mAdapter.addData(response.getList());
                            more = false;
                            refresh_work.loadMoreComplete();

                        } else {
                            mAdapter.setNewData(response.getList());
                            refresh_work.refreshComplete();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more rolls page back, e.g. 2 to 1, so the next attempt
                        // asks for the same page again.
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

        // The decision runs in the completion callback that loadMoreComplete receives. With 8 per
        // page and a total of 20: page 1 gives 8 < 20 and fetches page 2, page 2 gives 16 < 20 and
        // fetches page 3, and page 3 gives 24 >= 20, so the toast shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_work.loadMoreComplete(new EasyRefreshLayout.Event() {
                    @Override
                    public void complete() {
                        if (page * pagnumber < totalpagecount) {
                            page++;
                            Worklist(now_question_id);
                            // Set right after the request is issued, and read by Worklist's
                            // response to append.
                            more = true;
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

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshing() {

        // After a one-second delay the first page is reloaded; refreshComplete is called here and
        // again in Worklist's replace branch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                page = 1;
                Worklist(now_question_id);
                refresh_work.refreshComplete();
            }
        }, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    List<MultiplexImage> images = new ArrayList<>();

    /**
     * Handled 300 ms after the event. A pos containing the like text sends a like for the id after
     * its first two characters; any other pos must be a decimal index, and the viewer opens on
     * that image of msg's list.
     */
    @Subscribe
    public void onEvent(final PlayImage msg) {


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (msg.getPos().contains("点赞")) {

                    // 去掉前缀，剩下的是要点赞的id
                    PraticeLikeRes praticeLikeRes = new PraticeLikeRes(5, "" + msg.getPos().substring(2));
                    // Unlike list likes, this path refreshes the header, not the submission list.
                    myPraticeLikeRes(praticeLikeRes);

                } else {
                    images = msg.getMsg();
                    Mango.setImages(images);
                    Mango.setPosition(Integer.valueOf(msg.getPos()));
                    Mango.setImageSelectListener(new ImageSelectListener() {
                        @Override
                        public void select(int position) {
                            Log.d("Mango", "select: " + position);
                        }
                    });

                    try {
                        // Any exception from opening the viewer is printed and dropped.
                        Mango.open(WorkDetailActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }, 300);
    }


    /**
     * A call while audio is playing is ignored. Otherwise the source is set, prepared on the
     * calling thread, and started. The completion listener resets the player to idle, since
     * MediaPlayer rejects setDataSource in any other state.
     */
    public void play(String url) {

        try {
            if (mMediaPlayer.isPlaying()) {
                return;
            }

            mMediaPlayer.setDataSource(url);

            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed load the reset returns the player to idle so the next tap can set a
            // new source.
            mMediaPlayer.reset();
        }


    }



    /**
     * 点赞/取消点赞接口
     */
    private void PraticeLikeRes(PraticeLikeRes bean) {
        ServiceApi serviceApis = HttpMethods.getInstance().getApi(ServiceApi.class);
        BaseModel.subscribe(this, serviceApis.dianzan(bean), this.bindToLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                if (isliketype == 1) {
                    ToastUtils.showLongToast("取消点赞");
                } else {
                    ToastUtils.showLongToast("点赞成功");
                }

                // The list goes back to page 1 and is replaced, so rows from later pages drop out
                // until loaded again.
                page = 1;
                Worklist(now_question_id);  //刷新列表

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; onFail shows the server message when it is non-empty.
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
     * Sends the same like request as PraticeLikeRes, picks the toast by nowzan, then reloads the
     * header so nowzan and the header match the new state.
     */
    private void myPraticeLikeRes(PraticeLikeRes bean) {
        ServiceApi serviceApis = HttpMethods.getInstance().getApi(ServiceApi.class);
        BaseModel.subscribe(this, serviceApis.dianzan(bean), this.bindToLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (nowzan == 1) {
                    ToastUtils.showLongToast("取消点赞");
                } else {
                    ToastUtils.showLongToast("点赞成功");
                }
                myquestionlist(homework_id,now_question_id);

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
        // Only the first back press, with repeat count 0, stops the header audio and finishes, and
        // the event is consumed; any other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            workTopHeader.colseaudio();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
