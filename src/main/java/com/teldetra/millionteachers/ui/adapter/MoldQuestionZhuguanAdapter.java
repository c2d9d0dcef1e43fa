/*
 * Binds question-number cells for MoldPraticeTopRsp items into item_topic, showing each item's
 * index in tv_id and registering tv_id as a child click target for the host's item-child click
 * listener. Each cell starts in the unanswered style (bg_topic_no, #FF5910 text). It switches to
 * the answered style (bg_topic_ok, white text) only when three things hold: the item has a
 * sub-list, a shared AppConstants.allmold entry has the same id, and that entry's answers contain
 * text.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;

public class MoldQuestionZhuguanAdapter extends BaseQuickAdapter<MoldPraticeTopRsp, BaseViewHolder> {
    public MoldQuestionZhuguanAdapter() {
        super(R.layout.item_topic);
    }
    @Override
    protected void convert(BaseViewHolder helper, MoldPraticeTopRsp item) {

        TextView tv_id=helper.getView(R.id.tv_id);

        helper.addOnClickListener(R.id.tv_id);

        tv_id.setText(item.getIndex() + "");
        // Set before any check because rows are reused; without it a cell could keep an earlier
        // item's answered colours.
        tv_id.setBackgroundResource(R.drawable.bg_topic_no);
        tv_id.setTextColor(Color.parseColor("#FF5910"));

        if(item.getList()!=null&&!item.getList().isEmpty()&&item.getList().size()>0){
            if(AppConstants.allmold!=null&&!AppConstants.allmold.isEmpty()) {
                for (int i = 0; i < AppConstants.allmold.size(); i++) {
                    // Colours are updated from the answers only when an entry with the same id
                    // exists in AppConstants.allmold.
                    if (AppConstants.allmold.get(i).getId() == item.getId()) {
                        tv_id.setText(item.getIndex() + "");
                            String str = "";
                            for (int k = 0; k < AppConstants.allmold.get(i).getList().size(); k++) {
                                // Null answers are appended as the text "null", which the check
                                // below strips again.
                                str = str + AppConstants.allmold.get(i).getList().get(k ).getMyanwer();

                            }

                            // Example: answers null and "B" give "nullB", which becomes "B" and
                            // marks the cell answered; two nulls give "nullnull", which becomes
                            // empty and keeps the unanswered look.
                            if(!TextUtils.isEmpty(str.replaceAll("null", ""))){
                                tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
                                tv_id.setTextColor(Color.parseColor("#ffffff"));
                            }else {
                                tv_id.setBackgroundResource(R.drawable.bg_topic_no);
                                tv_id.setTextColor(Color.parseColor("#FF5910"));
                            }

                    }
                }

            }
        }else {
            tv_id.setText(item.getIndex() + "");

            tv_id.setBackgroundResource(R.drawable.bg_topic_no);
            tv_id.setTextColor(Color.parseColor("#FF5910"));
        }


    }
}
