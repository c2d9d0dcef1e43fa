/*
 * Shows the wrong-answer practice items for one error record as horizontally swiped pages, and
 * lets the user collect, uncollect or remove the item on screen. init binds the views, registers
 * with EventBus, reads the "error_id" extra and asks for the first page; practice appends each
 * page's items to myPratic, which the adapter renders. Page changes copy the visible item's id,
 * error_id and like flag into the shared fields answerid, error_id and islike, and the collect and
 * remove click handlers send those to the server. When scrolling settles at the right edge,
 * another page is requested until myPratic holds as many items as the server total. The EventBus
 * registration made in init is undone in onDestroy.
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
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MyCollectRsp;
import com.teldetra.millionteachers.ui.bean.MyWrongRsp;
import com.teldetra.millionteachers.ui.bean.PraticeErrorRes;
import com.teldetra.millionteachers.ui.bean.PraticeLikeRes;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayEventMsg;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyWrongAnwerActivity extends BaseActivity {
    //错题练习
    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;
    @BindView(R.id.kecheng)
    ImageView kecheng;
    @BindView(R.id.yichu_text)
    TextView yichu_text;
    @BindView(R.id.anwer_collect)
    RelativeLayout anwer_collect;
    @BindView(R.id.image_collect)
    ImageView image_collect;
    @BindView(R.id.emty_image)
    RelativeLayout emty_image;
    /**
     * Index of the page last reported by OnPageChanged; PraticeError uses it to pick the item that
     * becomes current after a removal. It stays 0 until the first real swipe, because the initial
     * callback is skipped.
     */
    int updatepostion = 0;
    /**
     * All items loaded so far, with no repeated ids; the adapter is given this same list, so
     * changes only show after notifyDataSetChanged.
     */
    List<MyWrongRsp.ListBean> myPratic;
    private MyWrongAnwerAdapter layoutAdapter;
    private RecyclerViewPager mRecyclerView;
    /**
     * Next page number to request: advanced after each non-empty response and recomputed from the
     * list size by the scroll listener.
     */
    private int page = 1;
    private int pagnumber = 15;
    /**
     * Holds getTotal() from the latest response, which is an item count; it is compared with
     * myPratic.size() to decide whether to load more.
     */
    private int totalpagecount;
    /**
     * Replaced wholesale by each PlayEventMsg received in onEvent.
     */
    private Map<String, AnswerInfo> map = new LinkedHashMap<>();
    /**
     * Running item total: reset to the server total on each page and decremented on each removal,
     * with the value mirrored into the cached "getTotal" string.
     */
    int allnum = 0;

    @Override
    public void init() {
        TextView tex = (TextView) findViewById(R.id.my_title_self_title);
        tex.setText("错题练习");
        tex.setVisibility(View.VISIBLE);
        ImageView img = (ImageView) findViewById(R.id.img_mycash_back);
        img.setVisibility(View.VISIBLE);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView rightButton = (TextView) findViewById(R.id.right_button);
        rightButton.setVisibility(View.GONE);
        rightButton.setText("");
        // Must run before yichu_text, kecheng and the other bound views are used below; the title
        // and back views above are looked up directly, so they do not depend on it.
        ButterKnife.bind(this);
        //绑定EventBus
        EventBus.getDefault().register(this);
        yichu_text.setText("移除");
        kecheng.setBackgroundResource(R.mipmap.yichu);
        myPratic = new ArrayList<>();
        getIntent();
        pratice_error_id = getIntent().getStringExtra("error_id");
        LogUtil.d("我是记录ID：" + pratice_error_id);
        // The pager and adapter are built before the first request, because practice only appends
        // items when layoutAdapter is non-null.
        initViewPager();
        practice(pratice_error_id);

        // Until the first swipe answerid is null, so the handler falls back to item 0 and reads
        // its like flag. isliketype records the state before the request (0 means collect, 1 means
        // uncollect). Both branches send the same PraticeLikeRes(7, answerid); the value of
        // isliketype decides which result PraticeLikeRes applies.
        anwer_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myPratic != null && !myPratic.isEmpty()) {

                    if (answerid == null) {
                        answerid = myPratic.get(0).getId() + "";
                        islike = myPratic.get(0).getLike();
                        if (islike == 0) {
                            isliketype = 0;
                            PraticeLikeRes praticeLikeRes = new PraticeLikeRes(7, answerid);
                            PraticeLikeRes(praticeLikeRes);
                        } else {
                            isliketype = 1;
                            PraticeLikeRes praticeLikeRes = new PraticeLikeRes(7, answerid);
                            PraticeLikeRes(praticeLikeRes);
                        }
                    } else {
                        // answerid is non-null here, so this only rejects an empty id string.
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
            }
        });
        // myPratic has only just been created here; the heart icon for the first load is set in
        // practice's response.
        if (myPratic != null && !myPratic.isEmpty()) {
            islike = myPratic.get(0).getLike();
            if (islike == 0) {
                image_collect.setBackgroundResource(R.mipmap.aixin);
            } else {
                image_collect.setBackgroundResource(R.mipmap.collectaixin);
            }
        }
        // Falls back to item 0 when no swipe has happened yet. It sets answerid as well as
        // error_id because PraticeError's response finds the entries to drop by answerid.
        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myPratic != null && !myPratic.isEmpty()) {
                    if (error_id == null) {
                        error_id = myPratic.get(0).getError_id() + "";
                        answerid = myPratic.get(0).getId() + "";
                        PraticeErrorRes praticeErrorRes = new PraticeErrorRes(error_id);
                        PraticeError(praticeErrorRes);
                    } else {
                        if (!TextUtils.isEmpty(error_id + "")) {
                            PraticeErrorRes praticeErrorRes = new PraticeErrorRes(error_id);
                            PraticeError(praticeErrorRes);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets up a horizontal single-page pager with the adapter, a scroll listener that loads
     * further pages, and a page listener that keeps the shared current-item fields in step with
     * the page on screen.
     */
    protected void initViewPager() {
        mRecyclerView = (RecyclerViewPager) findViewById(R.id.viewpager);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5f);
        mRecyclerView.setTriggerOffset(0.5f);
        mRecyclerView.offsetChildrenHorizontal(1);
        layoutAdapter = new MyWrongAnwerAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(layoutAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // offset + extent == range means the content is scrolled fully to its right end;
                // this is only checked once scrolling has settled to IDLE.
                int range = recyclerView.computeHorizontalScrollRange();//内容的长度
                int extent = recyclerView.computeHorizontalScrollExtent();//控件的长度
                int offset = recyclerView.computeHorizontalScrollOffset();//已滚动的距离
                // 滚动停止且已到最右端时加载下一页
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (offset + extent == range)) {
                    LogUtil.d("数据1：" + myPratic.size());
                    LogUtil.d("数据2：" + totalpagecount);
                    // No request is made once the loaded count reaches the server total.
                    if (myPratic.size() >= totalpagecount) {

                    } else {
                        // The page is derived from the items held rather than from the page field.
                        // For example, 30 items with pagnumber 15 gives page 3. After removals, 20
                        // items gives 20/15+1 = 2, so page 2 is asked for again and containsId
                        // filters out the repeats.
                        page = myPratic.size() / pagnumber + 1;
                        practice(pratice_error_id);
                        LogUtil.d("加载更多");
                    }
                }
            }
        });
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int position) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + position);
                // oldPosition -1 marks the initial notification. Skipping it leaves updatepostion
                // at 0 and the id fields null, so the click handlers use item 0.
                if (oldPosition == -1) {
                    return;
                }
                updatepostion = position;
                // The position indexes myPratic directly, since that is the list passed to the
                // adapter.
                MyWrongRsp.ListBean myPraticItem = myPratic.get(position);
                Log.d("test111发的那份你", "oldPosition:" + myPraticItem.getId());
                answerid = myPraticItem.getId() + "";
                error_id = myPraticItem.getError_id() + "";
                islike = myPraticItem.getLike();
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
    public int getLayoutId() {
        return R.layout.activity_pratice_anwer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收 EventBus 消息，跳到下一题
     */
    @Subscribe
    public void onEvent(PlayEventMsg msgEvent) {
        // Shows the message position as a toast, adopts the message's map, and moves to the page
        // after that position.
        ToastUtils.showLongToast("" + msgEvent.getPos());
        map = msgEvent.getMsg();
        mRecyclerView.scrollToPosition(msgEvent.getPos() + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For result code 508, the returned intent must carry extras whose "answerthequestion"
        // string parses as an integer, which is used as the page position to scroll to.
        if (resultCode == 508) {
            Bundle b = data.getExtras();
            String str = b.getString("answerthequestion");//str即为回传的值
            Log.d("打印", "" + str);
            mRecyclerView.scrollToPosition(Integer.valueOf(str));
        }
    }

    /**
     * Requests page `page` of size pagnumber for the given record. Errors are dropped silently, so
     * a failed page can be requested again by the next scroll to the end.
     */
    private void practice(String error_id) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).GetpractiseError(error_id, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<MyWrongRsp>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MyWrongRsp myWrongRsp) {
                LogUtil.d("错题数：" + (myWrongRsp.getList() == null ? 0 : myWrongRsp.getList().size()));
                // An empty page shows the empty view only if nothing was loaded before. page is
                // not advanced, so a later scroll to the end asks for the same page again.
                if (myWrongRsp.getList() == null || myWrongRsp.getList().isEmpty()) {
                    if (myPratic.isEmpty()) {
                        emty_image.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Only the first load sets the heart icon, from its first item.
                if (page == 1 && myPratic.isEmpty()) {
                    if (myWrongRsp.getList() != null && !myWrongRsp.getList().isEmpty()) {
                        islike = myWrongRsp.getList().get(0).getLike();
                        if (islike == 0) {
                            image_collect.setBackgroundResource(R.mipmap.aixin);
                        } else {
                            image_collect.setBackgroundResource(R.mipmap.collectaixin);
                        }
                    } else {
                        emty_image.setVisibility(View.VISIBLE);
                    }
                }
                // Advanced here, but the scroll listener recomputes it from the list size before
                // each further request.
                page++;
                totalpagecount = myWrongRsp.getTotal();
                UserBeanCacheHelper.saveString("getTotal", myWrongRsp.getTotal() + "");
                // Taken from the server on every page, so removals counted locally are overwritten
                // by the next response.
                allnum = myWrongRsp.getTotal();
                // If the adapter were null, the page's items would be dropped even though page has
                // already been advanced.
                if (layoutAdapter != null) {
                    // Only ids not already held are appended, so re-requesting a page adds no
                    // duplicates.
                    for (int i = 0; i < myWrongRsp.getList().size(); i++) {
                        if (!containsId(myWrongRsp.getList().get(i).getId() + "")) {
                            myPratic.add(myWrongRsp.getList().get(i));
                        }
                    }
                    layoutAdapter.setDataList(myPratic);
                    layoutAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Linear scan comparing ids as strings; appending a page of m items to n held items costs
     * about n·m comparisons.
     */
    private boolean containsId(String id) {
        for (MyWrongRsp.ListBean item : myPratic) {
            if ((item.getId() + "").equals(id)) {
                return true;
            }
        }
        return false;
    }

    MyCollectRsp.ListBean myc;

    /**
     * error_id and answerid describe the item on screen; pratice_error_id is the record id from
     * the intent and is used for every page request.
     */
    String error_id, answerid, pratice_error_id;
    /**
     * islike mirrors the current item's like flag; isliketype is the value it had when the last
     * collect request was sent.
     */
    int islike, isliketype;//0.未收藏 1.已收藏

    /**
     * 收藏 / 取消收藏
     */
    private void PraticeLikeRes(PraticeLikeRes praticeLikeRes) {
        // The id and type are captured at send time because the user may swipe before the reply
        // arrives. The icon and islike change only if the same item is still current, while the
        // matching list entry's like flag is updated by id in every case. For example, if item 5
        // is collected and the user moves to item 6 before the reply, item 5 gets setLike(1) and
        // item 6's icon is left alone.
        final String reqId = answerid;
        final int reqType = isliketype;
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).practiceLike(praticeLikeRes), bindToLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onNext(String s) {
                if (reqType == 1) {
                    if (reqId.equals(answerid)) {
                        islike = 0;
                        image_collect.setBackgroundResource(R.mipmap.aixin);
                    }
                    ToastUtils.showLongToast("取消收藏");
                    for (int i = 0; i < myPratic.size(); i++) {
                        if ((myPratic.get(i).getId() + "").equals(reqId)) {
                            MyWrongRsp.ListBean myPraticItem = myPratic.get(i);
                            myPraticItem.setLike(0);
                            myPratic.set(i, myPraticItem);
                            break;
                        }
                    }
                } else {
                    if (reqId.equals(answerid)) {
                        islike = 1;
                        image_collect.setBackgroundResource(R.mipmap.collectaixin);
                    }
                    ToastUtils.showLongToast("收藏成功");
                    for (int i = 0; i < myPratic.size(); i++) {
                        if ((myPratic.get(i).getId() + "").equals(reqId)) {
                            MyWrongRsp.ListBean myPraticItem = myPratic.get(i);
                            myPraticItem.setLike(1);
                            myPratic.set(i, myPraticItem);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

    /**
     * 错题移除
     */
    private void PraticeError(PraticeErrorRes praticeErrorRes) {
        // On success, every entry whose id equals answerid, read when the reply arrives, is
        // removed, and the current item is then chosen again from updatepostion.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).practiceError(praticeErrorRes), bindToLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onNext(String s) {
                // Walks backwards so that removing an entry does not shift the indices still to be
                // visited.
                for (int i = myPratic.size() - 1; i >= 0; i--) {
                    if ((myPratic.get(i).getId() + "").equals(answerid)) {
                        myPratic.remove(i);
                    }
                }
                UserBeanCacheHelper.saveString("getTotal", allnum - 1 + "");
                allnum = allnum - 1;
                // If the slot is still in range, the item that moved into it becomes current. For
                // example, with 5 items and index 2 on screen, removing that item leaves 4, and
                // index 2 now holds what was index 3.
                if (updatepostion < myPratic.size()) {
                    answerid = myPratic.get(updatepostion).getId() + "";
                    error_id = myPratic.get(updatepostion).getError_id() + "";
                    islike = myPratic.get(updatepostion).getLike();
                    if (islike == 0) {
                        image_collect.setBackgroundResource(R.mipmap.aixin);
                    } else {
                        image_collect.setBackgroundResource(R.mipmap.collectaixin);
                    }
                } else if (updatepostion == myPratic.size()) {
                    if (updatepostion == 0) {
                        emty_image.setVisibility(View.VISIBLE);
                        layoutAdapter.setDataList(myPratic);
                        layoutAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        answerid = myPratic.get(updatepostion - 1).getId() + "";
                        error_id = myPratic.get(updatepostion - 1).getError_id() + "";
                        mRecyclerView.scrollToPosition(myPratic.size() - 1);
                    }
                }
                layoutAdapter.setDataList(myPratic);
                layoutAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

}
