/*
 * Binds one numbered cell in a grid of practice questions and colors it from the stored answer
 * results. Each bind first resets the cell to the layout's look. It then scans the answers in
 * AppConstants.moldMyparsingRsp for this question's id and applies a green background or a
 * different one, with white text, depending on whether the answer's right flag is "1". Taps on the
 * number reach the adapter's child-click listener.
 */
package com.teldetra.millionteachers.ui.adapter.view;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;

public class MoldTabAdapter extends BaseQuickAdapter<MoldPraticeTopRsp, BaseViewHolder> {


    public MoldTabAdapter() {
        super(R.layout.item_topic);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MoldPraticeTopRsp item) {
        TextView tv_id=viewHolder.getView(R.id.tv_id);
        // Registering tv_id routes taps on it to BaseQuickAdapter's child-click callback, which
        // receives this item's position.
        viewHolder.addOnClickListener(R.id.tv_id);
        tv_id.setText(""+item.getIndex());
        // Reset to the layout's look, since views are reused.
        tv_id.setBackground(null);
        tv_id.setTextColor(Color.parseColor("#222222"));

        /* 正确的变成绿色 */


            if(AppConstants.moldMyparsingRsp!=null && !AppConstants.moldMyparsingRsp.getAnswers().isEmpty()  ){
                for (int i=0;i<AppConstants.moldMyparsingRsp.getAnswers().size();i++) {
                    // Matches answers by question id. A cell with no matching answer keeps the
                    // layout's look set above.
                    if(AppConstants.moldMyparsingRsp.getAnswers().get(i).getQuestion_id() ==item.getId() ){
                        // The flag is compared as a string: "1" counts as right, and any other
                        // value counts as wrong. If several answers share this question id, each
                        // later match overwrites the earlier one, so the last match in the list
                        // decides the cell's look.
                        if(AppConstants.moldMyparsingRsp.getAnswers().get(i).getRight().equals("1") ){
                            tv_id.setBackgroundResource(R.drawable.bg_topic_green);
                            tv_id.setTextColor(Color.parseColor("#ffffff"));
                        }else {
                            //答错了
                            tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
                            tv_id.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }

            }

    }
}
