/*
 * Shows the answer sheet for a mock exam and sends the answers to the server. init reads the
 * questions and saved answers from the launching intent and sorts them into choice, classify-7 and
 * classify-6 groups. It then lays saved answers from the intent and from AppConstants over them
 * and groups them by show_type_name for a five-column grid. When the outtime extra is "1", init
 * also builds and sends the answers at once. Otherwise a tap on btn_ans builds the same
 * MoldSaveAnwerRes body, checks for unanswered questions to pick a confirmation dialog, and sends
 * on confirmation; success opens MoldSubmitSuccessfulActivity and closes the earlier exam screens.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * init must run before ondata, because ondata reads newmyPratic, examination_id and Is_makeup,
 * which only init sets; both submission paths then write into the shared saveQuestionInfo body.
 */
public class MoldSheetNewActivity extends BaseActivity {
    @BindView(R.id.recyclerview_mold)
    RecyclerView recyclerview_mold;
    @BindView(R.id.btn_ans)
    TextView btn_ans;
    private MoldAdapter mAdapter;
    SecondarySheetRsp secondarySheetRsp;
    /**
     * Each entry ends with two characters: the chosen option label and then a correctness flag,
     * where "1" means correct. The text before them is the question id, so "1234A1" is question
     * 1234, option A, correct.
     */
    private List<String> acceptList;//接受上个页面的答题

    MoldPraticeTopRsp moldPraticeTopRsppostion;
    /**
     * Forwarded unchanged on success. Its elements are the same objects that init numbers and
     * gives answers to, so those changes travel with it.
     */
    private List<MoldPraticeTopRsp> myPratic;//接受习题总数据

    /**
     * Built in init as all choice questions, then classify 7, then classify 6. Entries may later
     * be swapped for AppConstants.allmold objects, so it can hold objects that are not in
     * myPratic.
     */
    private List<MoldPraticeTopRsp> newmyPratic;// 需要展示
    String examination_id;//模考id 考试id
    String moldtype = "";
    /**
     * Read from the user cache in init and parsed with Integer.valueOf when a submission is built,
     * so by then it must hold a whole number or a NumberFormatException is thrown.
     */
    String Is_makeup = "";

    @Override
    public int getLayoutId() {
        // Supplies the layout whose recyclerview_mold and btn_ans views ButterKnife binds in init.
        return R.layout.activity_practice_moldnew;
    }

    String anwerNanme;
    /**
     * Only the exact text "1" triggers automatic submission at the end of init; any other value
     * leaves submission to the btn_ans button.
     */
    String outtime = "";

    /**
     * Order matters here. Views are bound before the adapter is attached, and the groups are
     * filled before newmyPratic is built. Intent answers are laid over before the
     * AppConstants.allmold swaps, and the grid data is set before a possible timed-out submission.
     */
    @Override
    public void init() {
        if (!TextUtils.isEmpty("" + getIntent().getStringExtra("anwername"))) {
            anwerNanme = getIntent().getStringExtra("anwername");
        }
        examination_id = getIntent().getStringExtra("examination_id"); // 模考id
        outtime = getIntent().getStringExtra("outtime"); // 模考是否超过时间
        // recyclerview_mold and btn_ans stay null until this binding runs, so it must come before
        // the grid setup below.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent can close this screen only
        // while it is alive.
        EventBus.getDefault().register(this);
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setText("答题卡");
        title_self_title.setVisibility(View.VISIBLE);
        ImageView back_button = (ImageView) findViewById(R.id.img_mycash_back);
        back_button.setVisibility(View.VISIBLE);
        // Leaving by the back icon finishes the screen without sending anything.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        mAdapter = new MoldAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        //设置header单行显示,后面的item一行显示5个
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(mAdapter, manager));
        recyclerview_mold.setLayoutManager(manager);
        recyclerview_mold.setAdapter(mAdapter);
        moldtype = UserBeanCacheHelper.getString("moldtype"); //是否是模考
        Is_makeup = UserBeanCacheHelper.getString("Is_makeup"); //是否是补考

