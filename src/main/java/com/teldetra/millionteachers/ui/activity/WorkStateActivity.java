/*
 * Shows the state of one homework assignment and sends a tap on btn_ans_work to the matching next
 * screen. init reads the homework id from the launching intent and requests its state from the
 * server. The response fills the labels and stores is_view_reserva, myhomework_id, have_media,
 * homework_name and workstate in fields, and ondata later reads those fields to decide where to
 * navigate. For submitted or unfinished homework without media, a second request caches answer
 * data in AppConstants. If either request fails, the server's message is shown as a toast.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.activity.interview.InterviewAppointAnwerActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.WorkMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.WorkStateRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class WorkStateActivity extends BaseActivity implements View.OnClickListener{
    @Override
    public int getLayoutId() {
        return R.layout.activity_work_state;
    }
    @BindView(R.id.myclasshour_name)
    TextView myclasshour_name;
    @BindView(R.id.loid_describe)
    TextView loid_describe;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.end_time)
    TextView end_time;

    @BindView(R.id.work_conut)
    TextView work_conut;
    @BindView(R.id.tijiao_conut)
    TextView tijiao_conut;

    TextView btn_ans_work;

    TextView titleView;

    /**
     * Id taken from the intent; used for both server requests and for the WorkParsingActivity and
     * WorkDetailActivity bundles.
     */
    String homework_id="";
    String homework_name="";
    /**
     * Record id from the state response, sent instead of homework_id to the answer and interview
     * screens.
     */
    String myhomework_id="";
    /**
     * Server status copied in onNext; it stays 0 until the response arrives, so an earlier tap
     * matches no branch in ondata.
     */
    int workstate=0;
    int have_media=0;
    int is_view_reserva=0;



    @Override
    public void init() {
        Intent intent=getIntent();
        // Concatenating with "" turns a missing extra into the text "null", which is then logged
        // and requested as the id.
        homework_id=""+intent.getSerializableExtra("homework_id");
        LogUtil.d("作业ID："+homework_id);
        btn_ans_work=(TextView) findViewById(R.id.btn_ans_work);
        titleView=(TextView) findViewById(R.id.title_self_title);
        titleView.setText("作业详情");
        titleView.setVisibility(View.VISIBLE);
        ImageView back=(ImageView) findViewById(R.id.img_mycash_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });
        TextView rightView=(TextView) findViewById(R.id.right_button);
        rightView.setVisibility(View.GONE);
        rightView.setText("");

        // Called last, so both views looked up above exist by the time the response callback
        // writes to them.
        moldeatail(homework_id);
    }

    @Nullable
    @OnClick(R.id.btn_ans_work)
    @Optional
    public void ondata(View view){
        switch (view.getId()) {
            case R.id.btn_ans_work:
                // Nothing happens unless ClickUtil.isFastClick() returns true, in addition to the
                // debouncing the binding's listener applies.
                if (ClickUtil.isFastClick()) {

                    // Interview-reservation homework takes precedence over workstate, and this
                    // screen closes after the answer view opens.
                    if (is_view_reserva == 1) {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("work_name", "" + homework_name);
                        bundle.putSerializable("homework_id", "" + myhomework_id);
                        IntentUtils.openActivity(WorkStateActivity.this, InterviewAppointAnwerActivity.class, bundle);
                        finish();

                    }else {
                        //是否有录制作业  0没有  1有
                        if((workstate==3)||(workstate==4)){

                            // The parsing screen gets worktype_type "0"; the detail screen gets
                            // only the id and the name.
                            if(have_media==0){

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("homework_id", "" + homework_id);
                                bundle.putSerializable("work_name", "" + homework_name);
                                bundle.putSerializable("worktype_type", "" + "0");
                                IntentUtils.openActivity(WorkStateActivity.this, WorkParsingActivity.class, bundle);

                            }else {

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("homework_id", "" + homework_id);
                                bundle.putSerializable("work_name", "" + homework_name);
                                IntentUtils.openActivity(WorkStateActivity.this, WorkDetailActivity.class, bundle);
                            }

                        }else if(workstate==2){
                            // Status 2 opens the answer screen with the response's record id and
                            // have_media as text. Statuses 0 and 1 reach no branch, and the button
                            // is disabled for them anyway.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("work_name", "" + homework_name);
                            bundle.putSerializable("homework_id", "" + myhomework_id);
                            bundle.putSerializable("have_media", "" + have_media);
                            IntentUtils.openActivity(WorkStateActivity.this, WorkAnwerActivity.class, bundle);
                        }
                    }
                }
                break;
        }



    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }


    private  void moldeatail(String id){
        // bindToLifecycle() ties the subscription to this activity, so it is disposed together
        // with the activity.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).homework_state(id), bindToLifecycle(),
                new ObserverResponseListener<WorkStateRsp>() {
                    @Override
                    public void onNext(WorkStateRsp data) {
                        // Set before the status block, but each status from 0 to 4 overwrites the
                        // button text again, so this label remains only when the status is outside
                        // that range.
                        is_view_reserva=data.getIs_view_reserva();
                        if(data.getIs_view_reserva()==1){
                            btn_ans_work.setText("查看作业");
                        }

                     if(!TextUtils.isEmpty(""+data.getId())){
                         myhomework_id=""+data.getId();
                     }


                        if(!TextUtils.isEmpty(""+data.getHave_media())){

                            have_media=data.getHave_media();
                        }


                        if(!TextUtils.isEmpty(""+data.getName())){
                            myclasshour_name.setText(""+data.getName());
                            homework_name=data.getName();
                        }

                        if(!TextUtils.isEmpty(""+data.getDescribe())) {
                            loid_describe.setText("" + data.getDescribe());
                        }
                        if(!TextUtils.isEmpty(""+data.getSubmit_number())) {
                            tijiao_conut.setText("提交人数(" + data.getSubmit_number() + ")");
                        }
                        if(!TextUtils.isEmpty(""+data.getTotal_number())) {
                            work_conut.setText("作业题数(" + data.getTotal_number() + ")");
                        }
                        // If either time is present, both labels are filled. substring(0,16) needs
                        // DateUtils.times2 to return at least 16 characters, otherwise it throws
                        // StringIndexOutOfBoundsException.
                        if(!TextUtils.isEmpty(""+data.getStart_at())||!TextUtils.isEmpty(""+data.getEnd_at())){

                            text_time.setText(""+ DateUtils.times2(""+data.getStart_at()).substring(0,16));
                            end_time.setText(""+DateUtils.times2(""+data.getEnd_at()).substring(0,16));
                        }
                        if(!TextUtils.isEmpty(""+data.getStatus())){

                            int status = data.getStatus();
                            // Kept for ondata, which routes taps for statuses 2, 3 and 4.
                            workstate=data.getStatus();
                            // Statuses 0 and 1 disable the button with a grey background; 2 to 4
                            // enable it, each with its own title.
                            if (0 == status) {
                                btn_ans_work.setText("无作业");
                                btn_ans_work.setBackgroundResource(R.drawable.no_baground_hs);
                                btn_ans_work.setEnabled(false);

                            } else if (1 == status) {
                                btn_ans_work.setText("未开始");
                                btn_ans_work.setBackgroundResource(R.drawable.no_baground_hs);
                                btn_ans_work.setEnabled(false);
                            } else if (2 == status) {//立即答题
                                btn_ans_work.setText("开始作答");
                                btn_ans_work.setBackgroundResource(R.drawable.no_baground_fz);
                                titleView.setText("作业待完成");
                                btn_ans_work.setEnabled(true);
                            } else if (3 == status) {//查看作业
                                btn_ans_work.setText("查看作业");
                                btn_ans_work.setBackgroundResource(R.drawable.no_baground_fz);
                                titleView.setText("作业已提交");
                                btn_ans_work.setEnabled(true);

                                if(!TextUtils.isEmpty(""+data.getHave_media()) ) {
                                    if(data.getHave_media()==0){
                                        // Prefetches the answer analysis only for media-free
                                        // homework, the same case in which ondata opens
                                        // WorkParsingActivity.
                                        workpraticeJX(homework_id);
                                    }

                                }


                            } else if (4 == status) {
                                btn_ans_work.setText("查看作业");
                                btn_ans_work.setBackgroundResource(R.drawable.no_baground_fz);
                                titleView.setText("作业未完成");
                                btn_ans_work.setEnabled(true);

                                if(!TextUtils.isEmpty(""+data.getHave_media()) ) {

                                    if(data.getHave_media()==0){

                                        workpraticeJX(homework_id);
                                    }


                                }

                            }

                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // The toast appears only when the server sent a message.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShortToast(errorMsg);
                        }
                    }


                });

    }


    /**
     * Fetches answer info for the given id and keeps it in the static
     * AppConstants.workMyparsingRsp instead of returning it, so whichever response arrives last
     * replaces any earlier value.
     */
    private  void workpraticeJX(String id){



        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).homework_answer_info(id), bindToLifecycle(),
                new ObserverResponseListener<WorkMyparsingRsp>() {
                    @Override
                    public void onNext(WorkMyparsingRsp data) {

                        AppConstants.workMyparsingRsp=data;

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showShortToast(errorMsg);
                        }
                    }


                });

    }

}
