/*
 * Binds question-number cells for MoldPraticeTopRsp items into item_topic, drawing on the shared
 * AppConstants.moldMyparsingRsp. Items with a sub-list start as bg_topic_ok. Convert then scans
 * the answers with classify 6 for one whose question_id equals the item id and keeps its list in
 * mylunshujiexi. If that list's items hold any text, the cell turns bg_topic_green. Otherwise, and
 * for items without a sub-list, it stays bg_topic_ok with white text.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.MoldMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;

import java.util.List;

public class MoldTabZhuguanAdapter extends BaseQuickAdapter<MoldPraticeTopRsp, BaseViewHolder> {
    public MoldTabZhuguanAdapter() {
        super(R.layout.item_topic);
    }

    /**
     * This is a field; convert clears it at the start of each bind with a sub-list, so it only
     * holds the list matched for the current item.
     */
    List<MoldMyparsingRsp.AnswersBean.ListAnswersBean>mylunshujiexi;

    @Override
    protected void convert(BaseViewHolder helper, MoldPraticeTopRsp item) {

        TextView tv_id=helper.getView(R.id.tv_id);

        helper.addOnClickListener(R.id.tv_id);

        if(item.getList()!=null&&!item.getList().isEmpty()&&item.getList().size()>0){
            mylunshujiexi = null;
            tv_id.setText(item.getIndex() + "");
            tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
            tv_id.setTextColor(Color.parseColor("#ffffff"));
            // Assumes getAnswers() is non-null once moldMyparsingRsp is set; an empty answers list
            // leaves the cell at bg_topic_ok.
            if(AppConstants.moldMyparsingRsp!=null&&!AppConstants.moldMyparsingRsp.getAnswers().isEmpty()) {
                for (int i = 0; i < AppConstants.moldMyparsingRsp.getAnswers().size(); i++) {
                    // Only answers with classify 6 count. The index text is also set here for any
                    // such answer, whether or not its question_id matches.
                    if (AppConstants.moldMyparsingRsp.getAnswers().get(i).getClassify()==6) {


                        tv_id.setText(item.getIndex() + "" );

                        if(AppConstants.moldMyparsingRsp.getAnswers().get(i).getList()!=null&& !AppConstants.moldMyparsingRsp.getAnswers().get(i).getList().isEmpty()){
                            if(item.getId()==AppConstants.moldMyparsingRsp.getAnswers().get(i).getQuestion_id()) {
                                // No break follows, so when several classify 6 answers share the
                                // question_id, the last one with a non-empty list wins.
                                mylunshujiexi = AppConstants.moldMyparsingRsp.getAnswers().get(i).getList();
                            }
                        }

                    }
                }

                // Still null when nothing matched, which leaves the bg_topic_ok look set above.
                if(mylunshujiexi!=null&&!mylunshujiexi.isEmpty()&&mylunshujiexi.size()>0){

                    String str = "";
                    for (int k = 0; k < mylunshujiexi.size(); k++) {

                        for (int l = 0; l <mylunshujiexi.get(k).getItem().size(); l++) {
                            // Concatenates every item of every list entry; a null item is appended
                            // as "null", so it alone makes the string non-empty.
                            str = str + mylunshujiexi.get(k).getItem().get(l);

                        }


                    }
                    // Example: items "A" and "" give "A" and a green cell; only empty items give
                    // "" and keep bg_topic_ok.
                    if(!TextUtils.isEmpty(str+"")){
                        tv_id.setBackgroundResource(R.drawable.bg_topic_green);
                        tv_id.setTextColor(Color.parseColor("#ffffff"));

                    }else {
                        tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
                        tv_id.setTextColor(Color.parseColor("#ffffff"));

                    }


                }

            }
        }else {
            tv_id.setText(item.getIndex() + "");
            tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
            tv_id.setTextColor(Color.parseColor("#ffffff"));

        }


    }
}
