package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.PraticeRecordsRsp;

/**
 * Answer card of a practice record: one numbered cell per question. The first select_item ("1" to
 * "4" for A to D) is compared with the label of the item marked is_right: right is green, wrong
 * bg_topic_ok, no selection bg_topic_no. Taps on tv_id go to the child-click listener.
 */
public class TabRecordsAdapter extends BaseQuickAdapter<PraticeRecordsRsp, BaseViewHolder> {

    private static final String LABELS = "ABCD";

    public TabRecordsAdapter() {
        super(R.layout.item_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraticeRecordsRsp item) {
        TextView tv_id = helper.getView(R.id.tv_id);
        helper.addOnClickListener(R.id.tv_id);
        tv_id.setText(helper.getLayoutPosition() + 1 + "");

        String selected = null;
        if (item.getSelect_item() != null && !item.getSelect_item().isEmpty()) {
            selected = item.getSelect_item().get(0);
        }
        if (TextUtils.isEmpty(selected)) {
            tv_id.setBackgroundResource(R.drawable.bg_topic_no);
            tv_id.setTextColor(Color.parseColor("#FF5910"));
            return;
        }
        String rightLabel = null;
        if (item.getItem() != null) {
            for (PraticeRecordsRsp.ItemBean option : item.getItem()) {
                if (option.getIs_right() == 1) {
                    rightLabel = option.getLabel();
                }
            }
        }
        int index = "1234".indexOf(selected);
        boolean right = selected.length() == 1 && index >= 0
                && String.valueOf(LABELS.charAt(index)).equals(rightLabel);
        tv_id.setBackgroundResource(right ? R.drawable.bg_topic_green : R.drawable.bg_topic_ok);
        tv_id.setTextColor(Color.parseColor("#ffffff"));
    }
}
