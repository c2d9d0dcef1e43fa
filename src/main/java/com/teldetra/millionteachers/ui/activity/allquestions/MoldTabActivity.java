/*
 * Shows the answer card of a mock exam and turns the user's recorded answers into one submission.
 * init reads the question list from the launching intent and splits it into an objective grid and
 * a subjective grid, each five columns wide. Tapping a cell returns that question's id to the
 * caller with result code 508. Pressing btn_ans walks the same list, builds one Answer per
 * question from its stored answer string or its sub-answers, and hands the result to
 * practiseAnswer. On success, practiseAnswer opens the success screen with the received extras and
 * closes both the answering screen and this one.
 */
package com.teldetra.millionteachers.ui.activity.allquestions;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldAnwerActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldSuccessfulActivity;
import com.teldetra.millionteachers.ui.adapter.MoldTabZhuguanAdapter;
import com.teldetra.millionteachers.ui.adapter.view.MoldTabAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.MoldSaveAnwerRes;
import com.teldetra.millionteachers.util.AppManager;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试答题卡页面
 **/

public class MoldTabActivity extends BaseActivity {
    @BindView(R.id.btn_ans)
    TextView btn_ans;
    @BindView(R.id.practice_zhuguan)
    RecyclerView practice_zhuguan;

    /**
     * Looked up with findViewById in init rather than bound, unlike practice_zhuguan.
     */
    RecyclerView practice_record;
    MoldTabAdapter answeQuestionsAdapter;
    MoldTabZhuguanAdapter zhuguanAdapter;

    /**
     * Holds the item last tapped in either grid, and is read right away to build the result
     * intent.
     */
    MoldPraticeTopRsp moldPraticeTopRsp;
    /**
     * Points at the item being placed in a grid. It is the same object held in myPratic, so
     * setMypotion writes the index into that list's element.
     */
    MoldPraticeTopRsp moldPraticeTopRsppostion;
    /**
     * Cached flag read in init. Unless it is the empty string, special subjective items go to the
     * grid without a recorded position.
     */
    String moldtype = "";
    private List<String> acceptList;
    /**
     * Full question list from the 'praticelist' extra. It feeds both grids and the submission, so
     * init needs the extra to be present.
     */
    private List<MoldPraticeTopRsp> myPratic;
    /**
     * Rebuilt for every question in ondata. It collects the chosen label or the sub-answers that
     * become that Answer's item list.
     */
    List<String> option_opt;
    private List<MoldPraticeTopRsp> anwerPratic = new ArrayList<>();
    private List<MoldPraticeTopRsp> zhuguananwerPratic = new ArrayList<>();
    String anwerNanme;
    String examination_id;
    /**
     * One request object reused across clicks. Each press overwrites its fields and its answer
     * list before posting.
     */
    MoldSaveAnwerRes saveQuestionInfo = new MoldSaveAnwerRes();//实体类

