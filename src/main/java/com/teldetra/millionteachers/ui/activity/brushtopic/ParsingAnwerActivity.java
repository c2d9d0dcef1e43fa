/*
 * Shows the practice questions passed in through the launching Intent as horizontal pages with
 * their answer analysis, and lets the user add or remove a favourite on the question in view. init
 * binds the views, reads the "list" and "praticelist" extras, builds the pager and adapter, then
 * wires the answer-sheet and favourite buttons. A page-change listener keeps answerid and islike
 * in step with the visible question. A favourite click sends a request whose successful reply
 * flips the heart icon and the cached like flag in myPratic. Jumps to a question come either from
 * the answer-sheet screen's result or from a PlayEventMsg posted on EventBus.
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
import com.teldetra.millionteachers.ui.activity.TabSheetActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.bean.PraticeLikeRes;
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

/**
 * @描述 解析页面
 */
public class ParsingAnwerActivity extends BaseActivity {
    /**
     * Read from the "list" extra and only forwarded unchanged to the answer-sheet screen.
     */
    private List<String> acceptList;

    /**
     * Replaced wholesale by the map carried in each PlayEventMsg; LinkedHashMap keeps insertion
     * order.
     */
    private Map<String, AnswerInfo> map = new LinkedHashMap<>();
    private RecyclerViewPager mRecyclerView;
    private ParsingAnwerAdapter layoutAdapter;
    private static final String EXTRA_APP_QUIT = "PRATICE_QUIT";
    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;
    @BindView(R.id.anwer_collect)
    RelativeLayout anwer_collect;
    //    收藏

    @BindView(R.id.image_collect)
    ImageView image_collect;

    /**
     * Questions shown by the pager; a pager position indexes this list directly, and like flags
     * are updated in place after a successful favourite request.
     */
    List<BrushTopRsp> myPratic;

    /**
     * Id of the question in view, as a string; it stays null until the first page change, which is
     * why the favourite click then falls back to item 0.
     */
    String answerid;
    /**
     * Like flag of the question in view: 0 means not favourited, any other value means favourited.
     */
    int islike;


    /**
     * Set from islike just before each request and captured in it, so onNext knows whether the
     * call removed (1) or added (0) the favourite.
     */
    int isliketype;

