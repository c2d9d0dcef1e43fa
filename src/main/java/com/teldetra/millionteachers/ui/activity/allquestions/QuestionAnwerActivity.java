/*
 * Runs a timed practice session over one set of questions: practice() fetches the list for the id
 * in the launch intent, fills a horizontal paging RecyclerView through the adapter and starts the
 * chronometer. Answer events posted on EventBus replace the answer map and, after a 300 ms delay,
 * move the pager or open QuestionSheetActivity. A classify-7 event picks one branch of
 * sub-questions and stores its bounds in four position fields, which the page-change listener then
 * uses to redirect swipes into other branches. The answer sheet is started for request 606 and can
 * send back a question id to jump to, and both the back key and the back icon go through an exit
 * dialog.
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
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.QuestionExitDialog;
import com.teldetra.millionteachers.ui.activity.brushtopic.RecyclerViewPager;
import com.teldetra.millionteachers.ui.adapter.ZhentiLayoutAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.XLinearLayoutManager;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionAnwerActivity extends BaseActivity {
    private RecyclerViewPager mRecyclerView;
    private ZhentiLayoutAdapter layoutAdapter;
    /**
     * Replaced whole by each PlayMoldEventMsg; only its keys are used here, copied in iteration
     * order into the list sent to the answer sheet.
     */
    private Map<String, String> map = new LinkedHashMap<>();
    @BindView(R.id.allmold_time)
    Chronometer tvMoldtime;


    /**
     * Questions from the last non-empty load; it stays null until then, so the answer-sheet button
     * checks it, while the event and result handlers expect it to be loaded.
     */
    List<MoldPraticeTopRsp> myPratic;
    /**
     * Position of the question whose id equals the target id of the last classify-7 event, that is
     * the first sub-question of the chosen branch; 0 when nothing matched.
     */
    int morenmoldpostion = 0;
    /**
     * Position of the chosen branch's last sub-question; while it is 0 the forward-skip rules in
     * the page listener and the 1111 clamp are off.
     */
    int endmoldpostion = 0;
    /**
     * Position of the classify-7 question that sent the last branching event.
     */
    int shejiPostiuon = 0;
    @BindView(R.id.anwer_dati)
    RelativeLayout rlDati;
    String myOneQuesid = "";
    /**
     * Position of the last sub-question of the branching question's last item, i.e. the end of all
     * branches; swipes past the chosen branch are sent to the page after it.
     */
    int allzijipostion = 0;
    /**
     * Marks read from DateUtils.getTimeHead() and parsed as int; their difference is sent to the
     * answer sheet as the elapsed time.
     */
    int starttime = 0;
    int endttime = 0;

    @BindView(R.id.image_collect)
    ImageView ivHinticon;

    String real_id;
    String question_name="";
    String anwerNanme;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_anwer;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The adapter must exist before practice() runs, because onNext stores the loaded list
        // only when layoutAdapter is non-null.
        initViewPager();
        getIntent();
        real_id = getIntent().getStringExtra("real_id");
        question_name = getIntent().getStringExtra("question_name");
        // Overwrite any branch bounds cached by an earlier session with the text "null" until a
        // new classify-7 event stores fresh ones.
        UserBeanCacheHelper.saveString("sheji_bianjie", "null");
        UserBeanCacheHelper.saveString("endpostion", "null");
        practice(real_id);
        TextView title = (TextView) findViewById(R.id.my_title_self_title);
        title.setText("" + question_name);
        title.setVisibility(View.VISIBLE);
        title.setMaxEms(10);
        ImageView imageView = (ImageView) findViewById(R.id.img_mycash_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's continuePlay callback closes the activity; exit does nothing, so
                // the session stays open.
                QuestionExitDialog mQuestionExitDialog = new QuestionExitDialog(QuestionAnwerActivity.this, new IsUseMobieNetwork() {
                    @Override
                    public void continuePlay() {
                        finish();
                    }

                    @Override
                    public void exit() {

                    }
                });
                if (!mQuestionExitDialog.isShowing()) {
                    mQuestionExitDialog.show();
                }
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        rlDati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to submit until questions have loaded.
                if (myPratic != null && !myPratic.isEmpty() && myPratic.size() > 0) {
                    endttime = Integer.valueOf(DateUtils.getTimeHead());
                    int totaltime = endttime - starttime;
                    if (map != null) {
                        List<String> mylist = new ArrayList<>();
                        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<String, String> entry = iter.next();
                            System.out.println("解除刷题：" + entry.getKey() + "对应的值为：>>>>" + entry.getValue());
                            mylist.add(entry.getKey().toString());
                        }
                        // The key list is both kept in AppConstants and passed as an extra with
                        // the full question list; the same block is repeated in onEvent for the
                        // last question and for classify 0.
                        AppConstants.acceptList = mylist;
                        Intent intent = new Intent(QuestionAnwerActivity.this, QuestionSheetActivity.class);
                        intent.putExtra("list", (Serializable) mylist);
                        intent.putExtra("praticelist", (Serializable) myPratic);
                        intent.putExtra("anwername", "" + anwerNanme);
                        intent.putExtra("time", "" + totaltime);
                        intent.putExtra("real_id", "" + real_id);
                        // onActivityResult reacts only to result code 508 and does not look at
                        // this request code.
                        IntentUtils.startActivityForResult(QuestionAnwerActivity.this, intent, 606);
                    }
                }
            }
        });

    }

    /**
     * Sets up horizontal paging that moves one page per fling, plus the listener that keeps swipes
     * inside the chosen branch.
     */
    protected void initViewPager() {
        mRecyclerView = (RecyclerViewPager) findViewById(R.id.viewpager);
        XLinearLayoutManager linearLayout = new XLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayout);
        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5f);
        mRecyclerView.setTriggerOffset(0.5f);
        mRecyclerView.offsetChildrenHorizontal(1);
        layoutAdapter = new ZhentiLayoutAdapter(this, mRecyclerView);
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
            public void OnPageChanged(int i, int i1) {
                Log.d("test", "oldPosition:" + i + " newPosition:" + i1);
                layoutAdapter.notifyDataSetChanged();
                // A swipe that lands between the branching question and the chosen branch's first
                // sub-question is sent back to the branching question, then, if it moved forward
                // and a branch is set, on to that first sub-question; with sheji 2 and moren 5,
                // going forward onto 3 ends at 5.
                if (i1 > shejiPostiuon && i1 < morenmoldpostion) {
                    mRecyclerView.scrollToPosition(shejiPostiuon);
                    if (i1 == shejiPostiuon) {

                        int end=shejiPostiuon;
                    }
                    if (i1 > i&&morenmoldpostion!=0) {
                        mRecyclerView.scrollToPosition(morenmoldpostion);
                    }
                } else {
                    // Applies only when a branch end is set and the new page lies past it inside
                    // the list. With 8 questions, endmold 4 and allziji 6: landing on 7 is left
                    // alone, stepping back from 6 to 5 goes to 4, moving forward onto 5 goes to 7,
                    // and onto 6 goes to 4 if question 6 is special, else to 7.
                    if (endmoldpostion != 0 && i1 > endmoldpostion && i1 + 1 <= myPratic.size()) {

                        if (i1 > allzijipostion) {
                            return;
                        }
                        if (i > i1) {
                            mRecyclerView.scrollToPosition(endmoldpostion);
                            return;
                        }
                        if (i1 > endmoldpostion && i1 < allzijipostion) {
                            // If the page after all branches would be past the end of the list,
                            // fall back to the chosen branch's last sub-question.
                            if ((allzijipostion + 1) == myPratic.size()) {
                                mRecyclerView.scrollToPosition(endmoldpostion);
                            } else {
                                mRecyclerView.scrollToPosition(allzijipostion + 1);
                            }
                        } else {
                            if (myPratic.get(i1).getIs_special() == 1) {
                                mRecyclerView.scrollToPosition(endmoldpostion);
                            } else {
                                mRecyclerView.scrollToPosition(allzijipostion + 1);
                            }
                        }


                    }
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

    /**
     * Loads the questions for real_id behind a progress dialog; the request is bound to the
     * activity lifecycle.
     */
    private void practice(String real_id) {
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        ObserverResponseListener observerResponseListener = new ObserverResponseListener<List<MoldPraticeTopRsp>>() {

            @Override
            public void onNext(List<MoldPraticeTopRsp> allmold) {
                OtherDialogMaker.dismissProgressDialog();
                // A null or empty list leaves the timer stopped and myPratic unset.
                if (allmold != null && !allmold.isEmpty()) {
                    tvMoldtime.start();
                    // starttime pairs with endttime when the answer sheet opens;
                    // question_start_time separately caches a timestamp of the formatted current
                    // time.
                    starttime = Integer.valueOf(DateUtils.getTimeHead());
                    UserBeanCacheHelper.saveString("question_start_time", "" + DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    // The list is also kept in AppConstants.allmold as a shared copy.
                    AppConstants.allmold = allmold;
                    if (layoutAdapter != null) {
                        layoutAdapter.setDataList(allmold);
                        myPratic = allmold;
                    }
                }

            }

            @Override
            public void onFail(String e) {
                // Any failure closes the dialog; a non-empty server message is shown as a toast.
                OtherDialogMaker.dismissProgressDialog();
                if (!TextUtils.isEmpty(e)) {
                    ToastUtils.showShortToast(e);

                }
            }

            @Override
            public void onError(Throwable e) {
                OtherDialogMaker.dismissProgressDialog();
                ToastUtils.showShortToast("加载失败");
            }
        };
        BaseModel.subscribe(this, HttpMethods.getInstance()
                .getApi(ServiceApi.class).questionpratice(real_id, 1), bindToLifecycle(), observerResponseListener, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The map is swapped at once, but navigation runs 300 ms later on a Handler for the posting
     * thread's looper. It branches on classify: 7 sets up a branch, 9999 goes back to the
     * branching question, the last position or classify 0 with an id opens the answer sheet,
     * classify 0 with an empty id moves ahead one page, and 1111 jumps within the branch bounds.
     */
    @Subscribe
    public void onEvent(final PlayMoldEventMsg p) {
        map = p.getMsg();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (p.getClassify() == 7) {
                    // A null id still gives the text "null", so only an empty id string skips the
                    // branch setup.
                    if (!TextUtils.isEmpty("" + p.getTo_question_id())) {
                        myOneQuesid = p.getTo_question_id();
                        shejiPostiuon = p.getPos();
                        int postiton = 0;
                        // Finds the last position whose id equals the target id; if none matches,
                        // the position stays 0.
                        for (int i = 0; i < myPratic.size(); i++) {

                            String myquestion = "" + myPratic.get(i).getId();
                            if (p.getTo_question_id().equals("" + myPratic.get(i).getId())) {
                                postiton = i;
                            }

                        }
                        morenmoldpostion = postiton;
                        UserBeanCacheHelper.saveString("moldtype", "" + postiton);
                        LogUtil.d("打印设计题跳转：" + postiton);
                        LogUtil.d("打印设计题跳转ID：" + myOneQuesid);
                        LogUtil.d("打印设计题ID：" + shejiPostiuon);
                        mRecyclerView.scrollToPosition(postiton);

                        List<String> quelist_thisquestion = new ArrayList<>();
                        String endquestion = "";
                        // Each item of the branching question holds a list of sub-question ids;
                        // the item whose first id is the target supplies endquestion (its last id)
                        // and becomes AppConstants.questionlunList. Example: with items [13,14]
                        // and [15,16], target 13 gives endquestion 14.
                        for (int x = 0; x < myPratic.get(p.getPos()).getItem().size(); x++) {

                            String to_id = myPratic.get(p.getPos()).getItem().get(x).getTo_question_id().get(0);
                            if (to_id.equals(myOneQuesid)) {
                                int endpostion = myPratic.get(p.getPos()).getItem().get(x).getTo_question_id().size() - 1;
                                LogUtil.d("打印最后个ID：" + myPratic.get(p.getPos()).getItem().get(x).getTo_question_id().get(endpostion));
                                endquestion = myPratic.get(p.getPos()).getItem().get(x).getTo_question_id().get(endpostion);
                                for (int y = 0; y < myPratic.get(p.getPos()).getItem().get(x).getTo_question_id().size(); y++) {
                                    quelist_thisquestion.add(myPratic.get(p.getPos()).getItem().get(x).getTo_question_id().get(y));
                                }
                                AppConstants.questionlunList = quelist_thisquestion;
                            }

                        }

                        // The last id of the last item marks the end of all branches; its position
                        // becomes allzijipostion, so with items [13,14],[15,16] and ids 10 to 17
                        // in order it is 6.
                        if (myPratic.get(shejiPostiuon).getItem() != null && !myPratic.get(shejiPostiuon).getItem().isEmpty() && myPratic.get(shejiPostiuon).getItem().size() > 0) {
                            int bianjie = myPratic.get(shejiPostiuon).getItem().size() - 1;
                            if (myPratic.get(shejiPostiuon).getItem().get(bianjie).getTo_question_id() != null && !myPratic.get(shejiPostiuon).getItem().get(bianjie).getTo_question_id().isEmpty() && myPratic.get(shejiPostiuon).getItem().get(bianjie).getTo_question_id().size() > 0) {
                                int endandid1 = myPratic.get(p.getPos()).getItem().get(bianjie).getTo_question_id().size() - 1;
                                LogUtil.d("打印设计题最好最后个ID：" + myPratic.get(p.getPos()).getItem().get(bianjie).getTo_question_id().get(endandid1));
                                int barpostitpn = 0;

                                for (int i = 0; i < myPratic.size(); i++) {
                                    if (myPratic.get(p.getPos()).getItem().get(bianjie).getTo_question_id().get(endandid1).equals("" + myPratic.get(i).getId())) {
                                        barpostitpn = i;
                                    }
                                }
                                allzijipostion = barpostitpn;
                                LogUtil.d("打印设计题最好最后个ID：" + allzijipostion);
                                String num = allzijipostion + "";
                                UserBeanCacheHelper.saveString("sheji_bianjie", num);
                            }

                        }

                        // endquestion's position becomes endmoldpostion; if no item matched,
                        // endquestion stays "" and matches no question with a non-empty id, which
                        // leaves 0 and turns the forward-skip rules off.
                        int endpostions = 0;
                        for (int z = 0; z < myPratic.size(); z++) {

                            String equalposition = myPratic.get(z).getId() + "";
                            if (endquestion.equals("" + myPratic.get(z).getId())) {
                                endpostions = z;
                            }

                        }
                        endmoldpostion = endpostions;
                        LogUtil.d("打印设计题最后ID：" + endpostions);
                        String endpostiontoo = endpostions + "";
                        UserBeanCacheHelper.saveString("endpostion", endpostiontoo);
                    }
                } else if (p.getClassify() == 9999) {
                    // Jumps to the last question with classify 7, or to position 0 if there is
                    // none.
                    int chongxindaun = 0;
                    for (int u = 0; u < myPratic.size(); u++) {
                        if (myPratic.get(u).getClassify() == 7) {
                            chongxindaun = u;
                        }

                    }
                    LogUtil.d("打印重新设计题：" + chongxindaun);
                    mRecyclerView.scrollToPosition(chongxindaun);
                } else {
                    // Reaching the last position opens the answer sheet whatever the classify, and
                    // handling stops there.
                    if (Integer.valueOf(p.getPos() + "") == myPratic.size() - 1) {
                        endttime = Integer.valueOf(DateUtils.getTimeHead());
                        int totaltime = endttime - starttime;
                        if (map != null) {
                            List<String> mylist = new ArrayList<>();
                            Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry<String, String> entry = iter.next();
                                mylist.add(entry.getKey().toString());
                            }
                            AppConstants.acceptList = mylist;
                            Intent intent = new Intent(QuestionAnwerActivity.this, QuestionSheetActivity.class);
                            intent.putExtra("list", (Serializable) mylist);
                            intent.putExtra("praticelist", (Serializable) myPratic);
                            intent.putExtra("anwername", "" + anwerNanme);
                            intent.putExtra("time", "" + totaltime);
                            intent.putExtra("real_id", "" + real_id);
                            IntentUtils.startActivityForResult(QuestionAnwerActivity.this, intent, 606);
                        }
                        return;
                    }
                    if (p.getClassify() == 0) {
                        // An empty id moves to the next page; any other value, including a null id
                        // read as "null", opens the answer sheet.
                        if (!TextUtils.isEmpty("" + p.getTo_question_id())) {
                            endttime = Integer.valueOf(DateUtils.getTimeHead());
                            int totaltime = endttime - starttime;
                            if (map != null) {
                                List<String> mylist = new ArrayList<>();
                                Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
                                while (iter.hasNext()) {
                                    Map.Entry<String, String> entry = iter.next();
                                    mylist.add(entry.getKey().toString());
                                }
                                AppConstants.acceptList = mylist;
                                Intent intent = new Intent(QuestionAnwerActivity.this, QuestionSheetActivity.class);
                                intent.putExtra("list", (Serializable) mylist);
                                intent.putExtra("praticelist", (Serializable) myPratic);
                                intent.putExtra("anwername", "" + anwerNanme);
                                intent.putExtra("time", "" + totaltime);
                                intent.putExtra("real_id", "" + real_id);
                                IntentUtils.startActivityForResult(QuestionAnwerActivity.this, intent, 606);
                            }
                        } else {
                            mRecyclerView.scrollToPosition(p.getPos() + 1);

                        }

                    } else {
                        // A position past the branch end goes back to endmoldpostion; the
                        // branching question itself stays put; any other position is shown and the
                        // adapter refreshed.
                        if (p.getClassify() == 1111) {
                            if (p.getPos() > endmoldpostion && endmoldpostion != 0) {
                                mRecyclerView.scrollToPosition(endmoldpostion);

                            } else if (p.getPos() == shejiPostiuon && shejiPostiuon != 0) {
                                // already on the design question: stay where we are
                            } else {
                                mRecyclerView.scrollToPosition(p.getPos());
                                layoutAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }

            }
        }, 300);

    }

    /**
     * Result 508 carries answerthequestion, a question id; the pager jumps to the last position
     * whose id matches, or to 0 if none does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 508) {
            Bundle bd = data.getExtras();
            int postiton = 0;
            for (int i = 0; i < myPratic.size(); i++) {

                if (bd.getString("answerthequestion").equals("" + myPratic.get(i).getId())) {
                    postiton = i;
                }

            }
            LogUtil.d("返回打印ID：" + postiton);
            mRecyclerView.scrollToPosition(postiton);
        }
    }

    /**
     * Catches the first back press but not auto-repeats, shows the same exit dialog as the back
     * icon, and returns true so the key counts as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            QuestionExitDialog mQuestionExitDialog = new QuestionExitDialog(QuestionAnwerActivity.this, new IsUseMobieNetwork() {
                @Override
                public void continuePlay() {
                    finish();
                }

                @Override
                public void exit() {

                }
            });
            if (!mQuestionExitDialog.isShowing()) {
                mQuestionExitDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
