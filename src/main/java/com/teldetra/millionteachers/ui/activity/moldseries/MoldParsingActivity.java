/*
 * Shows the explanations of one mock exam as a horizontal pager with one page per question. init
 * reads examination_id and parsing_type from the launching intent and requests the questions. The
 * response is matched against the user's answers in AppConstants.moldMyparsingRsp to build a list
 * of all answered questions and a list of wrong ones. parsing_type chooses the starting list, and
 * the anwer_jiexi button switches between the two. After loading, myPratic refers to the shown
 * list, which answer-card launches, EventBus jump events and returned results use to find
 * positions.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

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
import com.teldetra.millionteachers.ui.activity.SheetActivity;
import com.teldetra.millionteachers.ui.activity.brushtopic.RecyclerViewPager;
import com.teldetra.millionteachers.ui.adapter.MoldParsingAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoldParsingActivity extends BaseActivity {
    private RecyclerViewPager mRecyclerView;
    private MoldParsingAdapter layoutAdapter;
    String answerid;
    String examination_id = "";
    String parsing_type = "";
    int isliketype;
    int islike;
    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;
    @BindView(R.id.anwer_jiexi)
    RelativeLayout anwer_jiexi;
    @BindView(R.id.mold_time)
    TextView mold_time;
    /**
     * Its keys, in insertion order, become the list passed to the answer card. The whole map is
     * replaced by each PlayMoldEventMsg, so it stays empty until the first event arrives.
     */
    private Map<String, String> map = new LinkedHashMap<>();
    String anwerNanme;
    private static final String EXTRA_APP_QUIT = "PRATICE_QUIT";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mold_parsing;
    }

    @Override
    public void init() {
        // Must run before the listeners below use anwer_dati, anwer_jiexi and mold_time, because
        // those fields are null until bound.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onEvent receives messages only between these
        // two calls.
        EventBus.getDefault().register(this);
        // Runs before practice so that layoutAdapter already exists when the response arrives,
        // because onNext fills nothing while it is null.
        initViewPager();
        getIntent();
        examination_id = getIntent().getStringExtra("examination_id");
        parsing_type = getIntent().getStringExtra("parsing_type");
        // The string concatenation passes the text "null" instead of a null reference when the
        // extra is missing.
        practice("" + examination_id);
        TextView textView = (TextView) findViewById(R.id.my_title_self_title);
        textView.setText("模考大赛");
        textView.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) findViewById(R.id.img_mycash_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoldParsingActivity.this.finish();
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        /**
         * 答题卡
         */
        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The LinkedHashMap keeps insertion order, so the keys reach the answer card and
                // AppConstants.acceptList in the order the events added them.
                List<String> list = new ArrayList<>();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    list.add(entry.getKey().toString());
                }
                AppConstants.acceptList = list;
                Intent intent = new Intent(MoldParsingActivity.this, MoldTabNewActivity.class);
                intent.putExtra("list", (Serializable) list);
                intent.putExtra("praticelist", (Serializable) myPratic);
                intent.putExtra("anwername", anwerNanme + "");
                intent.putExtra("examination_id", "2");
                // The result is handled in onActivityResult; result code 508 scrolls to the
                // question chosen there.
                IntentUtils.startActivityForResult(MoldParsingActivity.this, intent, 606);
            }
        });
        /**
         * 解析和错题解析切换
         */
        anwer_jiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names the view a tap switches to. For example, with parsing_type "1"
                // the full list is shown under "错题解析", and a tap swaps in errorPratic and changes
                // the label to "全部解析".
                if (mold_time.getText().equals("错题解析")) {
                    // Each switch installs a new layout manager and a new adapter in place of the
                    // old ones instead of only replacing the data of the current adapter.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MoldParsingActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    layoutAdapter = new MoldParsingAdapter(MoldParsingActivity.this, mRecyclerView);
                    mRecyclerView.setAdapter(layoutAdapter);
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLongClickable(true);
                    layoutAdapter.setDataList(errorPratic);
                    mold_time.setText("全部解析");
                    // myPratic must follow the shown list, or later position lookups would index
                    // into the list that is hidden.
                    myPratic = errorPratic;
                } else {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MoldParsingActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    layoutAdapter = new MoldParsingAdapter(MoldParsingActivity.this, mRecyclerView);
                    mRecyclerView.setAdapter(layoutAdapter);
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLongClickable(true);
                    layoutAdapter.setDataList(jxanwerPratic);
                    mold_time.setText("错题解析");
                    myPratic = jxanwerPratic;
                }
            }
        });
    }

    /**
     * Sets up the pager once: horizontal layout, the RecyclerViewPager fling and trigger settings,
     * and the first adapter, which practice fills later. Page changes are only logged.
     */
    protected void initViewPager() {
        mRecyclerView = (RecyclerViewPager) findViewById(R.id.viewpager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5f);
        mRecyclerView.setTriggerOffset(0.5f);
        mRecyclerView.offsetChildrenHorizontal(1);
        layoutAdapter = new MoldParsingAdapter(this, mRecyclerView);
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

        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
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

    /**
     * 数据
     */
    List<MoldPraticeTopRsp> myPratic;
    /**
     * Holds each question from the response that has a matching answer and a classify other than
     * 7, in the server's order. Entries are only ever appended, never cleared.
     */
    private List<MoldPraticeTopRsp> jxanwerPratic = new ArrayList<>();
    /**
     * Holds the questions in jxanwerPratic with classify 1, 2 or 3 whose matched answer has
     * getRight equal to "0".
     */
    private List<MoldPraticeTopRsp> errorPratic = new ArrayList<>();

    private void practice(String id) {
        BaseModel.subscribe(MoldParsingActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class).moldpratice(id, 0, 0), bindToLifecycle(),
                new ObserverResponseListener<List<MoldPraticeTopRsp>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onFail(String message) {
                        // Only a non-empty failure message is shown as a toast.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        }
                    }

                    @Override
                    public void onNext(List<MoldPraticeTopRsp> sheetTopPratics) {
                        // A null or empty response leaves both lists empty, the label unchanged
                        // and the adapter untouched.
                        if (null != sheetTopPratics && !sheetTopPratics.isEmpty()) {
                            if (null != layoutAdapter) {
                                // Without stored answers no question matches, but the branch below
                                // still runs, so an empty list is shown and the label is set.
                                if (AppConstants.moldMyparsingRsp != null) {
                                    // Each question is compared with every answer. A question is
                                    // added once per answer whose question_id matches, so two
                                    // answers for the same question add it twice.
                                    for (int i = 0; i < sheetTopPratics.size(); i++) {
                                        for (int j = 0; j < AppConstants.moldMyparsingRsp.getAnswers().size(); j++) {
                                            if (AppConstants.moldMyparsingRsp.getAnswers().get(j).getQuestion_id() == sheetTopPratics.get(i).getId() && sheetTopPratics.get(i).getClassify() != 7) {
                                                jxanwerPratic.add(sheetTopPratics.get(i));
                                                if (sheetTopPratics.get(i).getClassify() == 1 || sheetTopPratics.get(i).getClassify() == 2 || sheetTopPratics.get(i).getClassify() == 3) {
                                                    // A question counts as wrong only when the matched
                                                    // answer's getRight equals the string "0".
                                                    if (!TextUtils.isEmpty(AppConstants.moldMyparsingRsp.getAnswers().get(j).getRight() + "") && "0".equals(AppConstants.moldMyparsingRsp.getAnswers().get(j).getRight())) {
                                                        errorPratic.add(sheetTopPratics.get(i));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // "1" starts on the full list, and any other value starts on the
                                // wrong-answer list, with the label naming the other view.
                                if (parsing_type.equals("1")) {
                                    layoutAdapter.setDataList(jxanwerPratic);
                                    myPratic =jxanwerPratic;
                                    mold_time.setText("错题解析");
                                } else {
                                    layoutAdapter.setDataList(errorPratic);
                                    myPratic =errorPratic;
                                    mold_time.setText("全部解析");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收模考事件并跳转到对应题目
     */
    @Subscribe
    public void onEvent(final PlayMoldEventMsg msg) {
        // The map is replaced at once, before the delayed work, so answer-card launches made after
        // this event use its keys.
        map = msg.getMsg();
        // new Handler() binds to the looper of the thread that delivers the event, and the scroll
        // waits 300 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // For classify 7, the pager scrolls to the question whose id equals
                // getTo_question_id. The last match wins, and m stays 0 if none matches. For
                // example, ids 11, 12, 13 and a target of "12" give m = 1.
                if (msg.getClassify() == 7) {
                    if (!TextUtils.isEmpty(msg.getTo_question_id() + "")) {
                        int m = 0;
                        for (int j = 0; j < myPratic.size(); j++) {
                            String tid = myPratic.get(j).getId() + "";
                            if (msg.getTo_question_id().equals(myPratic.get(j).getId() + "")) {
                                m = j;
                            }
                        }
                        LogUtil.d("打印设计题：" + m);
                        mRecyclerView.scrollToPosition(m);
                    }
                } else if (msg.getClassify() == 9999) {
                    int m = 0;
                    for (int j = 0; j < myPratic.size(); j++) {
                        if (myPratic.get(j).getClassify() == 7) {
                            m = j;
                        }
                    }
                    LogUtil.d("打印重新设计题：" + m);
                    mRecyclerView.scrollToPosition(m);
                } else {
                    // In any other case the pager moves one page past the event's position, so pos
                    // 3 scrolls to index 4.
                    mRecyclerView.scrollToPosition(msg.getPos() + 1);
                }
                // The position is converted to a string and parsed back to an Integer before the
                // comparison. When it equals 14, SheetActivity opens with request code 606, which
                // shares the handling in onActivityResult.
                if (Integer.valueOf(msg.getPos() + "") == 14) {
                    if (map != null) {
                        List<String> list = new ArrayList<>();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            list.add(entry.getKey().toString());
                        }
                        AppConstants.acceptList = list;
                        Intent intent = new Intent(MoldParsingActivity.this, SheetActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("praticelist", (Serializable) myPratic);
                        intent.putExtra("anwername", anwerNanme + "");
                        IntentUtils.startActivityForResult(MoldParsingActivity.this, intent, 606);
                    }
                } else if (Integer.valueOf(msg.getPos() + "") == myPratic.size() - 1) {
                    if (map != null) {
                        List<String> list = new ArrayList<>();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            list.add(entry.getKey().toString());
                        }
                        AppConstants.acceptList = list;
                        Intent intent = new Intent(MoldParsingActivity.this, SheetActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("praticelist", (Serializable) myPratic);
                        intent.putExtra("anwername", anwerNanme + "");
                    }
                }
            }
        }, 300);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 508 carries the chosen question id as "answerthequestion". The last index
        // with an equal id is scrolled to, or index 0 if no id matches.
        if (resultCode == 508) {
            Bundle bundle = data.getExtras();
            int m = 0;
            for (int i = 0; i < myPratic.size(); i++) {
                if (bundle.getString("answerthequestion").equals(myPratic.get(i).getId() + "")) {
                    m = i;
                }
            }
            LogUtil.d("返回打印ID：" + m);
            mRecyclerView.scrollToPosition(m);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