    @Override
    public void init() {
        // Must run before anwer_dati, anwer_collect and image_collect are touched below, or they
        // are still null.
        ButterKnife.bind(this);
        TextView myTitle = findViewById(R.id.my_title_self_title);
        myTitle.setText("题目解析");
        myTitle.setVisibility(View.VISIBLE);

        ImageView img_mycash_back = findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParsingAnwerActivity.this.finish();
            }
        });
        TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");

        // Registers onEvent for PlayEventMsg; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        acceptList = (List) getIntent().getSerializableExtra("list");
        myPratic = (List) getIntent().getSerializableExtra("praticelist");
        // Creates layoutAdapter, so it has to come before setDataList on the next line.
        initViewPager();
        layoutAdapter.setDataList(myPratic);
        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParsingAnwerActivity.this, TabSheetActivity.class);
                intent.putExtra("list", (Serializable) acceptList);
                intent.putExtra("praticelist", (Serializable) myPratic);
                // onActivityResult ignores this request code and reacts only to result code 508.
                IntentUtils.startActivityForResult(ParsingAnwerActivity.this, intent, 606);

            }
        });
        anwer_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                收藏
                if (myPratic != null && !myPratic.isEmpty()) {
                    // With no page change yet, the first question is taken as the one in view.
                    // Every branch sends the same request body; only isliketype differs. Example:
                    // like = 1 gives isliketype = 1, so a successful reply shows the removal toast
                    // and sets the flag to 0.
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
//        初始化
        if (myPratic != null && !myPratic.isEmpty()) {
            // The pager starts at position 0, so the first question's flag decides the starting
            // icon.
            islike = myPratic.get(0).getLike();
            if (islike == 0) {
                image_collect.setBackgroundResource(R.mipmap.aixin);
            } else {
                image_collect.setBackgroundResource(R.mipmap.collectaixin);
            }
        }

    }

    protected void initViewPager() {

        mRecyclerView = findViewById(R.id.viewpager);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5f);

        mRecyclerView.setTriggerOffset(0.5f);
        mRecyclerView.offsetChildrenHorizontal(1);

        // The adapter receives the pager as well as the context.
        layoutAdapter = new ParsingAnwerAdapter(this, mRecyclerView);

        mRecyclerView.setAdapter(layoutAdapter);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLongClickable(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        // newPosition is used directly as an index into myPratic, so the adapter must hold that
        // same list.
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
                BrushTopRsp brushTopRsp = myPratic.get(newPosition);
                answerid = brushTopRsp.getId() + "";
                islike = brushTopRsp.getLike();
                if (islike == 0) {
                    image_collect.setBackgroundResource(R.mipmap.aixin);
                } else {
                    image_collect.setBackgroundResource(R.mipmap.collectaixin);
                }

            }
        });

        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anwer;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses EventBus's default thread mode, so the view calls here need the event to be posted from
     * the main thread. It toasts the position and scrolls one past it: pos 2 brings item 3 into
     * view.
     */
    @Subscribe
    public void onEvent(PlayEventMsg msg) {
        ToastUtils.showLongToast(msg.getPos() + "");
        map = msg.getMsg();
        mRecyclerView.scrollToPosition(msg.getPos() + 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects data carrying a numeric string under "answerthequestion"; that value is the
        // zero-based position to scroll to, used as is with no offset.
        if (resultCode == 508) {
            Bundle bundle = data.getExtras();
            Log.d("打印", "" + bundle.getString("answerthequestion"));
            mRecyclerView.scrollToPosition(Integer.valueOf(bundle.getString("answerthequestion")));
        }
    }

    /**
     * 练习题 编辑收藏接口
     *
     */

    private void PraticeLikeRes(PraticeLikeRes praticeLikeRes) {
        // Captured when the request is sent, so swiping to another question before the reply
        // arrives cannot change which question the result is applied to.
        final String reqId = answerid;
        final int reqType = isliketype;
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).practiceLike(praticeLikeRes),
                bindToLifecycle(),
                new ObserverResponseListener<String>() {

                    @Override
                    public void onNext(String user) {

                        // A captured type of 1 means the question was favourited, so success means
                        // it was removed.
                        if (reqType == 1) {
                            // The icon changes only if the user is still on the question the
                            // request was for.
                            if (reqId.equals(answerid)) {
                                islike = 0;
                                image_collect.setBackgroundResource(R.mipmap.aixin);
                            }
                            ToastUtils.showLongToast("取消收藏");
                            // Finds the question by id and clears its flag, so paging back to it
                            // later shows the right icon and sends the right request.
                            for (int i = 0; i < myPratic.size(); i++) {
                                String id = myPratic.get(i).getId() + "";
                                if (id.equals(reqId)) {
                                    BrushTopRsp brushTopRsp = myPratic.get(i);
                                    brushTopRsp.setLike(0);
                                    myPratic.set(i, brushTopRsp);
                                    break;
                                }
                            }
                        } else {
                            // Same as the removal branch, but it marks the question as favourited.
                            if (reqId.equals(answerid)) {
                                islike = 1;
                                image_collect.setBackgroundResource(R.mipmap.collectaixin);
                            }

                            ToastUtils.showLongToast("收藏成功");
                            for (int i = 0; i < myPratic.size(); i++) {
                                String id = myPratic.get(i).getId() + "";
                                if (id.equals(reqId)) {
                                    BrushTopRsp brushTopRsp = myPratic.get(i);
                                    brushTopRsp.setLike(1);
                                    myPratic.set(i, brushTopRsp);
                                    break;
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the icon and the flags keep their old values.
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String string) {
                        // A server failure message is shown only when it is non-empty.
                        if (!TextUtils.isEmpty(string)) {
                            ToastUtils.showShortToast(string);
                        }
                    }
                });

    }
}
