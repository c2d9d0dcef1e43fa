/*
 * Shows numbered topic cells and gives each topic whose id appears in the shared
 * AppConstants.acceptList a highlighted background and white text.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;

public class AnsweQuestionsAdapter extends BaseQuickAdapter<BrushTopRsp, BaseViewHolder> {

    public AnsweQuestionsAdapter() {
        super(R.layout.item_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrushTopRsp item) {

        TextView textView = helper.getView(R.id.tv_id);
        // Registers the cell for BaseQuickAdapter's child-click callback, so the hosting screen
        // handles taps on tv_id.
        helper.addOnClickListener(R.id.tv_id);
        // Numbering starts at 1: the cell at position 0 reads "1".
        textView.setText(helper.getLayoutPosition() + 1 + "");

        // Reset to the layout's look, since views are reused.
        textView.setBackground(null);
        textView.setTextColor(Color.parseColor("#222222"));

        if (AppConstants.acceptList != null) {
            for (int i = 0; i < AppConstants.acceptList.size(); i++) {
                // Each entry has its last two characters dropped before the comparison, so "1203"
                // matches item id 12; an entry shorter than two characters makes substring throw.
                if (AppConstants.acceptList.get(i).substring(0, AppConstants.acceptList.get(i).length() - 2).equals("" + item.getId())) {
                    textView.setBackgroundResource(R.drawable.bg_topic_ok);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    //选中标识
                }
            }
        }
    }
}
