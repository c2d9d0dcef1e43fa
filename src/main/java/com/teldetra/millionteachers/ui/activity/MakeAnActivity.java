/*
 * Shows one lesson slot's booking screen. init reads the slot's title, times, seat count and
 * status from the launching Intent, fills the labels, and starts myAttr to prefill the interview
 * form from the user's stored profile. The status string and a time check pick the starting mode:
 * an editable form whose button shows the seat count, or a read-only form whose button either
 * cancels or waits for class. ondata reads the button's current text to choose between booking
 * through reserva and cancelling through cancelreserva, and each successful response rewrites that
 * text, the title and whether the fields are enabled. phoneflag, kept up to date by the phone
 * TextWatcher, must be true before a booking is sent.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.InterViewDialog;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CancelInterViewRes;
import com.teldetra.millionteachers.ui.bean.InterViewRes;
import com.teldetra.millionteachers.ui.bean.LoginRsp;
import com.teldetra.millionteachers.ui.bean.MyPersonalDataRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class MakeAnActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Found by id in init rather than bound, and retitled whenever the screen switches between
     * booking and viewing a booking.
     */
    TextView titleView;
    @BindView(R.id.myclasshour_name)
    TextView myclasshour_name;//标题

    @BindView(R.id.loid_describe)
    TextView loid_describe;


    @BindView(R.id.text_time)
    TextView text_time;//预约时间
    @BindView(R.id.end_time)
    TextView end_time;//直播时间


    @BindView(R.id.shuoming)
    TextView shuoming;//说明


    @BindView(R.id.interview_phone_vis)
    TextView interview_phone_vis;//手机号格式提示
    @BindView(R.id.interview_name)
    TextView interview_name;//真实名字
    @BindView(R.id.interview_phone)
    TextView interview_phone;//手机号
    @BindView(R.id.interview_qq)
    TextView interview_qq;//qq号
    @BindView(R.id.interview_Learn)
    TextView interview_Learn;//学段+学科

    /**
     * Booking deadline from the Intent, parsed as an int; init and reserva compare it with the
     * current time plus cancel_time.
     */
    int endtime=0;
    /**
     * Each String below is set in init as an empty string plus an Intent extra, so a missing extra
     * becomes the text null rather than a null reference.
     */
    String yuyue_time="";//预约时间
    String classhour_name="";//上课标题
    String zhibo_time="";//直播结束时间
    String cancel_time="";//取消预定时间
    String classhour_id="";//课次ID
    String nownumber="";//剩余名额

    String yuyueend_time="";//预约截止时间
    /**
     * Compared with "1" to decide whether seats are open; it is set once in init and never updated
     * after booking or cancelling, so later decisions in ondata also depend on the button text.
     */
    String status="";//名额状态

    String course_id="";//课程ID

    TextView btn_ans_work;


    @Override
    public void init() {
        titleView = findViewById(R.id.title_self_title);
        titleView.setText("预约");
        titleView.setVisibility(View.VISIBLE);


        Intent intent = getIntent();
        classhour_name=""+intent.getSerializableExtra("classhour_name");
        yuyue_time=""+intent.getSerializableExtra("yuyue_time");
        zhibo_time=""+intent.getSerializableExtra("zhibo_time");
        cancel_time=""+intent.getSerializableExtra("cancel_time");
        classhour_id=""+intent.getSerializableExtra("classhour_id");
        nownumber=""+intent.getSerializableExtra("nownumber");
        status=""+intent.getSerializableExtra("status");
        yuyueend_time=""+intent.getSerializableExtra("yuyueend_time");
        // The course id comes from the cached user data, not from the Intent.
        course_id=""+ UserBeanCacheHelper.getString("kecheng_id");

        myclasshour_name.setText(""+classhour_name);
        // times2 must return at least 16 characters or substring throws; the first 16 are shown as
        // the date and time.
        text_time.setText(""+ DateUtils.times2(yuyueend_time).substring(0,16));
        end_time.setText(""+DateUtils.times2(zhibo_time).substring(0,16));

        btn_ans_work=findViewById(R.id.btn_ans_work);

        // cancel_time must be a numeric string; a missing extra arrives as the text null, and
        // Long.parseLong then throws NumberFormatException and stops init.
        shuoming.setText("2.预约截止时间"+ WorkUtil.secondToTime(Long.parseLong(cancel_time))+"内不能取消预约");

        // The deadline follows the same rule and must also fit in an int.
        endtime=Integer.valueOf(""+yuyueend_time);

        // The request runs through a subscription, and its response prefills the form when it
        // arrives.
        myAttr();
        // phoneflag changes only through this watcher, so a phone number that myAttr fills in
        // counts as valid only if the watcher is attached when that setText runs.
        interview_phone.addTextChangedListener(mTextWatcher);

        // With seats open the form stays editable and the button shows the remaining count; that
        // label matches neither the cancel text nor the book-now text, so ondata treats a click on
        // it as a booking request.
        if(status.equals("1")){//还有名额
            titleView.setText("预约");
            btn_ans_work.setText("面试预约（仅剩"+nownumber+" 席)");
            btn_ans_work.setEnabled(true);

        }else{//完了

            // Read-only mode: the form fields are disabled, and the button depends on whether the
            // cancel window is still open.
            titleView.setText("查看预约");

            interview_name.setEnabled(false);
            interview_phone.setEnabled(false);
            interview_qq.setEnabled(false);
            interview_Learn.setEnabled(false);
            //时间差=当前+取消 大于结束时间
            if(Integer.valueOf(DateUtils.getTimeHead())+Integer.valueOf(cancel_time)>endtime){

                // Example: endtime 1000, cancel_time 300 and current time 800 give 1100 > 1000, so
                // the cancel window has closed and the button is disabled. At a current time of
                // 600 the sum is 900, which does not exceed 1000, so cancelling stays possible.
                // Both values must parse as ints.
                btn_ans_work.setText("等待开课");
                btn_ans_work.setBackgroundResource(R.drawable.no_baground_hs);
                btn_ans_work.setEnabled(false);

            }else{

                btn_ans_work.setEnabled(true);
                btn_ans_work.setText("取消预约");
            }
        }

        ImageView imageView =  findViewById(R.id.img_mycash_back);
         imageView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finish();
             }
         });
        TextView textView =  findViewById(R.id.right_button);
        // The header's right button is not used on this screen, so it is hidden and emptied.
        textView.setVisibility(View.GONE);
        textView.setText("");

    }
    /**
     * True when the phone field holds a valid mobile number or is empty; ondata checks for an
     * empty field before this flag, so an empty field is still rejected.
     */
    boolean phoneflag=false;

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // A full 11-character entry is checked with WorkUtil.isMobile, and the format hint
            // shows only when that check fails.
            if(s.length()==11){
                if (!( WorkUtil.isMobile(s.toString()))) {
                    //非手机号
                    interview_phone_vis.setVisibility(View.VISIBLE);
                    phoneflag=false;
                }else{
                    phoneflag=true;
                    interview_phone_vis.setVisibility(View.INVISIBLE);
                }

            }else if( s.length()<11){
                // An empty field hides the hint and sets the flag; a partial number shows the hint
                // and clears the flag.
                if(s.length()==0){
                    phoneflag=true;
                    interview_phone_vis.setVisibility(View.INVISIBLE);
                }else{
                    interview_phone_vis.setVisibility(View.VISIBLE);
                    phoneflag=false;
                }

            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    boolean qqflag=false;

    /**
     * Click handler for the main button, wired by MakeAnActivity_ViewBinding. It acts only when
     * ClickUtil.isFastClick() returns true. It then branches on status and on the button's current
     * text, because reserva and cancelreserva change that text after each request.
     */
    @Nullable
    @OnClick({R.id.btn_ans_work})
    @Optional
    public void ondata(View view) {
        if (view.getId() == R.id.btn_ans_work) {
            if (ClickUtil.isFastClick()){//快速点击
            if(status.equals("1")){//还有名额
                // Cancelling asks for confirmation first; only the dialog's continuePlay callback
                // sends the request, and exit leaves everything as it is.
                if(btn_ans_work.getText().toString().equals("取消预约")){//可以取消

                    InterViewDialog dialog1=new InterViewDialog(this, new IsUseMobieNetwork() {
                        @Override
                        public void continuePlay() {//是
                            // A cancellation needs only the course and lesson ids.
                            CancelInterViewRes cancelInterViewRes = new CancelInterViewRes(""+course_id,classhour_id);
                            cancelreserva(cancelInterViewRes);
                        }

                        @Override
                        public void exit() {

                        }
                    });
                    if(!dialog1.isShowing()){
                        dialog1.show();
                    }

                }else if(btn_ans_work.getText().toString().equals("立即预约")){//预约

                    // Fields are checked in order: name, phone, phone format, the interview_qq
                    // field (asked for as a WeChat id), then school stage and subject. The first
                    // failure shows its toast and returns without sending anything.
                    if(TextUtils.isEmpty(interview_name.getText().toString())||TextUtils.isEmpty(interview_name.getText().toString())){
                        ToastUtils.showLongToast("请输入真实姓名");
                        return;
                    }
                   if(TextUtils.isEmpty(interview_phone.getText().toString())||TextUtils.isEmpty(interview_phone.getText().toString())){
                       ToastUtils.showLongToast("请输入本人常用手机号");
                        return;
                    }

                   if(!phoneflag){
                       ToastUtils.showLongToast("手机号不正确");
                       return;
                   }
                     if(TextUtils.isEmpty(interview_qq.getText().toString())||TextUtils.isEmpty(interview_qq.getText().toString())){
                        ToastUtils.showLongToast("请输入本人微信号");
                        return;
                     }
                     if(TextUtils.isEmpty(interview_Learn.getText().toString())||TextUtils.isEmpty(interview_Learn.getText().toString())){
                        ToastUtils.showLongToast("请输入学段+学科，如：小学语文");
                        return;
                     }


                     // The constructor takes the interview_qq text before the phone text, so keep
                     // that argument order if either changes.
                     InterViewRes interViewRes = new InterViewRes(""+course_id,classhour_id,interview_name.getText().toString(),interview_qq.getText().toString(),interview_phone.getText().toString(),interview_Learn.getText().toString());
                     reserva(interViewRes);




                }else{
                    // Reached while the button still shows the seat count from init; runs the same
                    // checks as the book-now branch.
                    if(TextUtils.isEmpty(interview_name.getText().toString())||TextUtils.isEmpty(interview_name.getText().toString())){
                        ToastUtils.showLongToast("请输入真实姓名");
                        return;
                    }
                    if(TextUtils.isEmpty(interview_phone.getText().toString())||TextUtils.isEmpty(interview_phone.getText().toString())){
                        ToastUtils.showLongToast("请输入本人常用手机号");
                        return;
                    }
                    if(!phoneflag){
                        ToastUtils.showLongToast("手机号不正确");
                        return;
                    }

                    if(TextUtils.isEmpty(interview_qq.getText().toString())||TextUtils.isEmpty(interview_qq.getText().toString())){
                        ToastUtils.showLongToast("请输入本人微信号");
                        return;
                    }
                    if(TextUtils.isEmpty(interview_Learn.getText().toString())||TextUtils.isEmpty(interview_Learn.getText().toString())){
                        ToastUtils.showLongToast("请输入学段+学科，如：小学语文");
                        return;
                    }
                    InterViewRes interViewRes = new InterViewRes(""+course_id,classhour_id,interview_name.getText().toString(),interview_qq.getText().toString(),interview_phone.getText().toString(),interview_Learn.getText().toString());
                    reserva(interViewRes);


                }
            }else{
                //完了

                if(btn_ans_work.getText().toString().equals("取消预约")){

                    // In read-only mode the cancel label also goes through the confirmation
                    // dialog.
                    InterViewDialog dialog1=new InterViewDialog(this, new IsUseMobieNetwork() {
                        @Override
                        public void continuePlay() {//是
                            CancelInterViewRes cancelInterViewRes = new CancelInterViewRes(""+course_id,classhour_id);
                            cancelreserva(cancelInterViewRes);
                        }

                        @Override
                        public void exit() {

                        }
                    });
                    if(!dialog1.isShowing()){
                        dialog1.show();
                    }

                }

                // Set by cancelreserva after a cancellation in this mode; the waiting label
                // matches neither branch, so nothing happens for it.
                if(btn_ans_work.getText().toString().equals("立即预约")){
                    // Same checks as the branches above, except that the name check wraps the
                    // rest, so an empty name falls through to the final else and shows its toast.
                    if(!TextUtils.isEmpty(interview_name.getText().toString())&&!TextUtils.isEmpty(interview_name.getText().toString())){

                        if(TextUtils.isEmpty(interview_phone.getText().toString())||TextUtils.isEmpty(interview_phone.getText().toString())){
                            ToastUtils.showLongToast("请输入本人常用手机号");
                            return;
                        }
                        if(!phoneflag){
                            ToastUtils.showLongToast("手机号不正确");
                            return;
                        }

                        if(TextUtils.isEmpty(interview_qq.getText().toString())||TextUtils.isEmpty(interview_qq.getText().toString())){
                            ToastUtils.showLongToast("请输入本人微信号");
                            return;
                        }
                        if(TextUtils.isEmpty(interview_Learn.getText().toString())||TextUtils.isEmpty(interview_Learn.getText().toString())){
                            ToastUtils.showLongToast("请输入学段+学科，如：小学语文");
                            return;
                        }
                        InterViewRes interViewRes = new InterViewRes(""+course_id,classhour_id,interview_name.getText().toString(),interview_qq.getText().toString(),interview_phone.getText().toString(),interview_Learn.getText().toString());
                        reserva(interViewRes);

                    }else{
                        ToastUtils.showLongToast("请输入真实姓名");

                    }
                }
            }

            }
        }
    }






    /**
     * Sends the booking. On success it switches to viewing mode using the same deadline test as
     * init, then locks the form. onError only logs, and onFail toasts a non-empty server message,
     * so on failure the form and button stay as they were.
     */
    private void reserva(InterViewRes interViewRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).reserva(interViewRes), this.bindToLifecycle(),
                new ObserverResponseListener<LoginRsp>() {
                    @Override
                    public void onNext(LoginRsp mLoginRsp) {
                        ToastUtils.showShortToast("恭喜您席位抢占成功！");

                                //刷新吧
                        titleView.setText("查看预约");
                                //判断
                                if(Integer.valueOf(DateUtils.getTimeHead())+Integer.valueOf(cancel_time)>endtime){
                                    btn_ans_work.setText("等待开课");
                                    btn_ans_work.setBackgroundResource(R.drawable.no_baground_hs);
                                    btn_ans_work.setEnabled(false);
                                }else{
                                    btn_ans_work.setEnabled(true);
                                    btn_ans_work.setText("取消预约");
                                }


                        // Booked details stay locked until cancelreserva enables them again.
                        interview_name.setEnabled(false);
                        interview_phone.setEnabled(false);
                        interview_qq.setEnabled(false);
                        interview_Learn.setEnabled(false);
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
     * Sends the cancellation. On success it reopens the form and sets the book-now label, which
     * ondata then routes to booking whatever status holds; on failure the screen stays unchanged.
     */
    private void cancelreserva(CancelInterViewRes cancelInterViewRes) {

        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).cancelReserva(cancelInterViewRes), this.bindToLifecycle(),
                new ObserverResponseListener<LoginRsp>() {
                    @Override
                    public void onNext(LoginRsp mLoginRsp) {
                        ToastUtils.showShortToast("取消预约成功");
                        //刷新吧
                        interview_name.setEnabled(true);
                        interview_phone.setEnabled(true);
                        interview_qq.setEnabled(true);
                        interview_Learn.setEnabled(true);
                        titleView.setText("预约");
                        btn_ans_work.setText("立即预约");
                        btn_ans_work.setEnabled(true);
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
     * Layout resource for this screen; every required id looked up in MakeAnActivity_ViewBinding
     * must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_make_an;
    }

    /**
     * Fetches the user's stored personal data and copies each non-empty value into its form field,
     * leaving fields untouched when the response has no value for them. Each value is appended to
     * an empty string, so values that are not text are shown as their string form.
     */
    private void myAttr() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).myATTR(), this.bindToLifecycle(),
                new ObserverResponseListener<MyPersonalDataRsp>() {
                    @Override
                    public void onNext(MyPersonalDataRsp getRequest) {
                            // TextUtils.isEmpty treats null as empty, so the name needs no
                            // separate null check.
                            if(!TextUtils.isEmpty(getRequest.getReal_name())){
                                interview_name.setText(""+getRequest.getReal_name() );
                            }
                            // A null or empty value is skipped.
                            if(getRequest.getReal_number()!=null&&!TextUtils.isEmpty(getRequest.getReal_number()+"")){
                                interview_phone.setText(""+getRequest.getReal_number());
                            }

                            if(getRequest.getQq_number()!=null&&!TextUtils.isEmpty( getRequest.getQq_number()+"")){
                                interview_qq.setText(""+getRequest.getQq_number());
                            }

                            if(getRequest.getSubject_descri()!=null&&!TextUtils.isEmpty(getRequest.getSubject_descri()+"" )){
                                interview_Learn.setText(""+getRequest.getSubject_descri() );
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


}
