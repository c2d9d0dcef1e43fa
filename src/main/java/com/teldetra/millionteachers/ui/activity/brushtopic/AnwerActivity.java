/*
 * Runs a swipeable practice session: questions for a textbook id are fetched from the server and
 * shown one per page in a RecyclerViewPager through LayoutAdapter, and each question can be marked
 * or unmarked as a favourite. Callbacks share three pieces of state: the fetched list myPratic,
 * the shown question's id in answerid and its like flag in islike. Page changes and server replies
 * keep these in step with the heart icon. Answers arrive as PlayEventMsg events that carry the map
 * of answered question keys; after each one the pager moves on, and at set positions the answer
 * sheet screen opens with those keys. init registers with EventBus, builds the pager and then
 * starts the fetch; onDestroy unregisters.
 */
package com.teldetra.millionteachers.ui.activity.brushtopic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.AnwerExitDialog;
import com.teldetra.millionteachers.ui.activity.SheetActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.bean.PraticeLikeRes;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayEventMsg;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnwerActivity extends BaseActivity {
    private static final String EXTRA_APP_QUIT = "PRATICE_QUIT";

    private RecyclerViewPager mRecyclerView;
    private LayoutAdapter layoutAdapter;
    /**
     * Answered questions keyed by question key; it starts empty and is replaced by the map in each
     * PlayEventMsg.
     */
    private Map<String, AnswerInfo> map = new LinkedHashMap<>();
    /**
     * Id of the question on screen, as a string; null until the fetch succeeds or the page
     * changes.
     */
    String answerid;
    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;

    @BindView(R.id.anwer_collect)
    RelativeLayout anwer_collect;
    List<BrushTopRsp> myPratic;
    String anwerNanme;
    /**
     * Like flag of the current question, copied from BrushTopRsp.getLike; 0 means not liked.
     */
    int islike;
    /**
     * Set just before each like request so the reply handler knows which way to flip: 0 marks as
     * liked, 1 clears it.
     */
    int isliketype;
    @BindView(R.id.image_collect)
    ImageView image_collect;
    String text_book_id;
    @Override
    public int getLayoutId() {
        return R.layout.activity_anwer;
    }

    @Override
    public void init() {
        // Binding must come first because the click listeners below are attached to the bound
        // views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The pager and adapter are built before the fetch starts, because the fetch reply only
        // stores the list when layoutAdapter is non-null.
        initViewPager();
        Intent intent = getIntent();
         // Appending "" turns a missing extra into the text "null" rather than a null reference.
         text_book_id = intent.getStringExtra("text_book_id") + "";
        practice(text_book_id);
         anwerNanme = UserBeanCacheHelper.getString("tiku_name");
        TextView my_title_self_title = findViewById(R.id.my_title_self_title);
        my_title_self_title.setText("" + anwerNanme);
        my_title_self_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the back icon asks first; exit finishes the activity and
                // continuePlay leaves it as it is.
                AnwerExitDialog dialog = new AnwerExitDialog(AnwerActivity.this, new IsUseMobieNetwork() {
                    @Override
                    public void exit() {
                        AnwerActivity.this.finish();
                    }

                    @Override
                    public void continuePlay() {

                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }

            }
        });
        TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies the answered keys in the map's iteration order. The list is stored in
                // AppConstants.acceptList and also sent to SheetActivity with the full question
                // list, the bank name and the textbook id, under request code 606.
                if (map != null) {
                    List<String> list = new ArrayList<>();
                    for (Map.Entry<String, AnswerInfo> entry : map.entrySet()) {
                        list.add(entry.getKey().toString());
                    }
                    AppConstants.acceptList = list;

                    Intent intent = new Intent(AnwerActivity.this, SheetActivity.class);
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("praticelist", (Serializable) myPratic);
                    intent.putExtra("anwername", "" + anwerNanme);
                    intent.putExtra("textbook_id", "" + text_book_id);
                    IntentUtils.startActivityForResult(AnwerActivity.this, intent, 606);
                }
            }
        });
        anwer_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until questions are loaded; if answerid is still null, the first
                // question is used. Every branch sends the same PraticeLikeRes(7, id) body, so the
                // request does not carry the direction; only isliketype differs, and the reply
                // handler uses it to decide whether the question ends up liked or unliked.
                if (myPratic != null && !myPratic.isEmpty()) {
                    if (answerid == null) {
                        answerid = myPratic.get(0).getId() + "";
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
                        if (TextUtils.isEmpty(answerid + "")) {

                        } else {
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

    }

    protected void initViewPager() {
        mRecyclerView = findViewById(R.id.viewpager);
        // A horizontal layout puts the questions side by side, so each swipe moves sideways
        // between them.
        final LinearLayoutManager layout = new LinearLayoutManager(AnwerActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5f);
        mRecyclerView.setTriggerOffset(0.5f);
        mRecyclerView.offsetChildrenHorizontal(1);
        layoutAdapter = new LayoutAdapter(AnwerActivity.this, mRecyclerView);
        mRecyclerView.setAdapter(layoutAdapter);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //这个方法在滚动过程中会回调多次
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //newState:当前的状态，有三种：
                //SCROLL_STATE_IDLE 空闲状态，不在滚动中
                //SCROLL_STATE_DRAGGING 正在拖拽状态
                //SCROLL_STATE_SETTLING 惯性滑动状态
                //这个方法在状态发生改变时会回调
            }
        });
        // Keeps answerid and islike pointing at the question now shown and repaints the heart from
        // its like flag. Pages exist only after setDataList, which happens in the same callback
        // that assigns myPratic, so the list is loaded by the time this runs.
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);

                BrushTopRsp rsp = myPratic.get(newPosition);
                answerid = rsp.getId() + "";
                islike = rsp.getLike();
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

    private void practice(String id) {

        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).getPrace(id), bindToLifecycle(),
                new ObserverResponseListener<List<BrushTopRsp>>() {
                    @Override
                    public void onNext(List<BrushTopRsp> myPraticRsp) {
                        // A null or empty reply leaves myPratic null, so the favourite button does
                        // nothing and the pager stays empty.
                        if (myPraticRsp != null) {
                            if (!myPraticRsp.isEmpty()) {
                                // Seeds answerid and islike from the first question so the heart
                                // and the favourite button match the first page before any swipe.
                                answerid = myPraticRsp.get(0).getId() + "";
                                islike = myPraticRsp.get(0).getLike();
                                if (islike == 0) {
                                    image_collect.setBackgroundResource(R.mipmap.aixin);
                                } else {
                                    image_collect.setBackgroundResource(R.mipmap.collectaixin);
                                }
                                // myPratic is assigned only together with the adapter's data, so
                                // the list and the pages always hold the same questions.
                                if (layoutAdapter != null) {
                                    layoutAdapter.setDataList(myPraticRsp);
                                    myPratic = myPraticRsp;

                                }
                            }
                        }

                    }

                    // Fetch errors are ignored; the screen stays empty.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(AnwerActivity.this);

    }

    /**
     * Handles each PlayEventMsg posted on EventBus. The answered map is replaced at once; after
     * 300 ms, through a Handler on the thread that delivered the event, the pager moves to the
     * page after msg.getPos(). If that position is 14, or the last index of myPratic, the answer
     * sheet opens just as it does from the sheet button. Example: with 10 questions, an answer at
     * position 9 scrolls to 10, past the last page, and opens the sheet because 9 equals 10 - 1.
     */
    @Subscribe
    public void onEvent(final PlayEventMsg msg) {
        map = msg.getMsg();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(msg.getPos() + 1);
                // Position 14 is checked first, so in a list longer than 15 the sheet already
                // opens after the fifteenth answer; myPratic.size() is read only when the position
                // is not 14.
                if (Integer.valueOf(msg.getPos() + "") == 14) {
                    if (map != null) {
                        List<String> list = new ArrayList<>();
                        for (Map.Entry<String, AnswerInfo> entry : map.entrySet()) {
                            list.add(entry.getKey().toString());
                        }
                        AppConstants.acceptList = list;
                        Intent intent = new Intent(AnwerActivity.this, SheetActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("praticelist", (Serializable) myPratic);
                        intent.putExtra("anwername", "" + anwerNanme);
                        intent.putExtra("textbook_id", "" + text_book_id);


                        IntentUtils.startActivityForResult(AnwerActivity.this, intent, 606);
                    }
                } else if (Integer.valueOf(msg.getPos() + "") == myPratic.size() - 1) {
                    if (map != null) {
                        List<String> list = new ArrayList<>();
                        for (Map.Entry<String, AnswerInfo> entry : map.entrySet()) {
                            list.add(entry.getKey().toString());
                        }
                        AppConstants.acceptList = list;
                        Intent intent = new Intent(AnwerActivity.this, SheetActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("praticelist", (Serializable) myPratic);
                        intent.putExtra("anwername", "" + anwerNanme);
                        intent.putExtra("textbook_id", "" + text_book_id);


                        IntentUtils.startActivityForResult(AnwerActivity.this, intent, 606);
                    }

                }
            }
        }, 300);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any result with code 508 must carry the index to jump
        // back to as the string extra "answerthequestion", which is parsed with Integer.valueOf.
        if (resultCode == 508) {
            Bundle bundle = data.getExtras();
            mRecyclerView.scrollToPosition(Integer.valueOf(bundle.getString("answerthequestion")));

        }
    }


    /**
     * Sends the like request and updates state when the reply arrives. reqId and reqType are
     * captured at send time because the user may swipe before the reply. The icon and islike
     * change only if the same question is still shown, but the matching entry in myPratic is
     * updated either way, so a later page change shows the new flag. Example: like question 42,
     * swipe to 43, then the reply arrives: the heart for 43 is left alone and item 42 gets like 1.
     */
    private void PraticeLikeRes(PraticeLikeRes praticeLikeRes) {
        final String reqId = answerid;
        final int reqType = isliketype;
        BaseModel.subscribe(AnwerActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class).practiceLike(praticeLikeRes),
                bindToLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String str) {

                        // reqType 1 means the question was liked when the request was sent, so
                        // success clears it.
                        if (reqType == 1) {
                            if (reqId.equals(answerid)) {
                                islike = 0;
                                image_collect.setBackgroundResource(R.mipmap.aixin);
                            }
                            ToastUtils.showLongToast("取消收藏");

                            // Ids are compared as strings, matching how reqId was built. The loop
                            // stops at the first match; set stores the same object it read, with
                            // only its like flag changed.
                            for (int i = 0; i < myPratic.size(); i++) {
                                if ((myPratic.get(i).getId() + "").equals(reqId)) {
                                    BrushTopRsp rsp = myPratic.get(i);
                                    rsp.setLike(0);
                                    myPratic.set(i, rsp);
                                    return;
                                }
                            }
                        } else {
                            if (reqId.equals(answerid)) {
                                islike = 1;
                                image_collect.setBackgroundResource(R.mipmap.collectaixin);
                            }

                            ToastUtils.showLongToast("收藏成功");
                            // Same update as the unlike branch, but the like flag becomes 1.
                            for (int i = 0; i < myPratic.size(); i++) {
                                if ((myPratic.get(i).getId() + "").equals(reqId)) {
                                    BrushTopRsp rsp = myPratic.get(i);
                                    rsp.setLike(1);
                                    myPratic.set(i, rsp);
                                    return;
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; islike, the icon and myPratic keep their old
                        // values.
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failure message from the server is shown only when it has text.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showShortToast(msg);
                        }
                    }

                });
    }

    /**
     * Any key shows the exit dialog. The back key is consumed here; other keys are still passed
     * on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AnwerExitDialog dialog = new AnwerExitDialog(AnwerActivity.this, new IsUseMobieNetwork() {
            @Override
            public void exit() {
                AnwerActivity.this.finish();
            }

            @Override
            public void continuePlay() {

            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



}
