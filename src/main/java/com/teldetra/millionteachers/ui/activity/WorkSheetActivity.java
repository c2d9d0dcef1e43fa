/*
 * Shows the homework answer card: a five-column grid of questions built from the intent's question
 * list, and a submit button that turns every question's stored answer into one save request. init
 * reads the intent extras and filters the grid subset into anwerPratic. It then merges the raw
 * selections from the 'list' extra, and the cached composite questions from
 * AppConstants.workallmold, into myPratic, which ondata later walks to fill saveQuestionInfo.
 * Tapping a grid cell returns result code 508 with that question's id. Submitting goes through a
 * confirm dialog to practiseAnswer, which on success opens HomeworkPresentActivity and closes
 * WorkAnwerActivity and WorkStateActivity. String events on the EventBus toggle the submit button
 * between the register call in init and the unregister call in onDestroy.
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
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.MoldAnwerExitDialog;
import com.teldetra.millionteachers.ui.adapter.WorkQuestionsAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.WorkSaveAnwerRes;
import com.teldetra.millionteachers.util.AppManager;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.WorkCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作业答题卡
 */
public class WorkSheetActivity extends BaseActivity {
    /**
     * Raw selections from the 'list' extra, each a question id followed by the chosen option label
     * and a one-character correctness flag, e.g. "1234B1"; may be null, and is passed on unchanged
     * to the next screen.
     */
    private List<String> acceptList;
    /**
     * Every question from the 'praticelist' extra; init writes answers into it, and ondata builds
     * one submitted answer per entry, including entries the grid filter hides.
     */
    private List<WorkPraticeTopRsp> myPratic;
    RecyclerView practice_record;
    WorkPraticeTopRsp moldPraticeTopRsppostion;
    WorkQuestionsAdapter answeQuestionsAdapter;
    /**
     * Enabled or disabled by getData according to EventBus messages.
     */
    @BindView(R.id.btn_ans)
    TextView btn_ans;
    @BindView(R.id.textview_1a_id)
    TextView textview_1a_id;
    WorkPraticeTopRsp moldPraticeTopRsp;
    /**
     * Scratch list of attachment ids, replaced by a fresh list on each question pass in ondata, so
     * each subjective answer keeps its own list.
     */
    List<String> fujianids;
    /**
     * Questions shown in the grid, chosen by the filter in init.
     */
    private List<WorkPraticeTopRsp> anwerPratic = new ArrayList<>();
    private List<WorkPraticeTopRsp> zhuguananwerPratic = new ArrayList<>();
    String anwerNanme;
    String homework_id;
    String timeall;
    String have_media;
    /**
     * Reused across submits; each click overwrites its homework id, time and answer list before
     * the dialog appears.
     */
    WorkSaveAnwerRes saveQuestionInfo=new WorkSaveAnwerRes();
    /**
     * Scratch lists handed to the answers: option_opt is renewed per question and options_opt per
     * sub-question in ondata.
     */
    List<String> options_opt;
    List<String> option_opt;
    @Override
    public void init() {
        if(!TextUtils.isEmpty("" + getIntent().getStringExtra("anwername"))){
            anwerNanme = getIntent().getStringExtra("anwername");
        }
        homework_id=getIntent().getStringExtra("homework_id");
        timeall=getIntent().getStringExtra("time");
        have_media=getIntent().getStringExtra("have_media");
        // A value containing "1" anywhere relabels the header as multimedia questions.
        if(!TextUtils.isEmpty(have_media)&&have_media.contains("1")){
            textview_1a_id.setText("多媒体题");
        }
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; getData receives events only between the two.
        EventBus.getDefault().register(this);



        // Title bar: fixed title, a back arrow that finishes without setting a result, and a
        // hidden right button.
        final TextView mTitleCenter = (TextView) findViewById(R.id.title_self_title);
        mTitleCenter.setText("答题卡");
        mTitleCenter.setVisibility(View.VISIBLE);
        final ImageView back = (ImageView) findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView mTitleRight = (TextView) findViewById(R.id.right_button);
        mTitleRight.setVisibility(View.GONE);
        mTitleRight.setText("");


        // Final so the item click listener can reuse the launching intent as its result data.
        final Intent intent = getIntent();
        acceptList= (List<String> ) getIntent().getSerializableExtra("list");

        // Required: the filter loop below dereferences it without a null check.
        myPratic= (List<WorkPraticeTopRsp>) getIntent().getSerializableExtra("praticelist");

        // Special questions (is_special 1) are shown only if their id appears in
        // AppConstants.lunList, or all of them when that list is null or empty; an id listed twice
        // there adds the question twice. Other questions are shown unless classify is 7.
        for (int i = 0; i < myPratic.size(); i++) {
            if (myPratic.get(i).getIs_special() == 1) {
              if(AppConstants.lunList!=null&&!AppConstants.lunList.isEmpty()){
                  String idc=""+myPratic.get(i).getId();
                  for (int j = 0; j < AppConstants.lunList.size(); j++) {
                      if(AppConstants.lunList.get(j).equals(idc)){
                          anwerPratic.add(myPratic.get(i));
                      }
                  }

              }else{
                anwerPratic.add(myPratic.get(i));
              }

            }else {

             if(myPratic.get(i).getClassify()!=7){

               anwerPratic.add(myPratic.get(i));
             }
            }

        }
        LogUtil.d("打印："+anwerPratic.size());
        practice_record = (RecyclerView) findViewById(R.id.practice_dati);
        // Five cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        answeQuestionsAdapter=new WorkQuestionsAdapter();
        practice_record.setLayoutManager(gridLayoutManager);
        practice_record.setAdapter(answeQuestionsAdapter);

        // anwerPratic holds the same objects as myPratic, so the setMyanwer calls below also reach
        // the grid items, while entries replaced through myPratic.set only change myPratic.
        answeQuestionsAdapter.setNewData(anwerPratic);
        // Each selection loses its last two characters to give the question id, e.g. "1234B1"
        // gives "1234", and the full string becomes that question's myanwer; a later selection for
        // the same id overwrites an earlier one. Every entry must be at least two characters long
        // or substring throws.
        if(acceptList!=null){//点选的答案存入到固定的某一条上
            for (int i = 0; i < acceptList.size(); i++) {
                for (int j = 0; j < myPratic.size(); j++) {
                    String acceIdAnswer = acceptList.get(i).toString();
                    String AcceptContent1 = acceIdAnswer.substring(0, acceIdAnswer.length() - 2);
                    if (AcceptContent1.equals(""+myPratic.get(j).getId())) {
                        WorkPraticeTopRsp rsp=myPratic.get(j);
                        rsp.setMyanwer(""+acceIdAnswer);
                        myPratic.set(j,rsp);
                    }
                }
            }
        }
        // Classify 6 questions cached in AppConstants.workallmold replace the myPratic entry with
        // the same id, so ondata reads sub-question answers from the cached object.
        if(AppConstants.workallmold!=null&&!AppConstants.workallmold.isEmpty()){
            for (int i = 0; i <AppConstants.workallmold.size() ; i++) {
                for (int j = 0; j <myPratic.size() ; j++) {
                    if(AppConstants.workallmold.get(i).getClassify() == 6) {
                        if(AppConstants.workallmold.get(i).getId()==myPratic.get(j).getId()){
                            WorkPraticeTopRsp rsp=AppConstants.workallmold.get(i);
                            myPratic.set(j,rsp);
                        }
                    }
                }
            }
        }

        // Tapping a cell puts the tapped question's id into 'answerthequestion' on the launching
        // intent, returns it with result code 508, and closes the card.
        answeQuestionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            moldPraticeTopRsp= answeQuestionsAdapter.getItem(position);
            intent.putExtra("answerthequestion", "" + moldPraticeTopRsp.getId());
            setResult(508,intent);
            finish();
            }
        });


    }


    /**
     * Builds one save-request answer per myPratic entry and then shows a confirm dialog; nothing
     * is sent until the dialog's continue callback calls practiseAnswer.
     */
    @Nullable
    @OnClick({R.id.btn_ans})
    @Optional
    public void ondata(View view) {

        if (view.getId() == R.id.btn_ans) {
            List<WorkSaveAnwerRes.Answer> answers=new ArrayList<>();
            WorkSaveAnwerRes.Answer answer;
            List<WorkSaveAnwerRes.Answer.ItemAnswer> itemAnswers;
            saveQuestionInfo.setHomework_id(""+homework_id);

            saveQuestionInfo.setTakeup_time(""+timeall);
            if (myPratic != null) {
                for (int i = 0; i <myPratic.size() ; i++) {
                    answer=new WorkSaveAnwerRes.Answer();
                     itemAnswers= new ArrayList<>();
                     option_opt = new ArrayList<>();
                     fujianids = new ArrayList<>();
                    answer.setQuestion_id(""+myPratic.get(i).getId());
                    String myanwer=myPratic.get(i).getMyanwer();
                    // Answered question: the last character of myanwer is the correctness flag and
                    // the one before it is the chosen label; only labels A to F are copied into
                    // the item list.
                    if(!TextUtils.isEmpty(myanwer)){
                        answer.setClassify(myPratic.get(i).getClassify());
                        answer.setTotal_point(myPratic.get(i).getPoint());
                      answer.setRight(myanwer.substring(myanwer.length()-1,myanwer.length()));
                        // Full points only when the flag is "1" and an option with the chosen
                        // label exists. For example, "1234B1" with an option labelled B scores
                        // getPoint(), but with no B option it scores 0.
                        if(myanwer.substring(myanwer.length()-1,myanwer.length()).equals("1")){//是否正确
                            int point=0;
                            for (int j = 0; j <myPratic.get(i).getItem().size() ; j++) {
                                    if(myPratic.get(i).getItem().get(j).getLabel().equals(myanwer.substring(myanwer.length()-2,myanwer.length()-1))){
                                        point=myPratic.get(i).getPoint();
                                    }
                            }
                            LogUtil.d("是否正确的分数："+myanwer.substring(myanwer.length()-1,myanwer.length()));

                            answer.setPoint(point);
                        }else {
                            answer.setPoint(0);
                        }
                        //答案
                        if(myanwer.substring(myanwer.length()-2,myanwer.length()-1).equals("A")){
                            option_opt.add("A");
                        }
                        if(myanwer.substring(myanwer.length()-2,myanwer.length()-1).equals("B")){
                            option_opt.add("B");
                        }
                        if(myanwer.substring(myanwer.length()-2,myanwer.length()-1).equals("C")){
                            option_opt.add("C");
                        }
                        if(myanwer.substring(myanwer.length()-2,myanwer.length()-1).equals("D")){
                            option_opt.add("D");
                        }
                        if(myanwer.substring(myanwer.length()-2,myanwer.length()-1).equals("E")){
                            option_opt.add("E");
                        }
                        if(myanwer.substring(myanwer.length()-2,myanwer.length()-1).equals("F")){
                            option_opt.add("F");
                        }

                    }else {
                        //作答的内容
                        if (myPratic.get(i).getClassify()==6){
                            // Unanswered composite question (classify 6): the parent answer
                            // carries zero points and a "0" flag, and each sub-question becomes an
                            // ItemAnswer.
                            answer.setRight("0");//是否正确
                            answer.setPoint(0);//分数
                            answer.setTotal_point(0);//满分
                            answer.setClassify(myPratic.get(i).getClassify());

                            for (int j = 0; j < myPratic.get(i).getList().size(); j++) {
                                WorkSaveAnwerRes.Answer.ItemAnswer itemAnswer=new WorkSaveAnwerRes.Answer.ItemAnswer();
                                 options_opt = new ArrayList<>();
                                if(myPratic.get(i).getList() != null && !myPratic.get(i).getList().isEmpty() && myPratic.get(i).getList().size() > 0){
                                    String myContentanwer=myPratic.get(i).getList().get(j).getMyanwer();
                                    int pointAll=0;
                                    // The sub-question score is the point of the option whose
                                    // label equals the sub-question's myanwer; the last match
                                    // wins, and no match or no answer gives 0.
                                    for (int k = 0; k <myPratic.get(i).getList().get(j).getItem().size(); k++) {
                                      int pointx= myPratic.get(i).getList().get(j).getItem().get(k).getPoint();
                                        if(myPratic.get(i).getList().get(j).getItem().get(k).getLabel().equals(myPratic.get(i).getList().get(j).getMyanwer())){
                                            pointAll=myPratic.get(i).getList().get(j).getItem().get(k).getPoint();
                                        }
                                    }
                                    // The sub-question's raw answer, possibly null, is its only
                                    // item.
                                    options_opt.add(myContentanwer);
                                  itemAnswer.setPoint(pointAll);
                                  itemAnswer.setQuestion_id(""+myPratic.get(i).getList().get(j).getId());
                                  itemAnswer.setTotal_point(myPratic.get(i).getList().get(j).getPoint());
                                  itemAnswer.setClassify(myPratic.get(i).getList().get(j).getClassify());

                                }
                                itemAnswer.setRight("0");//是否正确
                                itemAnswer.setItem(options_opt);
                                itemAnswers.add(itemAnswer);

                            }
                            answer.setList(itemAnswers);

                        }else if (myPratic.get(i).getClassify()==8){//主观

                            // Subjective questions (classify 8) send text content and attachment
                            // ids, with no points or correctness flag set.
                            answer.setContent(myPratic.get(i).getContent());
                            answer.setClassify(myPratic.get(i).getClassify());

                            if(myPratic.get(i).getImaghelist() != null && !myPratic.get(i).getImaghelist().isEmpty() && myPratic.get(i).getImaghelist().size() > 0){
                                for (int j = 0; j < myPratic.get(i).getImaghelist().size(); j++) {
                                    fujianids.add(""+myPratic.get(i).getImaghelist().get(j).getId());
                                }

                            }
                            if(myPratic.get(i).getAudiobean() != null){

                                fujianids.add(""+myPratic.get(i).getAudiobean().getId());
                            }
                            // Adds one more attachment id, cached by WorkCacheHelper under the key
                            // "<questionId>_id", when it is non-empty.
                            if (!TextUtils.isEmpty(WorkCacheHelper.getString(myPratic.get(i).getId() + "_id")) && WorkCacheHelper.getString(myPratic.get(i).getId() + "_id") != null) {
                                fujianids.add(WorkCacheHelper.getString(myPratic.get(i).getId() + "_id"));
                            }

                            answer.setAttachments(fujianids);

                        }else {

                            // Any other unanswered question is sent as wrong with zero points but
                            // keeps its full-point value.
                            answer.setClassify(myPratic.get(i).getClassify());
                            answer.setTotal_point(myPratic.get(i).getPoint());
                            answer.setRight("0");
                            answer.setPoint(0);
                        }
                    }

                    // Set for every answer; the list is empty unless an A to F label was found.
                    answer.setItem(option_opt);
                    answers.add(answer);
                }
            }

           saveQuestionInfo.setAnswer(answers);
            // exit() closes the card without sending, and continuePlay() sends the request built
            // above.
            MoldAnwerExitDialog moldAnwerExitDialog = new MoldAnwerExitDialog(WorkSheetActivity.this, new IsUseMobieNetwork() {
                @Override
                public void exit() {
                    finish();
                }

                @Override
                public void continuePlay() {
                    practiseAnswer(saveQuestionInfo);
                }
            });
            if (!moldAnwerExitDialog.isShowing()) {
                moldAnwerExitDialog.show();
            }

        } 
    }


    /**
     * Sends the save request with a progress dialog showing; the subscription is bound to this
     * activity's lifecycle.
     */
    private void practiseAnswer(WorkSaveAnwerRes saveQuestionInfo) {

        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();

        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).homeworkanwer(saveQuestionInfo), bindToLifecycle(), new
                ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object data) {
                        OtherDialogMaker.dismissProgressDialog();


                        // On success this card finishes and HomeworkPresentActivity opens with the
                        // same extra keys this card read, then AppManager removes the answer and
                        // state screens.
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) acceptList);
                        bundle.putSerializable("praticelist", (Serializable) myPratic);
                        bundle.putSerializable("anwername", ""+anwerNanme);
                        bundle.putSerializable("homework_id", ""+homework_id);
                        bundle.putSerializable("have_media", ""+have_media);
                        IntentUtils.openActivity(WorkSheetActivity.this,HomeworkPresentActivity.class,bundle);
                        AppManager.getInstance().killActivity(WorkAnwerActivity.class);
                        AppManager.getInstance().killActivity(WorkStateActivity.class);

                    }

                    @Override
                    public void onError(Throwable e) {
                    // Errors are only logged after the progress dialog closes.
                    OtherDialogMaker.dismissProgressDialog();
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String message) {
                        // A non-empty failure message closes the progress dialog and appears as a
                        // short toast.
                        if (!TextUtils.isEmpty(message)) {
                            OtherDialogMaker.dismissProgressDialog();
                            ToastUtils.showShortToast(message);
                        }

                    }
                }, false);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives every String posted on the default EventBus, on the main thread. A message
     * containing "notwork" disables submitting and shows a warning toast, and any other string
     * enables it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String toWaitData) {
        if (toWaitData == null) {
            return;
        }
        if (toWaitData.contains("notwork")) {
            ToastUtils.showLongToast("有未完成的题目，请完成后再提交");
            btn_ans.setEnabled(false);
        }else {
            btn_ans.setEnabled(true);
        }


    }
    /**
     * 获取布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_work;
    }
}
