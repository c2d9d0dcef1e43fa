package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;

/**
 * Answer card of the answer review: one numbered cell per question. myanwer is the sheet entry
 * "<id><label><right>", so its last character tells right ("1", green) from wrong (bg_topic_ok);
 * a question without one is unanswered (bg_topic_no). Taps on tv_id go to the child-click
 * listener.
 */
public class TabAnswerAdapter extends BaseQuickAdapter<BrushTopRsp, BaseViewHolder> {

    public TabAnswerAdapter() {
        super(R.layout.item_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrushTopRsp item) {
        TextView tv_id = helper.getView(R.id.tv_id);
        helper.addOnClickListener(R.id.tv_id);
        tv_id.setText(helper.getLayoutPosition() + 1 + "");

        String myanwer = item.getMyanwer();
        if (TextUtils.isEmpty(myanwer)) {
            tv_id.setBackgroundResource(R.drawable.bg_topic_no);
            tv_id.setTextColor(Color.parseColor("#FF5910"));
        } else if (myanwer.endsWith("1")) {
            tv_id.setBackgroundResource(R.drawable.bg_topic_green);
            tv_id.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
            tv_id.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
