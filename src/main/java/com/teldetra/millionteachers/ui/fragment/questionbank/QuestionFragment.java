/*
 * Shows practice figures and a chapter tree for the textbook id cached under "home_textbook_id",
 * and opens the wrong-answer, collection and record screens for that id. practiceList fills the
 * tree view, whose node taps open the answer screen, and getStatistical fills four text views with
 * counts and rounded percentages. Both requests run from initEvent and again from each onResume,
 * using the textbook_id field that initEvent sets.
 */
package com.teldetra.millionteachers.ui.fragment.questionbank;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.MyCollectActivity;
import com.teldetra.millionteachers.ui.activity.MyWrongActivity;
import com.teldetra.millionteachers.ui.activity.PracticeRecordsActivity;
import com.teldetra.millionteachers.ui.activity.brushtopic.AnwerActivity;
import com.teldetra.millionteachers.ui.bean.PracticeRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.widget.treeall.TreeAllAdapter;
import com.teldetra.millionteachers.widget.treeall.TreeAllListView;
import com.teldetra.millionteachers.widget.treeall.TreeNodeAll;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionFragment extends BaseLazyLoadFragment {



 @BindView(R.id.my_member_record)
    RelativeLayout my_member_record;


    @BindView(R.id.my_member_error)
    RelativeLayout my_member_error;

    @BindView(R.id.my_member_co)
    RelativeLayout my_member_co;


    @BindView(R.id.tree_list_view_one)
    TreeAllListView   tree_list_view_one;

    @BindView(R.id.zuti_num)
    TextView zuti_num;

    @BindView(R.id.yizuo_tishu)
    TextView yizuo_tishu;

    @BindView(R.id.sure_correct)
    TextView sure_correct;

    @BindView(R.id.the_degree)
    TextView the_degree;

    /**
     * Set in initEvent and read by setmView and onResume; stays null if initEvent skips its block.
     */
    String textbook_id;


    View mView;

    public static QuestionFragment newInstance() {

        return new QuestionFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_question, container, false);


        return mView;
    }

    @Override
    public void initEvent() {
        // Appending "" turns a null result into the text "null", so only an empty cached string
        // skips this block.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("home_textbook_id") + "")) {
            textbook_id=UserBeanCacheHelper.getString("home_textbook_id") + "";
            getStatistical(UserBeanCacheHelper.getString("home_textbook_id") + "");
            practiceList(UserBeanCacheHelper.getString("home_textbook_id") + "");

        }

        List<TreeNodeAll> mDatas = new ArrayList<>();


    }
    @Override
    public void onLazyLoad() {

        initRvData();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    /**
     * Each of the three rows opens its own screen with textbook_id as a String under
     * "textbook_id"; a click goes on only when ClickUtil.isFastClick() returns true.
     */
    @OnClick({R.id.my_member_co
            , R.id.my_member_error
            , R.id.my_member_record })
    public void setmView(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.my_member_error:

                if (ClickUtil.isFastClick()) {
                    bundle=new Bundle();
                    bundle.putSerializable("textbook_id",textbook_id+"");
                    IntentUtils.openActivity(getContext(), MyWrongActivity.class,bundle);
                }
                break;

            case R.id.my_member_co:

                if (ClickUtil.isFastClick()) {
                    bundle=new Bundle();
                    bundle.putSerializable("textbook_id",textbook_id+"");
                    IntentUtils.openActivity(getContext(), MyCollectActivity.class,bundle);
                }
                break;

            case R.id.my_member_record:

                if (ClickUtil.isFastClick()) {
                    bundle=new Bundle();
                    bundle.putSerializable("textbook_id",textbook_id+"");
                    IntentUtils.openActivity(getContext(), PracticeRecordsActivity.class,bundle);
                }
                break;


        }
    }


    private void initRvData() {

    }



    private void practiceList(String textbook_id) {
        // Dismissed when the answer or the error arrives.
        OtherDialogMaker.showProgressDialog(getContext(), "加载中", true).create();
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getPracticeList(textbook_id), bindToLifecycle(), new ObserverResponseListener<List<TreeNodeAll>>() {
            @Override
            public void onNext(List<TreeNodeAll> treeNodeAllList) {
                OtherDialogMaker.dismissProgressDialog();
                // Rebuilds each node from five fields (id, pid, name, answer, total), so no other
                // field of the received nodes reaches the tree.
                List<TreeNodeAll> mDatas=new ArrayList<>();
                for (int i = 0; i < treeNodeAllList.size(); i++) {
                    TreeNodeAll bean = new TreeNodeAll();

                    bean.setId(treeNodeAllList.get(i).getId());
                    bean.setPid(treeNodeAllList.get(i).getPid());
                    bean.setName(treeNodeAllList.get(i).getName());
                    bean.setAnswer(treeNodeAllList.get(i).getAnswer());
                    bean.setTotal(treeNodeAllList.get(i).getTotal());
                    mDatas.add(bean);



                }
                // The order handed to the tree view is random and changes on every load.
                Collections.shuffle(mDatas);

                // A node tap stores its name under "tiku_name" and opens the answer screen with
                // the name under "anwername" and the node id under "text_book_id".
                tree_list_view_one.init(mDatas, new TreeAllAdapter.OnNodeClickListener() {
                    @Override
                    public void onNodeClicked(TreeNodeAll node, String anwername) {
                        if (ClickUtil.isFastClick()) {
                            UserBeanCacheHelper.saveString("tiku_name",""+node.getName());

                            Bundle bundle=new Bundle();
                            bundle.putSerializable("anwername",""+node.getName());
                            bundle.putSerializable("text_book_id",""+node.getId());
                            IntentUtils.openActivity(getContext(), AnwerActivity.class,bundle);

                        }


                    }
                });

            }

            @Override
            public void onFail(String message) {
                OtherDialogMaker.dismissProgressDialog();
                // Unlike onError, onFail passes on to the base listener after closing the dialog.
                super.onFail(message);
            }

            @Override
            public void onError(Throwable e) {
                OtherDialogMaker.dismissProgressDialog();
            }
        }, false);

    }



    /**
     * Fills four text views from the statistics response; each is set only when its value's text
     * is non-empty, and a failed request is ignored, leaving the previous text.
     */
    private void getStatistical(String textbook_id){
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getPracticeStatistical(textbook_id), bindToLifecycle(), new ObserverResponseListener<PracticeRsp>() {
            @Override
            public void onNext(PracticeRsp practiceRsp) {

                LogUtil.d(" 练习统计："+practiceRsp);

                //总题数

                if (!TextUtils.isEmpty(""+practiceRsp.getPractise_total())){
                    zuti_num.setText(""+practiceRsp.getPractise_total());


                }

                //已做题数
                if (!TextUtils.isEmpty(""+practiceRsp.getUser_question_total())){
                    yizuo_tishu.setText(""+practiceRsp.getUser_question_total());


                }
                //总做题数
                if (!TextUtils.isEmpty(""+practiceRsp.getUser_question_total())){
                    // sure_correct shows the done count only until the accuracy block below
                    // overwrites it in the same call.
                    sure_correct.setText(""+practiceRsp.getUser_question_total());


                }
                //正确率
                if (!TextUtils.isEmpty(""+practiceRsp.getRight_total())){

                    // Accuracy is right / done, rounded half up to 2 decimals, then times 100:
                    // right 7 and done 9 give 0.78, then "78.00", shown as "78%". Dividing by zero
                    // throws, so the text stays "0" and shows "0%".
                    String correct_percentage="0";
                    try {
                        //保留2位小数，4 为 ROUND_HALF_UP
                        correct_percentage=new BigDecimal(practiceRsp.getRight_total()).divide(new BigDecimal(practiceRsp.getUser_question_total()), 2, 4).multiply(new BigDecimal(100)).toString();
                    }catch (Exception e){

                    }


                    // Keeps only the integer part and caps it at 100: 12 right of 9 done gives
                    // 1.33, then "133.00", shown as "100%".
                    if(correct_percentage.contains(".")){
                        String substring = correct_percentage.substring(0, correct_percentage.indexOf("."));
                        if (Integer.valueOf(substring)>=100){
                            sure_correct.setText("100%");
                        }else {
                            sure_correct.setText(substring+"%");
                        }
                    }else {
                        sure_correct.setText(correct_percentage+"%");
                    }


                }
                //完成度
                if (!TextUtils.isEmpty(""+practiceRsp.getUser_question_total())){
                    // Completion is done / question total with the same rounding: done 30 of 120
                    // gives 0.25, then "25.00", shown as "25%" above the 已完成 line; a zero total
                    // leaves "0".
                    String finish_percentage="0";
                    try {
                        //保留2位小数，4 为 ROUND_HALF_UP
                        finish_percentage=new BigDecimal(practiceRsp.getUser_question_total()).divide(new BigDecimal(practiceRsp.getQuestion_total())
                                , 2, 4).multiply(new BigDecimal(100)).toString();
                    }catch (Exception e){
                    }
                    if(finish_percentage.contains(".")){
                        String substring = finish_percentage.substring(0, finish_percentage.indexOf("."));
                        if (Integer.valueOf(substring)>=100){
                            the_degree.setText("100%\n已完成");
                        }else {
                            the_degree.setText(substring+"%\n已完成");
                        }
                    }else {
                        the_degree.setText(finish_percentage+"%\n已完成");
                    }






                }

            }

            @Override
            public void onError(Throwable e) {

            }
        }, false);

    }


    /**
     * Each resume sends both requests again with the stored textbook_id, so returning from the
     * answer or list screens rebuilds the tree and refreshes the figures, and the progress dialog
     * shows each time.
     */
    @Override
    public void onResume() {

        practiceList(textbook_id);
        getStatistical(textbook_id);

        super.onResume();
    }

}
