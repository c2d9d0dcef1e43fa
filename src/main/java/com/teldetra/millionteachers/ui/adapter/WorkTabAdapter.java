/*
 * Binds each practice question to a numbered cell and colours it from the shared answer record in
 * AppConstants.workMyparsingRsp, which must be set before binding for per-answer colours to
 * appear. A matching answer marked right gets the green background and any other matching answer
 * gets bg_topic_ok. With no record or an empty answer list, every cell gets bg_topic_ok. Taps on
 * the number are reported to the adapter's child-click listener.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.WorkMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;

public class WorkTabAdapter extends BaseQuickAdapter<WorkPraticeTopRsp, BaseViewHolder> {
    public WorkTabAdapter() {
        super(R.layout.item_topic );
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPraticeTopRsp item) {


        TextView tv_id = helper.getView(R.id.tv_id);
        helper.addOnClickListener(R.id.tv_id);
        // Reset to the layout's look, since views are reused.
        tv_id.setBackground(null);
        tv_id.setTextColor(Color.parseColor("#222222"));


        if (AppConstants.workMyparsingRsp!=null&&!AppConstants.workMyparsingRsp.getAnswers().isEmpty()){

            tv_id.setText(""+item.getIndex());
            for (int i=0;i<AppConstants.workMyparsingRsp.getAnswers().size();i++){
                // Answers with a null or empty item are skipped, and a cell with no other matching
                // answer stays uncoloured.
                if (AppConstants.workMyparsingRsp.getAnswers().get(i).getItem()==null||AppConstants.workMyparsingRsp.getAnswers().get(i).getItem().isEmpty()){
                }else {
                    // The numeric id is turned into text to compare with question_id, so id 12
                    // matches "12". When several answers match, the last one in the list decides
                    // the colour.
                    if (AppConstants.workMyparsingRsp.getAnswers().get(i).getQuestion_id().equals(item.getId()+"")){
                        tv_id.setText(""+item.getIndex());
                        if (AppConstants.workMyparsingRsp.getAnswers().get(i).getRight().equals("1")){
                            tv_id.setBackgroundResource(R.drawable.bg_topic_green);
                            // 绿色背景白色字体
                            tv_id.setTextColor(Color.parseColor("#ffffff"));
                        }else {
                            tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
                            tv_id.setTextColor(Color.parseColor("#ffffff"));

                        }
                    }else {
                        tv_id.setText(""+item.getIndex());
                    }
                }

            }

        }else {
            tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
            tv_id.setTextColor(Color.parseColor("#ffffff"));
            tv_id.setText(""+item.getIndex());
        }



    }
}