        Intent intent = getIntent();
        // Both extras are cast unchecked. myPratic must be present because the loop below calls
        // size() on it, while a missing acceptList only skips the answer overlay.
        acceptList = (List<String>) getIntent().getSerializableExtra("list");
        myPratic = (List<MoldPraticeTopRsp>) getIntent().getSerializableExtra("praticelist");
        // Sorts each question into one of three groups by classify and stores its original index
        // with setMypotion. The number shown can then follow the original order even though the
        // groups reorder the list. Classify-6 questions with is_special 1 are not given an index.
        for (int i = 0; i < myPratic.size(); i++) {
            if (myPratic.get(i).getClassify() == 6) {//为论述
                if (myPratic.get(i).getIs_special() == 1) {//是论述
                    // With a non-empty AppConstants.lunList, a special question is kept only if
                    // its id appears there. With a null or empty lunList, every special question
                    // is kept.
                    if (AppConstants.lunList != null && !AppConstants.lunList.isEmpty()) {//如果不为空 某个申论题有答案
                        String applywork = myPratic.get(i).getId() + "";
                        for (int m = 0; m < AppConstants.lunList.size(); m++) {
                            if (AppConstants.lunList.get(m).equals(applywork)) {//过滤有答案的论述题
                                zhuguananwerPratic.add(myPratic.get(i));
                            }
                        }
                    } else {
                        zhuguananwerPratic.add(myPratic.get(i));
                    }
                } else {//主观题
                    moldPraticeTopRsppostion = myPratic.get(i);
                    moldPraticeTopRsppostion.setMypotion(i);//设置每道题的题号
                    zhuguananwerPratic.add(moldPraticeTopRsppostion);
                }
            } else if (myPratic.get(i).getClassify() == 7) {//为解释
                moldPraticeTopRsppostion = myPratic.get(i);
                moldPraticeTopRsppostion.setMypotion(i);//设置每道题的题号
                shejiPratic.add(moldPraticeTopRsppostion);
            } else {//为单选或者多选
                moldPraticeTopRsppostion = myPratic.get(i);
                moldPraticeTopRsppostion.setMypotion(i);//设置每道题的题号
                anwerPratic.add(moldPraticeTopRsppostion);
            }
        }
        // Joining the lists fixes the sheet order: choice questions, then classify 7, then
        // classify 6. Classifies [6, 1, 7] at indexes 0 to 2 become the questions from indexes 1,
        // 2, 0, and each keeps its original index in mypotion.
        newmyPratic = new ArrayList<>();
        newmyPratic.addAll(anwerPratic);
        newmyPratic.addAll(shejiPratic);
        newmyPratic.addAll(zhuguananwerPratic);


        // Matches each saved answer to a question by id and stores the whole entry, flag included,
        // as that question's myanwer. For "1234A1" the id part is "1234", and every question with
        // that id receives "1234A1". An entry shorter than two characters makes substring throw.
        if (acceptList != null) { //先知道哪些答题有答案
            for (int j = 0; j < acceptList.size(); j++) {
                for (int k = 0; k < newmyPratic.size(); k++) {
                    String content = acceptList.get(j).toString();
                    String applywork = content.substring(0, content.length() - 2);
                    if (applywork.equals(newmyPratic.get(k).getId() + "")) {//有答案的加进去myanwer
                        MoldPraticeTopRsp moldPraticeTopRsptest = newmyPratic.get(k);
                        moldPraticeTopRsptest.setMyanwer("" + content);
                        newmyPratic.set(k, moldPraticeTopRsptest);
                    }
                }

            }
        }
        // Runs after the intent overlay. A classify-6 question swapped here therefore takes the
        // myanwer and sub-answers held by the AppConstants.allmold object, not the value just
        // written.
        if (AppConstants.allmold != null && !AppConstants.allmold.isEmpty()) {//论述题 新的论述题代替初始的
            for (int j = 0; j < AppConstants.allmold.size(); j++) {
                for (int k = 0; k < newmyPratic.size(); k++) {
                    if (AppConstants.allmold.get(j).getClassify() == 6) {
                        if (AppConstants.allmold.get(j).getId() == newmyPratic.get(k).getId()) {
                            MoldPraticeTopRsp moldPraticeTopRsptest = AppConstants.allmold.get(j);
                            newmyPratic.set(k, moldPraticeTopRsptest);
                        }
                    }
                }
            }
        }


