/*
 * Binds one row for each question set: its name, how many people have practised it, and a coloured
 * status label. When the row's hide_question view is tapped, status 0 opens QuestionAnwerActivity
 * to practise the set. Status 1 opens WebQuestionReportActivity to show its report. Every holder
 * that gets bound is also recorded in mViewHolder.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.allquestions.QuestionAnwerActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebQuestionReportActivity;
import com.teldetra.millionteachers.ui.bean.QuestionMainListRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AllQuestionAdapter extends BaseQuickAdapter<QuestionMainListRsp.ListBean, BaseViewHolder> {

    private CountDownTimer downTimer;
    private List<QuestionMainListRsp.ListBean> mList;
    /**
     * Holders that convert has seen, kept without duplicates; the list only grows, and nothing
     * here removes entries from it.
     */
    private List<BaseViewHolder> mViewHolder = new ArrayList<>();

    public AllQuestionAdapter(int Resid, @Nullable List<QuestionMainListRsp.ListBean> dataList) {
        super(Resid, dataList);
        this.mList = dataList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QuestionMainListRsp.ListBean item) {
        // Each holder is recorded once; a recycled holder that is bound again is not added again.
        if (!mViewHolder.contains(helper)) {
            mViewHolder.add(helper);     //add view
        }
        TextView textView = helper.getView(R.id.text_states);
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.question_context, item.getName());
        }
        if (!TextUtils.isEmpty(item.getPractise_number() + "")) {
            helper.setText(R.id.text_readnumber, item.getPractise_number() + "人已练习");
        }
        if (!TextUtils.isEmpty(item.getStatus() + "")) {
            // Status 0 gets the orange 未练习 label; every other value, not only 1, gets the grey 已练习
            // label.
            if (item.getStatus() == 0) {
                textView.setText("未练习");
                textView.setTextColor(Color.parseColor("#FF5910"));
            } else {
                textView.setText("已练习");
                textView.setTextColor(Color.parseColor("#666666"));
            }
        }
        // A new listener is set on each bind, so a recycled row always acts on the item it
        // currently shows.
        helper.getView(R.id.hide_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation below runs only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    // Only statuses 0 and 1 navigate; a row with any other status shows 已练习 but
                    // does nothing when tapped.
                    if (item.getStatus() == 0) {
                        Bundle bundle = new Bundle();
                        // Values are joined to an empty string, so the receiving screens get
                        // String extras; for example, id 42 arrives as "42".
                        bundle.putSerializable("real_id", "" + item.getId());
                        bundle.putSerializable("question_name", "" + item.getName());
                        LogUtil.d("我的课程examination_id：" + item.getId());
                        IntentUtils.openActivity(mContext, QuestionAnwerActivity.class, bundle);
                    } else if (item.getStatus() == 1) {
                        // The report screen gets only real_id, without question_name.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("real_id", "" + item.getId());
                        LogUtil.d("我的课程examination_id：" + item.getId());
                        IntentUtils.openActivity(mContext, WebQuestionReportActivity.class, bundle);
                    }
                }

            }
        });
    }

}
