/*
 * Shows and submits the answer sheet for a make-up exam. It reads the questions and the
 * candidate's answer codes from the launching intent and splits the questions into three buckets:
 * classify 7, classify 6, and all others. It fills in each question's answer, swaps in classify-6
 * data held in AppConstants, and groups the questions by show_type_name into sections for a
 * five-column grid. Tapping the submit button rebuilds a MoldSaveAnwerRes from the same list,
 * checks it for unanswered items, asks for confirmation and posts it. Between init and onDestroy
 * the activity is registered on the default EventBus.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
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

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.MoldAnwerExitDialog;
import com.teldetra.millionteachers.ondemand.view.MoldAnwerNotAllDialog;
import com.teldetra.millionteachers.ui.adapter.mold.MoldAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.MoldSaveAnwerRes;
import com.teldetra.millionteachers.ui.bean.SecondarySheetRsp;
import com.teldetra.millionteachers.util.AppManager;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 补考答题卡
 */
public class MoldMakeUpSheetNewActivity extends BaseActivity {
    /**
     * Receives the finished section list at the end of init; nothing else feeds it.
     */
    private MoldAdapter mAdapter;
    /**
     * Each entry is a question id followed by exactly two characters: an option label, then a
     * flag. For example "123A1" parses as id "123", label "A" and flag "1".
     */
    private List<String> acceptList;//考生选择答案
    /**
     * Its list index is written into each question as mypotion. Exceptions are special classify-6
     * questions, which keep whatever mypotion they had.
     */
    private List<MoldPraticeTopRsp> myPratic;//考试题目答案
    private List<MoldPraticeTopRsp> anwerPratic = new ArrayList<>();//存储选择答案
    private List<MoldPraticeTopRsp> zhuguananwerPratic = new ArrayList<>();//存储主观答案
    private List<MoldPraticeTopRsp> shejiPratic = new ArrayList<>();//存储设计答案
    @BindView(R.id.recyclerview_mold)
    RecyclerView recyclerview_mold;
    /**
     * Reused while grouping; after each section's inner loop it holds the last object built for
     * that section.
     */
    SecondarySheetRsp secondarySheetRsp;
    MoldPraticeTopRsp moldPraticeTopRsppostion;
    /**
     * Concatenation of the three buckets: non-6/non-7, then 7, then 6. This order fixes both the
     * grid order and the order of the submitted answers.
     */
    private List<MoldPraticeTopRsp> newmyPratic;
    @BindView(R.id.btn_ans)
    TextView btn_ans;
    String examination_id;
    String anwerNanme;
    /**
     * One instance per activity; every tap on the submit button overwrites its fields and replaces
     * its answer list.
     */
    MoldSaveAnwerRes saveQuestionInfo = new MoldSaveAnwerRes();

