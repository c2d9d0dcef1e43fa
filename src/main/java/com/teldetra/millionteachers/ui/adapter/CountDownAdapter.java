/*
 * Binds each exam entry of a mold-series list into the item_moldseries_list layout and routes taps
 * on the entry to one of two activities. For every row, convert fills the name, sign-up count and
 * exam time range. It shows or hides a sign-up marker and picks the label and background of the
 * action button from the entry's button_status. The click handler reads the same button_status to
 * choose the destination, passing the entry id as an "examination_id" string in a Bundle.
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
import com.teldetra.millionteachers.ui.bean.MoldMainListRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CountDownAdapter extends BaseQuickAdapter<MoldMainListRsp.ListBean, BaseViewHolder> {

    private CountDownTimer downTimer;
    List<Integer> input;

    /**
     * Every row is inflated from the same layout, so convert must reset any view state that varies
     * between entries.
     */
    public CountDownAdapter() {
        super(R.layout.item_moldseries_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MoldMainListRsp.ListBean item) {
        input = new ArrayList<>();
        TextView my_domn = (TextView) helper.getView(R.id.my_domn);
        TextView right_type = (TextView) helper.getView(R.id.right_type);

        // A missing name is written as an empty string so that a recycled row does not keep the
        // previous entry's name.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tetx_pra_name, item.getName());
        } else {
            helper.setText(R.id.tetx_pra_name, "");
        }
        if (!TextUtils.isEmpty(item.getSignup_number() + "")) {
            // Builds a label such as "已报名12人" (12 people signed up) from the count.
            helper.setText(R.id.my_nummold, "已报名" + item.getSignup_number() + "人");
        }
        if (!TextUtils.isEmpty(item.getSignup_start_at() + "") || !TextUtils.isEmpty(item.getSignup_end_at() + "")) {
            // Start time keeps the first 16 characters of DateUtils.times2 output and the end time
            // keeps indices 10 to 15, so a format shorter than 16 characters would throw
            // StringIndexOutOfBoundsException.
            helper.setText(R.id.tetx_mold_time, "考试时间：" + DateUtils.times2(item.getExamination_start_at() + "").substring(0, 16) + " -" + DateUtils.times2(item.getExamination_end_at() + "").substring(10, 16));
        }
        if (!TextUtils.isEmpty(item.getIs_signup() + "")) {
            // Value 0 hides the marker but keeps its space; values other than 0 or 1 leave
            // whatever visibility the recycled view had.
            if (item.getIs_signup() == 0) {
                my_domn.setVisibility(View.INVISIBLE);
            } else if (item.getIs_signup() == 1) {
                my_domn.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(item.getButton_status() + "")) {
            // Statuses 1, 4, 6 and 7 get the moldbuttonsure background (sign up, enter exam,
            // make-up exam, view results). Statuses 3 and 8 get moldbuttonerror (waiting for the
            // exam or the make-up).
            if (item.getButton_status() == 1) {
                right_type.setVisibility(View.VISIBLE);
                right_type.setText("立即报名");
                right_type.setBackgroundResource(R.mipmap.moldbuttonsure);
            } else if (item.getButton_status() == 3) {
                right_type.setVisibility(View.VISIBLE);
                right_type.setText("等待考试");
                right_type.setBackgroundResource(R.mipmap.moldbuttonerror);
            } else if (item.getButton_status() == 4) {
                right_type.setVisibility(View.VISIBLE);
                right_type.setText("进入考试");
                right_type.setBackgroundResource(R.mipmap.moldbuttonsure);
            } else if (item.getButton_status() == 6) {
                right_type.setVisibility(View.VISIBLE);
                right_type.setText("参加补考");
                right_type.setBackgroundResource(R.mipmap.moldbuttonsure);
            } else if (item.getButton_status() == 7) {
                right_type.setVisibility(View.VISIBLE);
                right_type.setText("查看成绩");
                right_type.setBackgroundResource(R.mipmap.moldbuttonsure);
            } else if (item.getButton_status() == 8) {
                right_type.setVisibility(View.VISIBLE);
                right_type.setText("等待补考");
                right_type.setBackgroundResource(R.mipmap.moldbuttonerror);
            } else {
                // Any other status, such as 2 or 5, hides the button entirely; the "view details"
                // text and background are set but not seen.
                right_type.setVisibility(View.GONE);
                right_type.setText("查看详情");
                right_type.setBackgroundResource(R.mipmap.moldbuttonsure);
            }
        }

        // The listener is attached to home_btb, not to right_type, so the whole entry is the tap
        // target whatever the button shows.
        helper.getView(R.id.home_btb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation only happens when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    // Status 7 opens the submission-result screen and every other status opens the
                    // exam detail screen, both keyed by the id as a string.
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
