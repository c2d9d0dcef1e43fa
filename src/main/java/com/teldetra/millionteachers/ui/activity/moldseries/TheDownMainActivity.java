/*
 * Shows a paged list of mock exams filtered by a subject chosen in two levels. On startup it
 * fetches all subjects and treats those whose pid is "0" as the first level. It then selects the
 * first of these and that subject's first child, and loads page 1 for the child's id into a
 * CountDownAdapter. Two picker dialogs change the first-level and second-level choices, and both
 * set subjectid and reload. Pull-to-refresh, onResume and any non-empty String posted on EventBus
 * reset page and more and then reload. Load-more advances page, and the response handler then
 * appends instead of replacing.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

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
import com.teldetra.millionteachers.ui.adapter.CountDownAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ChooseSubRsp;
import com.teldetra.millionteachers.ui.bean.MoldMainListRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.XLinearLayoutManager;
import com.teldetra.millionteachers.widget.picker.DataPickerDialog;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TheDownMainActivity extends BaseActivity {


    @BindView(R.id.subject_xueduan)
    TextView subject_xueduan;
    @BindView(R.id.subject_zhu)
    TextView subject_zhu;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Looked up by hand in init rather than bound, because it belongs to the shared title bar.
     */
    TextView rightButton;

    //是否为加载更多
    private boolean more;
    //总数据条数
    private int totalpagecount;

    /**
     * Holds whichever picker dialog was built last; each picker method replaces it.
     */
    private Dialog chooseDialog;
    //专业所有数据赋值
    List<ChooseSubRsp.SubjectBean> allsubjectBeans;

    /**
     * First-level subjects only (pid "0"), in server order; a position in the first picker indexes
     * straight into this list.
     */
    List<ChooseSubRsp.SubjectBean> subjectBeans;
    ChooseSubRsp subjectBeansone;

    /**
     * Children of the currently chosen first-level subject, kept in the same order as listtwo so
     * that one picker position indexes both.
     */
    List<ChooseSubRsp.SubjectBean> subjectBeanstwo;

    /**
     * Display names for the two pickers: list mirrors subjectBeans and listtwo mirrors
     * subjectBeanstwo.
     */
    private List<String> list = new ArrayList<>();
    private List<String> listtwo = new ArrayList<>();
    //传递专业和学段 ID
    String subjectid;

    private CountDownAdapter mAdapter;
    private List<MoldMainListRsp.ListBean> mList;

    /**
     * 1-based page number sent with each list request; pagnumber is the page size of 8 items.
     */
    private int page = 1;
    private int pagnumber = 8;

    /**
     * Handed to the adapter by moldMainList when a response carries no items.
     */
    View emptyView;
    @Override
    public void init() {
        // Binding must come first, because the steps below use subject_zhu, refreshLayout and
        // mRecyclerView.
        ButterKnife.bind(this);
        getIntent();

        // Registered here and unregistered in onDestroy, so onEvent receives String posts only
        // during that span.
        EventBus.getDefault().register(this);

        //专业学段选择初始化
        getDefaultAddress();
        TextView textView = findViewById(R.id.title_self_title);
        textView.setText("模考大赛");
        textView.setVisibility(View.VISIBLE);
        ImageView back = findViewById(R.id.img_mycash_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        rightButton = findViewById(R.id.right_button);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("我的模考");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen opens only when ClickUtil.isFastClick() returns true for this
                // tap.
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(TheDownMainActivity.this, TheMoldseriesActivity.class);
                }


            }
        });
        XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CountDownAdapter();
        // Inflated against the RecyclerView's parent to get layout params, but not attached to it.
        emptyView = getLayoutInflater().inflate(R.layout.moldmain_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setAdapter(mAdapter);

        initRefreshLayout();
    }

    //下拉刷新 加载
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));//指定为经典Header
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//指定为经典Footer
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                // Resetting more and page makes the response replace the adapter data with page 1
                // instead of appending to it.
                more = false;

                page = 1;
                refreshLayout1.finishRefresh();
                moldMainList(subjectid);
                mAdapter.notifyDataSetChanged();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                // totalpagecount is the server's total item count, so this tests whether items
                // remain beyond the pages already shown. With 20 items and 8 per page, at page 2
                // the test is 16 < 20, so page 3 is fetched. At page 3 the test is 24 < 20, which
                // fails, and the toast is shown.
                if (page * pagnumber < totalpagecount) {
                    page++;
                    moldMainList(subjectid);
                    // more tells the response handler to append this page, and it lets onError
                    // step page back.
                    more = true;

                } else {
                    more = false;
                    ToastUtils.showShortToast("没有更多了");

                    refreshLayout1.finishLoadMore();
                }
                refreshLayout1.finishLoadMore();


            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so EventBus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.subject_zhu, R.id.subject_xueduan})
    public void setmView(View viewId) {
        // Both subject labels share this handler, and the view id decides which picker opens.
        switch (viewId.getId()) {
            case R.id.subject_zhu:
                showChooseDialog();
                break;
            case R.id.subject_xueduan:
                showChooseDialogtwo();
                break;

        }
    }

    //////////////////////////////专业开始/////////////////////////////////
    private void showChooseDialog() {
        // There is nothing to pick until getDefaultAddress has filled in the first-level subjects.
        if (subjectBeans == null) {
            return;
        }
        list.clear();
        for (int i = 0; i < subjectBeans.size(); i++) {
            list.add(subjectBeans.get(i).getName());
        }
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(0)
                .setTitle("取消")
                .setctxtitle("请选择类型")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        // Choosing a new subject restarts paging at page 1.
                        page = 1;
                        Log.d("打印", "" + data);
                        subject_zhu.setText(data + "  ");
                        Log.d("打印", "" + subjectBeans.get(position).getId());
                        // Starts as the first-level id; if the subject has children, the first
                        // child's id replaces it below.
                        subjectid = subjectBeans.get(position).getId() + "";
                        subjectBeansone = new ChooseSubRsp();
                        subjectBeanstwo = new ArrayList<>();

                        // Children are the subjects whose pid, as a string, equals the chosen
                        // subject's id as a string.
                        for (int i = 0; i < allsubjectBeans.size(); i++) {
                            if ((allsubjectBeans.get(i).getPid() + "").equals(subjectBeans.get(position).getId() + "")) {
                                subjectBeanstwo.add(allsubjectBeans.get(i));

                            }

                        }

                        // The list reloads only when a child exists, using the first child's id;
                        // otherwise subjectid keeps the parent id and no request is sent.
                        if (subjectBeanstwo != null && !subjectBeanstwo.isEmpty() && subjectBeanstwo.size() > 0) {
                            LogUtil.d("显示：" + subjectBeanstwo.get(0).getId());
                            subjectid = subjectBeanstwo.get(0).getId() + "";
                            subject_xueduan.setText(subjectBeanstwo.get(0).getName() + "  ");
                            moldMainList(subjectBeanstwo.get(0).getId() + "");

                        }

                        // listtwo is rebuilt from scratch so the second picker shows exactly the
                        // new choice's children, in subjectBeanstwo's order.
                        listtwo.clear();
                        for (int i = 0; i < subjectBeanstwo.size(); i++) {
                            listtwo.add(subjectBeanstwo.get(i).getName());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();

    }

    /**********************学段*******************************/
    private void showChooseDialogtwo() {
        // Opens over listtwo as it was last filled, either by getDefaultAddress or by the first
        // picker.
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(listtwo)
                .setSelection(0)
                .setTitle("取消")
                .setctxtitle("请选择类型")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        page = 1;
                        Log.d("打印", "" + data);
                        subject_xueduan.setText(data + "  ");
                        // position indexes subjectBeanstwo directly, which holds because listtwo
                        // was built from it in the same order.
                        subjectid = subjectBeanstwo.get(position).getId() + "";
                        moldMainList(subjectid);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }


    /**
     * Loads all subjects, picks the first first-level subject and its first child as the default
     * selection, and loads the exam list for that child.
     */
    private void getDefaultAddress() {

        BaseModel.subscribe(this,
                HttpMethods.getInstance()
                        .getApi(ServiceApi.class)
                        .subject_exam(0, "0"),
                bindToLifecycle(),
                new ObserverResponseListener<ChooseSubRsp>() {
                    @Override
                    public void onNext(ChooseSubRsp rsp) {
                        // The progress dialog is dismissed as soon as a response arrives, before
                        // any filtering.
                        OtherDialogMaker.dismissProgressDialog();

                        // The full flat list is kept so the first picker can later find the
                        // children of any first-level subject.
                        allsubjectBeans = rsp.getSubject();
                        subjectBeansone = new ChooseSubRsp();
                        subjectBeans = new ArrayList<>();


                        // A pid of "0", compared as a string, marks a first-level subject.
                        for (int i = 0; i < rsp.getSubject().size(); i++) {
                            if ((rsp.getSubject().get(i).getPid() + "").equals("0")) {
                                subjectBeans.add(rsp.getSubject().get(i));
                            }

                        }


                        if (subjectBeans != null && !subjectBeans.isEmpty() && subjectBeans.size() > 0) {

                            subject_zhu.setText(subjectBeans.get(0).getName() + " ");

                            subjectBeansone = new ChooseSubRsp();
                            subjectBeanstwo = new ArrayList<>();

                            // Uses the same parent/child match as the first picker, here for the
                            // first first-level subject.
                            for (int i = 0; i < allsubjectBeans.size(); i++) {
                                if ((allsubjectBeans.get(i).getPid() + "").equals(subjectBeans.get(0).getId() + "")) {
                                    subjectBeanstwo.add(allsubjectBeans.get(i));
                                }
                            }

                            if (subjectBeanstwo != null && !subjectBeanstwo.isEmpty() && subjectBeanstwo.size() > 0) {
                                subject_xueduan.setText(subjectBeanstwo.get(0).getName() + "  ");
                                // The request uses the child id directly; subjectid is set right
                                // after and is the value that later reloads reuse.
                                moldMainList(subjectBeanstwo.get(0).getId() + "");

                                subjectid = subjectBeanstwo.get(0).getId() + "";
                            }


                            // Fills the second picker's names in the same order as
                            // subjectBeanstwo.
                            for (int y = 0; y < subjectBeanstwo.size(); y++) {
                                listtwo.add(subjectBeanstwo.get(y).getName());
                            }
                        }


                    }

                    // If the subject request fails, subjectBeans stays null, so the first picker
                    // does not open and no list is loaded from here.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }


    /*************************模考列表*************************/
    private void moldMainList(String subjectId) {
        // Fetches one page for subjectId using the current page and pagnumber; the handler below
        // replaces or extends the adapter data depending on more.
        BaseModel.subscribe(getApplicationContext(),
                HttpMethods.getInstance()
                        .getApi(ServiceApi.class)
                        .moldMainList(subjectId, page, pagnumber),
                bindToLifecycle(),
                new ObserverResponseListener<MoldMainListRsp>() {
                    @Override
                    public void onNext(MoldMainListRsp rsp) {
                        // Stores the total item count that onLoadMore compares with page *
                        // pagnumber.
                        totalpagecount = rsp.getTotal();

                        if (rsp.getList() != null && !rsp.getList().isEmpty()) {
                            // more is cleared after appending so that a later reload replaces the
                            // data instead of appending.
                            if (more) {
                                mAdapter.addData(rsp.getList());
                                more = false;
                            } else {
                                mAdapter.setNewData(rsp.getList());
                            }

                        } else {
                            // A null or empty list clears the adapter and shows emptyView.
                            mAdapter.setNewData(rsp.getList());
                            //空view
                            mAdapter.setEmptyView(emptyView);
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes the page increment, so the next attempt asks
                        // for the same page again.
                        if (more) {
                            page--;
                            more = false;
                        }
                        ToastUtils.showShortToast("加载失败");
                    }
                }, false);
    }

    @Subscribe
    public void onEvent(String string) {
        // Only an empty string is skipped; the concatenation turns a null into "null", which
        // passes.
        if (!TextUtils.isEmpty(string + "")) {
            // The reload is posted to the handler rather than run inline, so it runs on the
            // handler's thread after the current work.
            mMyHandler.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    more = false;
                    moldMainList(subjectid);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Every resume reloads page 1 for the current subjectid, so returning from another screen
        // shows fresh data.
        mMyHandler.post(new Runnable() {
            @Override
            public void run() {
                //获取模考列表
                page = 1;
                more = false;
                moldMainList(subjectid);
            }
        });

        super.onResume();
    }

    /**
     * Created while the activity is constructed, so the handler is tied to that thread's looper,
     * and posted runnables run on that thread.
     */
    private MyHandler mMyHandler = new MyHandler(this);

    /**
     * Static, holding only a weak reference, so queued posts do not keep a finished activity from
     * being collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<TheDownMainActivity> activityWeakReference;

        public MyHandler(TheDownMainActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TheDownMainActivity activity = activityWeakReference.get();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_moldseries_thedown;

    }
}
