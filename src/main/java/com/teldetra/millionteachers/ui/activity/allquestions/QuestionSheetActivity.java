/*
 * Shows an answer sheet for a practice paper and submits the answers. init reads the question list
 * and the recorded answers from the launching intent. It splits the questions into two grids: an
 * objective grid for any classify other than 6 or 7, and a classify-6 grid. It then writes each
 * recorded answer onto its matching question. Tapping a cell returns that question's id to the
 * caller with result code 508. The submit button turns the combined list into a QuestionAnwerRes
 * and asks for confirmation in a dialog; practiseAnswer then posts it, opens the report page and
 * closes the answering screen.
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
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.MoldAnwerExitDialog;
import com.teldetra.millionteachers.ui.activity.webtbs.WebQuestionReportActivity;
import com.teldetra.millionteachers.ui.adapter.MoldQuestionZhuguanAdapter;
import com.teldetra.millionteachers.ui.adapter.MoldQuestionsAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.QuestionAnwerRes;
import com.teldetra.millionteachers.util.AppManager;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionSheetActivity extends BaseActivity {

    /**
     * Not bound by ButterKnife; init assigns it from R.id.practice_dati.
     */
    RecyclerView practice_record;
    @BindView(R.id.btn_ans)
    TextView btn_ans;
    MoldQuestionsAdapter answeQuestionsAdapter;
    /**
     * Recorded answers, each the question id followed by the chosen option letter and a
     * correctness flag, for example "123B1".
     */
    private List<String> acceptList;
    private List<MoldPraticeTopRsp> myPratic;
    /**
     * Objective questions shown in the first grid, each tagged with its index in myPratic.
     */
    private List<MoldPraticeTopRsp> anwerPratic = new ArrayList<>();
    /**
     * Objective questions followed by the classify-6 ones; answers are submitted in this order.
     */
    private List<MoldPraticeTopRsp> newmyPratic;
    /**
     * Classify-6 questions for the second grid, after filtering against
     * AppConstants.questionlunList.
     */
    private List<MoldPraticeTopRsp> zhuguananwerPratic = new ArrayList<>();
    @BindView(R.id.practice_zhuguan)
    RecyclerView practice_zhuguan;
    MoldQuestionZhuguanAdapter zhuguanAdapter;
    MoldPraticeTopRsp moldPraticeTopRsp;
    MoldPraticeTopRsp moldPraticeTopRsppostion;
    /**
     * Reused across submit clicks; each click overwrites its ids, times and answer list.
     */
    QuestionAnwerRes saveQuestionInfo = new QuestionAnwerRes();
    List<String> option_opt;
    List<String> options_opt;
    String anwerNanme;
    String real_id;//真题id
    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_question;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        TextView titles = (TextView) findViewById(R.id.title_self_title);
        titles.setText("答题卡");
        titles.setVisibility(View.VISIBLE);
        ImageView finish = (ImageView) findViewById(R.id.img_mycash_back);
        finish.setVisibility(View.VISIBLE);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView mRightTextView = (TextView) findViewById(R.id.right_button);
        mRightTextView.setVisibility(View.GONE);
        mRightTextView.setText("");
        final Intent intent = getIntent();
        //题目记录
        acceptList = (List<String>) getIntent().getSerializableExtra("list");
        // Must not be null, since the loop below calls size() on it directly.
        myPratic = (List<MoldPraticeTopRsp>) getIntent().getSerializableExtra("praticelist");

        if (!TextUtils.isEmpty("" + getIntent().getStringExtra("anwername"))) {
            anwerNanme = getIntent().getStringExtra("anwername");
        }
        real_id = getIntent().getStringExtra("real_id");
