/*
 * Renders each task log entry as a row with its remark, a signed point change and its creation
 * time.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.TaskLogListAllRsp;
import com.teldetra.millionteachers.util.DateUtils;

public class learnDetailAdapter extends BaseQuickAdapter<TaskLogListAllRsp.ListBean, BaseViewHolder> {
    public learnDetailAdapter() {
        super(R.layout.item_learndetail_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskLogListAllRsp.ListBean item) {

        TextView free_context = helper.getView(R.id.free_context);
        // A null or empty remark sets an empty text, so a reused row drops the previous remark.
        if (item.getRemark() != null && !TextUtils.isEmpty(""+item.getRemark())){
            free_context.setText(""+item.getRemark());
        }else {
            free_context.setText("");
        }

        TextView pop_tytpe = helper.getView(R.id.pop_tytpe);
        if (!TextUtils.isEmpty(""+item.getOption_type())){
            // Type 1 shows the points with a plus sign in orange. Any other type shows a minus
            // sign in grey, so 5 points of type 2 read "-5".
            if (item.getOption_type()==1){
                pop_tytpe.setText("+"+item.getPoint());
                pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
            }else {
                pop_tytpe.setText("-"+item.getPoint());
                pop_tytpe.setTextColor(Color.parseColor("#999999"));
            }

        }
        TextView text_time = helper.getView(R.id.text_time);

        if (!TextUtils.isEmpty(""+item.getCreate_at())){
            String times = item.getCreate_at()+"";
            String s = DateUtils.times2(times);
            // Only the first 16 characters of the DateUtils.times2 result are shown, so that
            // result must be at least 16 characters long.
            text_time.setText(""+s.substring(0,16));
        }



    }
}