        //筛选展示字段
        if (newmyPratic != null && !newmyPratic.isEmpty() && newmyPratic.size() > 0) {
            List<String> Qestingname = new ArrayList<>();
            for (int i = 0; i < newmyPratic.size(); i++) {
                if (!Qestingname.contains(newmyPratic.get(i).getShow_type_name())) {
                    Qestingname.add(newmyPratic.get(i).getShow_type_name());
                }
            }

            // A new SecondarySheetRsp is made for every matching question, but all of them share
            // one secondlist. The one kept is the last made: it carries the full list plus the
            // type and name of that section's last question.
            List<SecondarySheetRsp> secondarySheetRspList1 = new ArrayList<>();
            for (int i = 0; i < Qestingname.size(); i++) {
                List<MoldPraticeTopRsp> secondlist = new ArrayList<>();
                for (int j = 0; j < newmyPratic.size(); j++) {
                    if (Qestingname.get(i).equals(newmyPratic.get(j).getShow_type_name())) {
                        secondarySheetRsp = new SecondarySheetRsp();
                        secondarySheetRsp.setType(newmyPratic.get(j).getClassify());
                        secondarySheetRsp.setShow_type_name(newmyPratic.get(j).getShow_type_name());
                        secondlist.add(newmyPratic.get(j));
                        secondarySheetRsp.setMoldPraticeBean(secondlist);
                    }
                }
                secondarySheetRspList1.add(secondarySheetRsp);
            }
            // Reached only with a non-empty list; an empty question set leaves the adapter without
            // data.
            mAdapter.setData(secondarySheetRspList1);
        }
        // A timed-out exam is sent at once, with no unanswered check and no confirmation dialog. A
        // missing extra becomes the text "null", which is not "1", so nothing is sent.
        if (!TextUtils.isEmpty("" + outtime)) {
            if (outtime.equals("1")) { //超过时间进行提交逻辑
                List<MoldSaveAnwerRes.Answer> answerlist = new ArrayList<>();//总体存储
                // The request body is the shared saveQuestionInfo field. The start time comes from
                // the cache key start_time, and the end time is now, converted by DateUtils with
                // the given pattern.
                saveQuestionInfo.setExamination_id("" + examination_id);
                saveQuestionInfo.setStart_at("" + UserBeanCacheHelper.getString("start_time"));
                saveQuestionInfo.setEnd_at("" + DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss"));
                saveQuestionInfo.setIs_makeup(Integer.valueOf(Is_makeup));
                if (newmyPratic != null) {
                    // Builds one Answer per displayed question, in newmyPratic order; ondata
                    // repeats these same steps when the button is tapped.
                    for (int i = 0; i < newmyPratic.size(); i++) {
                        MoldSaveAnwerRes.Answer answer = new MoldSaveAnwerRes.Answer();
                        List<MoldSaveAnwerRes.Answer.ItemAnswer> itemAnswerlist = new ArrayList<>();//单选的结构体
                        // option_opt is a field, but a new list is assigned for every question, so
                        // each Answer keeps its own list.
                        option_opt = new ArrayList<String>();//选项的答案
                        answer.setQuestion_id("" + newmyPratic.get(i).getId());//题目id
                        // A non-empty myanwer comes from an acceptList entry or from an
                        // AppConstants.allmold object that carries one.
                        String content = newmyPratic.get(i).getMyanwer();
                        if (!TextUtils.isEmpty(content)) {
                            answer.setClassify(newmyPratic.get(i).getClassify());//题目类型
                            answer.setTotal_point(newmyPratic.get(i).getPoint());//客观题分值
                            // The last character of the stored entry is sent as the right flag.
                            answer.setRight(content.substring(content.length() - 1, content.length()));//是否正确
                            if (content.substring(content.length() - 1, content.length()).equals("1")) {//正确

                                int point = 0;
                                // A correct answer scores the full question point only if its
                                // label matches one of the question's items. For "1234B1" with
                                // items A to D and point 2, point is 2; with flag 0 the point is 0
                                // whatever the label.
                                for (int s = 0; s < newmyPratic.get(i).getItem().size(); s++) {//单选的分值 找到选项
                                    if (newmyPratic.get(i).getItem().get(s).getLabel().equals(content.substring(content.length() - 2, content.length() - 1))) {
                                        point = newmyPratic.get(i).getPoint();
                                    }
                                }
                                answer.setPoint(point);
                            } else {
                                answer.setPoint(0);
                            }
                            //选择的答案
                            if (content.substring(content.length() - 2, content.length() - 1).equals("A")) {
                                option_opt.add("A");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("B")) {
                                option_opt.add("B");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("C")) {
                                option_opt.add("C");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("D")) {
                                option_opt.add("D");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("E")) {
                                option_opt.add("E");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("F")) {
                                option_opt.add("F");
                            }
                        } else {//无答案
                            // A classify-6 question with no myanwer of its own is sent as a
                            // container: right, point and total are zero at the top, with one
                            // ItemAnswer for each sub-question in getList().
                            if (newmyPratic.get(i).getClassify() == 6) { //既有客观 又有主观 先装主观的
                                answer.setRight("0");
                                answer.setPoint(0);
                                answer.setTotal_point(0);
                                answer.setClassify(newmyPratic.get(i).getClassify());//题目类型
                                // For each sub-question, total sums the points of all its items,
                                // and point takes the points of the item whose label equals the
                                // sub-answer. Items A(0), B(2), C(0) with answer B give total 2
                                // and point 2; with no answer, point stays 0.
                                for (int j = 0; j < newmyPratic.get(i).getList().size(); j++) {//里面含有单选
                                    MoldSaveAnwerRes.Answer.ItemAnswer itemAnswer = new MoldSaveAnwerRes.Answer.ItemAnswer();
                                    //选择的答案

                                    int point = 0;
                                    int total = 0;
                                    options_opt = new ArrayList<String>();//选项的答案
                                    if (newmyPratic.get(i).getList().get(j).getItem() != null &&
                                            !newmyPratic.get(i).getList().get(j).getItem().isEmpty() &&
                                            newmyPratic.get(i).getList().get(j).getItem().size() > 0) {
                                        for (int k = 0; k < newmyPratic.get(i).getList().get(j).getItem().size(); k++) {
                                            total += newmyPratic.get(i).getList().get(j).getItem().get(k).getPoint();//客观题分值
                                            if (newmyPratic.get(i).getList().get(j).getItem().get(k).getLabel().equals(newmyPratic.get(i).getList().get(j).getMyanwer())) {
                                                point = newmyPratic.get(i).getList().get(j).getItem().get(k).getPoint();
                                            }
                                        }
                                    }
                                    //根据答案匹配上的选择

                                    if (!TextUtils.isEmpty(newmyPratic.get(i).getList().get(j).getMyanwer())) {
                                        options_opt.add(newmyPratic.get(i).getList().get(j).getMyanwer());
                                    }
                                    itemAnswer.setPoint(point);
                                    itemAnswer.setQuestion_id("" + newmyPratic.get(i).getList().get(j).getId());//题目id
                                    itemAnswer.setTotal_point(total);//客观题分值
                                    itemAnswer.setClassify(newmyPratic.get(i).getList().get(j).getClassify());//题目类型
                                    itemAnswer.setRight("0");
                                    itemAnswer.setItem(options_opt);
                                    itemAnswerlist.add(itemAnswer);
                                }
                                answer.setList(itemAnswerlist);
                            } else {
                                // Other unanswered questions keep their full point as total, with
                                // zero scored and no chosen option.
                                LogUtil.d("执行没有");
                                answer.setClassify(newmyPratic.get(i).getClassify());//题目类型
                                answer.setTotal_point(newmyPratic.get(i).getPoint());//客观题分值
                                answer.setRight("0");
                                answer.setPoint(0);
                            }
                        }
                        // For classify-6 containers and unanswered questions, option_opt is still
                        // the empty list created above.
                        answer.setItem(option_opt);
                        answerlist.add(answer);
                    }
                }
                // Replaces any earlier answer list in the shared body and sends it straight away.
                saveQuestionInfo.setAnswer(answerlist);
                ZipractiseAnswer(saveQuestionInfo);
            }
        }


    }

