/*
 * Shows the questions of one past paper, with their parsed answers, in a horizontally paged
 * RecyclerViewPager, and lets the user switch between all questions and only the wrong ones. init
 * binds the views, registers with EventBus, reads the real_id and parsing_type extras and requests
 * the questions. onNext matches each question against the answers held in
 * AppConstants.moldMyparsingRsp to fill jxanwerPratic and errorPratic. myPratic points at
 * whichever list is on screen, and the mold_time label text doubles as the mode flag. Answer-card
 * taps, PlayMoldEventMsg events and a 508 activity result then use myPratic positions to scroll
 * the pager or to open another activity with request code 606.
 */
package com.teldetra.millionteachers.ui.activity.allquestions;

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

public class QuestionParsingActivity extends BaseActivity {

    private static final String EXTRA_APP_QUIT = "PRATICE_QUIT";

    private RecyclerViewPager mRecyclerView;
    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;
    @BindView(R.id.anwer_jiexi)
    RelativeLayout anwer_jiexi;

    String anwerNanme;
    int isliketype;
    int islike;
    String answerid;


    /**
     * Points at jxanwerPratic or errorPratic itself rather than a copy, and stays null until the
     * first response or toggle; onEvent and onActivityResult turn question ids into pager
     * positions through it.
     */
    List<MoldPraticeTopRsp> myPratic;


    /**
     * Read from the launching intent in init; a parsing_type of "1" opens on all questions, and
     * any other value opens on the wrong ones.
     */
    String real_id = "";
    String parsing_type = "";

    private MoldParsingAdapter layoutAdapter;
    @BindView(R.id.mold_time)
    TextView mold_time;

    //接受表现情数据
    private Map<String, String> map = new LinkedHashMap<String, String>();
    /**
     * Filled once in onNext with every matched question whose classify is not 7; errorPratic holds
     * the subset of classify 1, 2 or 3 whose recorded right value is "0".
     */
    private List<MoldPraticeTopRsp> jxanwerPratic = new ArrayList<>();
    private List<MoldPraticeTopRsp> errorPratic = new ArrayList<>();//解析错误答案




    @Override
    public int getLayoutId() {
        return R.layout.activity_question_parsing;
    }

