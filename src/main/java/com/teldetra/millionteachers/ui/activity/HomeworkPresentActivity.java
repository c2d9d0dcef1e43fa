/*
 * Shows a homework report screen whose inputs all come from launch extras: homework_id, the
 * answerer's name anwername, and the have_media flag. When have_media is "0", init fetches the
 * answer analysis and stores it in AppConstants, and the start button then opens
 * WorkParsingActivity. For any other value, no fetch is made and the button opens
 * WorkDetailActivity. The header shows a title, a back arrow that finishes the screen, and a
 * hidden right button.
 */
package com.teldetra.millionteachers.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.WorkMyparsingRsp;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

/**
 * 作业报告
 */

public class HomeworkPresentActivity extends BaseActivity {

    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.myanswername)
    TextView myanswername;
    @BindView(R.id.btn_enter_start)
    TextView btn_enter_start;
    /**
     * Launch extras are kept as fields so the click handler can reuse them after init.
     */
    String homework_id = "";
    String anwername = "";
    String have_media = "";

    @Override
    public void init() {
        homework_id = getIntent().getStringExtra("homework_id");
        anwername = getIntent().getStringExtra("anwername");
        have_media = getIntent().getStringExtra("have_media");
        // Only a have_media of "0" prefetches the analysis; the same value later routes the button
        // to WorkParsingActivity.
        if(!TextUtils.isEmpty(have_media+"")){
            if (have_media.equals("0")) {
                workpraticeJX(homework_id);
            }

        }
        myanswername.setText(""+anwername);
        // Shows the current time, formatted by DateUtils and cut to its first 16 characters.
        text_time.setText("" + DateUtils.times2("" + DateUtils.getTimeHead()).substring(0, 16));
        ButterKnife.bind(this);
        TextView mtitle = findViewById(R.id.title_self_title);
        mtitle.setText("作业报告");
        mtitle.setVisibility(View.VISIBLE);
        ImageView mback = findViewById(R.id.img_mycash_back);
        mback.setVisibility(View.VISIBLE);
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        });
        // The shared title bar's right button is hidden and emptied on this screen.
        TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_present;
    }


    @Nullable
    @OnClick({R.id.btn_enter_start})
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.btn_enter_start: {
                if(have_media.equals("0")){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("homework_id", "" + homework_id);
                    // worktype_type "0" is passed to WorkParsingActivity alongside the homework
                    // id.
                    bundle.putSerializable("worktype_type", "0");
                    IntentUtils.openActivity(HomeworkPresentActivity.this, WorkParsingActivity.class,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("homework_id", "" + homework_id);
                    IntentUtils.openActivity(HomeworkPresentActivity.this, WorkDetailActivity.class,bundle);

                }
            }
            break;
        }
    }

    /**
     * 作业答案解析
     */

    private void workpraticeJX(String homework_id) {
        BaseModel.subscribe(HomeworkPresentActivity.this, HttpMethods.getInstance().
                getApi(ServiceApi.class).
                homework_answer_info(homework_id), bindToLifecycle(), new ObserverResponseListener<WorkMyparsingRsp>() {


            @Override
            public void onNext(WorkMyparsingRsp wxOrderRsp) {

                // A null or empty answer list leaves AppConstants.workMyparsingRsp as it was;
                // otherwise the whole response is stored in that shared field.
                if (wxOrderRsp.getAnswers() == null) return;
                if (wxOrderRsp.getAnswers().isEmpty()) return;
                AppConstants.workMyparsingRsp = wxOrderRsp;


            }
            @Override
            public void onFail(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }

            // Network errors are ignored; only onFail messages reach the user.
            @Override
            public void onError(Throwable e) {

            }


        });


    }


}