    /**
     * Groups filled by init's sorting loop. As field initialisers they are created when the
     * activity is built, before init runs. This one takes questions whose classify is neither 6
     * nor 7.
     */
    private List<MoldPraticeTopRsp> anwerPratic = new ArrayList<>();
    /**
     * Classify-6 questions, kept or filtered by the lunList rule in init.
     */
    private List<MoldPraticeTopRsp> zhuguananwerPratic = new ArrayList<>();
    /**
     * Classify-7 questions, each numbered with its original index.
     */
    private List<MoldPraticeTopRsp> shejiPratic = new ArrayList<>();

    @Optional
    @OnClick({R.id.btn_ans})
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.btn_ans:
                List<MoldSaveAnwerRes.Answer> answerlist = new ArrayList<>();//总体存储
                saveQuestionInfo.setExamination_id("" + examination_id);
                saveQuestionInfo.setStart_at("" + UserBeanCacheHelper.getString("start_time"));
                saveQuestionInfo.setEnd_at("" + DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss"));
                saveQuestionInfo.setIs_makeup(Integer.valueOf(Is_makeup));
                if (newmyPratic != null) {
                    // The answer format, scoring and option rules here match the timed-out build
                    // in init.
                    for (int i = 0; i < newmyPratic.size(); i++) {
                        MoldSaveAnwerRes.Answer answer = new MoldSaveAnwerRes.Answer();
                        List<MoldSaveAnwerRes.Answer.ItemAnswer> itemAnswerlist = new ArrayList<>();//单选的结构体
                        option_opt = new ArrayList<String>();//选项的答案
                        answer.setQuestion_id("" + newmyPratic.get(i).getId());//题目id
                        String content = newmyPratic.get(i).getMyanwer();
                        if (!TextUtils.isEmpty(content)) {
                            answer.setClassify(newmyPratic.get(i).getClassify());//题目类型
                            answer.setTotal_point(newmyPratic.get(i).getPoint());//客观题分值
                            answer.setRight(content.substring(content.length() - 1, content.length()));//是否正确
                            if (content.substring(content.length() - 1, content.length()).equals("1")) {//正确

                                int point = 0;
                                for (int s = 0; s < newmyPratic.get(i).getItem().size(); s++) {//单选的分值 找到选项
                                    if (newmyPratic.get(i).getItem().get(s).getLabel().equals(content.substring(content.length() - 2, content.length() - 1))) {
                                        point = newmyPratic.get(i).getPoint();
                                    }
                                }
                                answer.setPoint(point);
                            } else {
                                answer.setPoint(0);
                            }
                            //选择的答案
                            if (content.substring(content.length() - 2, content.length() - 1).equals("A")) {
                                option_opt.add("A");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("B")) {
                                option_opt.add("B");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("C")) {
                                option_opt.add("C");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("D")) {
                                option_opt.add("D");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("E")) {
                                option_opt.add("E");
                            }
                            if (content.substring(content.length() - 2, content.length() - 1).equals("F")) {
                                option_opt.add("F");
                            }
                        } else {//无答案
                            if (newmyPratic.get(i).getClassify() == 6) { //既有客观 又有主观 先装主观的
                                answer.setRight("0");
                                answer.setPoint(0);
                                answer.setTotal_point(0);
                                answer.setClassify(newmyPratic.get(i).getClassify());//题目类型
                                for (int j = 0; j < newmyPratic.get(i).getList().size(); j++) {//里面含有单选
                                    MoldSaveAnwerRes.Answer.ItemAnswer itemAnswer = new MoldSaveAnwerRes.Answer.ItemAnswer();
                                    //选择的答案

                                    int point = 0;
                                    int total = 0;

                                    options_opt = new ArrayList<String>();//选项的答案
                                    if (newmyPratic.get(i).getList() != null &&
                                            !newmyPratic.get(i).getList().isEmpty() &&
                                            newmyPratic.get(i).getList().size() > 0) {
                                        if (newmyPratic.get(i).getList().get(j).getItem() != null &&
                                                !newmyPratic.get(i).getList().get(j).getItem().isEmpty() &&
                                                newmyPratic.get(i).getList().get(j).getItem().size() > 0) {

                                            for (int k = 0; k < newmyPratic.get(i).getList().get(j).getItem().size(); k++) {
                                                total += newmyPratic.get(i).getList().get(j).getItem().get(k).getPoint();//客观题分值
                                                if (newmyPratic.get(i).getList().get(j).getItem().get(k).getLabel().equals(newmyPratic.get(i).getList().get(j).getMyanwer())) {
                                                    point = newmyPratic.get(i).getList().get(j).getItem().get(k).getPoint();
                                                }
                                            }
                                        }
                                        itemAnswer.setPoint(point);
                                        itemAnswer.setQuestion_id("" + newmyPratic.get(i).getList().get(j).getId());//题目id
                                        itemAnswer.setTotal_point(total);//客观题分值
                                        itemAnswer.setClassify(newmyPratic.get(i).getList().get(j).getClassify());//题目类型
                                    }
                                    itemAnswer.setRight("0");
                                    //根据答案匹配上的选择
                                    if (!TextUtils.isEmpty(newmyPratic.get(i).getList().get(j).getMyanwer())) {
                                        options_opt.add(newmyPratic.get(i).getList().get(j).getMyanwer());
                                    }
                                    itemAnswer.setItem(options_opt);
                                    itemAnswerlist.add(itemAnswer);
                                }
                                answer.setList(itemAnswerlist);
                            } else {
                                LogUtil.d("执行没有");
                                answer.setClassify(newmyPratic.get(i).getClassify());//题目类型
                                answer.setTotal_point(newmyPratic.get(i).getPoint());//客观题分值
                                answer.setRight("0");
                                answer.setPoint(0);
                            }
                        }
                        answer.setItem(option_opt);
                        answerlist.add(answer);
                    }
                }
                saveQuestionInfo.setAnswer(answerlist);
                // saveQuestionInfo is created with the activity, so this test always passes.
                if (saveQuestionInfo != null) {
                    // If either check returns 1, the not-all-answered dialog is shown; otherwise
                    // the plain exit dialog appears. Both dialogs finish the screen on exit() and
                    // send the answers on continuePlay().
                    if (checkUnanswered(saveQuestionInfo) == 1 || checkLunUnanswered(saveQuestionInfo) == 1) {//未答完提交
                        MoldAnwerNotAllDialog moldAnwerNotAllDialog = new MoldAnwerNotAllDialog(MoldSheetNewActivity.this, new IsUseMobieNetwork() {
                            @Override
                            public void exit() {
                                finish();
                            }

                            @Override
                            public void continuePlay() {
                                // Sends the body just built. A later tap rebuilds it first,
                                // replacing the answer list.
                                practiseAnswer(saveQuestionInfo);
                            }
                        });
                        if (!moldAnwerNotAllDialog.isShowing()) {
                            moldAnwerNotAllDialog.show();
                        }

                    } else {
                        MoldAnwerExitDialog moldAnwerexitDialog = new MoldAnwerExitDialog(MoldSheetNewActivity.this, new IsUseMobieNetwork() {
                            @Override
                            public void exit() {
                                finish();
                            }

                            @Override
                            public void continuePlay() {
                                practiseAnswer(saveQuestionInfo);
                            }
                        });
                        if (!moldAnwerexitDialog.isShowing()) {
                            moldAnwerexitDialog.show();
                        }
                    }
                }
                break;

        }
    }

    /**
     * Working lists for the chosen options of top-level questions and of sub-questions. Each is
     * reassigned before use, and every Answer or ItemAnswer keeps the list it was given.
     */
    List<String> option_opt;
    List<String> options_opt;
    /**
     * One request body shared by the timed-out path and the button path; each build overwrites its
     * exam id, times, makeup flag and answer list.
     */
    MoldSaveAnwerRes saveQuestionInfo = new MoldSaveAnwerRes();

    /**
     * 提交答案
     *
     * @param moldSaveAnwerRes
     */
    private void practiseAnswer(MoldSaveAnwerRes moldSaveAnwerRes) {
        // The progress dialog is dismissed when the request finishes.
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        // On success, passes the original intent data on to the success screen and closes the
        // earlier exam screens. On error or failure the sheet stays open and btn_ans can be tapped
        // again.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .moldanwer(moldSaveAnwerRes), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object rsp) {
                OtherDialogMaker.dismissProgressDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) acceptList);
                bundle.putSerializable("praticelist", (Serializable) myPratic);
                // Joining with "" turns a null anwerNanme or examination_id into the text "null".
                bundle.putSerializable("anwername", "" + anwerNanme);
                bundle.putSerializable("examination_id", "" + examination_id);
                bundle.putSerializable("Is_makeup", "" + Is_makeup);
                IntentUtils.openActivity(MoldSheetNewActivity.this, MoldSubmitSuccessfulActivity.class, bundle);
                // Closes MoldAnwerActivity and MoldDetailActivity through AppManager and then
                // finishes this screen, so the success screen follows without those exam screens.
                AppManager.getInstance().killActivity(MoldAnwerActivity.class);
                AppManager.getInstance().killActivity(MoldDetailActivity.class);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                OtherDialogMaker.dismissProgressDialog();
                // A thrown error shows a fixed "submit failed" toast and logs the exception.
                // onFail shows the server's message only when it is non-empty.
                ToastUtils.showShortToast("提交失败");
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String s) {
                OtherDialogMaker.dismissProgressDialog();
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showShortToast(s);
                }
            }
        }, false);
    }

    /**
     * 超时的答案
     *
     * @param moldSaveAnwerRes
     */
    private void ZipractiseAnswer(MoldSaveAnwerRes moldSaveAnwerRes) {
        // Sends the same request as practiseAnswer. On success it shows a notice that cannot be
        // cancelled, saying the exam time is up and the paper was sent automatically. Only that
        // notice's button moves on to the success screen, with the same extras and screen closing.
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .moldanwer(moldSaveAnwerRes), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object rsp) {
                OtherDialogMaker.dismissProgressDialog();
                final AlertDialog.Builder builder = new AlertDialog.Builder(MoldSheetNewActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setCancelable(false);
                AlertDialog alertDialog1 = builder
                        .setMessage("考试时间已到，系统已为您自动提交试卷。")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("list", (Serializable) acceptList);
                                bundle.putSerializable("praticelist", (Serializable) myPratic);
                                bundle.putSerializable("anwername", "" + anwerNanme);
                                bundle.putSerializable("examination_id", "" + examination_id);
                                bundle.putSerializable("Is_makeup", "" + Is_makeup);
                                IntentUtils.openActivity(MoldSheetNewActivity.this, MoldSubmitSuccessfulActivity.class, bundle);
                                AppManager.getInstance().killActivity(MoldAnwerActivity.class);
                                AppManager.getInstance().killActivity(MoldDetailActivity.class);
                                finish();
                            }
                        })
                        .show();
                //重新给Message内容赋值,改变其字体大小和颜色
                alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF5A11"));
                // Runs after show(), once the positive button exists; getButton gives null before
                // the dialog is shown.
                alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
                // Reaches the dialog's private mAlert controller and its mMessageView by
                // reflection to restyle the message text. If either field is missing, the
                // exception is printed, the message keeps its default style, and the dialog still
                // works.
                try {
                    Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                    mAlert.setAccessible(true);
                    Object mAlertController = mAlert.get(alertDialog1);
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

            @Override
            public void onError(Throwable e) {
                OtherDialogMaker.dismissProgressDialog();
                ToastUtils.showShortToast("提交失败");
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String s) {
                OtherDialogMaker.dismissProgressDialog();
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showShortToast(s);
                }
            }
        }, false);
    }

    /**
     * Shows a notice with a title, which cannot be cancelled, saying the exam time is up and the
     * paper was sent. Its button only dismisses the dialog, with no submission or navigation.
     */
    public void showNotifyPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setCancelable(false);
        builder.setTitle("温馨提示")
                .setMessage("考试时间已到，系统已为您自动提交试卷。")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF5910"));
    }

    /**
     * 返回1表示未填满，0表示已答
     */
    public int checkUnanswered(MoldSaveAnwerRes moldSaveAnwerRes) {
        // Returns 1 as soon as an answer that is not classify 6 has an empty item list. A
        // classify-6 answer with a sub-list settles the result from its first sub-answer alone and
        // ends the scan either way. A classify-6 answer without a sub-list is skipped. For
        // [classify 6 with its first sub-question answered, unanswered single] the result is 0,
        // because the scan stops at the first entry.
        int check = 0;
        if (moldSaveAnwerRes.getAnswer() != null && !moldSaveAnwerRes.getAnswer().isEmpty() && moldSaveAnwerRes.getAnswer().size() > 0) {
            for (int i = 0; i < moldSaveAnwerRes.getAnswer().size(); i++) {
                if (moldSaveAnwerRes.getAnswer().get(i).getClassify() == 6) {
                    if (moldSaveAnwerRes.getAnswer().get(i).getClassify() == 6) {
                        if (moldSaveAnwerRes.getAnswer().get(i).getList() != null &&
                                !moldSaveAnwerRes.getAnswer().get(i).getList().isEmpty() &&
                                moldSaveAnwerRes.getAnswer().get(i).getList().size() > 0) {
                            if (moldSaveAnwerRes.getAnswer().get(i).getList() != null &&
                                    !moldSaveAnwerRes.getAnswer().get(i).getList().isEmpty() &&
                                    moldSaveAnwerRes.getAnswer().get(i).getList().size() > 0) {
                                if (moldSaveAnwerRes.getAnswer().get(i).getList().get(0).getItem() != null &&
                                        !moldSaveAnwerRes.getAnswer().get(i).getList().get(0).getItem().isEmpty() &&
                                        moldSaveAnwerRes.getAnswer().get(i).getList().get(0).getItem().size() > 0) {
                                    check = 0; // 已经答了
                                } else {
                                    check = 1; // 未答完
                                }
                                break;
                            }
                        }
                    }

                } else {
                    if (moldSaveAnwerRes.getAnswer().get(i).getItem() != null &&
                            !moldSaveAnwerRes.getAnswer().get(i).getItem().isEmpty() &&
                            moldSaveAnwerRes.getAnswer().get(i).getItem().size() > 0) {
                        check = 0; // 已经答了
                    } else {
                        check = 1; // 未答完
                        break;
                    }
                }
            }
        }
        return check;
    }

    /**
     * 返回1表示论述题未填满，0表示已答
     */
    public int checkLunUnanswered(MoldSaveAnwerRes moldSaveAnwerRes) {
        // Looks only at classify-6 answers that have a sub-list. It returns 1 at the first one
        // whose first sub-answer has no chosen option. Only that first sub-question is checked, so
        // one whose later sub-questions alone are unanswered still gives 0.
        int check = 0;
        if (moldSaveAnwerRes.getAnswer() != null && !moldSaveAnwerRes.getAnswer().isEmpty() && moldSaveAnwerRes.getAnswer().size() > 0) {
            for (int i = 0; i < moldSaveAnwerRes.getAnswer().size(); i++) {
                if (moldSaveAnwerRes.getAnswer().get(i).getClassify() == 6) {
                    if (moldSaveAnwerRes.getAnswer().get(i).getClassify() == 6) {
                        if (moldSaveAnwerRes.getAnswer().get(i).getList() != null &&
                                !moldSaveAnwerRes.getAnswer().get(i).getList().isEmpty() &&
                                moldSaveAnwerRes.getAnswer().get(i).getList().size() > 0) {
                            if (moldSaveAnwerRes.getAnswer().get(i).getList() != null &&
                                    !moldSaveAnwerRes.getAnswer().get(i).getList().isEmpty() &&
                                    moldSaveAnwerRes.getAnswer().get(i).getList().size() > 0) {
                                if (moldSaveAnwerRes.getAnswer().get(i).getList().get(0).getItem() != null &&
                                        !moldSaveAnwerRes.getAnswer().get(i).getList().get(0).getItem().isEmpty() &&
                                        moldSaveAnwerRes.getAnswer().get(i).getList().get(0).getItem().size() > 0) {
                                    check = 0; // 已经答了
                                } else {
                                    check = 1; // 未答完
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        }
        return check;
    }

    /**
     * Pairs with the registration in init, so the bus stops delivering events to this finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted to the default EventBus while this screen is registered closes it. It
     * returns result code 508, with the message under answerthequestion, to an activity that
     * started it for a result.
     */
    @Subscribe
    public void onEvent(String msg) {
        Intent intent = new Intent();
        intent.putExtra("answerthequestion", "" + msg);
        setResult(508, intent);
        finish();
    }
}
