/*
 * Shows the questions of one practice record as horizontal pages and lets the user favourite or
 * unfavourite the question on screen. init binds views, builds the pager and requests the records.
 * The response fills the adapter, sets the collect icon from the first record and caches the list
 * in myPratic. Page changes keep answerid and islike pointing at the visible record. The collect
 * button turns islike into isliketype and sends a request, and a successful reply writes the new
 * state back into the cache. An answer-sheet screen and PlayEventMsg events move the pager to a
 * chosen position.
 */
package com.teldetra.millionteachers.ui.activity.brushtopic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.TabRecordsSheetActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.PraticeLikeRes;
import com.teldetra.millionteachers.ui.bean.PraticeRecordsRsp;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayEventMsg;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 练习记录入口
 */
public class PracticeRecordsAnwerActivity extends BaseActivity {

    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;

    @BindView(R.id.anwer_collect)
    RelativeLayout anwer_collect;

    @BindView(R.id.image_collect)
    ImageView image_collect;


    /**
     * Pager whose page-change listener drives answerid and islike; set up in initViewPager, which
     * runs before practice so the adapter exists when records arrive.
     */
    private RecyclerViewPager mRecyclerView;
    /**
     * Replaced wholesale by the map carried in each PlayEventMsg.
     */
    private Map<String, AnswerInfo> map = new LinkedHashMap<>();

    private PraticeStAnwerAdapter layoutAdapter;


    /**
     * Cached records, null until the first non-empty response; shared by the page listener, the
     * collect button and the like callback, which edits entries in place.
     */
    List<PraticeRecordsRsp> myPratic;

    //  练习记录ID
    String record_id;

    //  练习记录名称
    String anwerNanme;

    //   选择的题目ID
    String answerid;

    //    1 取消收藏, 0 收藏
    int isliketype;

    //    是否已收藏
    int islike;

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so onEvent is only delivered between the
        // two.
        EventBus.getDefault().register(this);
        // Fills the @BindView fields before the listeners below use them.
        ButterKnife.bind(this);

        getIntent();
        record_id = getIntent().getStringExtra("record_id");
        anwerNanme = getIntent().getStringExtra("anwerNanme");

        initViewPager();

        practice(record_id);

        TextView title = findViewById(R.id.my_title_self_title);
        // String concatenation turns a missing extra into the text "null" instead of a null title.
        title.setText(anwerNanme + "");
        title.setVisibility(View.VISIBLE);

