/*
 * Shows the details of one mock exam and drives its single action button. On init it requests the
 * system settings, which supply the late-join limit, and the details for the examination_id extra.
 * The details response fills the labels, sets the badge of the linked class hour, and sets the
 * button's text, enabled state and the moldtype that later clicks branch on. Clicking the badge
 * opens the class hour as live, replay or on-demand playback, through the DWLive SDK, a native
 * player or a web screen depending on live_type. Clicking the button signs up (with a points check
 * when the exam costs points) or opens the answer, make-up or result screens, and signing up
 * starts a CountDownTimer that fetches the details again at exam start.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.liveplay.activity.extra.ReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ondemand.view.MoldXueBiDialog;
import com.teldetra.millionteachers.ondemand.view.MoldXueBiNotDialog;
import com.teldetra.millionteachers.ui.activity.TaskDataActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldSystemRsp;
import com.teldetra.millionteachers.ui.bean.MolddeatailRsp;
import com.teldetra.millionteachers.ui.bean.SignupRes;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WeChatSmallProgram;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoldDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Name of the class hour linked to the exam, shown inside curriculum_btn when the class hour
     * has a non-empty name.
     */
    @BindView(R.id.text_context_two)
    TextView text_context_two;
    /**
     * Start of the linked class hour, run through DateUtils.times2 and cut to its first 16
     * characters before it is shown.
     */
    @BindView(R.id.text_time_one_two)
    TextView text_time_one_two;
    /**
     * Badge on the class hour block. Its text and background follow the class hour status, or the
     * pre-live state for type 1 class hours, and setmView handles its clicks. It is hidden when no
     * case matches.
     */
    @BindView(R.id.pop_tytpe_one_two)
    TextView pop_tytpe_one_two;
    /**
     * Class hour block. It is hidden when have_exam is 1, when there is no class hour, or when the
     * class hour name is empty.
     */
    @BindView(R.id.curriculum_btn)
    LinearLayout curriculum_btn;
    /**
     * Exam id taken from the launching intent as text. Every refetch, sign-up request and exam
     * screen started from here receives it.
     */
    String examination_id;
    /**
     * Last details response. Only moldeatail's onNext sets it, and the badge click reads the class
     * hour, online and point-list data from it.
     */
    MolddeatailRsp molddeatailBean;
    TextView rightButton;
    View emptyView;
    @BindView(R.id.tv_gold_mem)
    TextView tv_gold_mem;
    @BindView(R.id.tv_gold_time)
    TextView tv_gold_time;
    /**
     * Exam start in seconds, copied from the details response. The sign-up countdowns in
     * moldeatail and sure_exam measure from now to this value. It is 0 until the first response
     * arrives.
     */
    int starttime=0;
    @BindView(R.id.tv_username)
    TextView tv_username;
    /**
     * Exam length as formatted by DateUtils.secToTime from whole minutes. It is passed to
     * MoldAnwerActivity as Mymoldtime when the user enters the exam.
     */
    String Mymoldtime;
    /**
     * Single action button. Its text, background and enabled state, together with moldtype, are
     * all set in moldeatail's response handler.
     */
    @BindView(R.id.btn_ans_dianji)
    TextView btn_ans;
    @BindView(R.id.loid_describe)
    TextView loid_describe;
    private String mGroupId = ""; // 配置分组ID 用于加载该分组下可见的问答 // 默认为""

    @Override
    public int getLayoutId() {
        return R.layout.activity_moldseries_detail;
    }
    /**
     * Copy of button_status for statuses 1, 3, 4, 6 and 7, which the button click switches on.
     * Status 8 does not update it, so it keeps its earlier value. Before any response it is 0, and
     * the click handles no branch for 0.
     */
    int moldtype;
    /**
     * Starts two asynchronous requests, the settings first and the details second. Either response
     * may arrive first. moldsystem can run before ButterKnife.bind because its callbacks only
     * touch fields, the cache and toasts.
     */
    @Override
    public void init() {

        moldsystem();
        ButterKnife.bind(this);
        getIntent();
        // Concatenating with an empty string makes a missing extra the text "null". examination_id
        // is therefore never null, but it can hold that text and be sent as the id.
        examination_id =""+ getIntent().getSerializableExtra("examination_id");
        moldeatail(examination_id);
        // Registration needs at least one @Subscribe method on this class, and getMsg supplies it.
        // onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        TextView textView=((TextView)findViewById(R.id.title_self_title));
        textView.setText("模考详情");
        textView.setVisibility(View.VISIBLE);
        findViewById(R.id.img_mycash_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The toolbar's right button is not used on this screen, so it is hidden and blanked.
        rightButton = findViewById(R.id.right_button);
        rightButton.setVisibility(View.GONE);
        rightButton.setText("");
    }

    /**
     * The switch has no cases, so any click routed here does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Unregisters from the default EventBus, pairing with the register call in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives any String posted on the default EventBus. The body takes no action.
     */
    @Subscribe
    public void getMsg(String messageBean) {

    }




    /**
     * Fetches the details of exam id and rebuilds the labels and the button from them. It is
     * called from init, after a successful sign-up in sure_exam, and from each countdown's
     * onFinish. Each call that sees button_status 3 starts another CountDownTimer.
     */
    private void moldeatail( String id) {
        BaseModel.subscribe(this, HttpMethods.getInstance() .getApi(ServiceApi.class) .moldeatail(id), bindToLifecycle(), new ObserverResponseListener<MolddeatailRsp>() {
            @Override
            public void onNext(MolddeatailRsp response) {
                molddeatailBean = response;
                // db holds the exam length in seconds, end minus start.
                BigDecimal db = new BigDecimal(molddeatailBean.getExamination_end_at()).subtract(new BigDecimal(molddeatailBean.getExamination_start_at()));
                // Kept in the field so that the countdown below and the one in sure_exam can
                // measure from now to the exam start.
                starttime=molddeatailBean.getExamination_start_at();
                //开始时间
                String moldtime="0";
                try {
                    // The exam length in minutes is (end - start) / 60, cut to 2 decimals, and
                    // multiplying by 1 leaves it unchanged. For example, 7200 → "120.00" → 120
                    // minutes, handed to secToTime as 7200 seconds ("02:00:00"). If the division
                    // throws, moldtime stays "0".
                    moldtime = db.divide(new BigDecimal(60), 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(1)).toString();

                }catch (Exception e){

                }
                // A successful divide at scale 2 always prints a decimal point, so the integer
                // part before it gives the whole minutes. The else branch handles the "0" left
                // when the divide threw.
                if (moldtime.contains(".")){
                    String s=moldtime.substring(0,moldtime.indexOf("."));
                    // Whole minutes times 60 gives seconds again, so leftover seconds are dropped.
                    // For example, 7230 s becomes "120.50", then "120", then 7200 s.
                    Mymoldtime= DateUtils.secToTime(Integer.valueOf(s) * 60);;
                }else {
                    Mymoldtime= DateUtils.secToTime(Integer.valueOf(moldtime) * 60);;
                }


                // Description and name are written only when non-empty. Otherwise the text already
                // in the view stays.
                if (!TextUtils.isEmpty(response.getDescribe())) {
                    loid_describe.setText(""+response.getDescribe());
                }

                if (!TextUtils.isEmpty(response.getName())) {
                    tv_username.setText(""+response.getName());
                }
                // ""+ of a number, or of null (which prints "null"), is never empty. This guard
                // always passes, and so does every other check in this method built as ""+value,
                // so the point fields are always overwritten.
                if (!TextUtils.isEmpty(""+response.getNeed_point())) {
                    my_needxuebi=response.getNeed_point();
                }

                if (!TextUtils.isEmpty(""+response.getUser_point())) {
                    my_myxuebi=response.getUser_point();
                }

                // have_exam 1 hides the class hour block. Any other value leads to the class hour
                // checks below.
                if (!TextUtils.isEmpty(""+response.getHave_exam())) {
                    if (response.getHave_exam()==1){
                        curriculum_btn.setVisibility(View.GONE);
                    }else {
                        if (response.getClasshour()!=null){
                            if (!TextUtils.isEmpty(response.getClasshour().getName())) {
                                curriculum_btn.setVisibility(View.VISIBLE);
                                text_context_two.setText(""+response.getClasshour().getName());
                            }else {
                                curriculum_btn.setVisibility(View.GONE);
                            }
                            // Only the first 16 characters of the formatted start are shown.
                            // substring throws if times2 returns fewer than 16 characters.
                            if (!TextUtils.isEmpty(response.getClasshour().getStart_time())) {
                                text_time_one_two.setText(""+DateUtils.times2(""+response.getClasshour().getStart_time()).substring(0,16));
                            }
                            // Statuses 3, 5 and 6 each show the badge with its own label and the
                            // same background. Any other status hides it, although the type 1
                            // check below can show it again.
                            if (response.getClasshour().getStatus()==3){
                                pop_tytpe_one_two.setVisibility(View.VISIBLE);
                                pop_tytpe_one_two.setText("直播中");
                                pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedian);
                            }else if (response.getClasshour().getStatus()==5){
                                pop_tytpe_one_two.setVisibility(View.VISIBLE);
                                pop_tytpe_one_two.setText("查看回放");
                                pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedian);
                            }else if (response.getClasshour().getStatus()==6){
                                pop_tytpe_one_two.setVisibility(View.VISIBLE);
                                pop_tytpe_one_two.setText("点播");
                                pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedian);
                            }else {
                                pop_tytpe_one_two.setVisibility(View.GONE);
                            }
                            // A type 1 class hour that has not started gets a pre-live label.
                            // Within 600 s of its start, for example 300 s ahead, the label is
                            // "即将开播". Further out, for example 900 s ahead, it is "待直播" with the
                            // other background. At or after the start, the status-based badge
                            // stays.
                            if (response.getClasshour().getType()==1){
                                // The value from DateUtils.getTimeHead is parsed as an int and
                                // compared with start times held in seconds. Integer.valueOf
                                // throws on text that is not numeric.
                                int nowtime=Integer.valueOf(DateUtils.getTimeHead());
                                // This local starttime is the class hour start. Within this block
                                // it hides the field of the same name, which holds the exam start.
                                int starttime=Integer.valueOf(response.getClasshour().getStart_time());
                                if (nowtime<starttime){
                                    if (nowtime<starttime){
                                        if ((starttime-nowtime)<=10*60){
                                            pop_tytpe_one_two.setVisibility(View.VISIBLE);
                                            pop_tytpe_one_two.setText("即将开播");
                                            pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedian);
                                        }else {
                                            pop_tytpe_one_two.setVisibility(View.VISIBLE);
                                            pop_tytpe_one_two.setText("待直播");
                                            pop_tytpe_one_two.setBackgroundResource(R.mipmap.jiexikedianhui);
                                        }
                                    }
                                }
                            }
                        }else {
                            curriculum_btn.setVisibility(View.GONE);
                        }
                    }
                }

                if (!TextUtils.isEmpty(""+response.getSignup_number())) {
                    tv_gold_mem.setText("已报名"+response.getSignup_number()+"人");
                }

                    // The guard is always true, so the exam time line and the cached end_time are
                    // always written.
                    if (!TextUtils.isEmpty(""+response.getSignup_start_at())||!TextUtils.isEmpty(""+response.getSignup_end_at())) {
                        // Shows characters 0–15 of the formatted exam start and characters 10–15
                        // of the formatted end, as the trailing sample shows. Either substring
                        // throws if the formatted text is shorter than 16 characters.
                        tv_gold_time.setText("考试时间："+DateUtils.times2(""+response.getExamination_start_at()).substring(0,16)+" -"+DateUtils.times2(""+response.getExamination_end_at()).substring(10,16)  );//考试开始时间和结束时间   0：13 - 23:13
                        // Caches the exam end, in seconds as text, under the key end_time in
                        // UserBeanCacheHelper.
                        UserBeanCacheHelper.saveString("end_time",""+response.getExamination_end_at());
                    }

                //只有报名字段传0才可以判断还考
                if (!TextUtils.isEmpty(""+response.getIs_signup())){
                    // When the user is not signed up and the exam has started, the button is
                    // disabled with the wait-for-make-up label. The button_status block below runs
                    // afterwards and overwrites the text, background or enabled state for the
                    // statuses it handles.
                    if (response.getIs_signup()==0){
                        int examination_start_at=response.getExamination_start_at();
                        int nowtime=Integer.valueOf(DateUtils.getTimeHead());
                        if (nowtime>examination_start_at){
                            btn_ans.setText("已开考(等待考试结束后可以补考)");
                            btn_ans.setBackgroundResource(R.drawable.no_baground_hs);
                            btn_ans.setEnabled(false);
                        }
                    }
                }

                // Maps button_status to the button: 1 free sign-up, 3 signed up with a countdown,
                // 4 enter the exam, 6 make-up exam, 7 view the result, 8 waiting for the make-up
                // (disabled). Any other value leaves the button as set above.
                if (!TextUtils.isEmpty(""+response.getButton_status())){
                    //免费报名
                    if (response.getButton_status()==1){
                        btn_ans.setEnabled(true);
                        moldtype=response.getButton_status();
                        btn_ans.setText("免费报名");
                        btn_ans.setBackgroundResource(R.drawable.no_baground_fz);
                    }else if (response.getButton_status()==3){//已报名
                            moldtype=response.getButton_status();
                        btn_ans.setBackgroundResource(R.drawable.no_baground_hs);
                        // The label shows characters 5–15 of the formatted exam start, which drops
                        // its first five characters.
                        if (!TextUtils.isEmpty(""+response.getExamination_start_at() )) {
                            btn_ans.setText("已报名("+ DateUtils.times2(""+response.getExamination_start_at() ).substring(5,16)+"开考)");
                        }
                        // Countdown length is (exam start − now) seconds × 1000. For example,
                        // starttime 5000 and now 1400 give 3600, then "3600000", which is one hour
                        // in milliseconds.
                        int nowtime=Integer.valueOf(DateUtils.getTimeHead());
                        BigDecimal downBigdata=new BigDecimal(starttime).subtract(new BigDecimal(nowtime));
                        LogUtil.d("打印时间差："+downBigdata);
                        String s=downBigdata.multiply(new BigDecimal(1000)).toString();
                        LogUtil.d("打印时间毫秒数："+s);
                        // Ticks are ignored. When the countdown ends, the details are fetched
                        // again, so the button takes whatever status the server reports at exam
                        // start. downTimer keeps only the most recent timer.
                        downTimer = new CountDownTimer(Long.parseLong(s), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }
                            @Override
                            public void onFinish() {
                                moldeatail(examination_id);
                            }
                        }.start();
                    }else if (response.getButton_status()==4){//进入考试
                        moldtype=response.getButton_status();
                        btn_ans.setEnabled(true);
                        // A signed-up user may enter only while the seconds since exam start do
                        // not exceed last_jointime. For example, "1800" gives a 30-minute limit,
                        // so 1200 s after the start keeps the button enabled and 2000 s disables
                        // it. If moldsystem has not stored last_jointime yet, the label is left as
                        // it was.
                        if (!TextUtils.isEmpty(""+response.getIs_signup())){
                            if (response.getIs_signup()==1){
                                if (!TextUtils.isEmpty(""+response.getExamination_start_at())){
                                    int examination_start_at=response.getExamination_start_at();
                                    int nowtime=Integer.valueOf(DateUtils.getTimeHead());
                                    if (!TextUtils.isEmpty(last_jointime)){
                                        if ((nowtime-examination_start_at)<=Integer.valueOf(last_jointime)){
                                            btn_ans.setText("进入考试（开考"+Integer.valueOf(last_jointime)/60+"分钟后不能进入）");
                                            btn_ans.setEnabled(true);
                                            btn_ans.setBackgroundResource(R.drawable.no_baground_fz);
                                        }else {
                                            btn_ans.setText("已开考（"+Integer.valueOf(last_jointime)/60+"分钟不能进入)");
                                            btn_ans.setBackgroundResource(R.drawable.no_baground_hs);
                                            btn_ans.setEnabled(false);
                                        }
                                    }
                                }
                            }else {
                                btn_ans.setText("已开考(等待考试结束后可以补考)");
                                btn_ans.setBackgroundResource(R.drawable.no_baground_hs);
                                btn_ans.setEnabled(false);
                            }
                        }
                    }else if (response.getButton_status()==6){//参加补考
                        btn_ans.setEnabled(true);
                        moldtype=response.getButton_status();
                        btn_ans.setText("参加补考");
                        btn_ans.setBackgroundResource(R.drawable.no_baground_fz);
                    }else if (response.getButton_status()==7){//查看成绩
                        moldtype=response.getButton_status();
                        btn_ans.setEnabled(true);
                        btn_ans.setText("查看成绩");
                        btn_ans.setBackgroundResource(R.drawable.no_baground_fz);
                    }else if (response.getButton_status()==8){//等待补考
                        btn_ans.setEnabled(false);
                        btn_ans.setText("等待补考");
                        btn_ans.setBackgroundResource(R.drawable.no_baground_hs);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    /**
     * Most recent sign-up countdown. Each new one from moldeatail or sure_exam overwrites this
     * reference.
     */
    private CountDownTimer downTimer;
     @OnClick({R.id.btn_ans_dianji, R.id.pop_tytpe_one_two})
     public void setmView(View view) {
         switch (view.getId()) {
             case R.id.pop_tytpe_one_two:
                 // The badge reacts only when ClickUtil.isFastClick() returns true.
                 if (ClickUtil.isFastClick()) {
                     int nowtime=Integer.valueOf(DateUtils.getTimeHead());
                     // Status 3 (live) branches on live_type. Type 6 hands the URL to
                     // WeChatSmallProgram and returns. Type 8 logs into the DWLive SDK and opens
                     // LivePlayActivity from the login callback. Any other type opens
                     // WebLiveMainActivity with type "1".
                     if (molddeatailBean.getClasshour().getStatus()==3){
                         //直播中
                         if (molddeatailBean.getClasshour().getOnline().getLive_type()==6){
                             WeChatSmallProgram.smallprogram(this,""+molddeatailBean.getClasshour().getOnline().getUrl());
                             return;
                         }else if (molddeatailBean.getClasshour().getOnline().getLive_type()==8){
                             // A progress dialog covers the SDK login. Both the onLogin and
                             // onException callbacks dismiss it.
                             OtherDialogMaker.showProgressDialog(this, "玩命加载中", true).create();
                             LoginInfo loginInfo = new LoginInfo();
                             loginInfo.setRoomId(molddeatailBean.getClasshour().getOnline().getRoom_id()+"");
                             loginInfo.setUserId("YOUR_CC_USER_ID");     //填写自己的用户id
                             loginInfo.setViewerName(""+UserBeanCacheHelper.getUser().nickname);
                             loginInfo.setViewerToken("");
                             // The group id is passed only when it is non-blank after trimming.
                             if (!"".equals(mGroupId.trim())) {
                                 loginInfo.setGroupId(mGroupId);
                             }
                             // The parameters and listener must be set before startLogin below.
                             // The SDK reports back through onLogin or onException.
                             DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {

                                 @Override
                                 public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                     OtherDialogMaker.dismissProgressDialog();

                                     Intent intent = new Intent(MoldDetailActivity.this, LivePlayActivity.class);
                                     // The point list is sent only when it is present and
                                     // non-empty. Otherwise the player gets no zhiBo_pointList
                                     // extra.
                                     if (molddeatailBean.getClasshour().getPoint_list()!=null&&!molddeatailBean.getClasshour().getPoint_list().isEmpty()&&molddeatailBean.getClasshour().getPoint_list().size()>0){
                                         intent.putExtra("zhiBo_pointList", (Serializable) molddeatailBean.getClasshour().getPoint_list());
                                     }
                                     intent.putExtra("room_id",molddeatailBean.getClasshour().getOnline().getRoom_id()+"");
                                     intent.putExtra("live_id",molddeatailBean.getClasshour().getOnline().getLive_id()+"");
                                     intent.putExtra("classhour_id", molddeatailBean.getClasshour().getId()+"");
                                     startActivity(intent);
                                 }

                                 @Override
                                 public void onException(DWLiveException e) {
                                     OtherDialogMaker.dismissProgressDialog();
                                     ToastUtils.showLongToast("内部错误，请联系管理员。");
                                 }

                             }, loginInfo);

                             DWLive.getInstance().startLogin();
                         }else {
                             Bundle bundle=new Bundle();
                             bundle.putSerializable("curseurl",""+molddeatailBean.getClasshour().getOnline().getUrl());
                             bundle.putSerializable("type","1");
                             bundle.putSerializable("classhour_id",molddeatailBean.getClasshour().getId()+"");
                             bundle.putSerializable("live_type",""+molddeatailBean.getClasshour().getOnline().getLive_type());
                             IntentUtils.openActivity(MoldDetailActivity.this, WebLiveMainActivity.class,bundle);
                         }
                     }
                     //查看回放
                     if (molddeatailBean.getClasshour().getStatus()==5){
                         if (molddeatailBean.getClasshour().getOnline().getLive_type()==6){
                             WeChatSmallProgram.smallprogram(this,""+molddeatailBean.getClasshour().getOnline().getUrl());
                             return;
                         }else if (molddeatailBean.getClasshour().getOnline().getLive_type()==8){
                             OtherDialogMaker.showProgressDialog(this, "玩命加载中", true).create();
                             ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
                             //填写自己的用户id
                             replayLoginInfo.setUserId("YOUR_CC_USER_ID");
                             //填写自己的roomId
                             replayLoginInfo.setRoomId(molddeatailBean.getClasshour().getOnline().getRoom_id()+"");
                             //填写自己的liveId
                             replayLoginInfo.setLiveId(molddeatailBean.getClasshour().getOnline().getLive_id()+"");
                             //填写自己的recordId
                             replayLoginInfo.setRecordId(molddeatailBean.getClasshour().getOnline().getRecord_id()+"");
                             //填写用户名
                             replayLoginInfo.setViewerName(""+UserBeanCacheHelper.getUser().nickname);
                             //填写用户鉴权
                             replayLoginInfo.setViewerToken("");
                             // As with the live login, the listener and parameters must be set
                             // before startLogin. The failure toast here appends the exception
                             // message.
                             DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                                 @Override
                                 public void onException(DWLiveException e) {
                                     OtherDialogMaker.dismissProgressDialog();
                                     ToastUtils.showLongToast("内部错误，请联系管理员。"+e.getMessage());
                                 }

                                 @Override
                                 public void onLogin(TemplateInfo templateInfo) {
                                     OtherDialogMaker.dismissProgressDialog();
                                     Intent intent = new Intent(MoldDetailActivity.this, ReplayPlayDocActivity.class);
                                     if (molddeatailBean.getClasshour().getPoint_list()!=null&&!molddeatailBean.getClasshour().getPoint_list().isEmpty()&&molddeatailBean.getClasshour().getPoint_list().size()>0){
                                         intent.putExtra("huiFang_pointList", (Serializable) molddeatailBean.getClasshour().getPoint_list());
                                     }
                                     intent.putExtra("room_id",molddeatailBean.getClasshour().getOnline().getRoom_id()+"");
                                     intent.putExtra("record_id",molddeatailBean.getClasshour().getOnline().getRecord_id()+"");
                                     intent.putExtra("classhour_id", molddeatailBean.getClasshour().getId()+"");
                                     startActivity(intent);
                                 }
                             }, replayLoginInfo);

                             DWLiveReplay.getInstance().startLogin();
                         }else {
                             Bundle bundle=new Bundle();
                             bundle.putSerializable("curseurl",""+molddeatailBean.getClasshour().getOnline().getUrl());
                             bundle.putSerializable("classhour_id",molddeatailBean.getClasshour().getId()+"");
                             bundle.putSerializable("type","2");
                             bundle.putSerializable("live_type",""+molddeatailBean.getClasshour().getOnline().getLive_type());
                             IntentUtils.openActivity(MoldDetailActivity.this, WebLiveMainActivity.class,bundle);
                         }
                     }
                     //点播
                     if (molddeatailBean.getClasshour().getStatus()==6){
                         if (molddeatailBean.getClasshour().getOnline().getLive_type()==8){
                             // The class hour id is stored in UserBeanCacheHelper under
                             // classhour_id, and is also passed as an extra.
                             UserBeanCacheHelper.saveString("classhour_id",molddeatailBean.getClasshour().getId()+"");
                             Intent intent = new Intent(this, DefautSpeedPlayActivity.class);
                             if (molddeatailBean.getClasshour().getPoint_list()!=null&&!molddeatailBean.getClasshour().getPoint_list().isEmpty()&&molddeatailBean.getClasshour().getPoint_list().size()>0){
                                 intent.putExtra("dianBo_pointList", (Serializable) molddeatailBean.getClasshour().getPoint_list());
                             }
                             intent.putExtra("videoId", molddeatailBean.getClasshour().getOnline().getVideo_id()+"");
                             intent.putExtra("classhour_id", molddeatailBean.getClasshour().getId()+"");
                             intent.putExtra("videoTitle", molddeatailBean.getClasshour().getName()+"");
                             startActivity(intent);
                         }else {
                             Bundle bundle=new Bundle();
                             bundle.putSerializable("curseurl",""+molddeatailBean.getClasshour().getOnline().getUrl());
                             bundle.putSerializable("classhour_id", molddeatailBean.getClasshour().getId()+"");
                             bundle.putSerializable("type","3");
                             bundle.putSerializable("live_type",""+molddeatailBean.getClasshour().getOnline().getLive_type());
                             IntentUtils.openActivity(MoldDetailActivity.this, WebLiveMainActivity.class,bundle);
                         }
                     }
                     //直播课程
                     if (molddeatailBean.getClasshour().getType()==1){
                         // Local class hour start in seconds, separate from the exam-start field
                         // starttime.
                         int starttime=Integer.valueOf(molddeatailBean.getClasshour().getStart_time());
                         if (nowtime<starttime){
                             if (nowtime<starttime){
                                 if ((starttime-nowtime)<=10*60){
                                     // Only the native path (8) and the web path exist here. Type
                                     // 6 goes to the web screen with type "1".
                                     if (molddeatailBean.getClasshour().getOnline().getLive_type()==8){
                                         OtherDialogMaker.showProgressDialog(this, "玩命加载中", true).create();
                                         LoginInfo loginInfo = new LoginInfo();
                                         loginInfo.setRoomId(molddeatailBean.getClasshour().getOnline().getRoom_id()+"");
                                         loginInfo.setUserId("YOUR_CC_USER_ID");     //填写自己的用户id
                                         loginInfo.setViewerName(""+UserBeanCacheHelper.getUser().nickname);
                                         loginInfo.setViewerToken("");
                                         if (!"".equals(mGroupId.trim())) {
                                             loginInfo.setGroupId(mGroupId);
                                         }
                                         DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {

                                             @Override
                                             public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                                 OtherDialogMaker.dismissProgressDialog();

                                                 Intent intent = new Intent(MoldDetailActivity.this, LivePlayActivity.class);
                                                 if (molddeatailBean.getClasshour().getPoint_list()!=null&&!molddeatailBean.getClasshour().getPoint_list().isEmpty()&&molddeatailBean.getClasshour().getPoint_list().size()>0){
                                                     intent.putExtra("zhiBo_pointList", (Serializable) molddeatailBean.getClasshour().getPoint_list());
                                                 }
                                                 intent.putExtra("room_id",molddeatailBean.getClasshour().getOnline().getRoom_id()+"");
                                                 intent.putExtra("live_id",molddeatailBean.getClasshour().getOnline().getLive_id()+"");
                                                 intent.putExtra("classhour_id", molddeatailBean.getClasshour().getId()+"");
                                                 startActivity(intent);
                                             }

                                             @Override
                                             public void onException(DWLiveException e) {
                                                 OtherDialogMaker.dismissProgressDialog();
                                                 ToastUtils.showLongToast("内部错误，请联系管理员。");
                                             }

                                         }, loginInfo);

                                         DWLive.getInstance().startLogin();
                                     }else {
                                         Bundle bundle=new Bundle();
                                         bundle.putSerializable("curseurl",""+molddeatailBean.getClasshour().getOnline().getUrl());
                                         bundle.putSerializable("type","1");
                                         bundle.putSerializable("classhour_id",molddeatailBean.getClasshour().getId()+"");
                                         bundle.putSerializable("live_type",""+molddeatailBean.getClasshour().getOnline().getLive_type());
                                         IntentUtils.openActivity(MoldDetailActivity.this, WebLiveMainActivity.class,bundle);
                                     }
                                 }
                             }
                         }
                     }
                 }
                 break;
             case R.id.btn_ans_dianji:
                 // Branches on moldtype from the last details response: 1 signs up, 4 opens the
                 // answer screen, 6 opens the make-up screen, 7 opens the result screen. Any other
                 // value does nothing.
                 if (moldtype==1){
                     // A free exam (need 0) signs up at once through sure_exam, with no dialog.
                     if (my_needxuebi==0){
                         SignupRes signupRes = new SignupRes(examination_id);
                         sure_exam(signupRes);
                     }else {
                         // With a zero balance, the not-enough dialog opens. Its continue action
                         // opens TaskDataActivity with the balance passed as myjingbi, and its
                         // exit does nothing.
                         if (my_myxuebi==0){
                             MoldXueBiNotDialog moldXueBiNotDialog = new MoldXueBiNotDialog(MoldDetailActivity.this, new IsUseMobieNetwork() {
                                 @Override
                                 public void continuePlay() {
                                     Bundle bundle=new Bundle();
                                     bundle.putSerializable("myjingbi",""+my_myxuebi);
                                     IntentUtils.openActivity(MoldDetailActivity.this, TaskDataActivity.class,bundle);
                                 }

                                 @Override
                                 public void exit() {

                                 }
                             });
                             if (!moldXueBiNotDialog.isShowing()) {
                                 moldXueBiNotDialog.show();
                             }
                         }else {
                             BigDecimal needxuebi = new BigDecimal(my_needxuebi);
                             BigDecimal myxuebi= new BigDecimal(my_myxuebi);
                             // compareTo returns 1 only when the need exceeds the balance, so an
                             // equal balance is enough. For example, need 50 with 30 held shows
                             // the not-enough dialog, while need 50 with 50 held shows the confirm
                             // dialog.
                             if (needxuebi.compareTo(myxuebi)==1){
                                 MoldXueBiNotDialog moldXueBiNotDialog = new MoldXueBiNotDialog(MoldDetailActivity.this, new IsUseMobieNetwork() {
                                     @Override
                                     public void continuePlay() {
                                         Bundle bundle=new Bundle();
                                         bundle.putSerializable("myjingbi",""+my_myxuebi);
                                         IntentUtils.openActivity(MoldDetailActivity.this, TaskDataActivity.class,bundle);
                                     }

                                     @Override
                                     public void exit() {

                                     }
                                 });
                                 if (!moldXueBiNotDialog.isShowing()) {
                                     moldXueBiNotDialog.show();
                                 }
                             }else {
                                 // The confirm dialog receives both amounts as text. Only its
                                 // continue action sends the sign-up.
                                 MoldXueBiDialog moldXueBiDialog = new MoldXueBiDialog(MoldDetailActivity.this, new IsUseMobieNetwork() {
                                     @Override
                                     public void continuePlay() {
                                         SignupRes signupRes = new SignupRes(examination_id);
                                         sure_exam(signupRes);
                                     }

                                     @Override
                                     public void exit() {

                                     }
                                 }, ""+my_needxuebi, ""+my_myxuebi);
                                 if (!moldXueBiDialog.isShowing()) {
                                     moldXueBiDialog.show();
                                 }
                             }
                         }

                     }

                 }else if (moldtype==4){//进入考试页面
                    // Mymoldtime is set by then, because the response that sets moldtype to 4
                    // computes it before the button block.
                    if (ClickUtil.isFastClick()) {
                        Bundle b = new Bundle();
                        b.putSerializable("examination_id", "" + examination_id);
                        b.putSerializable("Mymoldtime", ""+Mymoldtime);
                        LogUtil.d("我的课程examination_id：" + examination_id);
                        IntentUtils.openActivity(MoldDetailActivity.this, MoldAnwerActivity.class, b);
                    }
                 }else if (moldtype==6){
                     // The make-up path uses the same points checks as sign-up. However, the free
                     // case and the confirm dialog open MakeUpAnwerActivity directly, without
                     // calling sure_exam.
                     if (my_needxuebi==0){
                                 Bundle bundle=new Bundle();
                                 bundle.putSerializable("examination_id",""+examination_id);
                                 LogUtil.d("我的课程examination_id：" + examination_id);
                                 IntentUtils.openActivity(MoldDetailActivity.this, MakeUpAnwerActivity.class,bundle);
                     }else {
                         if (my_myxuebi==0){
                             MoldXueBiNotDialog moldXueBiNotDialog = new MoldXueBiNotDialog(MoldDetailActivity.this, new IsUseMobieNetwork() {
                                 @Override
                                 public void continuePlay() {
                                     Bundle bundle=new Bundle();
                                     bundle.putSerializable("myjingbi",""+my_myxuebi);
                                     IntentUtils.openActivity(MoldDetailActivity.this, TaskDataActivity.class,bundle);
                                 }

                                 @Override
                                 public void exit() {

                                 }
                             });
                             if (!moldXueBiNotDialog.isShowing()) {
                                 moldXueBiNotDialog.show();
                             }
                         }else {
                             BigDecimal needxuebi = new BigDecimal(my_needxuebi);
                             BigDecimal myxuebi= new BigDecimal(my_myxuebi);
                             if (needxuebi.compareTo(myxuebi)==1){
                                 MoldXueBiNotDialog moldXueBiNotDialog = new MoldXueBiNotDialog(MoldDetailActivity.this, new IsUseMobieNetwork() {
                                     @Override
                                     public void continuePlay() {
                                         Bundle bundle=new Bundle();
                                         bundle.putSerializable("myjingbi",""+my_myxuebi);
                                         IntentUtils.openActivity(MoldDetailActivity.this, TaskDataActivity.class,bundle);
                                     }

                                     @Override
                                     public void exit() {

                                     }
                                 });
                                 if (!moldXueBiNotDialog.isShowing()) {
                                     moldXueBiNotDialog.show();
                                 }
                             }else {
                                 MoldXueBiDialog moldXueBiDialog = new MoldXueBiDialog(MoldDetailActivity.this, new IsUseMobieNetwork() {
                                     @Override
                                     public void continuePlay() {
                                         Bundle bundle=new Bundle();
                                         bundle.putSerializable("examination_id",""+examination_id);
                                         LogUtil.d("我的课程examination_id：" + examination_id);
                                         IntentUtils.openActivity(MoldDetailActivity.this, MakeUpAnwerActivity.class,bundle);
                                     }

                                     @Override
                                     public void exit() {

                                     }
                                 }, ""+my_needxuebi, ""+my_myxuebi);
                                 if (!moldXueBiDialog.isShowing()) {
                                     moldXueBiDialog.show();
                                 }
                             }
                         }

                     }
                 }else if (moldtype==7){
                     // Opens the result screen for this exam, gated by the same ClickUtil check as
                     // the answer screen.
                     if (ClickUtil.isFastClick()) {
                     Bundle b = new Bundle();
                     b.putSerializable("examination_id", "" + examination_id);
                     LogUtil.d("我的课程examination_id：" + examination_id);
                     IntentUtils.openActivity(MoldDetailActivity.this, MoldSubmitSuccessfulActivity.class, b);
                     }
                 }

                 break;

         }


     }



    /**
     * Posts the sign-up request. On success it fetches the details again, shows a toast, sets a
     * provisional label and starts a countdown to the exam start. Failures show the server
     * message, and errors are only logged.
     */
    private void sure_exam(SignupRes signupRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance() .getApi(ServiceApi.class) .sure_exam(signupRes), bindToLifecycle(), new ObserverResponseListener<String>() {



            @Override

            public void onNext(String response) {
                    // The refetch is asynchronous, so the label set below shows until its response
                    // rebuilds the button from the new button_status.
                    moldeatail(examination_id);
                    ToastUtils.showLongToast("报名成功");
                btn_ans.setText("已报名");
                int nowtime=Integer.valueOf(DateUtils.getTimeHead());

                // Uses the starttime from the last details response, because the refetch above has
                // not returned yet. For example, 5000 − 1400 = 3600 s gives 3600000 ms.
                BigDecimal downBigdata=new BigDecimal(starttime).subtract(new BigDecimal(nowtime));
                LogUtil.d("打印时间差："+downBigdata);
                String s=downBigdata.multiply(new BigDecimal(1000)).toString();
                LogUtil.d("打印时间毫秒数："+s);
                downTimer = new CountDownTimer(Long.parseLong(s), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                    @Override
                    public void onFinish() {
                        moldeatail(examination_id);
                    }
                }.start();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }

        });
    }
    /**
     * Late-join limit in seconds, as text, from moldsystem. It stays null until that response
     * arrives, and the status 4 branch checks for that.
     */
    String last_jointime;
    /**
     * Fetches the system settings once from init. It stores the late-join limit used by the status
     * 4 label and caches advance_notice_time in UserBeanCacheHelper.
     */
    private void moldsystem() {
        BaseModel.subscribe(this, HttpMethods.getInstance() .getApi(ServiceApi.class) .moldsystem(), bindToLifecycle(), new ObserverResponseListener<MoldSystemRsp>() {

            @Override
            public void onNext(MoldSystemRsp response) {

                // The guard always passes. If the getter returns null, last_jointime becomes null,
                // which the status 4 branch treats as not yet known.
                if (!TextUtils.isEmpty(""+response.getExam_last_join_time() )) {
                    last_jointime=response.getExam_last_join_time();
                    UserBeanCacheHelper.saveString("advance_notice_time",""+response.getAdvance_notice_time());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }

        });
    }
    /**
     * Points the exam costs, from need_point of the last details response. 0 lets sign-up and
     * make-up go ahead without a dialog.
     */
    private int my_needxuebi ;
    /**
     * User's point balance, from user_point. When the exam costs points, a balance of 0 always
     * shows the not-enough dialog.
     */
    private int my_myxuebi;
}
