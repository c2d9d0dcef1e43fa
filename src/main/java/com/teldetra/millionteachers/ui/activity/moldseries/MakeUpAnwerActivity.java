/*
 * Runs a mock-exam retake screen that loads one exam's question list from the server and shows one
 * question per page in a horizontal paging RecyclerView. Answer events arrive over EventBus and
 * replace the answered-question map; a design question (classify 7) records page boundaries in
 * fields, which the page-change listener then uses to redirect swipes past the questions that
 * design question links to. Other events scroll the pager or open the answer-sheet activity with
 * request code 606, and a result code of 508 from that screen scrolls back to the chosen question.
 * Some state is also shared through static AppConstants lists and UserBeanCacheHelper keys. The
 * question list exists only after the request started from init succeeds, and the handlers that
 * index into it rely on that.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.MoldGuidePageDialog;
import com.teldetra.millionteachers.ondemand.view.NewMoldExitDialog;
import com.teldetra.millionteachers.ui.activity.brushtopic.RecyclerViewPager;
import com.teldetra.millionteachers.ui.adapter.MoldLayoutAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import com.teldetra.millionteachers.util.SpUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.XLinearLayoutManager;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 答题activity
 */


public class MakeUpAnwerActivity extends BaseActivity {


    @BindView(R.id.image_collect)
    ImageView image_collect;

    /**
     * Set to the retake status text in init; allmold_time is cleared there.
     */
    @BindView(R.id.mold_time)
    TextView mold_time;

    @BindView(R.id.allmold_time)
    TextView allmold_time;
    /**
     * Created in initViewPager and filled in the practice callback; the null check there relies on
     * initViewPager running before practice.
     */
    private MoldLayoutAdapter layoutAdapter;
    private RecyclerViewPager mRecyclerView;
    /**
     * Clicking this layout opens the answer sheet with the ids of the answered questions.
     */
    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;
    String anwerNanme;
    /**
     * Questions in page order, so a list index is a pager position; it stays null until a
     * non-empty server response arrives.
     */
    List<MoldPraticeTopRsp> myPratic;
    String examination_id;
    /**
     * Read from SpUtils; false means the guide dialog has not been accepted yet.
     */
    boolean isFirstOpenActivity = false;
    /**
     * Replaced by each answer event; its keys become the answered-id list sent to the sheet. The
     * initial empty map lets the sheet open with an empty list before any answer.
     */
    private Map<String, String> map = new LinkedHashMap<>();
    /**
     * Page index of the question whose id equals the design question's to_question_id; 0 means
     * unset, and the redirect check only scrolls to it when it is non-zero.
     */
    int morenmoldpostion = 0;
    /**
     * Page index of the last id in the design question's matching slice; while it is 0 the second
     * redirect branch in the page listener is skipped.
     */
    int endmoldpostion = 0;
    /**
     * Page index of the design (classify 7) question, taken from the event's pos.
     */
    int shejiPostiuon = 0;
    /**
     * Target question id carried by the last design-question event.
     */
    String myOneQuesid = "";
    /**
     * Page index matching the last id of the design question's final slice item; pages after it
     * scroll freely.
     */
    int allzijipostion = 0;

