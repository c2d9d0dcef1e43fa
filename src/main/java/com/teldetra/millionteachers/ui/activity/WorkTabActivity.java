/*
 * Answer-sheet screen. It takes the question list passed in the intent and sorts it into
 * classify-6 questions and the rest, leaving out classify 7. The rest are shown in a five-column
 * grid. Tapping an item's child view hands that question's id back to the caller with result code
 * 508 and closes the screen. The submit button turns every question in the full list into a
 * MoldSaveAnwerRes, scoring each one from its stored answer, and posts it. On success it opens
 * MoldSuccessfulActivity with the same extras and closes the answering screen and this one.
 */
package com.teldetra.millionteachers.ui.activity;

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
import com.teldetra.millionteachers.ui.adapter.WorkTabAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldSaveAnwerRes;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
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
 * 答题卡
 */

public class WorkTabActivity extends BaseActivity {


    /**
     * Textbook id from the launching intent; it is only forwarded to the success screen after
     * submission.
     */
    String text_book_id;
    @BindView(R.id.btn_ans)
    TextView btn_ans;
    /**
     * WorkPraticeTopRsp holds the last tapped grid item; WorkPraticeTopRsppostion is scratch for
     * the sorting loop in init, and since it points at the same objects as myPratic, setMypotion
     * changes those entries too.
     */
    WorkPraticeTopRsp WorkPraticeTopRsp, WorkPraticeTopRsppostion;
    WorkTabAdapter answeQuestionsAdapter;
    /**
     * Request body filled by ondata and sent by practiseAnswer; being a field, a second submit
     * overwrites the same object.
     */
    MoldSaveAnwerRes saveQuestionInfo = new MoldSaveAnwerRes();
    /**
     * Classify-6 questions picked out of myPratic in init.
     */
    private List<WorkPraticeTopRsp> zhuguananwerPratic = new ArrayList<>();
    /**
     * Questions of every classify other than 6 and 7, in their original order; this is the grid's
     * data.
     */
    private List<WorkPraticeTopRsp> anwerPratic = new ArrayList<>();
    /**
     * Full question list from the intent; both the grid split and the submitted answers come from
     * it, and it is passed on to the success screen.
     */
    private List<WorkPraticeTopRsp> myPratic;
    /**
     * Selected labels of the answer being built; ondata reassigns it for each question and
     * attaches it to that answer with setItem.
     */
    List<String> option_opt;
    MoldTabZhuguanAdapter zhuguanAdapter;

    private List<String> acceptList;
    String moldtype = "";
    String anwerNanme;
    RecyclerView practice_record;

