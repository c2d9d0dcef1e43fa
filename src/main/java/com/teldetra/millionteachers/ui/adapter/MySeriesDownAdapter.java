/*
 * Binds the user's mock-exam series into item_mymoldseries_list rows. Each row shows the name, the
 * sign-up count and the exam time window, plus an action button whose text, background and
 * visibility come from button_status. A tap on home_btb opens the score page when the status is 7
 * and the exam detail page otherwise. Both pages receive the item id as a string under
 * "examination_id".
 */
package com.teldetra.millionteachers.ui.adapter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldDetailActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldSubmitSuccessfulActivity;
import com.teldetra.millionteachers.ui.bean.MoldMyListRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的模考系列
 */

public class MySeriesDownAdapter extends BaseQuickAdapter<MoldMyListRsp.ListBean, BaseViewHolder> {
    private CountDownTimer downTimer;
    List<Integer> input;

    public MySeriesDownAdapter() {
        // Every row is inflated from item_mymoldseries_list; convert runs once per bound item.
        super(R.layout.item_mymoldseries_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MoldMyListRsp.ListBean item) {
        input = new ArrayList<>();
        TextView my_domn = helper.getView(R.id.my_domn);
        //图片处理
        TextView button = helper.getView(R.id.right_type);
        // The title is cleared explicitly when the name is empty, so a recycled row never shows
        // the previous exam's name.
        if (!TextUtils.isEmpty(item.getName())) {
            //标题
            helper.setText(R.id.tetx_pra_name, item.getName());
        } else {
            helper.setText(R.id.tetx_pra_name, "");
        }
        // The sign-up count is stringified before the check and shown as "已报名N人".
        if (!TextUtils.isEmpty(item.getSignup_number() + "")) {
            //我的报名数量
            helper.setText(R.id.my_nummold, "已报名" + item.getSignup_number() + "人");
        }
        // The start string keeps its first 16 characters and the end string keeps characters 10 to
        // 15, so DateUtils.times2 must return at least 16 characters for both, or substring
        // throws. The end part drops everything before index 10, and the row shows a single start
        // date followed by the end time only.
        if (!TextUtils.isEmpty(item.getSignup_start_at() + "") || !TextUtils.isEmpty(item.getSignup_end_at() + "")) {
            //考试时间
            helper.setText(R.id.tetx_mold_time, "考试时间：" + DateUtils.times2(item.getExamination_start_at() + "").substring(0, 16) + " -" + DateUtils.times2(item.getExamination_end_at() + "").substring(10, 16));
        }
        //状态
        if (!TextUtils.isEmpty(item.getButton_status() + "")) {
            //   button_status 报名/回顾按钮状态枚举,1=报名中,2=报名截止(未开始考试),3=已报名(已开始考试)
            //,4=进入考试,5=考试完毕,6=参加补考,7=查看成绩,8=等待补考
            if (item.getButton_status() == 1) {
                // Statuses 1, 4, 6 and 7 get the confirm background; 3 and 8 are waiting states
                // and get the error background.
                button.setVisibility(View.VISIBLE);
                button.setText("立即报名");
                button.setBackgroundResource(R.mipmap.moldbuttonsure);
            } else if (item.getButton_status() == 3) {
                button.setVisibility(View.VISIBLE);
                button.setText("等待考试");
                button.setBackgroundResource(R.mipmap.moldbuttonerror);
            } else if (item.getButton_status() == 4) {
                button.setVisibility(View.VISIBLE);
                button.setText("进入考试");
                button.setBackgroundResource(R.mipmap.moldbuttonsure);
            } else if (item.getButton_status() == 6) {
                button.setVisibility(View.VISIBLE);
                button.setText("参加补考");
                button.setBackgroundResource(R.mipmap.moldbuttonsure);
            } else if (item.getButton_status() == 7) {
                button.setVisibility(View.VISIBLE);
                button.setText("查看成绩");
                button.setBackgroundResource(R.mipmap.moldbuttonsure);
            } else if (item.getButton_status() == 8) {
                button.setVisibility(View.VISIBLE);
                button.setText("等待补考");
                button.setBackgroundResource(R.mipmap.moldbuttonerror);
            } else {
                // Statuses 2, 5 and any other value hide the button; the text and background set
                // here apply only if something makes it visible again.
                button.setVisibility(View.GONE);
                button.setText("查看详情");
                button.setBackgroundResource(R.mipmap.moldbuttonsure);
            }
        }
        if (input != null && !input.isEmpty() && input.size() > 0) {
            LogUtil.d("大海：" + Collections.min(input));
            if (Collections.min(input) < 1800) {
                String value = new BigDecimal(Collections.min(input)).multiply(new BigDecimal(1000)).toString();
                downTimer = new CountDownTimer(Long.parseLong(value), 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        EventBus.getDefault().post("" + item.getId());
                    }
                }.start();
            }
        }

        // The tap target is home_btb, not the status button, so the whole row navigates whatever
        // the button shows.
        helper.getView(R.id.home_btb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    // Only status 7 ("查看成绩") goes to MoldSubmitSuccessfulActivity; every other
                    // status, including ones whose button is hidden, opens MoldDetailActivity.
                    if (item.getButton_status() == 7) {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("examination_id", item.getId() + "");
                        LogUtil.d("我的课程examination_id：" + item.getId());
                        IntentUtils.openActivity(mContext, MoldSubmitSuccessfulActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("examination_id", item.getId() + "");
                        IntentUtils.openActivity(mContext, MoldDetailActivity.class, bundle);
                    }
                }
            }
        });


    }


}