//        全部题目  MoldPraticeTopRsp
        for (int j = 0; j < myPratic.size(); j++) {
            if (myPratic.get(j).getClassify() == 6) {
                // With a non-empty questionlunList, a classify-6 question with is_special == 1 is
                // kept only if its id string is in that list, and it is added once per matching
                // entry, so a duplicated id adds it twice. Without the list, every classify-6
                // question is kept.
                if (AppConstants.questionlunList != null && !AppConstants.questionlunList.isEmpty() && AppConstants.questionlunList.size() > 0) {
                    if (myPratic.get(j).getIs_special() == 1) {
                        String mystring = "" + myPratic.get(j).getId();
                        for (int i = 0; i < AppConstants.questionlunList.size(); i++) {
                            if (AppConstants.questionlunList.get(i).equals(mystring)) {
                                zhuguananwerPratic.add(myPratic.get(j));
                            }
                        }
                    } else {
                        zhuguananwerPratic.add(myPratic.get(j));
                    }
                } else {
                    zhuguananwerPratic.add(myPratic.get(j));
                }

            } else if (myPratic.get(j).getClassify() == 7) {

            } else {
                moldPraticeTopRsppostion = myPratic.get(j);
                // Records the index in the full list, so a cell keeps its original position even
                // though classify 6 and 7 entries are skipped from this grid.
                moldPraticeTopRsppostion.setMypotion(j);
                anwerPratic.add(moldPraticeTopRsppostion);
            }

        }


        practice_record = (RecyclerView) findViewById(R.id.practice_dati);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        answeQuestionsAdapter = new MoldQuestionsAdapter();
        practice_record.setLayoutManager(gridLayoutManager);
        practice_record.setAdapter(answeQuestionsAdapter);
        answeQuestionsAdapter.setNewData(anwerPratic);


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
        zhuguanAdapter = new MoldQuestionZhuguanAdapter();
        practice_zhuguan.setLayoutManager(gridLayoutManager1);
        practice_zhuguan.setAdapter(zhuguanAdapter);
        zhuguanAdapter.setNewData(zhuguananwerPratic);
        // Holds the same objects as myPratic, so answers written onto those objects by setMyanwer
        // below are seen here at submit time.
        newmyPratic = new ArrayList<>();
        newmyPratic.addAll(anwerPratic);
        newmyPratic.addAll(zhuguananwerPratic);

        if (acceptList != null) {
            for (int i = 0; i < acceptList.size(); i++) {
                for (int j = 0; j < myPratic.size(); j++) {
                    // Dropping the last two characters gives the id: "123B1" yields "123", which
                    // is compared with each question id. Entries must be at least two characters
                    // long or substring throws.
                    String mynwer = "" + acceptList.get(i).toString();

                    if (mynwer.substring(0, mynwer.length() - 2).equals("" + myPratic.get(j).getId())) {
                        MoldPraticeTopRsp oldPraticeTopRsp = myPratic.get(j);
                        // The whole string, option and flag included, is stored; ondata reads its
                        // last two characters back.
                        oldPraticeTopRsp.setMyanwer("" + mynwer);
                        myPratic.set(j, oldPraticeTopRsp);
                    }
                }
            }
        }