    @Override
    public void init() {
        ButterKnife.bind(this);
        TextView title = findViewById(R.id.title_self_title);
        title.setText("答题卡");
        title.setVisibility(View.VISIBLE);
        ImageView back = findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView rightButton = findViewById(R.id.right_button);
        rightButton.setVisibility(View.GONE);
        rightButton.setText("");

        // A non-empty cached moldtype changes how special classify-6 questions are added in the
        // loop below.
        moldtype = UserBeanCacheHelper.getString("moldtype");
        Intent intent = getIntent();
        // The list and praticelist extras are Serializable lists, and anwername and textbook_id
        // are strings; all four are sent on to the success screen.
        acceptList = (List<String>) getIntent().getSerializableExtra("list");
        myPratic = (List<WorkPraticeTopRsp>) getIntent().getSerializableExtra("praticelist");
        if (!TextUtils.isEmpty("" + getIntent().getStringExtra("anwername"))) {
            anwerNanme = getIntent().getStringExtra("anwername");
        }
        text_book_id = getIntent().getStringExtra("textbook_id");
        // Sorts each question by classify: 6 goes to zhuguananwerPratic, 7 is skipped, anything
        // else goes to anwerPratic; setMypotion records the index i in myPratic, e.g. the third
        // question gets 2.
        for (int i = 0; i < myPratic.size(); i++) {
            if (myPratic.get(i).getClassify() == 6) {
                if (myPratic.get(i).getIs_special() == 1) {
                    // Special classify-6 questions keep whatever position they already had when a
                    // moldtype is cached; otherwise they get index i like the others.
                    if (!TextUtils.isEmpty("" + moldtype)) {
                        zhuguananwerPratic.add(myPratic.get(i));
                    } else {
                        WorkPraticeTopRsppostion = myPratic.get(i);
                        WorkPraticeTopRsppostion.setMypotion(i);
                        zhuguananwerPratic.add(WorkPraticeTopRsppostion);

                    }
                } else {
                    WorkPraticeTopRsppostion = myPratic.get(i);
                    WorkPraticeTopRsppostion.setMypotion(i);
                    zhuguananwerPratic.add(WorkPraticeTopRsppostion);
                }
            } else if (myPratic.get(i).getClassify() == 7) {


            } else {
                WorkPraticeTopRsppostion = myPratic.get(i);
                WorkPraticeTopRsppostion.setMypotion(i);
                anwerPratic.add(WorkPraticeTopRsppostion);
            }
        }
        practice_record = findViewById(R.id.practice_dati);
        // Five columns, so ten questions fill two rows.
        GridLayoutManager mgr_group = new GridLayoutManager(WorkTabActivity.this, 5);
        answeQuestionsAdapter = new WorkTabAdapter();
        practice_record.setLayoutManager(mgr_group);
        practice_record.setAdapter(answeQuestionsAdapter);
        answeQuestionsAdapter.setNewData(anwerPratic);

        // Returns the tapped question's id as the string extra answerthequestion on the launching
        // intent, which still carries its original extras, with result code 508.
        answeQuestionsAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            WorkPraticeTopRsp = (WorkPraticeTopRsp) answeQuestionsAdapter.getItem(position);

            intent.putExtra("answerthequestion", "" + WorkPraticeTopRsp.getId());
            setResult(508, intent);


            finish();

        });
    }

    @Nullable
    @OnClick({R.id.btn_ans})
    @Optional
    public void ondata(View view){
        // Only btn_ans is handled; every question in myPratic becomes one Answer, in list order,
        // whether or not the grid shows it.
        switch (view.getId()){
            case  R.id.btn_ans:
                List<MoldSaveAnwerRes.Answer> answerList = new ArrayList<>();
                // The examination id is fixed at 40, and the start and end times are both the
                // current time, converted to a timestamp from its yyyy-MM-dd HH:mm:ss text.
                saveQuestionInfo.setExamination_id("40");
                saveQuestionInfo.setStart_at(""+DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss"));
                saveQuestionInfo.setEnd_at(""+DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss"));
                saveQuestionInfo.setIs_makeup(0);
                if (myPratic != null) {
                    for (int index = 0; index < myPratic.size(); index++) {

                        MoldSaveAnwerRes.Answer answer = new MoldSaveAnwerRes.Answer();
                        option_opt = new ArrayList<>();
                        answer.setQuestion_id("" + myPratic.get(index).getId());
                        String anwerWriteString = myPratic.get(index).getMyanwer();
                        //空白答案
                        if (TextUtils.isEmpty(anwerWriteString) && anwerWriteString == null) {

                            if (myPratic.get(index).getClassify() == 6) {
                                List<MoldSaveAnwerRes.Answer.ItemAnswer> answerItemList = new ArrayList<>();

                                answer.setRight("0");
                                answer.setPoint(0);
                                answer.setTotal_point(0);
                                answer.setClassify(myPratic.get(index).getClassify());
                                for (int zhuIndex = 0; zhuIndex < myPratic.get(index).getList().size(); zhuIndex++) {
                                    MoldSaveAnwerRes.Answer.ItemAnswer zhuguanItem = new MoldSaveAnwerRes.Answer.ItemAnswer();
                                    LogUtil.d("打印点三公分：" + myPratic.get(index).getList().get(zhuIndex).getItem().size());
                                    // A sub-question earns the point of the option whose label
                                    // equals its own answer, the last match if several do, and 0
                                    // when none matches; e.g. answer B with options A=2 and B=5
                                    // gives 5.
                                    int zhuguan_myPoint = 0;
                                    for (int zhu_point = 0; zhu_point < myPratic.get(index).getList().get(zhuIndex).getItem().size(); zhu_point++) {
                                        int true_point = myPratic.get(index).getList().get(zhuIndex).getItem().get(zhu_point).getPoint();
                                        if (myPratic.get(index).getList().get(zhuIndex).getItem().get(zhu_point).getLabel()
                                                .equals(myPratic.get(index).getList().get(zhuIndex).getMyanwer())) {
                                            zhuguan_myPoint = myPratic.get(index).getList().get(zhuIndex).getItem().get(zhu_point).getPoint();
                                        }
                                    }
                                    zhuguanItem.setQuestion_id("" + myPratic.get(index).getList().get(zhuIndex).getId());
                                    zhuguanItem.setPoint(zhuguan_myPoint);
                                    zhuguanItem.setTotal_point(myPratic.get(index).getList().get(zhuIndex).getPoint());
                                    zhuguanItem.setClassify(myPratic.get(index).getList().get(zhuIndex).getClassify());
                                    zhuguanItem.setRight("0");
                                    // The answer's own item list gathers every sub-answer;
                                    // each ItemAnswer gets its own list holding only its sub-answer.
                                    option_opt.add(myPratic.get(index).getList().get(zhuIndex).getMyanwer());
                                    List<String> zhuguanOpt = new ArrayList<>();
                                    zhuguanOpt.add(myPratic.get(index).getList().get(zhuIndex).getMyanwer());
                                    zhuguanItem.setItem(zhuguanOpt);
                                    answerItemList.add(zhuguanItem);
                                }
                                answer.setList(answerItemList);
                            }
                        }else {
                            // For a non-null answer the last character is the right flag and the
                            // one before it is the chosen label, e.g. "B1" means option B, marked
                            // right.
                            answer.setClassify(myPratic.get(index).getClassify());
                            answer.setTotal_point(myPratic.get(index).getPoint());
                            answer.setRight(anwerWriteString.substring(anwerWriteString.length() - 1, anwerWriteString.length()));
                            LogUtil.d("是否正确："+anwerWriteString.substring(anwerWriteString.length() - 1, anwerWriteString.length()));
                            // A right answer earns the question's whole point, not the option's,
                            // but only if some option label equals the chosen letter; e.g. "B1" on
                            // a 3-point question with an option B gives 3, while "B0" gives 0.
                            if (anwerWriteString.substring(anwerWriteString.length() - 1, anwerWriteString.length()).equals("1")) {
                                int trueChoicePoint = 0;
                                for (int choiceIndex = 0; choiceIndex < myPratic.get(index).getItem().size(); choiceIndex++) {
                                    if (myPratic.get(index).getItem().get(choiceIndex).getLabel().equals(anwerWriteString.substring(anwerWriteString.length() - 2, anwerWriteString.length() - 1))) {
                                        trueChoicePoint = myPratic.get(index).getPoint();
                                    }
                                }
                                LogUtil.d("是否正确的分数："+anwerWriteString.substring(anwerWriteString.length() - 1, anwerWriteString.length()));
                                answer.setPoint(trueChoicePoint);

                            } else {
                                answer.setPoint(0);
                            }
                            // Only labels A to D are recorded as the selected option; any other
                            // letter leaves the item list empty.
                            if (anwerWriteString.substring(anwerWriteString.length() - 2, anwerWriteString.length() - 1).equals("A")) {
                                option_opt.add("A");
                            }
                            if (anwerWriteString.substring(anwerWriteString.length() - 2, anwerWriteString.length() - 1).equals("B")) {
                                option_opt.add("B");
                            }
                            if (anwerWriteString.substring(anwerWriteString.length() - 2, anwerWriteString.length() - 1).equals("C")) {
                                option_opt.add("C");
                            }
                            if (anwerWriteString.substring(anwerWriteString.length() - 2, anwerWriteString.length() - 1).equals("D")) {
                                option_opt.add("D");
                            }
                        }

                        // option_opt holds the choice letter for a choice answer, or every
                        // sub-answer for a classify-6 one.
                        answer.setItem(option_opt);
                        answerList.add(answer);
                    }
                }

                saveQuestionInfo.setAnswer(answerList);
                practiseAnswer(saveQuestionInfo);
                break;
        }
    }

    /**
     * Shows a progress dialog, posts the body through moldanwer tied to this activity's lifecycle,
     * and dismisses the dialog in each of the three callbacks.
     */
    private void practiseAnswer(MoldSaveAnwerRes saveQuestionInfo) {
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).moldanwer(saveQuestionInfo),
                bindToLifecycle(), new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object it) {
                        OtherDialogMaker.dismissProgressDialog();
                        //提交成功后跳转到成功页面
                        Bundle bundle = new Bundle();
                        // Forwards the four extras this screen received, under the same keys.
                        bundle.putSerializable("list", ((Serializable) acceptList));
                        bundle.putSerializable("praticelist", (Serializable) myPratic);
                        bundle.putSerializable("anwername", "" + anwerNanme);
                        bundle.putSerializable("textbook_id", "" + text_book_id);
                        IntentUtils.openActivity(WorkTabActivity.this, MoldSuccessfulActivity.class, bundle);

                        // Asks AppManager to end MoldAnwerActivity, then finishes this screen once
                        // the success screen has been opened.
                        AppManager.getInstance().killActivity(MoldAnwerActivity.class);
                        finish();
                    }
                    @Override
                    public void onError(Throwable t) {
                        // onError shows a fixed toast, while onFail shows the given reason and
                        // stays silent when it is empty.
                        LogUtil.e(t.toString());
                        OtherDialogMaker.dismissProgressDialog();
                        ToastUtils.showShortToast("提交失败");
                    }

                    @Override
                    public void onFail(String reason) {
                        OtherDialogMaker.dismissProgressDialog();
                        if (!TextUtils.isEmpty(reason)) {
                            ToastUtils.showShortToast(reason);
                        }
                    }
                }, false);

    }

    @Override
    public int getLayoutId() {
        // Layout that holds practice_dati and btn_ans.
        return R.layout.activity_practice_worktab;

    }
}
