/*
 * Shows an answer-sheet grid for the questions passed in the launch intent, and lets the user
 * either jump back to one question or submit all answers. init reads the intent extras and fills
 * acceptList and myPratic. It then writes each recorded answer onto the matching question object.
 * ondata builds a SaveQuestionInfo from myPratic, and practiseAnswer sends it to the server. A
 * grid tap returns the tapped position to the caller with result code 508. A successful submit
 * opens MoldReportActivity with the same data and closes both this screen and AnwerActivity.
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
import com.teldetra.millionteachers.ui.activity.brushtopic.AnwerActivity;
import com.teldetra.millionteachers.ui.adapter.AnsweQuestionsAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.view.SaveQuestionInfo;
import com.teldetra.millionteachers.util.AppManager;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡
 */

public class SheetActivity extends BaseActivity {
    @BindView(R.id.btn_ans)
    TextView btn_ans;
    /**
     * Scratch list of option numbers, replaced with a new list for each question in ondata; each
     * Answer keeps the list that was current when it was built.
     */
    List<String> option_opt;
    /**
     * Answer records from the "list" extra; init writes each one onto its matching question, and
     * practiseAnswer forwards the list unchanged.
     */
    private List<String> acceptList;
    /**
     * Questions from the "praticelist" extra; this list backs the grid adapter and is the source
     * of every submitted answer.
     */
    private List<BrushTopRsp> myPratic;
    private List<BrushTopRsp> anwerPratic;
    RecyclerView practice_record;
    AnsweQuestionsAdapter answeQuestionsAdapter;
    String anwerNanme;
    String text_book_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_record;

    }


    /**
     * Request body reused across submissions; ondata overwrites its textbook id, answer time and
     * answer list on each tap.
     */
    SaveQuestionInfo saveQuestionInfo=new SaveQuestionInfo();
    @Override
    public void init() {
        ButterKnife.bind(this);
        TextView tvHead = findViewById(R.id.title_self_title);
        tvHead.setText("答题卡");
        tvHead.setVisibility(View.VISIBLE);

        ImageView back = findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                finish();
            }
        });



        TextView tv = findViewById(R.id.right_button);
        tv.setVisibility(View.GONE);
        tv.setText("");

        Intent intent=getIntent();
        acceptList= (List<String>) getIntent().getSerializableExtra("list");
        myPratic= (List<BrushTopRsp>) getIntent().getSerializableExtra("praticelist");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("anwername")+"")){
            anwerNanme= getIntent().getStringExtra("anwername");
        }
        text_book_id=getIntent().getStringExtra("textbook_id");

        practice_record=findViewById(R.id.practice_dati);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        answeQuestionsAdapter=new AnsweQuestionsAdapter();




        practice_record.setLayoutManager(gridLayoutManager);
        practice_record.setAdapter(answeQuestionsAdapter);
        answeQuestionsAdapter.setNewData(myPratic);

        // 已作答记录的前缀是题目id,把作答结果写回对应题目
        if (acceptList!=null){
            // A record such as "57B1" matches the question whose id is 57, which is the record
            // without its last two characters, and the whole record is stored as that question's
            // answer; a record that matches no id is ignored.
            for (int i = 0; i < acceptList.size(); i++) {
                for (int j = 0; j < myPratic.size(); j++) {

                    String y=acceptList.get(i).toString();
                    if (y.substring(0,y.length()-2).equals(myPratic.get(j).getId()+"")){
                        BrushTopRsp  practiceRspListBean=myPratic.get(j);
                        practiceRspListBean.setMyanwer(y+"");
                        myPratic.set(j,practiceRspListBean);

                    }
                }
            }
        }

        answeQuestionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity's own launch intent is reused as result data: the tapped grid
                // position goes back as text under "answerthequestion" with result code 508.
                intent.putExtra("answerthequestion",position+"");
                setResult(508,intent);
                finish();

            }
        });



    }

    @Nullable
    @Optional
    @OnClick({R.id.btn_ans})
    public void ondata(View v) {
        switch (v.getId()) {
            case R.id.btn_ans:
                List<SaveQuestionInfo.Answer> questionList=new ArrayList<>();
                saveQuestionInfo.setTextbook_id(text_book_id);
                // The current time text is parsed back with the same pattern into a timestamp,
                // which is sent as a string.
                saveQuestionInfo.setAnswer_at(DateUtils.date2TimeStamp(DateUtils.getTime(),"yyyy-MM-dd HH:mm:ss")+"");

                if (myPratic!=null){

                    for (int i=0;i<myPratic.size();i++){
                        SaveQuestionInfo.Answer addPratice=new SaveQuestionInfo.Answer();
                        option_opt=new ArrayList<>();
                        addPratice.setQuestion_id(myPratic.get(i).getId()+"");
                        String y=myPratic.get(i).getMyanwer();
                        // 末位是对错标记,倒数第二位是所选选项
                        if (!TextUtils.isEmpty(y)&&y!=null){
                            addPratice.setRight(y.substring(y.length()-1,y.length()));
                            if (y.substring(y.length()-2,y.length()-1).equals("A")){
                                option_opt.add("1");
                            }
                            if (y.substring(y.length()-2,y.length()-1).equals("B")){
                                option_opt.add("2");

                            }
                            if (y.substring(y.length()-2,y.length()-1).equals("C")){
                                option_opt.add("3");

                            }
                            if (y.substring(y.length()-2,y.length()-1).equals("D")){
                                option_opt.add("4");

                            }
                        }

                        addPratice.setItem(option_opt);

                        questionList.add(addPratice);


                    }
                }
                // Every question in myPratic yields one Answer, answered or not, in list order.
                saveQuestionInfo.setAnswer(questionList);
                practiseAnswer(saveQuestionInfo);
                break;
        }
    }

    /**
     * Shows a progress dialog, submits the answers, and dismisses the dialog on success, on error
     * and on failure. On success it passes the four values init read, under the same keys, to
     * MoldReportActivity, asks AppManager to close AnwerActivity, and finishes this screen; on
     * error or failure the user stays here and can submit again.
     */
    private void practiseAnswer( SaveQuestionInfo saveQuestionInfo) {
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).practiseanswer(saveQuestionInfo), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object curriclum) {
                OtherDialogMaker.dismissProgressDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) acceptList);
                bundle.putSerializable("praticelist", (Serializable) myPratic);
                bundle.putSerializable("anwername", anwerNanme+"");
                bundle.putSerializable("textbook_id", text_book_id+"");
                IntentUtils.openActivity(SheetActivity.this,MoldReportActivity.class,bundle);
                AppManager.getInstance().killActivity(AnwerActivity.class);

                finish();
            }

            @Override
            public void onError(Throwable e) {
                OtherDialogMaker.dismissProgressDialog();
                LogUtil.e(e.toString());
                ToastUtils.showShortToast("提交失败,请重试");
            }

            @Override
            public void onFail(String msg) {
                OtherDialogMaker.dismissProgressDialog();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }
        }, false);
    }
}