    @Override
    public void init() {
        // Binding must come before the click listeners below, because anwer_dati, anwer_jiexi and
        // mold_time stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
         // Registered here and unregistered in onDestroy, so onEvent only receives messages while
         // this activity exists.
         EventBus.getDefault().register(this);
        // Runs before practice so that layoutAdapter is already set when onNext checks it;
        // otherwise the response would be dropped.
        initViewPager();
        getIntent();
        real_id = getIntent().getStringExtra("real_id");
        parsing_type = getIntent().getStringExtra("parsing_type");
        // String concatenation turns a missing extra into the text "null" rather than passing null
        // to the request.
        practice(""+ real_id);
        TextView textView = (TextView) findViewById(R.id.my_title_self_title);
        textView.setText("历年真题");
        textView.setVisibility(View.VISIBLE);

        ImageView backimg = (ImageView) findViewById(R.id.img_mycash_back);
        backimg.setVisibility(View.VISIBLE);

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView btn_kaoshi = (TextView) findViewById(R.id.right_button);
        btn_kaoshi.setVisibility(View.GONE);
        btn_kaoshi.setText("");

        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the keys of map are forwarded; they are also stored in
                // AppConstants.acceptList for the opened activity, with request code 606.
                List<String> list2 = new ArrayList<String>();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    list2.add(entry.getKey().toString());
                }
                AppConstants.acceptList=list2;
                Intent intent=new Intent(QuestionParsingActivity.this, MoldTabActivity.class);
                intent.putExtra("list", (Serializable) list2);
                intent.putExtra("praticelist", (Serializable) myPratic);
                intent.putExtra("anwername", ""+anwerNanme);
                intent.putExtra("textbook_id", "2");
                IntentUtils.startActivityForResult(QuestionParsingActivity.this, intent, 606);
            }
        });
        anwer_jiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the mode switch: while it reads "错题解析" the pager shows all
                // questions, and a tap swaps in errorPratic; any other text swaps back to
                // jxanwerPratic. Each switch builds a new layout manager and adapter and repoints
                // myPratic, so later position lookups follow the visible list.
                if (mold_time.getText().equals("错题解析")) {
                    // With no wrong questions the pager and label stay unchanged and only a toast
                    // is shown.
                    if (errorPratic != null && !errorPratic.isEmpty() && errorPratic.size() > 0) {
                        LinearLayoutManager layout2 = new LinearLayoutManager(QuestionParsingActivity.this);
                        layout2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mRecyclerView.setLayoutManager(layout2);
                        layoutAdapter = new MoldParsingAdapter(QuestionParsingActivity.this, mRecyclerView);
                        mRecyclerView.setAdapter(layoutAdapter);
                        mRecyclerView.setHasFixedSize(true);
                        mRecyclerView.setLongClickable(true);
                        layoutAdapter.setDataList(errorPratic);
                        mold_time.setText("全部解析");
                        myPratic = errorPratic;

                    } else {
                        ToastUtils.showLongToast("您没有错题");
                    }

                } else {
                    LinearLayoutManager layout2 = new LinearLayoutManager(QuestionParsingActivity.this);
                    layout2.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRecyclerView.setLayoutManager(layout2);
                    layoutAdapter = new MoldParsingAdapter(QuestionParsingActivity.this, mRecyclerView);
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
     * Sets up paging once, with single-page flings and a half-width trigger offset, and installs
     * an empty adapter that onNext fills later.
     */
    protected void initViewPager() {


        mRecyclerView = (RecyclerViewPager) findViewById(R.id.viewpager);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layout);

        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5f); //滑动百分百
        mRecyclerView.setTriggerOffset(0.5f);  //滑动距离0.5是屏幕宽度的1/2
        mRecyclerView.offsetChildrenHorizontal(1);
        layoutAdapter = new MoldParsingAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(layoutAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //设置RecycleView的滑动监听
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {

            //滑动监听的下标监听
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            //滑动页面改变的大小监听
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //        题目解析
    private void practice(String questionid) {
        BaseModel.subscribe(this, HttpMethods.getInstance()
                .getApi(ServiceApi.class)
                .questionpratice(questionid, 0), this.bindToLifecycle(), new ObserverResponseListener<List<MoldPraticeTopRsp>>() {
            @Override
            public void onNext(List<MoldPraticeTopRsp> data) {
                // An empty or null response, a null adapter or a null
                // AppConstants.moldMyparsingRsp leaves both lists empty.
                if (data != null && !data.isEmpty()) {
                    if (layoutAdapter != null) {

                        if (AppConstants.moldMyparsingRsp != null) {
                            // Worked example: questions 11 (classify 1), 12 (classify 7) and 13,
                            // with answers for 11 (right "0") and 12; this gives jxanwerPratic
                            // [11] and errorPratic [11], skips 12 as classify 7, and never shows
                            // 13 because no answer matches it. A question matched by two answers
                            // is added twice.
                            for (int i = 0; i < data.size(); i++) {
                                for (int s = 0; s < AppConstants.moldMyparsingRsp.getAnswers().size(); s++) {
                                    if (AppConstants.moldMyparsingRsp.getAnswers().get(s).getQuestion_id() == data.get(i).getId()) {
                                        if (!(data.get(i).getClassify() == 7)) {
                                            jxanwerPratic.add(data.get(i));

                                            if (data.get(i).getClassify() == 1 || data.get(i).getClassify() == 2 || data.get(i).getClassify() == 3) {
                                                if (!TextUtils.isEmpty(AppConstants.moldMyparsingRsp.getAnswers().get(s).getRight() + "")) {
                                                    if (AppConstants.moldMyparsingRsp.getAnswers().get(s).getRight().equals("0")) {
                                                        errorPratic.add(data.get(i));
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                        // Chooses the opening list, and sets the label to offer the other mode so
                        // the first anwer_jiexi tap switches correctly.
                        if (parsing_type.equals("1")) {
                            layoutAdapter.setDataList(jxanwerPratic);
                            myPratic = jxanwerPratic;
                            mold_time.setText("错题解析");
                        } else {
                            layoutAdapter.setDataList(errorPratic);
                            myPratic = errorPratic;
                            mold_time.setText("全部解析");
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable ex) {

            }


            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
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
     * Takes the message's map, then acts 300 ms later on a Handler bound to the thread that
     * delivered the event, giving the pager time before scrolling.
     */
    @Subscribe
    public void onEvent(final PlayMoldEventMsg msg) {
        map = msg.getMsg();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Classify 7 scrolls to the question whose id equals to_question_id; the last
                // match wins, and position 0 is used when none matches.
                if (msg.getClassify() == 7) {
                    int postiton = 0;
                    if (!TextUtils.isEmpty("" + msg.getTo_question_id())) {
                        for (int i = 0; i < myPratic.size(); i++) {
                            String id = "" + myPratic.get(i).getId();
                            //小题ID
                            if (msg.getTo_question_id().equals("" + myPratic.get(i).getId())) {
                                postiton = i;
                            }
                        }
                        LogUtil.d("打印设计题：" + postiton);
                        mRecyclerView.scrollToPosition(postiton);
                    }


                } else if (msg.getClassify() == 9999) {
                    int postiton = 0;
                    for (int i = 0; i < myPratic.size(); i++) {
                        if (myPratic.get(i).getClassify() == 7) {
                            postiton = i;
                        }
                    }
                    LogUtil.d("打印重新设计题：" + postiton);
                    mRecyclerView.scrollToPosition(postiton);
                } else {
                    // Any other message advances one page past the answered position, for example
                    // pos 3 scrolls to page 4.
                    mRecyclerView.scrollToPosition(msg.getPos() + 1);
                }

                // Position 14 also opens SheetActivity with the answered keys and the current
                // list, using request code 606 like the answer card.
                if (Integer.valueOf("" + msg.getPos()).intValue() == 14) {
                    if (map != null) {
                        List<String> list2 = new ArrayList<String>();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            list2.add(entry.getKey().toString());

                        }
                        AppConstants.acceptList=list2;
                        Intent intent=new Intent(QuestionParsingActivity.this, SheetActivity.class);
                        intent.putExtra("list", (Serializable) list2);
                        intent.putExtra("praticelist", (Serializable) myPratic);
                        intent.putExtra("anwername", ""+anwerNanme);
                        IntentUtils.startActivityForResult(QuestionParsingActivity.this, intent, 606);
                    }

                } else if (Integer.valueOf("" + msg.getPos()).intValue() == myPratic.size() - 1) {
                    if (map != null) {
                        List<String> list2 = new ArrayList<String>();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            list2.add(entry.getKey().toString());
                        }
                        AppConstants.acceptList=list2;
                        Intent intent=new Intent(QuestionParsingActivity.this, SheetActivity.class);
                        intent.putExtra("list", (Serializable) list2);
                        intent.putExtra("praticelist", (Serializable) myPratic);
                        intent.putExtra("anwername", ""+anwerNanme);
                    }

                }

            }
        }, 300);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 508 result scrolls to the question whose id equals the returned "answerthequestion"
        // string; the last match wins, and position 0 is used when none matches.
        if (resultCode == 508) {
            Bundle extras = data.getExtras();//得到传过来的数据
            int postiton = 0;
            for (int i = 0; i < myPratic.size(); i++) {
                if (extras.getString("answerthequestion").equals("" + myPratic.get(i).getId())) {
                    postiton = i;
                }
            }
            LogUtil.d("返回打印ID：" + postiton);
            mRecyclerView.scrollToPosition(postiton);

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
