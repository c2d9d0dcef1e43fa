/*
 * Shows practice questions as number tiles grouped into sections on top of
 * SectionedRecyclerViewAdapter. Each section is one SecondarySheetRsp in allTagList, and that
 * section's items are its getMoldPraticeBean() entries; the base class calls the count, create and
 * bind methods below. setData stores the list and asks for a full redraw, and every later bind
 * reads allTagList directly by section and position. Each tile is coloured by whether its question
 * has an answer: classify 1 and 7 read the item itself, and classify 6 reads the shared
 * AppConstants.allmold list. A tap posts the question id as a String on the default EventBus.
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
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.SecondarySheetRsp;
import com.teldetra.millionteachers.ui.bean.StudyRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.HotelUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoldAdapter extends SectionedRecyclerViewAdapter<MoldHeadHolder, MoldDescHolder, RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private View.OnClickListener onclickPayment;
    /**
     * Per-section flag read by getItemCountForSection; SparseBooleanArray returns false for a
     * section that has no entry.
     */
    private SparseBooleanArray mBooleanMap;
    public List<SecondarySheetRsp> allTagList;
    public List<StudyRsp> studyRsps;
    private String mGroupId = "";

    /**
     * The inflater is built once from the context and reused for every header and item holder.
     */
    public MoldAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * Keeps a reference to the given list, not a copy, so later changes to that list show up on
     * the next bind; notifyDataSetChanged makes every section and item be counted and bound again.
     */
    public void setData(List<SecondarySheetRsp> allTagList) {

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
        // When the section's flag is false (the default), isHas is false and the list size is
        // returned, or 0 if HotelUtils.isEmpty finds it empty. When the flag is true, both
        // ternaries yield 0. Example: a section with 5 questions and no flag shows 5 tiles; with
        // the flag set it shows 0.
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
        // No section has a footer.
        return false;
    }

    @Override
    protected MoldHeadHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new MoldHeadHolder(mInflater.inflate(R.layout.mold_title_item, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // No footer layout exists, so no holder is built; this pairs with hasFooterInSection
        // returning false.
        return null;
    }

    @Override
    protected MoldDescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the tile the parent's layout params and
        // leaves attaching it to RecyclerView.
        return new MoldDescHolder(mInflater.inflate(R.layout.mold_desc_item, parent, false));

    }

    @Override
    protected void onBindSectionHeaderViewHolder(MoldHeadHolder holder, int section) {
        // 绑定头布局
        if (!TextUtils.isEmpty(allTagList.get(section).getShow_type_name())) {
            // The title is set only for a non-empty name; otherwise the header keeps whatever text
            // it already shows.
            holder.textview_1a_id.setText("" + allTagList.get(section).getShow_type_name());
        }

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }


    @Override
    protected void onBindItemViewHolder(MoldDescHolder holder, final int section, final int position) {

        // Concatenating with "" makes the index a String, so setText gets text; a bare int would
        // be taken as a resource id.
        holder.tv_id.setText("" + allTagList.get(section).getMoldPraticeBean().get(position).getIndex());
        // Reset to the layout's look, since views are reused.
        holder.tv_id.setBackground(null);
        holder.tv_id.setTextColor(Color.parseColor("#222222"));

        // Classify 1 and 7 read the item's own getMyanwer(). Classify values other than 1, 6 and 7
        // keep the layout's look set above.
        if (allTagList.get(section).getMoldPraticeBean().get(position).getClassify() == 1 ||
                allTagList.get(section).getMoldPraticeBean().get(position).getClassify() == 7) {

            String myanwer = allTagList.get(section).getMoldPraticeBean().get(position).getMyanwer();

            // A non-empty answer ends in bg_topic_ok with white text. A null or empty answer gives
            // bg_topic_no with #FF5910 text.
            if (!TextUtils.isEmpty(myanwer)) {
                if (myanwer == null || myanwer.equals("")) {

                    holder.tv_id.setBackgroundResource(R.drawable.bg_topic_no);
                    holder.tv_id.setTextColor(Color.parseColor("#FF5910"));

                } else {
                    holder.tv_id.setBackgroundResource(R.drawable.bg_topic_ok);

                    holder.tv_id.setTextColor(Color.parseColor("#ffffff"));
                }
            } else {
                holder.tv_id.setBackgroundResource(R.drawable.bg_topic_no);
                holder.tv_id.setTextColor(Color.parseColor("#FF5910"));
            }
        } else if (allTagList.get(section).getMoldPraticeBean().get(position).getClassify() == 6) {
            // A classify-6 item with a null or empty sub-list gets bg_topic_no without looking at
            // allmold.
            if (allTagList.get(section).getMoldPraticeBean().get(position).getList() == null || allTagList.get(section).getMoldPraticeBean().get(position).getList().isEmpty() )
            {
                holder.tv_id.setText("" + allTagList.get(section).getMoldPraticeBean().get(position).getIndex());

                holder.tv_id.setBackgroundResource(R.drawable.bg_topic_no);
                holder.tv_id.setTextColor(Color.parseColor("#FF5910"));
                
            }else if (allTagList.get(section).getMoldPraticeBean().get(position).getList().size()>0){

                // If no allmold entry has this id, the layout's look set above stays.
                if (AppConstants.allmold != null && !AppConstants.allmold.isEmpty()) {
                    // Every allmold entry with a matching id is applied, so if ids repeat, the
                    // last match decides the look.
                    for (int j = 0; j < AppConstants.allmold.size(); j++) {
                        if (AppConstants.allmold.get(j).getId()
                                ==
                                allTagList.get(section).getMoldPraticeBean().get(position).getId()) {
                            holder.tv_id.setText("" + allTagList.get(section).getMoldPraticeBean().get(position).getIndex());

                            // String concatenation writes a null answer as the text "null", so
                            // those are stripped before the emptiness test. Example: null and null
                            // give "nullnull", which becomes "" and bg_topic_no; "A" and null give
                            // "Anull", which becomes "A" and bg_topic_ok.
                            String answer = "";
                            for (int z = 0; z < AppConstants.allmold.get(j).getList().size(); z++) {
                                answer = answer + AppConstants.allmold.get(j).getList().get(z).getMyanwer();
                            }

                            if (!TextUtils.isEmpty(answer.replaceAll("null", ""))) {
                                holder.tv_id.setBackgroundResource(R.drawable.bg_topic_ok);
                                holder.tv_id.setTextColor(Color.parseColor("#ffffff"));
                            }else { holder.tv_id.setBackgroundResource(R.drawable.bg_topic_no);
                                holder.tv_id.setTextColor(Color.parseColor("#FF5910"));
                            }

                        }
                    }
                }

            }

        }

        // Section and position are captured at bind time, and the id is read from allTagList again
        // when the tile is tapped. The post happens only when ClickUtil.isFastClick() returns
        // true.
        holder.tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    if (!TextUtils.isEmpty("" + allTagList.get(section).getMoldPraticeBean().get(position).getId())) {
                        // Subscribers receive the id as a String event, not as a number.
                        EventBus.getDefault().post("" + allTagList.get(section).getMoldPraticeBean().get(position).getId());
                    }
                }

            }
        });

    }

}
