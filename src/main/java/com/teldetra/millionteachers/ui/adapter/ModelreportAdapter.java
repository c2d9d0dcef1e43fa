/*
 * Renders numbered answer-sheet cells for the report topics. A cell turns green when the shared
 * AppConstants.acceptList holds an entry for that topic's id whose last character is "1".
 */
package com.teldetra.millionteachers.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;

/*所有模拟报告*/
public class ModelreportAdapter extends BaseQuickAdapter<BrushTopRsp, BaseViewHolder> {

    public ModelreportAdapter() {
        super(R.layout.item_report_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrushTopRsp item) {

        TextView  tv = helper.getView(R.id.model_tv_id);
        helper.addOnClickListener(R.id.model_tv_id);
        // The label is the layout position plus one, so the first row shows "1".
        tv.setText(""+(helper.getLayoutPosition() +  1));
         /*当题目答对后修改背景*/
        if (AppConstants.acceptList != null) {
            tv.setBackgroundResource(R.drawable.bg_topic_ok);
            // Each entry's string form is read as the id, then any single character, then a
            // one-character flag. For example, a four-character entry starting "57" and ending "1"
            // marks topic 57 green and stops the loop. An entry that does not match resets the
            // background, and entries shorter than two characters would throw.
            for (int i = 0; i < AppConstants.acceptList.size(); i++) {
                String s = "" + AppConstants.acceptList.get(i);
                if (s.substring(0,s.length()-2).equals("" + item.getId())) {
                    if (s.substring(s.length()-1,s.length()).equals("1")) {
                            tv.setBackgroundResource(R.drawable.bg_topic_green);
                            break;
                    }
                } else {
                    tv.setBackgroundResource(R.drawable.bg_topic_ok);
                }
            }
        }else {
            tv.setBackgroundResource(R.drawable.bg_topic_ok);
        }


    }



}
