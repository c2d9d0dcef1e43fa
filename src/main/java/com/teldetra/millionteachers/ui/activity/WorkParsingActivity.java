/*
 * Shows a homework's questions with their analysis in a horizontal pager, one question per page.
 * init reads the homework id, name and type from the launching intent, configures the pager and
 * requests the question list. When AppConstants.workMyparsingRsp holds answers, onNext sorts the
 * matched questions into an all-answered list and a wrong-answer list. myPratic always refers to
 * whichever list the pager shows, and anwer_jiexi switches between the two. anwer_dati, EventBus
 * events and activity results with code 508 use myPratic positions to open other screens or move
 * the pager.
 */
package com.teldetra.millionteachers.ui.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.activity.brushtopic.RecyclerViewPager;
import com.teldetra.millionteachers.ui.adapter.WorkParsingAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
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

public class WorkParsingActivity extends BaseActivity {
    private static final String EXTRA_APP_QUIT = "PRATICE_QUIT";
    private RecyclerViewPager mRecyclerView;
    private WorkParsingAdapter layoutAdapter;
    /**
     * worktype_type is overwritten in init by the intent extra, which may be null;
     * "1".equals(worktype_type) in onNext still works then and simply picks the all-answered list.
     */
    String anwerNanme,worktype_type="",homework_id,answerid;
    /**
     * The list the pager currently shows, so its indices equal pager positions; null until the
     * request returns a non-empty list.
     */
    List<WorkPraticeTopRsp> myPratic;

    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;
    @BindView(R.id.anwer_jiexi)
    RelativeLayout anwer_jiexi;
    @BindView(R.id.mold_time)
    TextView mold_time;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Replaced by each PlayMoldEventMsg's map; only its keys are read, becoming the list passed to
     * the next screen. It starts empty, so tapping anwer_dati before any event sends an empty
     * list.
     */
    private Map<String, String> map = new LinkedHashMap<>();
    /**
     * Questions that have a saved answer, excluding classify 7; filled once in onNext.
     */
    private List<WorkPraticeTopRsp> jxanwerPratic =new ArrayList<>();
    /**
     * Subset of answered questions with classify 1, 2 or 3 whose answer's right value is "0".
     */
    private List<WorkPraticeTopRsp> errorPratic =new ArrayList<>();
    int islike,isliketype;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_parsing;
    }

    @Override
    public void init() {
        // Must run before the click listeners below, which dereference the bound views.
        ButterKnife.bind(this);
        // Lets onEvent receive PlayMoldEventMsg; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Runs before practice so layoutAdapter exists when the response arrives.
        initViewPager();
        getIntent();
        homework_id = getIntent().getStringExtra("homework_id");
        anwerNanme = getIntent().getStringExtra("work_name");
        worktype_type=getIntent().getStringExtra("worktype_type");
            // String concatenation turns a missing extra into the text "null" rather than passing
            // null.
            practice("" + homework_id);
        TextView mytitle = (TextView) findViewById(R.id.my_title_self_title);
        mytitle.setText("作业");
        mytitle.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");

        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the map's keys are kept; they are stored both in AppConstants.acceptList
                // and in the intent, with the shown list and the homework name, under request code
                // 606.
                List<String> list = new ArrayList<>();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    list.add(entry.getKey().toString());
                }
                AppConstants.acceptList = list;
                Intent intent = new Intent(WorkParsingActivity.this,WorkTabActivity.class);
                intent.putExtra("list", (Serializable) list);
                intent.putExtra("praticelist", (Serializable) myPratic);
                intent.putExtra("anwername", "" + anwerNanme);
                intent.putExtra("textbook_id", "" + "2");
                IntentUtils.startActivityForResult(WorkParsingActivity.this, intent, 606);

            }
        });


        anwer_jiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names the mode the next tap switches to. When it reads "错题解析", the
                // wrong-answer list is shown and the label becomes "全部解析"; otherwise the full
                // answered list comes back. A new adapter is built in both branches, and myPratic
                // follows the shown list so later position lookups stay aligned.
                if(mold_time.getText().equals("错题解析")){
                    LinearLayoutManager layoutManager = new LinearLayoutManager(WorkParsingActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    mRecyclerView.setLayoutManager(layoutManager);
                    layoutAdapter = new WorkParsingAdapter(WorkParsingActivity.this, mRecyclerView);
                    mRecyclerView.setAdapter(layoutAdapter);
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLongClickable(true);
                    layoutAdapter.setDataList(errorPratic);
                    mold_time.setText("全部解析");
                    myPratic=errorPratic;
                }else{
                    LinearLayoutManager layoutManager = new LinearLayoutManager(WorkParsingActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    mRecyclerView.setLayoutManager(layoutManager);
                    layoutAdapter = new WorkParsingAdapter(WorkParsingActivity.this, mRecyclerView);
                    mRecyclerView.setAdapter(layoutAdapter);
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLongClickable(true);
                    layoutAdapter.setDataList(jxanwerPratic);
                    mold_time.setText("错题解析");
                    myPratic=jxanwerPratic;
                }

            }
        });
    }

    /**
     * 初始化翻页过场动画
     */
    protected void initViewPager() {
        // Builds the horizontal pager with a default adapter; the data list arrives later from
        // practice.
        mRecyclerView = (RecyclerViewPager) findViewById(R.id.viewpager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(.5f);
        mRecyclerView.setTriggerOffset(.5f);
        mRecyclerView.offsetChildrenHorizontal(1);
        layoutAdapter = new WorkParsingAdapter(this, mRecyclerView);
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
        // Page changes are only logged; paging itself is handled inside RecyclerViewPager.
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
     * The request is bound to the activity's lifecycle through bindToLifecycle, and the callbacks
     * run the matching and list selection.
     */
    private void practice(String per_paper_id) {
        BaseModel.subscribe(this, HttpMethods.getInstance().
                getApi(ServiceApi.class).questionhomework("" + per_paper_id), this.<List<WorkPraticeTopRsp>>bindToLifecycle(), new ObserverResponseListener<List<WorkPraticeTopRsp>>() {
            @Override
            public void onNext(final List<WorkPraticeTopRsp> datamyPratic) {
                // A null or empty response changes nothing: the pager stays empty and myPratic
                // stays null.
                if (datamyPratic != null && !datamyPratic.isEmpty()) {
                    LogUtil.d("显示作业数据");
                    // Each question is compared with every saved answer by turning its numeric id
                    // into a string. For example, question id 12 matches an answer whose
                    // question_id is "12".
                    if (AppConstants.workMyparsingRsp != null && !AppConstants.workMyparsingRsp.getAnswers().isEmpty()) {
                        anwer_jiexi.setEnabled(true);
                        for(int i=0;i<datamyPratic.size();i++){
                            for(int j=0;j<AppConstants.workMyparsingRsp.getAnswers().size();j++){
                                if(AppConstants.workMyparsingRsp.getAnswers().get(j).getQuestion_id().equals(""+datamyPratic.get(i).getId())){
                                    // Classify 7 questions are left out of both lists, even when
                                    // they have an answer.
                                    if(datamyPratic.get(i).getClassify()==7){

                                    }else{
                                        jxanwerPratic.add(datamyPratic.get(i));
                                        if(datamyPratic.get(i).getClassify()==1||datamyPratic.get(i).getClassify()==2||datamyPratic.get(i).getClassify()==3){
                                            if(!TextUtils.isEmpty(""+AppConstants.workMyparsingRsp.getAnswers().get(j).getRight())){
                                                // Only an answer whose right value is exactly "0"
                                                // counts as wrong; any other value leaves the
                                                // question out of errorPratic.
                                                if("0".equals(AppConstants.workMyparsingRsp.getAnswers().get(j).getRight())){
                                                    errorPratic.add(datamyPratic.get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Type "1" opens in wrong-answer mode; any other value, including null,
                        // shows all answered questions.
                        if("1".equals(worktype_type)){
                            layoutAdapter.setDataList(errorPratic);
                            myPratic=errorPratic;
                            mold_time.setText("全部解析");
                        }else{
                            layoutAdapter.setDataList(jxanwerPratic);
                            myPratic=jxanwerPratic;
                            mold_time.setText("错题解析");
                        }
                    }else{
                        // Without saved answers, the toggle is disabled and the raw server list is
                        // shown, classify 7 questions included.
                        anwer_jiexi.setEnabled(false);
                        layoutAdapter.setDataList(datamyPratic);
                        myPratic =datamyPratic;
                        mold_time.setText("全部解析");
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // Failure messages are toasted only when non-empty; onError ignores the throwable.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //实现订阅者
    @Subscribe
    public void onEvent(final PlayMoldEventMsg msg) {
        // The map is replaced at once, but scrolling and navigation wait 300 ms on a Handler bound
        // to the looper of the thread delivering the event.
        map = msg.getMsg();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For classify 7, the pager jumps to the question whose id equals to_question_id.
                // If several match the last one wins, and with no match it goes to page 0.
                if(msg.getClassify()==7){
                    if( !TextUtils.isEmpty(""+msg.getTo_question_id())){
                        int position=0;
                        for(int i=0;i<myPratic.size();i++){
                            String answerId=""+myPratic.get(i).getId();
                            if (msg.getTo_question_id().equals(""+myPratic.get(i).getId())){
                                position=i;
                            }
                        }
                        LogUtil.d("打印设计题："+position);
                        mRecyclerView.scrollToPosition(position);
                    }

                }else {
                    // Classify 9999 jumps to the last classify 7 question in the shown list, or to
                    // page 0 if there is none.
                    if(msg.getClassify()==9999){
                        int position=0;
                        for(int i=0;i<myPratic.size();i++){
                            if (myPratic.get(i).getClassify()==7){
                                position=i;
                            }
                        }
                        LogUtil.d("打印重新设计题："+position);
                        mRecyclerView.scrollToPosition(position);
                    }else{
                        // Any other classify moves to the page after the reported one. For
                        // example, pos 3 scrolls to page 4.
                        mRecyclerView.scrollToPosition(msg.getPos() + 1);
                    }
                }

                // A reported position of 14 opens SheetActivity with the answered keys, the shown
                // list and the name, under request code 606.
                if (Integer.valueOf("" + msg.getPos()) == 14) {
                    if (map != null) {
                        List<String> list = new ArrayList<>();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            list.add(entry.getKey().toString());
                        }
                        AppConstants.acceptList = list;
                        Intent intent = new Intent(WorkParsingActivity.this, SheetActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("praticelist", (Serializable) myPratic);
                        intent.putExtra("anwername", "" + anwerNanme);

                        IntentUtils.startActivityForResult(WorkParsingActivity.this, intent, 606);
                    }
                } else {

                    if (Integer.valueOf("" + msg.getPos()) == myPratic.size() - 1) {
                        if (map != null) {
                            List<String> list = new ArrayList<>();
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                list.add(entry.getKey().toString());
                            }
                            AppConstants.acceptList = list;
                            Intent intent = new Intent(WorkParsingActivity.this, SheetActivity.class);
                            intent.putExtra("list", (Serializable) list);
                            intent.putExtra("praticelist", (Serializable) myPratic);
                            intent.putExtra("anwername", "" + anwerNanme);
                        }

                    }
                }
            }
        }, 300);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int position=0;
        // Only result code 508 is handled. The returned "answerthequestion" id is looked up in
        // myPratic, with the last match winning, and if nothing matches the pager goes to page 0.
        if(resultCode==508){
            Bundle bundle = data.getExtras();
            for(int i=0;i<myPratic.size();i++){
                if(bundle.getString("answerthequestion").equals(""+myPratic.get(i).getId())){
                    position=i;
                }
            }
            LogUtil.d("返回打印ID："+position);
            mRecyclerView.scrollToPosition(position);
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