        ImageView return_s = findViewById(R.id.img_mycash_back);
        return_s.setVisibility(View.VISIBLE);
        return_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView upload = findViewById(R.id.right_button);
        upload.setVisibility(View.GONE);
        upload.setText("");


        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PracticeRecordsAnwerActivity.this, TabRecordsSheetActivity.class);
                intent.putExtra("praticelist", (Serializable) myPratic);
                // Request code 606; the sheet's reply is recognised in onActivityResult by result
                // code 508.
                IntentUtils.startActivityForResult(PracticeRecordsAnwerActivity.this, intent, 606);
            }
        });


        anwer_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //这里要根据选中的questionid 判断是否是收藏的
                if (myPratic != null && !myPratic.isEmpty()) {

                    // Before any page change answerid is null, so the first record counts as
                    // current: if its like is 1, isliketype becomes 1 and an unfavourite request
                    // goes out for its id.
                    if (answerid == null) {  //还未选中item
                        answerid = myPratic.get(0).getId() + "";
                        islike = myPratic.get(0).getLike();
                        if (islike == 0) {
                            isliketype = 0;
                            // Both branches send the same request body; only isliketype differs,
                            // and PraticeLikeRes captures it to decide what to apply on success.
                            PraticeLikeRes praticeLikeRes = new PraticeLikeRes(7, answerid);
                            PraticeLikeRes(praticeLikeRes);
                        } else {
                            isliketype = 1;
                            PraticeLikeRes praticeLikeRes = new PraticeLikeRes(7, answerid);
                            PraticeLikeRes(praticeLikeRes);
                        }

                        return;
                    }
                    //选中了 再看就传最新点击的
                    if (!TextUtils.isEmpty(answerid + "")) {
                        if (islike == 0) {
                            isliketype = 0;
                            PraticeLikeRes praticeLikeRes = new PraticeLikeRes(7, answerid);
                            PraticeLikeRes(praticeLikeRes);
                        } else {
                            isliketype = 1;
                            PraticeLikeRes praticeLikeRes = new PraticeLikeRes(7, answerid);
                            PraticeLikeRes(praticeLikeRes);
                        }
                    }


                }


            }
        });


    }

    /**
     * Configures the horizontal pager, its paging behaviour, the adapter and the listener that
     * tracks the current record; must run before practice.
     */
    protected void initViewPager() {
        mRecyclerView = findViewById(R.id.viewpager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // One fling moves at most one page.
        mRecyclerView.setSinglePageFling(true);
        //设置滑动速率
        mRecyclerView.setFlingFactor(0.5f);

        //设置滑动临界值 大于0.5滑到下一页 小于0.5滚回原来那一页
        mRecyclerView.setTriggerOffset(0.5f);
        mRecyclerView.offsetChildrenHorizontal(1);
        layoutAdapter = new PraticeStAnwerAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(layoutAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
                // newPosition indexes myPratic directly, so the cache and the adapter's data must
                // keep the same order and length.
                PraticeRecordsRsp praticeRecordsRsp = myPratic.get(newPosition);

                answerid = "" + praticeRecordsRsp.getId();
                // These two fields are what the collect button sends next; 0 shows R.mipmap.aixin,
                // any other value shows collectaixin.
                islike = praticeRecordsRsp.getLike();
                if (islike == 0) {
                    image_collect.setBackgroundResource(R.mipmap.aixin);
                } else {
                    image_collect.setBackgroundResource(R.mipmap.collectaixin);
                }
            }


        });

        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init; EventBus would otherwise keep delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PlayEventMsg msg) {
        // Shows the event position, stores its map, then scrolls to the page after it: pos 3
        // scrolls to index 4.
        ToastUtils.showLongToast(msg.getPos() + "");
        map = msg.getMsg();
        mRecyclerView.scrollToPosition(msg.getPos() + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 508 is handled, whatever the request code; the extra
        // "answerthequestion" holds the page index as text, so "5" scrolls to index 5 and a
        // non-numeric value throws NumberFormatException.
        if (resultCode == 508) {
            Bundle bundle1 = data.getExtras();
            Log.d("打印", "" + bundle1.getString("answerthequestion"));
            mRecyclerView.scrollToPosition(Integer.valueOf(bundle1.getString("answerthequestion")));
        }

    }


    /**
     * Loads the records for record_id. Errors are only logged, so the pager and icon stay in their
     * initial state.
     */
    private void practice(String record_id) {
        // Bound to the activity lifecycle through bindToLifecycle().
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).praticeRecord(record_id),
                bindToLifecycle(),
                new ObserverResponseListener<List<PraticeRecordsRsp>>() {
                    @Override
                    public void onNext(List<PraticeRecordsRsp> myPratic) {
                        // A null or empty list leaves myPratic null, so the collect button then
                        // does nothing.
                        if (myPratic != null && !myPratic.isEmpty()) {
                            // The icon reflects the first record, which is the page shown after
                            // loading; answerid stays null until a page change or a collect click.
                            islike = myPratic.get(0).getLike();

                            if (islike == 0) {
                                image_collect.setBackgroundResource(R.mipmap.aixin);
                            } else {
                                image_collect.setBackgroundResource(R.mipmap.collectaixin);
                            }

                            if (layoutAdapter != null) {
                                layoutAdapter.setDataList(myPratic);
                                // Cached only together with the adapter update, keeping pager
                                // positions and myPratic indexes aligned.
                                PracticeRecordsAnwerActivity.this.myPratic = myPratic;
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }
                }
        );
    }


    /**
     * Sends the like request. On success it mirrors isliketype into the matching cached record,
     * and into islike and the icon while that record is still visible. On failure nothing local changes.
     */
    private void PraticeLikeRes(PraticeLikeRes praticeLikeRes) {
        // Captured before the asynchronous call because a swipe before the reply arrives would
        // change answerid and isliketype.
        final String sentId = answerid;
        final int sentType = isliketype;
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).practiceLike(praticeLikeRes),
                bindToLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String entity) {

                        // If the user swiped away, say sent "12" while answerid is now "15", only
                        // cached record 12 is updated; OnPageChanged reads that new like value
                        // when the user returns to it.
                        final boolean visible = sentId.equals(answerid);
                        if (sentType == 1) {   //  取消
                            if (visible) {
                                islike = 0;
                                image_collect.setBackgroundResource(R.mipmap.aixin);
                            }
                            ToastUtils.showLongToast("取消收藏");

                            // Matches by comparing each record's id as text with sentId and stops
                            // at the first match.
                            for (int i = 0; i < myPratic.size(); i++) {

                                if ((myPratic.get(i).getId() + "").equals(sentId)) {
                                    PraticeRecordsRsp praticeRecordsRsp = myPratic.get(i);
                                    praticeRecordsRsp.setLike(0);
                                    myPratic.set(i, praticeRecordsRsp);
                                    break;
                                }
                            }

                        } else {
                            // Any sentType other than 1 counts as a favourite: like becomes 1 and
                            // the icon switches to collectaixin.
                            if (visible) {
                                islike = 1;
                                image_collect.setBackgroundResource(R.mipmap.collectaixin);
                            }
                            ToastUtils.showLongToast("收藏成功");

                            for (int i = 0; i < myPratic.size(); i++) {

                                if ((myPratic.get(i).getId() + "").equals(sentId)) {
                                    PraticeRecordsRsp praticeRecordsRsp = myPratic.get(i);
                                    praticeRecordsRsp.setLike(1);
                                    myPratic.set(i, praticeRecordsRsp);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String message) {
                        // Server-side failures show their message briefly; an empty message shows
                        // nothing.
                        if (!TextUtils.isEmpty(message))
                            ToastUtils.showShortToast(message);
                    }
                }
        );
    }


    @Override
    public int getLayoutId() {
        // This layout must contain every id used by findViewById and the bindings, such as
        // viewpager, anwer_collect and image_collect.
        return R.layout.activity_pratice_anwer;
    }
}