    @Override
    public void init() {
        //判断第一次打开模考
        isFirstOpenActivity = SpUtils.getBoolean(MakeUpAnwerActivity.this, "first_open_makeanswer");
        // The guide dialog shows until continuePlay stores true; exit leaves the flag unset, so
        // the guide appears again on the next open.
        if (!isFirstOpenActivity) {
            MoldGuidePageDialog dialog = new MoldGuidePageDialog(MakeUpAnwerActivity.this, new IsUseMobieNetwork() {
                @Override
                public void continuePlay() {
                    SpUtils.putBoolean(MakeUpAnwerActivity.this, "first_open_makeanswer", true);
                }

                @Override
                public void exit() {

                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        // Empties the shared slice-id list left from an earlier session; the nested checks amount
        // to clearing it only when it is non-null and non-empty.
        if (AppConstants.lunList != null) {
            if (!AppConstants.lunList.isEmpty()) {
                if (AppConstants.lunList.size() > 0) {
                    AppConstants.lunList.clear();
                }
            }
        }
        // Keeps the display awake for the whole exam.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding has to come before mold_time and anwer_dati are used below, or those fields
        // would still be null.
        ButterKnife.bind(this);
        //注册事件总线
        EventBus.getDefault().register(this);

        initViewPager();
        mold_time.setText("补考中");
        allmold_time.setText("");
        getIntent();
        // Read here and sent to the server request, and later forwarded to the answer sheet as a
        // string.
        examination_id = getIntent().getStringExtra("examination_id");

        //保存模考模块显示
        UserBeanCacheHelper.saveString("moldtype", "");
        //保存模考设计跳转启示边界
        UserBeanCacheHelper.saveString("sheji_bianjie", "null");
        //保存模考综合翻译题起始边界
        UserBeanCacheHelper.saveString("endpostion", "null");

        //请求模考信息
        practice(examination_id);

        // Title bar reuses shared ids: the title is set and shown, and the right button is hidden.
        TextView my_title_self_title = (TextView) findViewById(R.id.my_title_self_title);
        my_title_self_title.setText("模考大赛");
        my_title_self_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        // The back icon opens the same exit confirmation as the hardware back key; only
        // continuePlay finishes the activity.
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewMoldExitDialog dialog = new NewMoldExitDialog(MakeUpAnwerActivity.this, new IsUseMobieNetwork() {
                    @Override
                    public void continuePlay() {
                        finish();
                    }

                    @Override
                    public void exit() {

                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        //点击答题卡，跳转到答题卡
        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the question list has loaded do nothing.
                if (myPratic != null && !myPratic.isEmpty() && myPratic.size() > 0) {
                    //无论对错都要刷新
                    layoutAdapter.notifyresh();
                    //已答题
                    if (map != null) {
                        // Collects only the keys of the answered map, in the map's iteration
                        // order, and shares them both through AppConstants.acceptList and the
                        // intent.
                        List<String> list = new ArrayList<>();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            System.out.println("解除刷题：" + entry.getKey() + "对应的值为：>>>>" + entry.getValue());
                            list.add(entry.getKey().toString());
                        }
                        AppConstants.acceptList = list;
                        Intent i = new Intent(MakeUpAnwerActivity.this, MoldMakeUpSheetNewActivity.class);
                        i.putExtra("list", (Serializable) list);
                        i.putExtra("praticelist", (Serializable) myPratic);
                        i.putExtra("anwername", anwerNanme + "");
                        i.putExtra("examination_id", examination_id + "");
                        // Request code 606; onActivityResult tests only the result code 508, not
                        // this request code.
                        IntentUtils.startActivityForResult(MakeUpAnwerActivity.this, i, 606);
                    }
                }
            }
        });
    }

    /**
     * Sets up the horizontal pager, attaches the adapter and installs the listeners that redirect
     * swipes.
     */
    protected void initViewPager() {
        mRecyclerView = (RecyclerViewPager) findViewById(R.id.viewpager);
        XLinearLayoutManager llm = new XLinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5F);
        mRecyclerView.setTriggerOffset(0.5F);
        mRecyclerView.offsetChildrenHorizontal(1);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter also gets a reference to the pager itself.
        layoutAdapter = new MoldLayoutAdapter(MakeUpAnwerActivity.this, mRecyclerView);
        mRecyclerView.setAdapter(layoutAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        // Redirects swipes around the design question's linked pages. Example with sheji=5,
        // moren=9, end=12, allziji=15 and 20 pages: a forward swipe from 6 to 7 first scrolls to 5
        // and then to 9, so the later call wins and the user lands on 9; a backward swipe from 8
        // to 7 stays on 5.
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Refreshes the page that just became current.
                layoutAdapter.notifyItemChanged(newPosition);
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
                // First region: pages strictly between the design question and its jump target.
                if (newPosition > shejiPostiuon && newPosition < morenmoldpostion) {
                    mRecyclerView.scrollToPosition(shejiPostiuon);
                    if (newPosition == shejiPostiuon) {
                        //关闭滑动跳转到断句
                    } else {
                        if (newPosition > oldPosition) {
                            if (morenmoldpostion != 0) {
                                mRecyclerView.scrollToPosition(morenmoldpostion);
                            }
                        }
                    }
                } else if (endmoldpostion != 0 && newPosition > endmoldpostion) {
                    if (newPosition + 1 <= myPratic.size()) {
                        // Pages past allzijipostion are not redirected.
                        if (newPosition > allzijipostion) {

                        } else {
                            // Swiping backward into the region returns to the end of the slice.
                            if (oldPosition > newPosition) {
                                mRecyclerView.scrollToPosition(endmoldpostion);
                            } else {
                                // A forward swipe strictly inside the region jumps past
                                // allzijipostion, unless that is already the last page. Example:
                                // end=12, allziji=15, 20 pages, swipe 12 to 13 gives page 16; with
                                // 16 pages, 15+1 equals the size, so it goes back to 12.
                                if (newPosition > endmoldpostion && newPosition < allzijipostion) {
                                    if ((allzijipostion + 1) == myPratic.size()) {
                                        mRecyclerView.scrollToPosition(endmoldpostion);
                                    } else {
                                        mRecyclerView.scrollToPosition(allzijipostion + 1);
                                    }
                                } else {
                                    // This branch is only reached when newPosition equals
                                    // allzijipostion; an is_special value of 1 sends the user back
                                    // to the slice end, and any other value moves one page past.
                                    if (myPratic.get(newPosition).getIs_special() == 1) {
                                        //关闭滑动跳转到断句
                                        mRecyclerView.scrollToPosition(endmoldpostion);
                                    } else {
                                        mRecyclerView.scrollToPosition(allzijipostion + 1);
                                    }
                                }
                            }
                        }

                    }
                }
            }
        });

        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //请求模考题目
    private void practice(String examination_id) {
        OtherDialogMaker.showProgressDialog(MakeUpAnwerActivity.this, "加载中", true).create();
        BaseModel.subscribe(
                MakeUpAnwerActivity.this,
                HttpMethods.getInstance().getApi(ServiceApi.class).moldpratice(examination_id, 1, 1),
                bindToLifecycle(),
                new ObserverResponseListener<List<MoldPraticeTopRsp>>() {
                    @Override
                    public void onNext(List<MoldPraticeTopRsp> myPraticInfo) {
                        OtherDialogMaker.dismissProgressDialog();
                        if (myPraticInfo != null) {
                            if (!myPraticInfo.isEmpty()) {
                                //记录开始的时间
                                String start_time = DateUtils.getTime();
                                // Stores the load time as a timestamp string under start_time.
                                UserBeanCacheHelper.saveString("start_time", DateUtils.date2TimeStamp(start_time, "yyyy-MM-dd HH:mm:ss") + "");

                                if (layoutAdapter != null) {
                                    layoutAdapter.setDataList(myPraticInfo);
                                    // The only place myPratic is assigned; the adapter and the
                                    // field share the same list.
                                    myPratic = myPraticInfo;
                                    //保存全部题目集合
                                    AppConstants.allmold = myPraticInfo;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        OtherDialogMaker.dismissProgressDialog();
                        // The server message is only toasted when it is non-empty.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showShortToast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        OtherDialogMaker.dismissProgressDialog();
                        // Any transport error shows a generic load-failure toast.
                        ToastUtils.showShortToast("加载失败");
                    }
                }, false
        );
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mold_anwer;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so that events are no longer delivered to a finished activity.
        super.onDestroy();
        //注销事件总线
        EventBus.getDefault().unregister(this);
    }


    /**
     * 处理模考答题事件
     */
    @Subscribe
    public void onEvent(PlayMoldEventMsg msg) {
        // The map is replaced at once, but the navigation below runs 300 ms later on a Handler
        // bound to the Looper of the thread that delivered the event.
        map = msg.getMsg();
        //延迟300毫秒
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Design question: records the target page and the slice boundaries that the page
                // listener uses.
                if (msg.getClassify() == 7) {
                    //设计题：记录跳转位置和边界
                    if (!TextUtils.isEmpty(msg.getTo_question_id() + "")) {
                        myOneQuesid = msg.getTo_question_id();
                        shejiPostiuon = msg.getPos();
                        int morenmoldpostion1 = 0;
                        // The loop keeps the last matching index; if no id matches, the target
                        // stays 0 and the redirects that need a non-zero value are skipped.
                        for (int i = 0; i < myPratic.size(); i++) {
                            String chuXianID = myPratic.get(i).getId() + "";
                            if (msg.getTo_question_id().equals(myPratic.get(i).getId() + "")) {
                                morenmoldpostion1 = i;
                            }
                        }
                        morenmoldpostion = morenmoldpostion1;
                        //保存模考模块显示
                        UserBeanCacheHelper.saveString("moldtype", morenmoldpostion + "");
                        LogUtil.d("打印设计题跳转：" + morenmoldpostion1);
                        LogUtil.d("打印设计题跳转ID：" + myOneQuesid);
                        LogUtil.d("打印设计题ID：" + shejiPostiuon);
                        //通过得到的id去找对应的模考中的题目
                        mRecyclerView.scrollToPosition(morenmoldpostion1);


                        //第一个message为设计题返回过来，第二个flag为最后一个切片的断句ID
                        List<String> list = new ArrayList<>();
                        String flag = "";
                        //找到以该ID开头的切片，记录其全部ID及最后一个ID
                        for (int j = 0; j < myPratic.get(msg.getPos()).getItem().size(); j++) {
                            if (myPratic.get(msg.getPos()).getItem().get(j).getTo_question_id().get(0).equals(myOneQuesid)) {
                                LogUtil.d("打印最后个ID：" + myPratic.get(msg.getPos()).getItem().get(j).getTo_question_id().get(myPratic.get(msg.getPos()).getItem().get(j).getTo_question_id().size() - 1));
                                flag = myPratic.get(msg.getPos()).getItem().get(j).getTo_question_id().get(myPratic.get(msg.getPos()).getItem().get(j).getTo_question_id().size() - 1);
                                for (int k = 0; k < myPratic.get(msg.getPos()).getItem().get(j).getTo_question_id().size(); k++) {
                                    list.add(myPratic.get(msg.getPos()).getItem().get(j).getTo_question_id().get(k));

                                    AppConstants.lunList = list;
                                }
                            }
                        }
                        //设计题最后一个切片
                        if (myPratic.get(shejiPostiuon).getItem() != null && !myPratic.get(shejiPostiuon).getItem().isEmpty() && myPratic.get(shejiPostiuon).getItem().size() > 0) {
                            if (myPratic.get(shejiPostiuon).getItem().get(myPratic.get(shejiPostiuon).getItem().size() - 1).getTo_question_id() != null &&
                                    !myPratic.get(shejiPostiuon).getItem().get(myPratic.get(shejiPostiuon).getItem().size() - 1).getTo_question_id().isEmpty() && myPratic.get(shejiPostiuon).getItem().get(myPratic.get(shejiPostiuon).getItem().size() - 1).getTo_question_id().size() > 0) {
                                LogUtil.d("打印设计题最好最后个ID：" + myPratic.get(msg.getPos()).getItem().get(myPratic.get(shejiPostiuon).getItem().size() - 1).getTo_question_id().get(myPratic.get(msg.getPos()).getItem().get(myPratic.get(shejiPostiuon).getItem().size() - 1).getTo_question_id().size() - 1));
                                int tiaoZhuanID = 0;
                                for (int i = 0; i < myPratic.size(); i++) {
                                    if (myPratic.get(msg.getPos()).getItem().get(myPratic.get(shejiPostiuon).getItem().size() - 1).getTo_question_id().get(myPratic.get(msg.getPos()).getItem().get(myPratic.get(shejiPostiuon).getItem().size() - 1).getTo_question_id().size() - 1).equals(myPratic.get(i).getId() + "")) {
                                        tiaoZhuanID = i;
                                    }
                                }
                                allzijipostion = tiaoZhuanID;
                                LogUtil.d("打印设计题最好最后个ID：" + allzijipostion);
                                UserBeanCacheHelper.saveString("sheji_bianjie", allzijipostion + "");
                            }
                        }

                        //找翻译题+断句题的最后一题
                        int xhfyID = 0;
                        // Finds the page whose id equals flag and stores it as endmoldpostion
                        // (also under endpostion); no match leaves 0, which turns off the second
                        // redirect region.
                        for (int k = 0; k < myPratic.size(); k++) {
                            String chuXianID = "" + myPratic.get(k).getId();
                            if (flag.equals(myPratic.get(k).getId() + "")) {
                                xhfyID = k;
                            }
                        }
                        endmoldpostion = xhfyID;
                        LogUtil.d("打印设计题最后ID：" + xhfyID);
                        UserBeanCacheHelper.saveString("endpostion", xhfyID + "");
                    }

                } else if (msg.getClassify() == 9999) {
                    int chongxinshejiID = 0;
                    for (int i = 0; i < myPratic.size(); i++) {
                        if (myPratic.get(i).getClassify() == 7) {
                            chongxinshejiID = i;
                        }
                    }
                    LogUtil.d("打印重新设计题：" + chongxinshejiID);
                    mRecyclerView.scrollToPosition(chongxinshejiID);
                } else {
                    //说明已经是最后一个了
                    if (Integer.valueOf(msg.getPos() + "") == myPratic.size() - 1) {
                        if (map != null) {
                            List<String> list = new ArrayList<>();
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                list.add(entry.getKey().toString());
                            }
                            AppConstants.acceptList = list;
                            Intent i = new Intent(MakeUpAnwerActivity.this, MoldMakeUpSheetNewActivity.class);
                            i.putExtra("list", (Serializable) list);
                            i.putExtra("praticelist", (Serializable) myPratic);
                            i.putExtra("anwername", anwerNanme + "");
                            i.putExtra("examination_id", examination_id + "");
                            IntentUtils.startActivityForResult(MakeUpAnwerActivity.this, i, 606);

                        }
                    } else {
                        //选择题、复合选择题误答 跳转到答题卡
                        if (msg.getClassify() == 0) {
                            if (!TextUtils.isEmpty(msg.getTo_question_id() + "")) {
                                if (map != null) {
                                    List<String> list = new ArrayList<>();
                                    for (Map.Entry<String, String> entry : map.entrySet()) {
                                        list.add(entry.getKey().toString());
                                    }
                                    AppConstants.acceptList = list;
                                    Intent i = new Intent(MakeUpAnwerActivity.this, MoldMakeUpSheetNewActivity.class);
                                    i.putExtra("list", (Serializable) list);
                                    i.putExtra("praticelist", (Serializable) myPratic);
                                    i.putExtra("anwername", anwerNanme + "");
                                    i.putExtra("examination_id", examination_id + "");
                                    IntentUtils.startActivityForResult(MakeUpAnwerActivity.this, i, 606);

                                }
                            } else {
                                //跳到下一题
                                mRecyclerView.scrollToPosition(msg.getPos() + 1);
                            }

                        } else if (msg.getClassify() == 1111) {
                            if (msg.getPos() > endmoldpostion && endmoldpostion != 0) {
                                mRecyclerView.scrollToPosition(endmoldpostion);
                            } else {
                                if (msg.getPos() == shejiPostiuon && shejiPostiuon != 0) {
                                } else {
                                    mRecyclerView.scrollToPosition(msg.getPos());
                                }
                            }
                        }
                    }
                }
            }
        }, 300);

    }


    //提交后处理逻辑  resultCode==508
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result 508 is handled whatever the request code was; it expects data with an
        // answerthequestion id and scrolls to the last page with that id, or to page 0 if none
        // matches.
        if (resultCode == 508) {
            Bundle myresule = data.getExtras();
            int resultid = 0;
            for (int i = 0; i < myPratic.size(); i++) {
                if (myresule.getString("answerthequestion").equals(myPratic.get(i).getId() + "")) {
                    resultid = i;
                }
            }
            LogUtil.d("返回打印ID：" + resultid);
            mRecyclerView.scrollToPosition(resultid);
        }
    }


    //退出模考大赛
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back press is consumed, by showing the exit confirmation;
        // repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            NewMoldExitDialog dialog = new NewMoldExitDialog(MakeUpAnwerActivity.this, new IsUseMobieNetwork() {
                @Override
                public void continuePlay() {
                    finish();
                }

                @Override
                public void exit() {

                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
