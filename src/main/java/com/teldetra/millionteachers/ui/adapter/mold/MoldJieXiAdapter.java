/*
 * Shows the same sectioned grid of question-number tiles as MoldAdapter, but as a result view.
 * Sections come from allTagList, which is set through setData. Each tile's colour comes from the
 * shared AppConstants.moldMyparsingRsp answers, matched by question id, not from the item itself.
 * Headers show the section name plus two status labels chosen by the section's type. Every tile
 * starts as bg_topic_ok with white text and turns bg_topic_green when its answer is marked right
 * or, for classify 6, when its matched sub-answers hold any text. A tap posts the question id as a
 * String on the default EventBus.
 */
package com.teldetra.millionteachers.ui.adapter.mold;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.adapter.foldadapter.SectionedRecyclerViewAdapter;
import com.teldetra.millionteachers.ui.bean.MoldMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.SecondarySheetRsp;
import com.teldetra.millionteachers.ui.bean.StudyRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.HotelUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoldJieXiAdapter extends SectionedRecyclerViewAdapter<MoldHeadHolder, MoldDescHolder, RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private View.OnClickListener onclickPayment;
    /**
     * Per-section flag read by getItemCountForSection; any section without an entry reads as
     * false.
     */
    private SparseBooleanArray mBooleanMap;
    public List<SecondarySheetRsp> allTagList;
    public List<StudyRsp> studyRsps;
    private String mGroupId = "";
     /**
      * This is a field; each classify-6 bind clears it before its search, so it only holds the
      * list matched for the current item.
      */
     List<MoldMyparsingRsp.AnswersBean.ListAnswersBean> mylunshujiexi;

    public MoldJieXiAdapter(Context context) {
        mContext = context;
        // The inflater is built once and shared by header and item holders.
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    public void setData(List<SecondarySheetRsp> allTagList) {

        // Stores the list by reference and redraws everything; binds read this list, together with
        // AppConstants.moldMyparsingRsp at bind time.
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    public void setOnclickPayment(View.OnClickListener onclickPayment) {
        this.onclickPayment = onclickPayment;
    }

    @Override
    protected int getSectionCount() {
        // One section per SecondarySheetRsp, or 0 when HotelUtils.isEmpty reports the list empty.
        return HotelUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // With the section's flag false (the default), the question count is returned, or 0 for an
        // empty list; with the flag true, every branch yields 0. Example: 8 questions and no flag
        // give 8 tiles.
        if (!mBooleanMap.get(section)) {
            boolean isHas = mBooleanMap.get(section);
            int itemSize = allTagList.get(section).getMoldPraticeBean().size();
            return isHas ? itemSize < 0 ? 0 : 0
                    : HotelUtils.isEmpty(allTagList.get(section).getMoldPraticeBean()) ? 0 : itemSize;//否则返回size
        } else {
            boolean isHas = mBooleanMap.get(section);
            int itemSize = allTagList.get(section).getMoldPraticeBean().size();
            return isHas ? itemSize < 0 ? 0 : 0
                    : HotelUtils.isEmpty(allTagList.get(section).getMoldPraticeBean()) ? 0 : 0;
        }

    }


    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, and onCreateSectionFooterViewHolder returns no holder to match.
        return false;
    }

    @Override
    protected MoldHeadHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new MoldHeadHolder(mInflater.inflate(R.layout.mold_title_item, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected MoldDescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the view itself.
        return new MoldDescHolder(mInflater.inflate(R.layout.mold_desc_item, parent, false));

    }

    @Override
    protected void onBindSectionHeaderViewHolder(MoldHeadHolder holder, int section) {
        // 绑定头布局
        if (!TextUtils.isEmpty(allTagList.get(section).getShow_type_name())) {
            // Set only for a non-empty name; otherwise the header keeps its earlier text.
            holder.textview_1a_id.setText("" + allTagList.get(section).getShow_type_name());
        }
        // Both labels are made visible on every bind, whatever state a reused header was in.
        holder.tv_my_green.setVisibility(View.VISIBLE);
        holder.tv_my_read.setVisibility(View.VISIBLE);
        // Type 6 gets 已解答 / 未解答 (answered / unanswered), and any other type gets 正确 / 错误 (correct
        // / wrong). Putting default first does not change this, because Java matches case 6
        // wherever it is written.
        switch (allTagList.get(section).getType()) {
            default:
                holder.tv_my_green.setText("正确");
                holder.tv_my_read.setText("错误");
                break;
            case 6:
                holder.tv_my_green.setText("已解答");
                holder.tv_my_read.setText("未解答");

                break;

        }



    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }


    @Override
    protected void onBindItemViewHolder(MoldDescHolder holder, final int section, final int position) {

        // Concatenating with "" makes the index a String, so setText does not treat it as a
        // resource id.
        holder.tv_id.setText("" + allTagList.get(section).getMoldPraticeBean().get(position).getIndex());
        // The look is reset before any lookup, so a reused view never keeps the previous item's
        // green.
        holder.tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
        holder.tv_id.setTextColor(Color.parseColor("#ffffff"));

        // Other classify values are matched by question id. getRight() equal to "1" gives green,
        // and any other value gives bg_topic_ok. getRight() must not be null. If several answers
        // match, the last one wins. If none match, the bg_topic_ok default set above stays.
        if (allTagList.get(section).getMoldPraticeBean().get(position).getClassify() != 6) {
            // Once moldMyparsingRsp exists, getAnswers() must be non-null, since isEmpty() is
            // called on it.
            if (AppConstants.moldMyparsingRsp != null && !AppConstants.moldMyparsingRsp.getAnswers().isEmpty()) {
                for (int k = 0; k < AppConstants.moldMyparsingRsp.getAnswers().size(); k++) {
                    if (AppConstants.moldMyparsingRsp.getAnswers().get(k).getQuestion_id()==allTagList.get(section).getMoldPraticeBean().get(position).getId()) {

                        if (AppConstants.moldMyparsingRsp.getAnswers().get(k).getRight().equals("1")){
                            holder.tv_id.setBackgroundResource(R.drawable.bg_topic_green);
                            holder.tv_id.setTextColor(Color.parseColor("#ffffff"));
                        }else {
                            holder.tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
                            holder.tv_id.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }

            }
        }
        else if (
                allTagList.get(section).getMoldPraticeBean().get(position).getClassify() == 6) {
            mylunshujiexi = null;
            if (AppConstants.moldMyparsingRsp != null && !AppConstants.moldMyparsingRsp.getAnswers().isEmpty()) {
                for (int k = 0; k < AppConstants.moldMyparsingRsp.getAnswers().size(); k++) {
                    // An answer is taken only if it is itself classify 6, has a non-empty list and
                    // shares the question id. With several such answers, the last one's list is
                    // kept.
                    if (AppConstants.moldMyparsingRsp.getAnswers().get(k).getClassify() == 6 &&
                            AppConstants.moldMyparsingRsp.getAnswers().get(k).getList() != null
                            && !AppConstants.moldMyparsingRsp.getAnswers().get(k).getList().isEmpty()
                            && allTagList.get(section).getMoldPraticeBean().get(position).getId()==AppConstants.moldMyparsingRsp.getAnswers().get(k).getQuestion_id()
                    ) {
                        mylunshujiexi = AppConstants.moldMyparsingRsp.getAnswers().get(k).getList();
                    }
                }

                // With no match, mylunshujiexi stays null and the tile keeps the bg_topic_ok
                // default.
                if (mylunshujiexi != null && !mylunshujiexi.isEmpty()&& mylunshujiexi.size()>0){
                    String answer ="";
                    // Every element of every getItem() list is appended in order. Example: items
                    // ["A"] and ["B", "C"] give "ABC" and bg_topic_green, while only empty strings
                    // give "" and bg_topic_ok. A null element is appended as "null" and so counts
                    // as text.
                    for (int i = 0; i <mylunshujiexi.size() ; i++) {
                        for (int z = 0; z <mylunshujiexi.get(i).getItem().size() ; z++) {
                            answer = answer+mylunshujiexi.get(i).getItem().get(z);
                        }
                    }
                    if (!TextUtils.isEmpty(""+answer)){
                        holder.tv_id.setBackgroundResource(R.drawable.bg_topic_green);
                        holder.tv_id.setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        holder.tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
                        holder.tv_id.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

            }
        }

        // Section and position are captured at bind time, and the id is re-read from allTagList on
        // tap. The post is made only when ClickUtil.isFastClick() returns true.
        holder.tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    if (!TextUtils.isEmpty("" + allTagList.get(section).getMoldPraticeBean().get(position).getId())) {
                        // The id goes out as a String event, the same event MoldAdapter posts.
                        EventBus.getDefault().post("" + allTagList.get(section).getMoldPraticeBean().get(position).getId());
                    }
                }

            }
        });

    }

}