    /**
     * ButterKnife must bind before any bound view is used. The EventBus registration here is
     * undone in onDestroy.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void init() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        TextView mTitle = (TextView) findViewById(R.id.title_self_title);
        mTitle.setText("答题卡");
        mTitle.setVisibility(View.VISIBLE);
        ImageView mImgLeftButton = (ImageView) findViewById(R.id.img_mycash_back);
        mImgLeftButton.setVisibility(View.VISIBLE);
        mImgLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView mTvRightMessage = (TextView) findViewById(R.id.right_button);
        mTvRightMessage.setVisibility(View.GONE);
        mTvRightMessage.setText("");
        mAdapter = new MoldAdapter(this);
        // Five cells per row. Span sizes are decided by SectionedSpanSizeLookup, which gets both
        // the adapter and the manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);//每行数量
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(mAdapter, layoutManager));
        recyclerview_mold.setLayoutManager(layoutManager);
        recyclerview_mold.setAdapter(mAdapter);
        moldtype = UserBeanCacheHelper.getString("moldtype");
        getIntent();
        // getSerializableExtra returns null when the extra is absent. A null "list" only skips
        // answer merging, but a null "praticelist" throws at the loop below.
        acceptList = (List<String>) getIntent().getSerializableExtra("list");//考生提交的答案
        myPratic = (List<MoldPraticeTopRsp>) getIntent().getSerializableExtra("praticelist");//考试题目
        if (!TextUtils.isEmpty(getIntent().getStringExtra("anwername") + "")) {
            anwerNanme = getIntent().getStringExtra("anwername");
        }
        examination_id = getIntent().getStringExtra("examination_id");

        for (int i = 0; i < myPratic.size(); i++) {
            if (myPratic.get(i).getClassify() == 6) {
                // For special classify-6 questions with a non-empty AppConstants.lunList, a
                // question is kept only if its id string appears in that list, once per matching
                // entry, so repeated ids add it repeatedly. If lunList is null or empty, every
                // special question is kept.
                if (myPratic.get(i).getIs_special() == 1) {//判断是否为轮数提
                    if (AppConstants.lunList != null && !AppConstants.lunList.isEmpty()) {//轮数提
                        String questionId = myPratic.get(i).getId() + "";
                        for (int j = 0; j < AppConstants.lunList.size(); j++) {
                            if (AppConstants.lunList.get(j).equals(questionId)) {
                                zhuguananwerPratic.add(myPratic.get(i));
                            }
                        }
                    } else {
                        zhuguananwerPratic.add(myPratic.get(i));//轮数其他提
                    }
                } else {
                    // Non-special classify-6 questions remember their original index before
                    // joining the same bucket.
                    moldPraticeTopRsppostion = myPratic.get(i);
                    moldPraticeTopRsppostion.setMypotion(i);
                    zhuguananwerPratic.add(moldPraticeTopRsppostion);
                }

            } else if (myPratic.get(i).getClassify() == 7) {//设计题
                moldPraticeTopRsppostion = myPratic.get(i);
                moldPraticeTopRsppostion.setMypotion(i);
                shejiPratic.add(moldPraticeTopRsppostion);
            } else {
                // Any classify other than 6 or 7 lands here, so new classify values are treated
                // like choice questions.
                moldPraticeTopRsppostion = myPratic.get(i);
                moldPraticeTopRsppostion.setMypotion(i);
                anwerPratic.add(moldPraticeTopRsppostion);
            }
        }
        newmyPratic = new ArrayList<>();
        newmyPratic.addAll(anwerPratic);
        newmyPratic.addAll(shejiPratic);
        newmyPratic.addAll(zhuguananwerPratic);
        //比较考生答案和考试题目相同的ID显示考生选择的答案
        if (acceptList != null) {
            // Matches by string id. If two codes share an id, the later one wins. A code shorter
            // than two characters makes substring throw. The stored value is the whole code, such
            // as "123A1", which ondata parses again.
            for (int i = 0; i < acceptList.size(); i++) {
                for (int j = 0; j < newmyPratic.size(); j++) {
                    String replce = acceptList.get(i);//获取考生的ID和答案
                    String newId = replce.substring(0, replce.length() - 2);//截取ID
                    if (newId.equals(newmyPratic.get(j).getId() + "")) {//判断选择题ID和当前收集的ID为同一个ID 答案存入
                        MoldPraticeTopRsp tiko = newmyPratic.get(j);
                        tiko.setMyanwer(replce + "");
                        newmyPratic.set(j, tiko);
                    }
                }
            }
        }
        //轮数题的数据进行处理
        if (AppConstants.allmold != null && !AppConstants.allmold.isEmpty()) {
            for (int i = 0; i < AppConstants.allmold.size(); i++) {
                for (int j = 0; j < newmyPratic.size(); j++) {
                    if (AppConstants.allmold.get(i).getClassify() == 6) {
                        if (AppConstants.allmold.get(i).getId() == newmyPratic.get(j).getId()) {
                            MoldPraticeTopRsp tiko = AppConstants.allmold.get(i);
                            newmyPratic.set(j, tiko);
                        }
                    }
                }
            }
        }
        List<SecondarySheetRsp> arrayList = new ArrayList<>();
        // Collects distinct show_type_name values in order of first appearance, so sections follow
        // the order of newmyPratic.
        if (newmyPratic != null && !newmyPratic.isEmpty() && newmyPratic.size() > 0) {
            List<String> haulist = new ArrayList<>();
            //遍历 先把一级章节分类放到数组里
            for (int i = 0; i < newmyPratic.size(); i++) {
                if (!haulist.contains(newmyPratic.get(i).getShow_type_name())) {
                    haulist.add(newmyPratic.get(i).getShow_type_name());
                }
            }
            // Every matching question creates a new SecondarySheetRsp, but all of them share one
            // beanRecord, and only the last is added. Example: names [X, Y] with questions X1
            // (classify 1), Y1, X2 (classify 7) give section X holding X1 and X2 with type 7.
            for (int i = 0; i < haulist.size(); i++) {
                List<MoldPraticeTopRsp> beanRecord = new ArrayList<>();
                for (int j = 0; j < newmyPratic.size(); j++) {
                    //章节大类和返回数据比较添加数据
                    if (haulist.get(i).equals(newmyPratic.get(j).getShow_type_name())) {
                        secondarySheetRsp = new SecondarySheetRsp();
                        secondarySheetRsp.setType(newmyPratic.get(j).getClassify());
                        secondarySheetRsp.setShow_type_name(newmyPratic.get(j).getShow_type_name());//章节名称
                        beanRecord.add(newmyPratic.get(j));
                        secondarySheetRsp.setMoldPraticeBean(beanRecord);
                    }
                }
                // Never null here, because every collected name matches at least one question.
                arrayList.add(secondarySheetRsp);
            }
            //适配器方法
            mAdapter.setData(arrayList);
        }
    }

    /**
     * Builds the payload only from newmyPratic, so it reflects whatever answers the objects hold
     * at tap time.
     */
    @Nullable
    @OnClick({R.id.btn_ans})
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.btn_ans:
                List<MoldSaveAnwerRes.Answer> list = new ArrayList<>();
                saveQuestionInfo.setExamination_id(examination_id + "");
                // start_at comes from the cached "start_time". end_at is the current time turned
                // into a timestamp through the "yyyy-MM-dd HH:mm:ss" pattern.
                saveQuestionInfo.setStart_at(UserBeanCacheHelper.getString("start_time") + "");
                saveQuestionInfo.setEnd_at(DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss") + "");
                saveQuestionInfo.setIs_makeup(1);//是否补考
                if (newmyPratic != null) {
                    for (int i = 0; i < newmyPratic.size(); i++) {
                        MoldSaveAnwerRes.Answer answer = new MoldSaveAnwerRes.Answer();
                        List<MoldSaveAnwerRes.Answer.ItemAnswer> list1 = new ArrayList<>();
                        // Reset for every question. The field gets a fresh list each time, so
                        // earlier answers keep their own lists.
                        option_opt = new ArrayList<>();
                        answer.setQuestion_id(newmyPratic.get(i).getId() + ""); //	true	int	题目ID
                        String anwer = newmyPratic.get(i).getMyanwer();
                        // A non-empty code is parsed from its end: the last character is the flag,
                        // sent as right, and the one before it is the chosen label.
                        if (!TextUtils.isEmpty(anwer)) {
                            answer.setClassify(newmyPratic.get(i).getClassify());
                            answer.setTotal_point(newmyPratic.get(i).getPoint());
                            answer.setRight(anwer.substring(anwer.length() - 1, anwer.length()));//	true	int	答案：1正确2否
                            // Points are awarded only when the flag is "1" and some option label
                            // equals the chosen label. Example: "123B1" with options A–D on a
                            // 5-point question gives point 5, while "123B2" gives right "2" and
                            // point 0.
                            if (anwer.substring(anwer.length() - 1, anwer.length()).equals("1")) {//答案正确
                                int anwerPoint = 0;
                                for (int k = 0; k < newmyPratic.get(i).getItem().size(); k++) {
                                    if (newmyPratic.get(i).getItem().get(k).getLabel().equals(anwer.substring(anwer.length() - 2, anwer.length() - 1))) {
                                        anwerPoint = newmyPratic.get(i).getPoint();
                                    }
                                }
                                LogUtil.d("是否正确的分数：" + anwer.substring(anwer.length() - 1, anwer.length()));
                                answer.setPoint(anwerPoint);//得分
                            } else {
                                answer.setPoint(0);//得分
                            }
                            // Only labels A to F reach the item list. Any other label leaves it
                            // empty, and checkUnanswered then counts the question as unanswered.
                            if (anwer.substring(anwer.length() - 2, anwer.length() - 1).equals("A")) {
                                option_opt.add("A");
                            }
                            if (anwer.substring(anwer.length() - 2, anwer.length() - 1).equals("B")) {
                                option_opt.add("B");
                            }
                            if (anwer.substring(anwer.length() - 2, anwer.length() - 1).equals("C")) {
                                option_opt.add("C");
                            }
                            if (anwer.substring(anwer.length() - 2, anwer.length() - 1).equals("D")) {
                                option_opt.add("D");
                            }
                            if (anwer.substring(anwer.length() - 2, anwer.length() - 1).equals("E")) {
                                option_opt.add("E");
                            }
                            if (anwer.substring(anwer.length() - 2, anwer.length() - 1).equals("F")) {
                                option_opt.add("F");
                            }
                        } else {//或者轮数题
                            // Classify-6 questions with no code of their own are scored per
                            // sub-question. The loop needs getList() to be non-null.
                            if (newmyPratic.get(i).getClassify() == 6) {
                                answer.setRight("0");
                                answer.setPoint(0);//得分
                                answer.setTotal_point(0);               //	true	int	题目总分，多小题主观题不传这里
                                answer.setClassify(newmyPratic.get(i).getClassify());
                                for (int z = 0; z < newmyPratic.get(i).getList().size(); z++) {//轮数题
                                    MoldSaveAnwerRes.Answer.ItemAnswer answer1 = new MoldSaveAnwerRes.Answer.ItemAnswer();
                                    options_opt = new ArrayList<>();
                                    //轮数提
                                    int ltotal = 0;
                                    int lpoint = 0;
                                    if (newmyPratic.get(i).getList() != null && !newmyPratic.get(i).getList().isEmpty() && newmyPratic.get(i).getList().size() > 0) {
                                        if (newmyPratic.get(i).getList().get(z).getItem() != null && !newmyPratic.get(i).getList().get(z).getItem().isEmpty() && newmyPratic.get(i).getList().get(z).getItem().size() > 0) {
                                            for (int m = 0; m < newmyPratic.get(i).getList().get(z).getItem().size(); m++) {
                                                ltotal += newmyPratic.get(i).getList().get(z).getItem().get(m).getPoint();
                                                if (newmyPratic.get(i).getList().get(z).getItem().get(m).getLabel().equals(newmyPratic.get(i).getList().get(z).getMyanwer())) {
                                                    lpoint = newmyPratic.get(i).getList().get(z).getItem().get(m).getPoint();
                                                }
                                            }
                                        }
                                        answer1.setPoint(lpoint);//得分
                                        answer1.setQuestion_id(newmyPratic.get(i).getList().get(z).getId() + "");//	true	int	题目ID
                                        answer1.setTotal_point(ltotal);               //	true	int	题目总分，多小题主观题不传这里

                                        answer1.setClassify(newmyPratic.get(i).getList().get(z).getClassify());
                                        answer1.setRight("0");//	true	int	答案：1正确2否
                                        // An empty sub-answer leaves an empty item list, which
                                        // makes both checks return 1.
                                        if (!TextUtils.isEmpty(newmyPratic.get(i).getList().get(z).getMyanwer())) {
                                            options_opt.add(newmyPratic.get(i).getList().get(z).getMyanwer());
                                        }
                                        answer1.setItem(options_opt);
                                        list1.add(answer1);
                                    }
                                }
                                answer.setList(list1);
                            } else {
                                // Any other unanswered question still reports its full point value
                                // as total_point, scores 0, and sends an empty item list.
                                LogUtil.d("执行没有");
                                //答案为空
                                answer.setClassify(newmyPratic.get(i).getClassify());
                                answer.setTotal_point(newmyPratic.get(i).getPoint());               //	true	int	题目总分，多小题主观题不传这里

                                answer.setRight("0");//	true	int	答案：1正确2否
                                answer.setPoint(0);//得分
                            }
                        }
                        // Every answer gets option_opt, so classify-6 parents always carry an
                        // empty item list; their answers live in their sub-lists.
                        answer.setItem(option_opt);
                        list.add(answer);
                    }
                }
                // Replaces any answer list from an earlier tap before the completeness check reads
                // it.
                saveQuestionInfo.setAnswer(list);
                //判断练习提交答案是否作答完毕
                if (saveQuestionInfo != null && (checkUnanswered(saveQuestionInfo) == 1 || checkLunUnanswered(saveQuestionInfo) == 1)) {
                    //还有未作答题目！
                    MoldAnwerNotAllDialog continueExerFragmentDialog = new MoldAnwerNotAllDialog(this, new IsUseMobieNetwork() {
                        // Leaving from the incomplete-sheet dialog closes the sheet without
                        // submitting.
                        @Override
                        public void exit() {
//                        退出按钮-----   退出
                            finish();
                        }

                        // Continuing submits the incomplete sheet as it is.
                        @Override
                        public void continuePlay() {
//                        继续答题按钮----------
                            practiseAnswer(saveQuestionInfo);//提交答案
                        }
                    });
                    // The dialog is new on every tap, so this check is false on a freshly built
                    // dialog unless its constructor shows it.
                    if (!continueExerFragmentDialog.isShowing()) {
                        continueExerFragmentDialog.show();
                    }
                    // Returning here keeps the confirmation dialog below from appearing on top of
                    // this one.
                    return;
                }
                // A complete sheet still needs confirmation, with the same leave and submit
                // callbacks.
                MoldAnwerExitDialog continueExerFragmentDialog = new MoldAnwerExitDialog(this, new IsUseMobieNetwork() {
                    @Override
                    public void exit() {
//                        退出按钮-----   退出
                        finish();
                    }

                    @Override
                    public void continuePlay() {
                        practiseAnswer(saveQuestionInfo);//提交答案
                    }
                });
                if (!continueExerFragmentDialog.isShowing()) {
                    continueExerFragmentDialog.show();
                }
                break;
        }

    }

    /**
     * Shows a progress dialog, then posts the payload through ServiceApi.moldanwer with
     * bindToLifecycle(). Each of the three callbacks dismisses the dialog before doing anything
     * else.
     */
    private void practiseAnswer(MoldSaveAnwerRes saveQuestionInfo) {
        OtherDialogMaker.showProgressDialog(MoldMakeUpSheetNewActivity.this, "加载中", true).create();
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).moldanwer(saveQuestionInfo),
                bindToLifecycle(), new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object responseBody) {
                        // On success, examination_id goes to MoldSubmitSuccessfulActivity. The two
                        // earlier exam screens are closed through AppManager and this one
                        // finishes, so back navigation skips them.
                        OtherDialogMaker.dismissProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("examination_id", examination_id + "");
                        LogUtil.d("我的课程examination_id：" + examination_id);
                        IntentUtils.openActivity(MoldMakeUpSheetNewActivity.this, MoldSubmitSuccessfulActivity.class, bundle);
                        AppManager.getInstance().killActivity(MakeUpAnwerActivity.class);
                        AppManager.getInstance().killActivity(MoldDetailActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                        OtherDialogMaker.dismissProgressDialog();
                        ToastUtils.showShortToast("提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onFail(String errMsg) {
                        OtherDialogMaker.dismissProgressDialog();
                        if (!TextUtils.isEmpty(errMsg)) {
                            ToastUtils.showShortToast(errMsg);
                        }
                    }
                }, false);
    }

    /**
     * Non-cancelable notice with one button that dismisses it.
     */
    public void showNotifyPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        AlertDialog dialog = builder.setCancelable(false)
                .setMessage("考试时间已到，系统已为您自动提交试卷。")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        // getButton returns null until the dialog has been created, so this styling must come
        // after show().
        dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF5A11"));
        dialog.getButton(dialog.BUTTON_POSITIVE).setTextSize(16);
        // The message view is reached through the support AlertDialog's private mAlert controller.
        // If those fields are missing, the exception is caught and printed, and the message keeps
        // its default style.
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextSize(16);
            mMessageView.setTextColor(Color.parseColor("#343434"));
            mMessageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param saveQuestionInfo 章节练习
     */
    public int checkUnanswered(MoldSaveAnwerRes saveQuestionInfo) {
        if (saveQuestionInfo.getAnswer() != null && !saveQuestionInfo.getAnswer().isEmpty() && saveQuestionInfo.getAnswer().size() > 0) {
            for (int j = 0; j < saveQuestionInfo.getAnswer().size(); j++) {
                if (saveQuestionInfo.getAnswer().get(j).getClassify() != 6) {//判断是否为轮数题
                    if (saveQuestionInfo.getAnswer().get(j).getItem() != null && !saveQuestionInfo.getAnswer().get(j).getItem().isEmpty() && saveQuestionInfo.getAnswer().get(j).getItem().size() > 0) {
                        continue;
                    } else {
                        return 1;
                    }
                } else {
                    //判断是否为轮数题
                    if (saveQuestionInfo.getAnswer().get(j).getClassify() == 6) {
                        if (saveQuestionInfo.getAnswer().get(j).getList() != null && !saveQuestionInfo.getAnswer().get(j).getList().isEmpty() && saveQuestionInfo.getAnswer().get(j).getList().size() > 0) {
                            for (int k = 0; k < saveQuestionInfo.getAnswer().get(j).getList().size(); k++) {
                                if (saveQuestionInfo.getAnswer().get(j).getList().get(k).getItem() != null && !saveQuestionInfo.getAnswer().get(j).getList().get(k).getItem().isEmpty() && saveQuestionInfo.getAnswer().get(j).getList().get(k).getItem().size() > 0) {
                                    continue;
                                } else {
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }


    /**
     * @param saveQuestionInfo 轮数提
     */
    public int checkLunUnanswered(MoldSaveAnwerRes saveQuestionInfo) {
        if (saveQuestionInfo.getAnswer() != null && !saveQuestionInfo.getAnswer().isEmpty() && saveQuestionInfo.getAnswer().size() > 0) {
            for (int j = 0; j < saveQuestionInfo.getAnswer().size(); j++) {
                //判断是否为轮数题
                if (saveQuestionInfo.getAnswer().get(j).getClassify() == 6) {
                    if (saveQuestionInfo.getAnswer().get(j).getList() != null && !saveQuestionInfo.getAnswer().get(j).getList().isEmpty() && saveQuestionInfo.getAnswer().get(j).getList().size() > 0) {
                        for (int k = 0; k < saveQuestionInfo.getAnswer().get(j).getList().size(); k++) {
                            if (saveQuestionInfo.getAnswer().get(j).getList().get(k).getItem() != null && !saveQuestionInfo.getAnswer().get(j).getList().get(k).getItem().isEmpty() && saveQuestionInfo.getAnswer().get(j).getList().get(k).getItem().size() > 0) {
                                continue;
                            } else {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Scratch list for the question being built in ondata, replaced on each iteration.
     */
    List<String> option_opt;
    /**
     * Scratch list for the sub-question being built, replaced on each inner iteration.
     */
    List<String> options_opt;
    /**
     * Starts empty and is overwritten in init with the cached "moldtype" value.
     */
    String moldtype = "";//判断章节

    /**
     * Unregistering pairs with the registration in init. Without it, the default EventBus would
     * keep delivering to, and holding, the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the default EventBus while this screen is registered closes it. The
     * text is returned as "answerthequestion" with result code 508.
     */
    @Subscribe
    public void onEvent(String event) {
        Intent data = new Intent();
        data.putExtra("answerthequestion", "" + event);
        setResult(508, data);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_moldnew;
    }
}
