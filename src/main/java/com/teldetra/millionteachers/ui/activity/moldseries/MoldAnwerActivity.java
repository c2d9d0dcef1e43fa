/*
 * Runs a timed mock-exam screen. Questions are shown one per page in a horizontal pager, and a
 * countdown is built from the cached end_time. Both wait on the paper request in practice, whose
 * success fills the adapter and starts the timer. Navigation comes from two sources: swipes
 * handled by the page listener, and PlayMoldEventMsg events handled in onEvent. The position
 * fields set for a classify-7 design question limit which pages can be reached. The answer-sheet
 * button, the last-page event, classify-0 events and the end of the countdown all gather the keys
 * of the event map and open MoldSheetNewActivity. A 508 result jumps back to a question and
 * resumes the timer.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoldAnwerActivity extends BaseActivity {

    private MoldLayoutAdapter layoutAdapter;
    private RecyclerViewPager mRecyclerView;

    @BindView(R.id.mold_time)
    TextView mold_time;
    @BindView(R.id.anwer_dati)
    RelativeLayout anwer_dati;
    @BindView(R.id.allmold_time)
    TextView allmold_time;

    @BindView(R.id.image_collect)
    ImageView image_collect;

    /**
     * Created in init but started only after the paper loads. It is paused whenever the answer
     * sheet or an exit path is taken, and resumed in onResume and on a 508 result.
     */
    private CountDownTimerSupport downTimer;
    String answerid;
    String anwerNanme;
    String examination_id;
    String Mymoldtime;

    /**
     * Assigned only when the paper request returns a non-empty list. The page listener, onEvent
     * and onActivityResult all index into it, so they rely on the load having finished.
     */
    List<MoldPraticeTopRsp> myPratic;  //拿到所有试题的集合

    @Override
    public int getLayoutId() {
        return R.layout.activity_mold_anwer;
    }

    /**
     * 是否已显示过引导页
     **/
    boolean isFirstOpenActivity = false;

    @Override
    public void init() {
        // The flag is written only from the guide's continuePlay callback. Closing the guide
        // through exit leaves it unset, so the guide appears again on the next visit.
        isFirstOpenActivity = SpUtils.getBoolean(MoldAnwerActivity.this,"first_open_answer");
        if(!isFirstOpenActivity){
            MoldGuidePageDialog dialog = new MoldGuidePageDialog(MoldAnwerActivity.this, new IsUseMobieNetwork() {
                @Override
                public void continuePlay() {
                    SpUtils.putBoolean(MoldAnwerActivity.this,"first_open_answer",true);

                }

                @Override
                public void exit() {

                }
            });
            if(!dialog.isShowing()){
                dialog.show();
            }
        }
        //每次进入答题 全部清空


        if (AppConstants.lunList != null && !AppConstants.lunList.isEmpty()
                && AppConstants.lunList.size() > 0) {
            AppConstants.lunList.clear();
        }
        //保持屏幕高亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Views must be bound before the timer listener and the answer-sheet click use
        // allmold_time and anwer_dati. Registering with EventBus here lets adapter events reach
        // onEvent as soon as pages exist.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViewPager();

        // 开始做题的时候 都是第一次数据 清除掉
        UserBeanCacheHelper.saveString("Is_makeup", "0");
        //清掉上一次缓存
        UserBeanCacheHelper.saveString("sheji_bianjie", "null");
        UserBeanCacheHelper.saveString("endpostion", "null");


        getIntent();
        examination_id = getIntent().getStringExtra("examination_id");
        Mymoldtime = getIntent().getStringExtra("Mymoldtime");
        // Reset to empty; onEvent writes moldtype again once a design question is chosen.
        UserBeanCacheHelper.saveString("moldtype", "");
        UserBeanCacheHelper.saveString("endmoldpostion", "");


        TextView title = (TextView) findViewById(R.id.my_title_self_title);
        title.setText("模考大赛");
        title.setVisibility(View.VISIBLE);
        ImageView back = (ImageView) findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming through continuePlay pauses the countdown before finishing, so no
                // onTick or onFinish fires for a closing screen. exit leaves the user on the page
                // with the timer still running.
                NewMoldExitDialog dialog = new NewMoldExitDialog(MoldAnwerActivity.this, new IsUseMobieNetwork() {
                    @Override
                    public void continuePlay() {

                        downTimer.pause();
                        finish();

                    }

                    @Override
                    public void exit() {

                    }
                });
                if(!dialog.isShowing()){
                    dialog.show();
                }

            }
        });


        TextView rightview = (TextView) findViewById(R.id.right_button);
        rightview.setVisibility(View.GONE);
        rightview.setText("");

        // The remaining time is end_time minus the current time, multiplied by 1000 for
        // milliseconds. For example, end_time 5000 and now 4400 gives 600 times 1000, which is
        // 600000 ms (10 minutes). If end_time is not cached, entime keeps its field value of 0.
        // Integer.valueOf throws NumberFormatException on a non-numeric string.
        int myStartTime = Integer.valueOf(DateUtils.getTimeHead());
        LogUtil.d("当前时间：" + myStartTime);
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("end_time"))) {
            entime = Integer.valueOf(UserBeanCacheHelper.getString("end_time"));
            LogUtil.d("结束时间：" + entime);
        }

        BigDecimal totalTime = new BigDecimal(entime);
        BigDecimal nowTime = new BigDecimal(myStartTime);
        BigDecimal outTime = totalTime.subtract(nowTime);
        LogUtil.d("打印时间差：" + outTime);
        String endtime = outTime.multiply(new BigDecimal(1000)).toString();
        LogUtil.d("打印时间毫秒数：" + endtime);
        // The timer ticks every 1000 ms. It does not run until practice calls start.
        downTimer = new CountDownTimerSupport(Long.parseLong(endtime),
                1000);

        downTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {

            @Override
            public void onTick(long millisUntilFinished) {

                // The label is minutes and seconds. Minutes are the whole milliseconds divided by
                // 60000, and seconds are the remainder divided by 1000, padded with a 0 below ten.
                // For example, 125000 ms shows 2:05. Minutes are not wrapped at 60, so 3725000 ms
                // shows 62:05.
                DecimalFormat df = new DecimalFormat("##.##");
                long l = ((millisUntilFinished % (1000 * 60)) / 1000);
                if (Integer.valueOf(df.format(l)) < 10) {
                    allmold_time.setText((int) Math.floor(millisUntilFinished / (1000 * 60)) + ":" + "0" + df.format(l));
                } else {
                    allmold_time.setText((int) Math.floor(millisUntilFinished / (1000 * 60)) + ":" + df.format(l));
                }

            }

            // On timeout the keys of the answered map become the submitted list. Extra outtime "1"
            // tells the sheet that time ran out, while the manual paths send "0".
            @Override
            public void onFinish() {
                //倒计时结束
                if (map != null) {
                    List<String> morenlist = new ArrayList<String>();
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        System.out.println("解除刷题：" + entry.getKey() + "对应的值为：>>>>" + entry.getValue());
                        morenlist.add(entry.getKey().toString());

                    }
                    AppConstants.acceptList = morenlist;
                    Intent intent = new Intent(MoldAnwerActivity.this, MoldSheetNewActivity.class);
                    intent.putExtra("list", (Serializable) morenlist);
                    intent.putExtra("praticelist", (Serializable) myPratic);
                    intent.putExtra("anwername", "" + anwerNanme);
                    intent.putExtra("examination_id", "" + examination_id);
                    intent.putExtra("outtime", "1");
                    // onActivityResult checks only resultCode 508, not this request code 606.
                    IntentUtils.startActivityForResult(MoldAnwerActivity.this, intent, 606);

                }

            }

            @Override
            public void onCancel() {

            }


        });


        //调用接口

        practice(examination_id);


        //答题卡的点击事件
        anwer_dati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutAdapter.notifyresh();
                // The countdown is paused while the answer sheet is open. onResume restarts it
                // when the sheet returns, with or without a 508 result.
                downTimer.pause();
                if (map != null) {
                    List<String> morenlist = new ArrayList<String>();
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        System.out.println("刷题：" + entry.getKey() + "对应的值为：>>>>" + entry.getValue());

                        morenlist.add(entry.getKey().toString());

                    }
                    AppConstants.acceptList = morenlist;

                    Intent intent = new Intent(MoldAnwerActivity.this, MoldSheetNewActivity.class);
                    intent.putExtra("list", (Serializable) morenlist);
                    intent.putExtra("praticelist", (Serializable) myPratic);
                    intent.putExtra("anwername", "" + anwerNanme);
                    intent.putExtra("examination_id", "" + examination_id);
                    intent.putExtra("outtime", "0");
                    IntentUtils.startActivityForResult(MoldAnwerActivity.this, intent, 606);

                }
            }
        });

    }


    /**
     * 初始化ViewPager
     */
    protected void initViewPager() {

        mRecyclerView = (RecyclerViewPager) findViewById(R.id.viewpager);


        XLinearLayoutManager layoutManager = new XLinearLayoutManager(this, XLinearLayoutManager
                .HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each fling moves at most one page; the factor and trigger offset below tune how easily a
        // swipe turns the page.
        mRecyclerView.setSinglePageFling(true);
        mRecyclerView.setFlingFactor(0.5F);//设置fling用力(灵敏度）
        mRecyclerView.setTriggerOffset(0.5F);//页面滚动偏移


        mRecyclerView.offsetChildrenHorizontal(1); //左边偏移距离
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        // Change animations are turned off so the notifyItemChanged on every page change rebinds
        // the item without a cross-fade.
        animator.setSupportsChangeAnimations(false);

        layoutAdapter = new MoldLayoutAdapter(MoldAnwerActivity.this, mRecyclerView);
        mRecyclerView.setAdapter(layoutAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int x, int y) {
            }
        });
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // The page just reached is rebound so its question content reflects the latest
                // state.
                layoutAdapter.notifyItemChanged(newPosition);
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);

                //设计题的滚动length
                if (newPosition > shejiPostiuon && newPosition < morenmoldpostion) {
                    mRecyclerView.scrollToPosition(shejiPostiuon);

                    if (newPosition == shejiPostiuon) {
                        int currentPosition = shejiPostiuon;
                    }

                    if (newPosition > oldPosition && morenmoldpostion != 0) {
                        mRecyclerView.scrollToPosition(morenmoldpostion);
                    }

                    return;
                }


                // endmoldpostion stays 0 until a design question is chosen, so this block is
                // inactive before then. Take end 10, allziji 14 and 20 pages. Forward from 11 to
                // 12 jumps to 15. Back from 13 to 12 jumps to 10. Landing on 14 jumps to 10 if
                // page 14 is special, else to 15. Landing on 15 or beyond is allowed.
                if (endmoldpostion != 0) {
                    // 自己做的是否为自己的极限
                    if (newPosition > endmoldpostion && newPosition + 1 <= myPratic.size()) {
                        //如果到了自己做的范围以内 就执行这条操作 只有是最后一个自己做的题的时候 就让他单独跳往 前面
                        if (newPosition > allzijipostion) {
                            return;
                        }
                        //如果往回滑动，就让他跳到上一个滑动的
                        if (oldPosition > newPosition) {
                            mRecyclerView.scrollToPosition(endmoldpostion);
                            return;
                        }

                        //如果自己到了极限 就让他跳回上一个点
                        if (newPosition > endmoldpostion && newPosition < allzijipostion) {
                            // When the design question's last sub-question is also the last page,
                            // there is no page after it, so the pager falls back to
                            // endmoldpostion.
                            if (allzijipostion + 1 == myPratic.size()) {
                                mRecyclerView.scrollToPosition(endmoldpostion);
                            } else {
                                mRecyclerView.scrollToPosition(allzijipostion + 1);
                            }
                            //如果当期滑到了 是一道新的大题， 那当前这道大题的子集， 是无法做的最后一个 你就得重新定位回原来的位置
                        }  else {
                            if (myPratic.get(newPosition).getIs_special() == 1) {
                                mRecyclerView.scrollToPosition(endmoldpostion);
                            } else {
                                mRecyclerView.scrollToPosition(allzijipostion + 1);
                            }
                        }
                    }
                }


            }

        });
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int
                    oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });

    }

    /**
     * 获取全部试题
     */
    private void practice(String examination_id) {
        // Loads the whole paper. The progress dialog is dismissed when the request finishes.
        OtherDialogMaker.showProgressDialog(MoldAnwerActivity.this, "加载中", true)
                .create();
        // Each of the three callbacks dismisses the loading dialog shown above. bindToLifecycle
        // ties the request to this activity's lifecycle.
        BaseModel.subscribe(this
                , HttpMethods.getInstance()
                        .getApi(ServiceApi.class)
                        .moldpratice(examination_id, 0, 1)

                , bindToLifecycle()
                , new ObserverResponseListener<List<MoldPraticeTopRsp>>() {

                    @Override
                    public void onNext(List<MoldPraticeTopRsp> myPraticrsp) {
                        OtherDialogMaker.dismissProgressDialog();
                        if (myPraticrsp != null && !myPraticrsp.isEmpty()) {

                            //转化具体时间为时间戳
                            String start_time = DateUtils.getTime();
                            String str_time = "" + DateUtils.date2TimeStamp(start_time, "yyyy-MM-dd HH:mm:ss");
                            UserBeanCacheHelper.saveString("start_time", str_time);

                            // The countdown starts only on a non-empty paper. An empty or null
                            // list leaves the timer stopped and the pager empty.
                            downTimer.start();
                            if (layoutAdapter != null) {
                                layoutAdapter.setDataList(myPraticrsp);

                                // myPratic and AppConstants.allmold refer to the same list the
                                // adapter was given.
                                myPratic = myPraticrsp;
                                AppConstants.allmold = myPraticrsp;

                            }
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        OtherDialogMaker.dismissProgressDialog();
                        ToastUtils.showShortToast("加载失败");
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        OtherDialogMaker.dismissProgressDialog();
                        // A server failure message is shown only when it is non-empty; otherwise
                        // the dialog just closes.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShortToast(errorMsg);
                        }
                    }
                }, false);
    }


    /**
     * Holds the latest event's map; only its keys are used, as the submitted id list. Each event
     * replaces it wholesale in onEvent.
     */
    private Map<String, String> map = new LinkedHashMap<String, String>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further events to a destroyed activity, and
        // pausing the timer prevents a later onFinish from opening the sheet.
        EventBus.getDefault().unregister(this);
        downTimer.pause();
    }


    //默认的模考题
    int morenmoldpostion = 0;
    /**
     * Page index of the last sub-question in the chosen design item; pages after it are
     * redirected. The value 0 doubles as unset, so page 0 can never serve as this bound.
     */
    int endmoldpostion = 0;
    /**
     * Page index of the design question itself, taken from the event's pos.
     */
    int shejiPostiuon = 0;
    /**
     * Id of the first sub-question of the chosen design item, matched against each item's first
     * id.
     */
    String myOneQuesid = "";
    /**
     * Page index of the last sub-question of the design question's final item; it marks the end of
     * the guarded block in the page listener.
     */
    int allzijipostion = 0;
    /**
     * End time read from the cache in init; only the first countdown uses it.
     */
    int entime = 0;

    /**
     * 接收EventBus的订阅
     *
     * @param msg EventBus发来的消息
     */
    @Subscribe
    public void onEvent(final PlayMoldEventMsg msg) {
        // The map is swapped at once. The rest runs 300 ms later through a Handler bound to the
        // looper of the thread delivering the event.
        map = msg.getMsg();
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                //第一步解析是否有设计题
                if (msg.getClassify() == 7) {
                    if (!TextUtils.isEmpty("" + msg.getTo_question_id())) {
                        myOneQuesid = msg.getTo_question_id();
                        shejiPostiuon = msg.getPos();
                        int pos = 0;
                        for (int i = 0; i < myPratic.size(); i++) {
                            String s = "" + myPratic.get(i).getId();
                            if ((msg.getTo_question_id().equals("" + myPratic.get(i).getId()))) {
                                pos = i;
                            }

                        }
                        morenmoldpostion = pos;

                        UserBeanCacheHelper.saveString("moldtype", "" + pos);

                        LogUtil.d("打印设计题跳转：" + pos);
                        LogUtil.d("打印设计题跳转ID：" + myOneQuesid);
                        LogUtil.d("打印设计题ID：" + shejiPostiuon);

                        mRecyclerView.scrollToPosition(pos);

                        //设计题的   1，取当前点击设计题的全局item位置
                        List<String> morenlist = new ArrayList<String>();
                        String allsjtimuid = "";
                        //解析这个item数据里边的子选项
                        for (int i = 0; i < myPratic.get(msg.getPos()).getItem().size(); i++) {
                            //对点击拿到的全局item 和子item 的第一个返回id进行对比，当前是哪一个item
                            if (myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().get(0).equals(myOneQuesid)) {

                                int mosttime = myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().size();
                                LogUtil.d("打印最后个ID：" + myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().get(mosttime - 1));
                                allsjtimuid = myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().get(mosttime - 1);

                                for (int j = 0; j < myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().size(); j++) {
                                    //拿到所有子选项的id集合

                                    morenlist.add(myPratic.get(msg.getPos()).getItem().get(i).getTo_question_id().get(j));
                                }

                                //保存当前子选项的id集合

                                AppConstants.lunList = morenlist;
                            }
                        }


                        //根据点击的第几部试题拿到设计题的极限
                        if (myPratic.get(shejiPostiuon).getItem() != null && !myPratic.get(shejiPostiuon).getItem().isEmpty() && myPratic.get(shejiPostiuon).getItem().size() > 0) {
                            int size = myPratic.get(shejiPostiuon).getItem().size();
                            if (myPratic.get(shejiPostiuon).getItem().get(size - 1).getTo_question_id() != null && !myPratic.get(shejiPostiuon).getItem().get(size - 1).getTo_question_id().isEmpty() && myPratic.get(shejiPostiuon).getItem().get(size - 1).getTo_question_id().size() > 0) {
                                int mosttime = myPratic.get(msg.getPos()).getItem().get(size - 1).getTo_question_id().size();
                                LogUtil.d("打印设计题最好最后个ID：" + myPratic.get(msg.getPos()).getItem().get(size - 1).getTo_question_id().get(mosttime - 1));

                                int shejiallpos = 0;
                                for (int i = 0; i < myPratic.size(); i++) {
                                    if (myPratic.get(msg.getPos()).getItem().get(size - 1).getTo_question_id().get(mosttime - 1).equals("" + myPratic.get(i).getId())) {
                                        shejiallpos = i;
                                    }

                                }
                                allzijipostion = shejiallpos;
                                LogUtil.d("打印设计题最好最后个ID：" + allzijipostion);

                                UserBeanCacheHelper.saveString("sheji_bianjie", allzijipostion + "");
                            }
                        }


                        // The page index of the chosen item's last id. If no item matched,
                        // allsjtimuid stays empty, pos2 stays 0 and the end bound remains unset.
                        // For example, choosing a on page 4 with b on page 5 gives moren 4 and end
                        // 5.
                        int pos2 = 0;
                        for (int i = 0; i < myPratic.size(); i++) {
                            String s = "" + myPratic.get(i).getId();
                            if (allsjtimuid.equals("" + myPratic.get(i).getId())) {
                                pos2 = i;
                            }

                        }
                        endmoldpostion = pos2;
                        LogUtil.d("打印设计题最后ID：" + pos2);

                        UserBeanCacheHelper.saveString("endpostion", "" + pos2);
                    }
                    return;
                } else if (msg.getClassify() == 9999) {
                    int reysh = 0;
                    for (int i = 0; i < myPratic.size(); i++) {
                        if (myPratic.get(i).getClassify() == 7) {
                            reysh = i;
                        }
                    }
                    LogUtil.d("打印重新设计题：" + reysh);
                    mRecyclerView.scrollToPosition(reysh);

                    return;
                }


                //调到交卷操作
                String pos = msg.getPos() + "";
                //调到提交试卷
                if (Integer.valueOf(pos) == myPratic.size() - 1) {
                    downTimer.pause();
                    if (map != null) {
                        List<String> morenlist = new ArrayList<String>();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            morenlist.add(entry.getKey().toString());

                        }

                        AppConstants.acceptList = morenlist;

                        Intent intent = new Intent(MoldAnwerActivity.this, MoldSheetNewActivity.class);
                        intent.putExtra("list", (Serializable) morenlist);
                        intent.putExtra("praticelist", (Serializable) myPratic);
                        intent.putExtra("anwername", "" + anwerNanme);
                        intent.putExtra("examination_id", "" + examination_id);
                        intent.putExtra("outtime", "0");
                        IntentUtils.startActivityForResult(MoldAnwerActivity.this, intent, 606);

                    }

                    return;
                } else if (msg.getClassify() == 0) {        //单选题滑动 , 切换选项

                    //单选题交卷， 有别于多选题
                    if (!TextUtils.isEmpty("" + msg.getTo_question_id())) {

                        downTimer.pause();
                        if (map != null) {
                            List<String> morenlist = new ArrayList<String>();
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                morenlist.add(entry.getKey().toString());

                            }

                            AppConstants.acceptList = morenlist;


                            Intent intent = new Intent(MoldAnwerActivity.this, MoldSheetNewActivity.class);
                            intent.putExtra("list", (Serializable) morenlist);
                            intent.putExtra("praticelist", (Serializable) myPratic);
                            intent.putExtra("anwername", "" + anwerNanme);
                            intent.putExtra("examination_id", "" + examination_id);
                            intent.putExtra("outtime", "0");
                            IntentUtils.startActivityForResult(MoldAnwerActivity.this, intent, 606);

                        }

                        return;
                    } else {

                        mRecyclerView.scrollToPosition(msg.getPos() + 1);


                    }
                } else if (msg.getClassify() == 1111) {     //滑动到指定题

                    //自己交了卷了，但是我还要乱拉答题卡
                    if (msg.getPos() > endmoldpostion && endmoldpostion != 0) {
                        mRecyclerView.scrollToPosition(endmoldpostion);
                        return;
                    }


                    if (msg.getPos() == shejiPostiuon && shejiPostiuon != 0) {

                        return;
                    }


                    mRecyclerView.scrollToPosition(msg.getPos());
                }

            }
        }, 300);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 508 carries the id of the question to revisit in answerthequestion. The last page
        // with that id is shown, or page 0 if none matches, and the countdown resumes.
        if (resultCode == 508) {
            Bundle bundle = data.getExtras();
            int pos = 0;
            for (int i = 0; i < myPratic.size(); i++) {
                if (bundle.getString("answerthequestion").equals(myPratic.get(i).getId() + "")) {

                    pos = i;
                }
            }

            LogUtil.d("返回打印ID：" + pos);
            mRecyclerView.scrollToPosition(pos);
            downTimer.resume();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press opens the exit dialog and consumes the event; repeats from a
        // held key go to the default handling. Confirming pauses the timer and finishes, matching
        // the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            NewMoldExitDialog dialog = new NewMoldExitDialog(MoldAnwerActivity.this, new IsUseMobieNetwork() {
                @Override
                public void continuePlay() {

                    downTimer.pause();
                    finish();

                }

                @Override
                public void exit() {

                }
            });
            if(!dialog.isShowing()){
                dialog.show();
            }


            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, including after the answer sheet closes, so a
        // timer paused for the sheet starts counting again here.
        downTimer.resume();
        super.onResume();
    }
}