    @Override
    public void init() {
        // Must run before btn_ans or practice_zhuguan is touched, since the binding fills them.
        ButterKnife.bind(this);
        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setText("答题卡");
        title.setVisibility(View.VISIBLE);
        //返回按钮
        ImageView img_title_self_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_title_self_back.setVisibility(View.VISIBLE);
        img_title_self_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        moldtype = UserBeanCacheHelper.getString("moldtype");


        // The launch intent itself is reused as the result intent, so the caller gets back its
        // original extras plus answerthequestion.
        final Intent intent = getIntent();
        acceptList = (List<String>) getIntent().getSerializableExtra("list");
        myPratic = (List<MoldPraticeTopRsp>) getIntent().getSerializableExtra("praticelist");
        if (!TextUtils.isEmpty("" + getIntent().getStringExtra("anwername"))) {
            anwerNanme = getIntent().getStringExtra("anwername");
        }

        examination_id = getIntent().getStringExtra("examination_id");
        // Each question lands in at most one grid: classify 6 goes to the subjective grid,
        // classify 7 to neither, and anything else to the objective grid. Example: classifies
        // [1,6,7,2] put positions 0 and 3 in the objective grid and position 1 in the subjective
        // grid.
        for (int i = 0; i < myPratic.size(); i++) {
            if (myPratic.get(i).getClassify() == 6) {
                if (myPratic.get(i).getIs_special() == 1) {
                    // When moldtype is anything but the empty string (a null counts as the text
                    // "null"), a special item is added as is, without setMypotion. Otherwise it is
                    // stamped with its index like the rest.
                    if (!TextUtils.isEmpty("" + moldtype)) {
                        zhuguananwerPratic.add(myPratic.get(i));
                    } else {
                        moldPraticeTopRsppostion = myPratic.get(i);
                        moldPraticeTopRsppostion.setMypotion(i);
                        zhuguananwerPratic.add(moldPraticeTopRsppostion);
                    }
                } else {
                    moldPraticeTopRsppostion = myPratic.get(i);
                    moldPraticeTopRsppostion.setMypotion(i);
                    zhuguananwerPratic.add(moldPraticeTopRsppostion);
                }
            } else if (myPratic.get(i).getClassify() == 7) {

            } else {
                moldPraticeTopRsppostion = myPratic.get(i);
                moldPraticeTopRsppostion.setMypotion(i);
                anwerPratic.add(moldPraticeTopRsppostion);
            }

        }


        //答题卡
        practice_record = (RecyclerView) this.findViewById(R.id.practice_dati);//读取布局控件
        // Five cells per row, so 12 objective questions fill rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);//第二个参数决定一行多少个
        answeQuestionsAdapter = new MoldTabAdapter();
        practice_record.setLayoutManager(gridLayoutManager);
        practice_record.setAdapter(answeQuestionsAdapter);

        answeQuestionsAdapter.setNewData(anwerPratic);//data是数据源

        //主观题答题卡
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 5);//第二个参数决定一行多少个
        zhuguanAdapter = new MoldTabZhuguanAdapter();
        practice_zhuguan.setLayoutManager(gridLayoutManager2);
        practice_zhuguan.setAdapter(zhuguanAdapter);
        zhuguanAdapter.setNewData(zhuguananwerPratic);//data是数据源
        // A tap on a cell's child reports the question id as text with result code 508 through
        // onActivityResult of the launching screen, then closes the card.
        answeQuestionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                moldPraticeTopRsp = answeQuestionsAdapter.getItem(position);
                intent.putExtra("answerthequestion", "" + moldPraticeTopRsp.getId());
                setResult(508, intent);
                finish();
            }
        });
        //主观题的
        zhuguanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                moldPraticeTopRsp = zhuguanAdapter.getItem(position);
                intent.putExtra("answerthequestion", "" + moldPraticeTopRsp.getId());
                setResult(508, intent);
                finish();
            }
        });
    }

    /**
     * Builds the submission in this order: timing and flags first, then one Answer per question in
     * myPratic order, then the post.
     */
    @Nullable
    @Optional
    @OnClick({R.id.btn_ans})
    public void ondata(View view) {
        switch (view.getId()) {

            case R.id.btn_ans:
                List<MoldSaveAnwerRes.Answer> list = new ArrayList<>();
                // The exam id sent is the constant "40"; the examination_id extra is only
                // forwarded to the success screen.
                saveQuestionInfo.setExamination_id("40");
                // Start and end both take the current time, converted by DateUtils.date2TimeStamp
                // from yyyy-MM-dd HH:mm:ss text. The two values are therefore equal unless the
                // clock ticks between the calls.
                saveQuestionInfo.setStart_at("" + (DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss")));
                saveQuestionInfo.setEnd_at("" + (DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss")));
                saveQuestionInfo.setIs_makeup(0);

                List<MoldSaveAnwerRes.Answer.ItemAnswer> list1;
                // A null list yields an empty answer list, which is still posted.
                if (myPratic != null) {
                    for (int i = 0; i < myPratic.size(); i++) {//循环每一个题目
                        MoldSaveAnwerRes.Answer answer = new MoldSaveAnwerRes.Answer();
                        option_opt = new ArrayList<>();
                        answer.setQuestion_id("" + myPratic.get(i).getId());
                        String myanwer = myPratic.get(i).getMyanwer();
                        // With no stored answer, only subjective (classify 6) questions are
                        // scored, from their sub-answers. Any other question is sent with just its
                        // id and an empty item list.
                        if (TextUtils.isEmpty(myanwer) || myanwer == null) {

                            if (myPratic.get(i).getClassify() == 6) {
                                list1 = new ArrayList<>();
                                answer.setRight("0");
                                answer.setPoint(0);
                                answer.setTotal_point(0);
                                answer.setClassify(myPratic.get(i).getClassify());
                                // Each sub-question scores the point of the option whose label
                                // equals its stored answer. The last match wins, and the score is
                                // 0 when none match. Example: options A worth 2 and B worth 5 with
                                // answer B give point 5, while total_point is the sub-question's
                                // own point.
                                for (int n = 0; n < myPratic.get(i).getList().size(); n++) {
                                    MoldSaveAnwerRes.Answer.ItemAnswer answeritem = new MoldSaveAnwerRes.Answer.ItemAnswer();
                                    LogUtil.d("打印点三公分：" + myPratic.get(i).getList().get(n).getItem().size());
                                    int score = 0;
                                    for (int j = 0; j < myPratic.get(i).getList().get(n).getItem().size(); j++) {
                                        if (myPratic.get(i).getList().get(n).getItem().get(j).getLabel().equals(myPratic.get(i).getList().get(n).getMyanwer())) {
                                            score = myPratic.get(i).getList().get(n).getItem().get(j).getPoint();
                                        }
                                    }
                                    answeritem.setQuestion_id("" + myPratic.get(i).getList().get(n).getId());
                                    answeritem.setPoint(score);
                                    answeritem.setTotal_point(myPratic.get(i).getList().get(n).getPoint());
                                    answeritem.setClassify(myPratic.get(i).getList().get(n).getClassify());
                                    answeritem.setRight("0");
                                    // The sub-answer goes both into this sub-item and into the
                                    // parent's option_opt, so the parent's item list holds every
                                    // sub-answer in order.
                                    option_opt.add(myPratic.get(i).getList().get(n).getMyanwer());
                                    List<String> itemOpt = new ArrayList<>();
                                    itemOpt.add(myPratic.get(i).getList().get(n).getMyanwer());
                                    answeritem.setItem(itemOpt);
                                    list1.add(answeritem);

                                }
                                answer.setList(list1);
                            }
                        } else {
                            // A stored answer is read as label then flag: the last character is
                            // the correctness flag sent as right, and the one before it is the
                            // chosen label. It needs at least two characters, or substring throws
                            // StringIndexOutOfBoundsException.
                            answer.setClassify(myPratic.get(i).getClassify());
                            answer.setTotal_point(myPratic.get(i).getPoint());

                            answer.setRight(myanwer.substring(myanwer.length() - 1, myanwer.length()));

                            LogUtil.d("是否正确：" + myanwer.substring(myanwer.length() - 1, myanwer.length()));
                            // Example: "B1" gives right "1" and, if some option is labelled B, the
                            // question's full point. "B0" gives right "0" and point 0.
                            if (myanwer.substring(myanwer.length() - 1, myanwer.length()).equals("1")) {
                                int score = 0;
                                for (int j = 0; j < myPratic.get(i).getItem().size(); j++) {

                                    if (myPratic.get(i).getItem().get(j).getLabel().equals(myanwer.substring(myanwer.length() - 2, myanwer.length() - 1))) {
                                        score = myPratic.get(i).getPoint();
                                    }
                                }

                                LogUtil.d("是否正确的分数：" + myanwer.substring(myanwer.length() - 1, myanwer.length()));
                                answer.setPoint(score);
                            } else {

                                answer.setPoint(0);
                            }

                            //判断选的是哪一个答案
                            if (myanwer.substring(myanwer.length() - 2, myanwer.length() - 1).equals("A")) {
                                option_opt.add("A"); //     (对应答案)
                            }
                            if (myanwer.substring(myanwer.length() - 2, myanwer.length() - 1).equals("B")) {
                                option_opt.add("B"); //     (对应答案)
                            }
                            if (myanwer.substring(myanwer.length() - 2, myanwer.length() - 1).equals("C")) {
                                option_opt.add("C"); //     (对应答案)
                            }
                            if (myanwer.substring(myanwer.length() - 2, myanwer.length() - 1).equals("D")) {
                                option_opt.add("D"); //     (对应答案)
                            }

                        }
                        // For an unanswered non-subjective question this is the fresh empty list
                        // from the top of the loop.
                        answer.setItem(option_opt);
                        list.add(answer);
                    }
                }
                //练习答案
                saveQuestionInfo.setAnswer(list);
                //提交答题卡答案
                practiseAnswer(saveQuestionInfo);
                break;
        }
    }

    /**
     * Shows a progress dialog and posts the answers, tied to this activity's lifecycle. onNext,
     * onError and onFail dismiss the dialog; only onNext leaves the screen. On error or failure this screen
     * stays open.
     */
    private void practiseAnswer(MoldSaveAnwerRes saveQuestionInfo) {
        final OtherDialogMaker.Builder builderProgressDialog = OtherDialogMaker.showProgressDialog(this, "加载中", true);
        builderProgressDialog.create();//创建Progresss对话框
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).moldanwer(saveQuestionInfo), this.bindToLifecycle(), new ObserverResponseListener<Object>() {

            @Override
            public void onNext(Object obj) {
                OtherDialogMaker.dismissProgressDialog();
                Bundle bundle = new Bundle();
                // The success screen receives the same four extras this screen was given. String
                // concatenation turns a null name or id into the text "null".
                bundle.putSerializable("list", (Serializable) acceptList);
                bundle.putSerializable("praticelist", (Serializable) myPratic);
                bundle.putSerializable("anwername", "" + anwerNanme);
                bundle.putSerializable("examination_id", "" + examination_id);
                IntentUtils.openActivity(MoldTabActivity.this, MoldSuccessfulActivity.class, bundle);

                // Asks AppManager to close the answering screen as well, then closes this one,
                // leaving the success screen on top.
                AppManager.getInstance().killActivity(MoldAnwerActivity.class);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
                OtherDialogMaker.dismissProgressDialog();
                ToastUtils.showShortToast("提交失败，请重试");
            }

            @Override
            public void onFail(String fail) {
                OtherDialogMaker.dismissProgressDialog();
                // An empty failure message just dismisses the dialog without a toast.
                if (!TextUtils.isEmpty(fail)) {
                    ToastUtils.showShortToast(fail);
                }
            }
        }, false);
    }


    @Override
    public int getLayoutId() {
        // Layout in which the bindings and the findViewById calls in init look up their ids.
        return R.layout.activity_practice_moldtab;
    }

}
