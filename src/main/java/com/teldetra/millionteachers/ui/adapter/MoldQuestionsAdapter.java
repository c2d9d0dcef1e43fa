/*
 * Binds question-number cells for MoldPraticeTopRsp items into item_topic. A cell gets bg_topic_ok
 * and white text when any string in the shared AppConstants.acceptList refers to the item's id;
 * all other cells keep the plain #222222 look.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;

public class MoldQuestionsAdapter extends BaseQuickAdapter<MoldPraticeTopRsp, BaseViewHolder> {
    public MoldQuestionsAdapter() {
        super(R.layout.item_topic);
    }
    @Override
    protected void convert(BaseViewHolder helper, MoldPraticeTopRsp item) {

        TextView tv_id=helper.getView(R.id.tv_id);
        helper.addOnClickListener(R.id.tv_id);
        tv_id.setText(item.getIndex() + "");

        // Reset to the layout's look, since views are reused.
        tv_id.setBackground(null);
        tv_id.setTextColor(Color.parseColor("#222222"));

        if(AppConstants.acceptList!=null){
            for (int i = 0; i < AppConstants.acceptList.size(); i++) {

                // Drops the last two characters of the entry and compares the rest with the id as
                // text, e.g. "4501" matches id 45; an entry shorter than two characters makes
                // substring throw.
                if(AppConstants.acceptList.get(i).substring(0,AppConstants.acceptList.get(i).length()-2).equals(item.getId()+"")){
                    tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
                    tv_id.setTextColor(Color.parseColor("#ffffff"));
                }
            }

        }

    }
}
