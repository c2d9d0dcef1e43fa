package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Answer card of a homework: one cell per question, showing its index. Answered questions get
 * bg_topic_ok with white text, the others bg_topic_no with #FF5910 text. Answered means: for a
 * subjective question (classify 8) some text, picture or recording; for a material question
 * (classify 6) an answer to one of its sub-questions; otherwise a chosen option, in myanwer or as
 * an entry "<id><label><right>" of AppConstants.acceptList. Taps on tv_id go to the child-click
 * listener. Given its questions, it posts "notwork" while one is unanswered, else "work": the sheet
 * (WorkSheetActivity) refuses to hand in on "notwork".
 */
public class WorkQuestionsAdapter extends BaseQuickAdapter<WorkPraticeTopRsp, BaseViewHolder> {

    public WorkQuestionsAdapter() {
        super(R.layout.item_topic);
    }

    @Override
    public void setNewData(@Nullable List<WorkPraticeTopRsp> data) {
        super.setNewData(data);
        String state = "work";
        for (WorkPraticeTopRsp item : mData) {
            if (!isAnswered(item)) {
                state = "notwork";
            }
        }
        EventBus.getDefault().post(state);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPraticeTopRsp item) {
        TextView tv_id = helper.getView(R.id.tv_id);
        helper.addOnClickListener(R.id.tv_id);
        tv_id.setText(item.getIndex() == null ? "" : item.getIndex());

        if (isAnswered(item)) {
            tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
            tv_id.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_id.setBackgroundResource(R.drawable.bg_topic_no);
            tv_id.setTextColor(Color.parseColor("#FF5910"));
        }
    }

    private static boolean isAnswered(WorkPraticeTopRsp item) {
        if (item.getClassify() == 8) {
            return !TextUtils.isEmpty(item.getContent())
                    || (item.getImaghelist() != null && !item.getImaghelist().isEmpty())
                    || item.getAudiobean() != null;
        }
        if (item.getClassify() == 6) {
            if (item.getList() != null) {
                for (WorkPraticeTopRsp.ListBean sub : item.getList()) {
                    if (!TextUtils.isEmpty(sub.getMyanwer())) {
                        return true;
                    }
                }
            }
            return false;
        }
        if (!TextUtils.isEmpty(item.getMyanwer())) {
            return true;
        }
        if (AppConstants.acceptList != null) {
            String id = "" + item.getId();
            for (String entry : AppConstants.acceptList) {
                if (entry != null && entry.length() >= 2 && entry.substring(0, entry.length() - 2).equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
