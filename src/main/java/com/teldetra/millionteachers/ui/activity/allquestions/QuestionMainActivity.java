/*
 * Shows a paged list of questions for a subject that the user picks in two steps. On init it
 * fetches every subject once, takes the top-level ones (pid "0") as main subjects and the children
 * of the chosen main subject as sub-subjects, selects the first of each and loads page one. Two
 * picker dialogs change the main subject or the sub-subject, and both reset paging. The shared
 * fields page, more and subjectid drive moldMainList, which replaces or appends list items;
 * pull-to-refresh, load-more, a String EventBus event and onResume all call it again.
 */
package com.teldetra.millionteachers.ui.activity.allquestions;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.AllQuestionAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ChooseSubRsp;
import com.teldetra.millionteachers.ui.bean.QuestionMainListRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.picker.DataPickerDialog;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionMainActivity extends BaseActivity {

    @BindView(R.id.subject_zhu)
    TextView subject_zhu;

    @BindView(R.id.subject_xueduan)
    TextView subject_xueduan;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inflated without being attached; it is handed to the adapter when a response holds no items.
     */
    View emptyView;
    TextView rightButton;

    private Dialog chooseDialog;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AllQuestionAdapter mAdapter;
    /**
     * Null until the first list response creates it; the adapter is built on this same list
     * object.
     */
    private List<QuestionMainListRsp.ListBean> mList;


    ChooseSubRsp subjectBeansone;
    /**
     * Top-level subjects only; index order matches the labels in list.
     */
    List<ChooseSubRsp.SubjectBean> subjectBeans;
    /**
     * Every subject returned by the server, used to find the children of a main subject.
     */
    List<ChooseSubRsp.SubjectBean> allsubjectBeans;
    /**
     * Children of the currently chosen main subject, in the same order as the labels in listtwo.
     */
    List<ChooseSubRsp.SubjectBean> subjectBeanstwo;

    /**
     * Id of the chosen sub-subject as a string; every list request filters by it.
     */
    String subjectid;


    private List<String> list = new ArrayList<>();
    private List<String> listtwo = new ArrayList<>();


    /**
     * page is 1-based and pagnumber is the number of items asked for per page.
     */
    private int page=1;
    private int pagnumber=8;

    /**
     * Holds rsp.getTotal() and is compared with page*pagnumber, so it works as a total item count:
     * with 20 items, page 2 gives 16 < 20 and page 3 is loaded, while page 3 gives 24 and loading
     * stops.
     */
    private int totalpagecount;

    // true while appending a further page instead of replacing the list
    private boolean more;


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_question;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        getIntent();

        // Registration lets onEvent receive posted Strings; onDestroy unregisters.
        EventBus.getDefault().register(this);
        getDefaultAddress();
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setText("历年真题");
        title_self_title.setVisibility(View.VISIBLE);

        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);

        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightButton = findViewById(R.id.right_button);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mList is still null here. The first page-1 response replaces this adapter with one that
        // uses item_question_list.
        mAdapter = new AllQuestionAdapter(R.layout.item_moldseries_list, mList);

        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setAdapter(mAdapter);
        initRefreshLayout();
    }
    private void initRefreshLayout() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Refresh always starts over at page 1 in replace mode. The spinner is closed at
                // once, without waiting for the response.
                page = 1;
                more = false;
                refreshLayout.finishRefresh();
                moldMainList(subjectid);
                mAdapter.notifyDataSetChanged();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (page*pagnumber < totalpagecount) {
                    page++;
                    moldMainList(subjectid);
                    // Marks the next response to be appended to mList rather than replacing it.
                    more = true;
                } else {
                    more = false;
                    ToastUtils.showShortToast("没有更多了");
                    refreshLayout.finishLoadMore();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {

            }
            super.handleMessage(message);
        }
    };

    @OnClick({R.id.subject_zhu, R.id.subject_xueduan})
    public void setmView(View view) {
        switch (view.getId()) {
            case R.id.subject_zhu:
                showChooseDialog();
                break;
            case R.id.subject_xueduan:
                showChooseDialogtwo();
                break;
        }
    }

    private void showChooseDialog() {
        // Subjects arrive asynchronously, so before the first response there is nothing to pick
        // and no dialog opens.
        if (subjectBeans == null) {
            return;
        }
        list.clear();
        for (int x = 0; x < subjectBeans.size(); x++) {
            list.add(subjectBeans.get(x).getName());
        }
        chooseDialog = new DataPickerDialog.Builder(
                QuestionMainActivity.this).setData(list).setSelection(0).setTitle("取消")
                .setctxtitle("请选择类型")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        page = 1;
                        more = false;
                        Log.d("打印",""+data);
                        subject_zhu.setText(data+"  ");
                        // position indexes subjectBeans directly because list was filled from it
                        // in the same order.
                        Log.d("打印",""+subjectBeans.get(position).getId());

                        subjectBeansone = new ChooseSubRsp();
                        subjectBeanstwo = new ArrayList<>();

                        // collect the sub-subjects of the chosen main subject
                        for (int i = 0; i < allsubjectBeans.size(); i++) {
                            // Both ids are turned into strings before comparing, so pid and id
                            // match by text whatever their declared types are.
                            if (("" + allsubjectBeans.get(i).getPid()).equals("" + subjectBeans.get(position).getId())) {
                                ChooseSubRsp.SubjectBean newSelsect = allsubjectBeans.get(i);
                                subjectBeanstwo.add(newSelsect);
                            }
                        }
                        // A list is only requested when the chosen main subject has sub-subjects.
                        // Its first sub-subject then becomes subjectid, so refresh, paging and
                        // onResume ask for it too.
                        if(subjectBeanstwo!=null&&!subjectBeanstwo.isEmpty()&&subjectBeanstwo.size()>0){
                            LogUtil.d("显示："+ subjectBeanstwo.get(0).getId());
                            subjectid = ""+ subjectBeanstwo.get(0).getId();
                            subject_xueduan.setText(subjectBeanstwo.get(0).getName() + "  ");

                            moldMainList(""+subjectBeanstwo.get(0).getId());
                        }

                        // listtwo is rebuilt even when no sub-subjects were found; the second
                        // picker then shows no entries while subjectid keeps its earlier value.
                        listtwo.clear();
                        for (int i = 0; i < subjectBeanstwo.size(); i++) {
                            listtwo.add(subjectBeanstwo.get(i).getName());
                        }

                    }
                    @Override
                    public void onCancel() {
                    }
                }).create();
        chooseDialog.show();
    }

    /**
     * Uses the labels built by the last main-subject choice or by the initial load.
     */
    private void showChooseDialogtwo() {
        chooseDialog = new DataPickerDialog.Builder(
                QuestionMainActivity.this).setData(listtwo).setSelection(0).setTitle("取消")
                .setctxtitle("请选择类型")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        page = 1;
                        more = false;
                        Log.d("打印",""+data);
                        subject_xueduan.setText(data+"  ");
                        // position maps back into subjectBeanstwo because listtwo holds the names
                        // in the same order.
                        subjectid = ""+subjectBeanstwo.get(position).getId();
                        moldMainList(subjectid);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
        chooseDialog.show();
    }

    private void getDefaultAddress() {
        // Runs once from init. The response fills the main-subject and sub-subject lists and
        // triggers the first list load.
        BaseModel.subscribe(QuestionMainActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class).subject_exam(0,"0"), bindToLifecycle(), new ObserverResponseListener<ChooseSubRsp>() {
            @Override
            public void onNext(ChooseSubRsp data) {
                OtherDialogMaker.dismissProgressDialog();

                allsubjectBeans = data.getSubject();


                subjectBeansone = new ChooseSubRsp();
                subjectBeans = new ArrayList<>();

                // top-level subjects have pid "0"
                for (int i = 0; i < data.getSubject().size(); i++) {
                    // Top-level subjects are those whose pid reads "0" as text.
                    if (("" + data.getSubject().get(i).getPid()).equals("0")) {
                        ChooseSubRsp.SubjectBean newSelsect = data.getSubject().get(i);
                        subjectBeans.add(newSelsect);
                    }
                }

                if (subjectBeans != null && !subjectBeans.isEmpty() && subjectBeans.size() > 0) {
                    subject_zhu.setText(subjectBeans.get(0).getName() + " ");

                    subjectBeansone = new ChooseSubRsp();
                    subjectBeanstwo = new ArrayList<>();

                    // Collects the children of the first main subject, which becomes the initial
                    // selection.
                    for (int i = 0; i < allsubjectBeans.size(); i++) {
                        if (("" + allsubjectBeans.get(i).getPid()).equals("" + subjectBeans.get(0).getId())) {
                            ChooseSubRsp.SubjectBean newSelsect = allsubjectBeans.get(i);
                            subjectBeanstwo.add(newSelsect);
                        }

                    }

                    if (subjectBeanstwo != null && !subjectBeanstwo.isEmpty()&&subjectBeanstwo.size()>0) {
                        subject_xueduan.setText(subjectBeanstwo.get(0).getName() + "  ");
                        // The id is passed directly, so the request does not depend on subjectid
                        // being set first.
                        moldMainList(""+subjectBeanstwo.get(0).getId());
                        subjectid = ""+ subjectBeanstwo.get(0).getId();
                    }
                    for (int i = 0; i < subjectBeanstwo.size(); i++) {
                        listtwo.add(subjectBeanstwo.get(i).getName());
                    }
                }

            }
            @Override
            public void onError(Throwable e) {
            }
        }, false);
    }

    /**
     * The parameter shadows the subjectid field; page and pagnumber are read from the fields when
     * the request is built.
     */
    private void moldMainList(String subjectid){
        BaseModel.subscribe(QuestionMainActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class).questionList(subjectid,page,pagnumber), bindToLifecycle(), new ObserverResponseListener<QuestionMainListRsp>() {
            @Override
            public void onNext(QuestionMainListRsp rsp) {

                // Stored on every response so that the load-more check sees the latest total.
                totalpagecount=rsp.getTotal();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (rsp.getList()!=null&&!rsp.getList().isEmpty()){

                    // In replace mode the items are copied in fresh. On page 1 a new layout
                    // manager, adapter and empty view are installed, so the adapter created in
                    // init is discarded.
                    if (!more) {
                        mList.clear();
                        for (int i = 0; i < rsp.getList().size(); i++) {
                            mList.add(rsp.getList().get(i));
                        }
                        if(page==1){
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(QuestionMainActivity.this));
                            mAdapter = new AllQuestionAdapter(R.layout.item_question_list, mList);

                            emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty, (ViewGroup) mRecyclerView.getParent(), false);
                            mRecyclerView.setAdapter(mAdapter);
                        }

                    } else {
                        // Append mode adds the new page after the existing items and refreshes the
                        // adapter.
                        mList.addAll(rsp.getList());
                        mAdapter.notifyDataSetChanged();
                        mAdapter.notifyLoadMoreToLoading();
                    }

                }else {
                    // A missing or empty list clears mList in either mode and shows emptyView.
                    mList.clear();
                    mAdapter.setEmptyView(emptyView);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Errors are ignored and the list stays as it was.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
    @Subscribe
    public void onEvent(String event) {
        // ""+event turns null into "null", so the check passes for every posted String. The reload
        // uses the current page and more without resetting them.
        if (!TextUtils.isEmpty("" + event)) {
            moldMainList(subjectid);
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onResume() {
        // Reloads the first page on every resume using the current subjectid.
        page = 1;
        more = false;
        moldMainList(subjectid);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so that the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }



}