//        用已保存的 classify 为 6 的题目替换列表中同 id 的题目
        if (AppConstants.allmold != null && !AppConstants.allmold.isEmpty()) {
            for (int i = 0; i < AppConstants.allmold.size(); i++) {
                for (int j = 0; j < myPratic.size(); j++) {
                    if (AppConstants.allmold.get(i).getClassify() == 6) {

                        if (AppConstants.allmold.get(i).getId() == myPratic.get(j).getId()) {
                            MoldPraticeTopRsp oldPraticeTopRsp = AppConstants.allmold.get(i);
                            myPratic.set(j, oldPraticeTopRsp);
                        }
                    }
                }
            }
        }
        // Both grids answer the caller the same way: the tapped question id as a string under
        // "answerthequestion", result code 508, on the launching intent.
        answeQuestionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                moldPraticeTopRsp = answeQuestionsAdapter.getItem(position);
                intent.putExtra("answerthequestion", "" + moldPraticeTopRsp.getId());
                setResult(508, intent);
                finish();
            }
        });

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

    @Nullable
    @OnClick(R.id.btn_ans)
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.btn_ans:

                // One Answer is built per entry of newmyPratic, in that order.
                List<QuestionAnwerRes.Answer> falseanwer = new ArrayList<>();
                saveQuestionInfo.setReal_id("" + real_id);
                // The start time comes from the cache under "question_start_time"; the end time is
                // now, converted to a timestamp through the yyyy-MM-dd HH:mm:ss pattern.
                saveQuestionInfo.setStart_at("" + UserBeanCacheHelper.getString("question_start_time"));
                saveQuestionInfo.setEnd_at("" + DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss"));
                if (newmyPratic != null) {
                    for (int m = 0; m < newmyPratic.size(); m++) {
                        List<QuestionAnwerRes.Answer.ItemAnswer> alllunshu = new ArrayList<>();
                        QuestionAnwerRes.Answer answer = new QuestionAnwerRes.Answer();
                        // A fresh list per question; because the field is reassigned here, the
                        // setItem call after the branches attaches this question's options only.
                        option_opt = new ArrayList<>();
                        answer.setQuestion_id("" + newmyPratic.get(m).getId());
                        String myanwernanme = newmyPratic.get(m).getMyanwer();
                        // 答案字符串：最后一位为是否正确，倒数第二位为所选选项
                        if (!TextUtils.isEmpty(myanwernanme)) {
                            answer.setClassify(newmyPratic.get(m).getClassify());
                            answer.setTotal_point(newmyPratic.get(m).getPoint());
                            answer.setRight(myanwernanme.substring(myanwernanme.length() - 1, myanwernanme.length()));
                            // A correct flag earns the question's point only if some item label
                            // equals the option letter. For example, "123B1" with point 2 and an
                            // item labelled B gives right "1" and point 2, while "123C0" gives
                            // right "0" and point 0.
                            if (myanwernanme.substring(myanwernanme.length() - 1, myanwernanme.length()).equals("1")) {
                                int getpoint = 0;
                                for (int i = 0; i < newmyPratic.get(m).getItem().size(); i++) {
                                    if (newmyPratic.get(m).getItem().get(i).getLabel().equals(
                                            myanwernanme.substring(myanwernanme.length() - 2, myanwernanme.length() - 1))) {
                                        getpoint = newmyPratic.get(m).getPoint();
                                    }
                                }
                                LogUtil.d("是否正确的分数：" + myanwernanme.substring(myanwernanme.length() - 1, myanwernanme.length()));
                                answer.setPoint(getpoint);
                            } else {
                                answer.setPoint(0);
                            }

                            // Only the letters A through F are copied into the option list; any
                            // other character leaves it empty.
                            if (myanwernanme.substring(myanwernanme.length() - 2, myanwernanme.length() - 1).equals("A")) {
                                option_opt.add("A");
                            }
                            if (myanwernanme.substring(myanwernanme.length() - 2, myanwernanme.length() - 1).equals("B")) {
                                option_opt.add("B");
                            }
                            if (myanwernanme.substring(myanwernanme.length() - 2, myanwernanme.length() - 1).equals("C")) {
                                option_opt.add("C");
                            }
                            if (myanwernanme.substring(myanwernanme.length() - 2, myanwernanme.length() - 1).equals("D")) {
                                option_opt.add("D");
                            }
                            if (myanwernanme.substring(myanwernanme.length() - 2, myanwernanme.length() - 1).equals("E")) {
                                option_opt.add("E");
                            }
                            if (myanwernanme.substring(myanwernanme.length() - 2, myanwernanme.length() - 1).equals("F")) {
                                option_opt.add("F");
                            }
                        } else {
                            // A classify-6 question with no answer of its own is sent with zero
                            // totals and a list of its sub-questions, each scored separately.
                            if (newmyPratic.get(m).getClassify() == 6) {
                                answer.setRight("0");
                                answer.setPoint(0);
                                answer.setTotal_point(0);
                                answer.setClassify(newmyPratic.get(m).getClassify());
                                // getList() must be non-null here, because its size() is read
                                // before the inner emptiness check.
                                for (int i = 0; i < newmyPratic.get(m).getList().size(); i++) {
                                    QuestionAnwerRes.Answer.ItemAnswer leunshu = new QuestionAnwerRes.Answer.ItemAnswer();
                                    options_opt = new ArrayList<>();

                                    if (newmyPratic.get(m).getList() != null && !newmyPratic.get(m).getList().isEmpty() && newmyPratic.get(m).getList().size() > 0) {
                                        // A sub-question scores the point of the item whose label
                                        // equals its answer; with no match or no answer it scores
                                        // 0, and if several labels match, the last one wins.
                                        int mpoint = 0;
                                        if (newmyPratic.get(m).getList().get(i).getItem() != null && !newmyPratic.get(m).getList().get(i).getItem().isEmpty() && newmyPratic.get(m).getList().get(i).getItem().size() > 0) {
                                            for (int j = 0; j < newmyPratic.get(m).getList().get(i).getItem().size(); j++) {
                                                int kpoint = newmyPratic.get(m).getList().get(i).getItem().get(j).getPoint();

                                                if (newmyPratic.get(m).getList().get(i).getItem().get(j).getLabel().equals(newmyPratic.get(m).getList().get(i).getMyanwer())) {
                                                    mpoint = newmyPratic.get(m).getList().get(i).getItem().get(j).getPoint();
                                                }
                                            }
                                        }
                                        leunshu.setPoint(mpoint);
                                        leunshu.setQuestion_id("" + newmyPratic.get(m).getList().get(i).getId());
                                        leunshu.setClassify(newmyPratic.get(m).getList().get(i).getClassify());
                                    }
                                    // Sub-answers always carry right "0"; only the point reflects
                                    // whether the chosen label matched.
                                    leunshu.setRight("0");
                                    // The chosen label is sent only when non-empty; otherwise the
                                    // item list stays empty.
                                    if (!TextUtils.isEmpty(newmyPratic.get(m).getList().get(i).getMyanwer())) {
                                        options_opt.add(newmyPratic.get(m).getList().get(i).getMyanwer());
                                    }

                                    leunshu.setItem(options_opt);
                                    alllunshu.add(leunshu);
                                }

                                answer.setList(alllunshu);

                            } else {
                                LogUtil.d("执行没有");
                                // An unanswered question outside classify 6 keeps its total points
                                // but is sent with right "0", point 0 and an empty option list.
                                answer.setClassify(newmyPratic.get(m).getClassify());
                                answer.setTotal_point(newmyPratic.get(m).getPoint());
                                answer.setRight("0");
                                answer.setPoint(0);
                            }
                        }
                        answer.setItem(option_opt);
                        falseanwer.add(answer);
                    }
                }
                saveQuestionInfo.setAnswer(falseanwer);
                // Nothing is sent until the user confirms: continuePlay submits the built request,
                // while exit sends nothing and leaves the sheet open.
                MoldAnwerExitDialog mWMdialog = new MoldAnwerExitDialog(QuestionSheetActivity.this, new IsUseMobieNetwork() {
                    @Override
                    public void continuePlay() {
                        practiseAnswer(saveQuestionInfo);
                    }

                    @Override
                    public void exit() {

                    }
                });
                if (!mWMdialog.isShowing()) {
                    mWMdialog.show();
                }
                break;
        }
    }

    /**
     * Posts the answers through ServiceApi.questionanwer, bound to this activity's lifecycle;
     * every callback dismisses the progress dialog first.
     */
    private void practiseAnswer(QuestionAnwerRes questionAnwerRes) {
        // The progress dialog is dismissed when the request finishes.
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        BaseModel.subscribe(this, HttpMethods.getInstance().
                getApi(ServiceApi.class).questionanwer(questionAnwerRes), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                // On success this opens the report page with real_id, closes QuestionAnwerActivity
                // through AppManager, then closes this sheet.
                OtherDialogMaker.dismissProgressDialog();
                ToastUtils.showLongToast("提交成功");
                Bundle bundle = new Bundle();
                bundle.putSerializable("real_id", "" + real_id);
                LogUtil.d("我的课程examination_id：" + real_id);
                IntentUtils.openActivity(QuestionSheetActivity.this, WebQuestionReportActivity.class, bundle);
                AppManager.getInstance().killActivity(QuestionAnwerActivity.class);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                OtherDialogMaker.dismissProgressDialog();
                ToastUtils.showShortToast("提交失败");
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String e) {
                OtherDialogMaker.dismissProgressDialog();
                // A server failure message is shown only when it is non-empty.
                if (!TextUtils.isEmpty(e)) {
                    ToastUtils.showShortToast(e);
                }
            }

        }, false);
    }
}
