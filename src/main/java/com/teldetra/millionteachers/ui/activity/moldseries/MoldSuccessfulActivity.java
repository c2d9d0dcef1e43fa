/*
 * Shows the screen after a mock exam is handed in, with a countdown until its report is ready and
 * the number of minutes the report takes. It reads the exam id from the intent. It reads an end
 * time and an advance-notice offset from UserBeanCacheHelper and compares them with the current
 * time from DateUtils. From these it builds a millisecond total that drives a
 * PeterTimeCountRefresh on parsing_bgs. Clicks reach ondata: pratice_btn returns to
 * TheMoldseriesActivity, and parsing_bgs opens WebMoldReportActivity for this exam. The timer is
 * kept in a field so onDestroy can cancel it.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMoldReportActivity;
import com.teldetra.millionteachers.ui.adapter.ModelreportAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PeterTimeCountRefresh;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;

public class MoldSuccessfulActivity extends BaseActivity {
    RecyclerView practice_record;
    ModelreportAdapter answeQuestionsAdapter;
    @BindView(R.id.parsing_bg)
    LinearLayout parsing_bg;
    @BindView(R.id.parsing_bgs)
    TextView parsing_bgs;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.pratice_btn)
    LinearLayout pratice_btn;
    /**
     * Created in init only after the time arithmetic succeeds, so it stays null if that arithmetic
     * throws; onDestroy checks for that.
     */
    PeterTimeCountRefresh timer;
    String examination_id = "";
    String Is_makeup = "";
    /**
     * Both default to 0 and keep that value when the matching cache entry is empty, so a missing
     * end time or offset simply drops out of the sum below.
     */
    int entime = 0;
    int systime = 0;

    private List<String> acceptList;
    private List<BrushTopRsp> myPratic;
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_success;
    }

    @Override
    public void init() {
        String advance_time = UserBeanCacheHelper.getString("advance_notice_time");
        LogUtil.d("显示" + advance_time);
        examination_id = getIntent().getStringExtra("examination_id");
        Is_makeup = getIntent().getStringExtra("Is_makeup");
        // Binding must happen before time_text and parsing_bgs are used further down, or those
        // fields are still null.
        ButterKnife.bind(this);
        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setText("交卷成功");
        title.setVisibility(View.VISIBLE);
        ImageView goBack = (ImageView) findViewById(R.id.img_mycash_back);
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        String now_time = DateUtils.getTimeHead();

        // The text must be a decimal integer that fits in an int, and it is parsed before the try
        // block below.
        int nowtime = Integer.valueOf(now_time);
        LogUtil.d("当前时间：" + nowtime);

        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("end_time"))) {
            entime = Integer.valueOf(UserBeanCacheHelper.getString("end_time"));
            LogUtil.d("结束时间：" + entime);
        }
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("advance_notice_time"))) {
            systime = Integer.valueOf(UserBeanCacheHelper.getString("advance_notice_time"));
            LogUtil.d("系统时间：" + systime);
        }
        try {
            // Remaining time is end minus now plus the notice offset. The sum is multiplied by
            // 1000 to get milliseconds, so all three values are used as seconds. For example, end
            // 1000, now 900 and offset 300 give 400 s, which is "400000" ms.
            BigDecimal decimal1 = new BigDecimal(entime);
            BigDecimal decimal2 = new BigDecimal(nowtime);
            BigDecimal decimal3 = decimal1.subtract(decimal2);
            LogUtil.d("打印时间差：" + decimal3);
            BigDecimal newdecimal = new BigDecimal(systime);
            decimal3 = decimal3.add(newdecimal);
            LogUtil.d("打印时间总数：" + decimal3);
            String time = decimal3.multiply(new BigDecimal(1000)).toString();
            LogUtil.d("打印时间毫秒数：" + time);
            // Counts down the total in 1000 ms steps with parsing_bgs as its view, and starts at
            // once.
            timer = new PeterTimeCountRefresh(Long.parseLong(time), 1000, parsing_bgs);
            timer.start();
            BigDecimal sixtys = new BigDecimal(60);
            BigDecimal newsystime = new BigDecimal(systime);
            // Divides the offset by 60 to two decimals, rounding down; multiplying by 1 leaves the
            // value as it is. For example, 150 s gives "2.50".
            String indate1 = newsystime.divide((sixtys), 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(1)).toString();
            // The text before the decimal point is the whole minutes, so "2.50" is shown as 2.
            if (indate1.contains(".")) {
                String outtime = indate1.substring(0, indate1.indexOf("."));
                time_text.setText("恭喜你交卷成功，你的模考报告将在" + outtime + "分钟内生成，");

            } else {

                time_text.setText("恭喜你交卷成功，你的模考报告将在" + indate1 + "分钟内生成，");
            }
        } catch (Exception e) {

        }
    }

    @Nullable
    @OnClick({R.id.pratice_btn, R.id.parsing_bgs, R.id.parsing_btn})
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.pratice_btn:
                // The action runs only when ClickUtil.isFastClick() returns true, which filters
                // repeated taps.
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(this, TheMoldseriesActivity.class);
                    // Finishing removes this screen so back does not return to the submission
                    // message.
                    finish();
                }
                break;
            case R.id.parsing_bgs:
                if (ClickUtil.isFastClick()) {

                    Bundle bundle = new Bundle();
                    // The id is passed as a String under "examination_id" for
                    // WebMoldReportActivity to read.
                    bundle.putSerializable("examination_id", examination_id + "");
                    IntentUtils.openActivity(mContext, WebMoldReportActivity.class, bundle);
                }
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 在销毁页面倒计时的时候一定要取消不然会出现界面销毁了但是计时器却还在的情况
         */
        if (timer != null) {
            timer.cancel();
        }

    }

}
