/*
 * Shows one recite question bank: its statistics and a tree of its chapters, with the bank id and
 * title taken from intent extras. getStatistical fills four counters, and practiceList shows a
 * progress dialog, fetches the tree nodes, copies each into a new TreeNodeAllOne and hands the
 * list to the tree view. Clicking a node stores its id in UserBeanCacheHelper and opens
 * ReciteAnswerActivity, and the right title button opens ReciteColletActivity for the bank. Both
 * requests run in init and again in onResume, so the counters and tree are refetched each time the
 * screen comes back into view.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ReciteStatisRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.widget.treeall.other.TreeAllAdapterOne;
import com.teldetra.millionteachers.widget.treeall.other.TreeAllListViewOne;
import com.teldetra.millionteachers.widget.treeall.other.TreeNodeAllOne;

import java.util.ArrayList;
import java.util.List;

/**
 * 背题
 * */
public class ExaminationSiteReciteDetailsActivity extends BaseActivity {

    @BindView(R.id.tree_list_view_one)
    TreeAllListViewOne tree_list_view_one;
    @BindView(R.id.zuti_num)
    TextView zuti_num;
    @BindView(R.id.yizuo_tishu)
    TextView yizuo_tishu;
    @BindView(R.id.sure_correct)
    TextView sure_correct;
    @BindView(R.id.default_jb)
    TextView default_jb;
    @BindView(R.id.tv_my_all_cleand)
    TextView tv_my_all_cleand;
    /**
     * The "" defaults are overwritten in init by getStringExtra, which returns null when the extra
     * is absent.
     */
    String recite_textbook_id = "";
    String recite_name = "";

    @Override
    public void init() {
        getIntent();
        //题库ID
        recite_textbook_id = getIntent().getStringExtra("recite_textbook_id");
        recite_name=getIntent().getStringExtra("recite_name");
        getStatistical(recite_textbook_id);
        practiceList(recite_textbook_id);
        TextView textView = (TextView) findViewById(R.id.title_self_title);
        // Concatenating with "" turns a missing title into the text "null" instead of passing null
        // to setText.
        textView.setText(""+recite_name);
        textView.setVisibility(View.VISIBLE);
        // Caps the title's width at about ten ems so a long bank name does not crowd the title
        // bar.
        textView.setMaxEms(10);
        ImageView back = (ImageView) findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView buton_same= (TextView) findViewById(R.id.right_button);
        buton_same .setVisibility(View.VISIBLE);
        buton_same.setText("我的收藏");
        buton_same.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collection screen opens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()){
                    Bundle bundle = new Bundle();
                    // The id is passed as a String, so an absent id arrives as "null".
                    bundle.putSerializable("recite_textbook_id",""+recite_textbook_id);
                    IntentUtils.openActivity(ExaminationSiteReciteDetailsActivity.this, ReciteColletActivity.class, bundle);
                }
            }
        });
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_recitederails;
    }

    private void practiceList(String recite_textbook_id) {
        // The dialog is dismissed in both onNext and onError, so it closes whether the request
        // succeeds or fails.
        OtherDialogMaker.showProgressDialog(this, "加载中", true).create();
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .getReciteList(recite_textbook_id ),
                bindToLifecycle(), new ObserverResponseListener<List<TreeNodeAllOne>>() {
                    @Override
                    public void onNext(List<TreeNodeAllOne> rsp) {
                        OtherDialogMaker.dismissProgressDialog();
                        // Each node is copied field by field, carrying over only id, pid, name,
                        // recite_total and total, and the copies go to the tree view instead of
                        // the response objects.
                        final List<TreeNodeAllOne> list = new ArrayList<>();
                        for (int i = 0; i < rsp.size(); i++) {
                            TreeNodeAllOne bean = new TreeNodeAllOne();
                            bean.setId(rsp.get(i).getId());
                            bean.setPid(rsp.get(i).getPid());
                            bean.setName(rsp.get(i).getName());

                            bean.setRecite_total(rsp.get(i).getRecite_total());
                            bean.setTotal(rsp.get(i).getTotal());
                            // index records the node's 0-based position in the response order,
                            // e.g. the third node gets 2.
                            bean.setIndex(i);
                            list.add(bean);

                        }
                            tree_list_view_one.init( list, new TreeAllAdapterOne.OnNodeClickListener() {
                                @Override
                                public void onNodeClicked(TreeNodeAllOne clickNode, String id) {
                                    if (ClickUtil.isFastClick()){

                                        // The clicked node's id is both cached under
                                        // "recite_answertextbook_id" and passed in the bundle, so
                                        // ReciteAnswerActivity can get it from either source.
                                        UserBeanCacheHelper.saveString("recite_answertextbook_id", ""+clickNode.getId());

                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("recite_answername",""+clickNode.getName());
                                        bundle.putSerializable("recite_answertextbook_id",""+clickNode.getId());
                                        IntentUtils.openActivity(ExaminationSiteReciteDetailsActivity.this, ReciteAnswerActivity.class, bundle);
                                        }
                                }

                            });
                    }

                    @Override
                    public void onError(Throwable e) {
                        OtherDialogMaker.dismissProgressDialog();
                    }
                }, false);

    }

    private void getStatistical(String recite_textbook_id) {

        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .getReciteStatistical(recite_textbook_id),
                bindToLifecycle(), new ObserverResponseListener<ReciteStatisRsp>() {
                    @Override
                    public void onNext(ReciteStatisRsp rsp) {
                        // Each counter is skipped only when its value's string form is empty; a
                        // null value still passes and shows as "null".
                        if (!TextUtils.isEmpty(""+rsp.getTotal())){
                            zuti_num.setText(""+rsp.getTotal());//总题数
                        }
                        if (!TextUtils.isEmpty(""+rsp.getRecite_total())){
                            yizuo_tishu.setText(""+rsp.getRecite_total());//已做总数
                        }
                        if (!TextUtils.isEmpty(""+rsp.getRecite_like_total())){
                            sure_correct.setText(""+rsp.getRecite_like_total());//我的收藏
                        }
                        if (!TextUtils.isEmpty(""+rsp.getRight_rate())){
                            default_jb.setText(""+rsp.getRight_rate());//正确率
                        }
                    }

                    // Errors are ignored, so the counters keep whatever text they showed before.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, false);

    }
    @Override
    protected void onResume() {
        // Both requests are reissued on every resume, so counts and the tree reflect answers or
        // collection changes made on the screens this one opens.
        getStatistical(recite_textbook_id);
        practiceList(recite_textbook_id);
        super.onResume();
    }
}
