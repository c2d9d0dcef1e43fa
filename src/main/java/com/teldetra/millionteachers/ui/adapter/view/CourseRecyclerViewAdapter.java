/*
 * Shows a two-level course list in one RecyclerView by flattening groups (ClasshourBean) and their
 * lessons (CourseListBean) into a single list, mDataList. A group counts as expanded when a lesson
 * directly follows it. getItemViewType picks the row type from the class of each entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in group titles or
 * lesson details. Each row view carries its position as a tag, and group rows also carry an
 * expand-status tag. onClick reads these tags to call expand or narrow, which splice children into
 * or out of mDataList and then send FLAG_PART_UPDATE to every row so that the tags and arrows
 * match the new list.
 */
package com.teldetra.millionteachers.ui.adapter.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.CourseInfoRsp;
import com.teldetra.millionteachers.ui.bean.StudyRsp;
import com.teldetra.millionteachers.util.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程RecyclerView适配器
 */
public class CourseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Payload passed with notifyItemRangeChanged. The three-argument onBindViewHolder recognizes
     * it and refreshes only tags and arrows instead of rebinding the whole row.
     */
    private static final String FLAG_PART_UPDATE = "part_update";
    /**
     * Value stored under R.id.tag_expand_status for an expanded group. Collapsed groups store -2,
     * and onClick treats any value other than this one as collapsed.
     */
    private static final int STATUS_EXPAND = 1;

    Context context;
    /**
     * Flat list of groups, each followed by its lessons while expanded. It stays null when the
     * constructor receives a null list, and getItemCount then reports 0 rows.
     */
    private List<Object> mDataList;
    private int mRecentlyClickedGroupItemIndex = -1;

    /**
     * Integer codes returned by getItemViewType and compared in onCreateViewHolder: GROUP is 0 and
     * CHILD is 1.
     */
    private enum ViewType {
        GROUP(0), CHILD(1);
        private int value;

        ViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * Starts with every group expanded, each followed by all its children. Example: group A with
     * lessons a1 and a2, plus group B with none, gives [A, a1, a2, B], which is four rows. A is
     * shown as expanded, and B gets no visible arrow.
     */
    public CourseRecyclerViewAdapter(Context context, ArrayList<CourseInfoRsp.ClasshourBean> courseinfoLists) {
        this.context=context;
        if (courseinfoLists==null){
            return;
        }
        //初始化
        mDataList = new ArrayList<>();
        for (CourseInfoRsp.ClasshourBean exerciseGroup : courseinfoLists) {
            mDataList.add(exerciseGroup);
            if (exerciseGroup.getList()!=null &&  exerciseGroup.getList().size()>0){
                mDataList.addAll(exerciseGroup.getList());
            }
        }
    }
    /**
     * Filled from AppConstants.study while binding a recorded lesson, then used within that same
     * bind to find the lesson's viewing record.
     */
    public List<StudyRsp> studyRsps;//观看历史
    /**
     * 创建GroupViewHolder或ChildViewHolder；两者都继承自BaseViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // View types other than 0 and 1 fall back to the lesson layout.
        if (viewType == ViewType.GROUP.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.couse_schedule_title_item, parent, false);
            return new GroupViewHolder(view);
        } else if (viewType == ViewType.CHILD.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_schedule, parent, false);
            return  new ChildViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_schedule, parent, false);
            return new ChildViewHolder(view);
        }
    }


    /**
     * 为BaseViewHolder赋值，值来自mDataList
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Branches on the class of the entry rather than on the holder. The casts rely on
        // getItemViewType having chosen the holder from the same entry.
        if (mDataList.get(position) instanceof CourseInfoRsp.ClasshourBean) {
            GroupViewHolder holder2 = (GroupViewHolder) holder;
            holder2.itemView.setTag(Integer.valueOf(position));
            // Set from the data on every bind: expanded while this group's children follow it.
            holder2.itemView.setTag(R.id.tag_expand_status, isGroupExpanded(position) ? STATUS_EXPAND : -2);
            if (!TextUtils.isEmpty(((CourseInfoRsp.ClasshourBean) mDataList.get(position)).getGroup_name())) {
                holder2.mTitleTv.setText(((CourseInfoRsp.ClasshourBean) mDataList.get(position)).getGroup_name());
            }
            // A group without children hides its arrow with INVISIBLE, which keeps the arrow's
            // space in the layout. onClick also ignores taps on such a group. getList() must not
            // return null here.
            if(((CourseInfoRsp.ClasshourBean) mDataList.get(position)).getList().size()<=0){
                holder2.mArrowIv.setVisibility(View.INVISIBLE);
            }else{
                holder2.mArrowIv.setVisibility(View.VISIBLE);
            }
        } else if (mDataList.get(position) instanceof CourseInfoRsp.ClasshourBean.CourseListBean) {
            ChildViewHolder holder2 = (ChildViewHolder) holder;
            holder2.itemView.setTag(Integer.valueOf(position));
            if (!TextUtils.isEmpty(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(holder2.getLayoutPosition())).getName())) {
                holder2.text_context.setText(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getName());
            }
            if (!TextUtils.isEmpty(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getTeacher_name())) {
                holder2.text_tname.setText(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getTeacher_name());
            }
            if (!TextUtils.isEmpty(""+((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getStart_time())) {
                // Shows characters 5 to 15 of the formatted start time and characters 10 to 15 of
                // the formatted end time. Both formatted strings must be at least 16 characters
                // long, or substring throws.
                holder2.text_time.setText(DateUtils.times2(""+((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getStart_time()).substring(5,16)
                        +"  - "+ DateUtils.times2(""+((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getEnd_time()).substring(10,16));
            }
            if (!TextUtils.isEmpty(""+((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getTeacher_stars())) {
                // The stored star value is divided by 10 for both the score text and the five-step
                // rating bar.
                holder2.mo_xingji.setText((((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getTeacher_stars()/10)+"分");
                holder2.ratingbar_Small.setMax(5);
                holder2.ratingbar_Small.setRating((((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getTeacher_stars()/10));
            }
            if (!TextUtils.isEmpty(""+((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getType())) {
                /*1直播2回放3录播4线下*/
                int timeHead = Integer.valueOf(DateUtils.getTimeHead());
                if(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get((holder2.getLayoutPosition()))).getType()==1){
                    holder2.pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                    int start_time=((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getStart_time();
                    int end_time=((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get(position)).getEnd_time();
                    // The comparisons are strict. A lesson is live only strictly between start and
                    // end, not started strictly before start, and ended strictly after end. When
                    // timeHead equals start or end, no branch runs, and the label keeps whatever
                    // text and color the reused view had.
                    if(timeHead>start_time &&timeHead< end_time){//直播
                        holder2.pop_tytpe.setText("      直播中      ");
                        holder2.pop_tytpe_up.setVisibility(View.VISIBLE);
                    }else if(timeHead< start_time ){//还没有开始
                        holder2.pop_tytpe.setText("      未开播      ");
                        holder2.pop_tytpe.setTextColor(Color.parseColor("#666666"));
                        holder2.pop_tytpe_up.setVisibility(View.GONE);
                    }
                    else if(timeHead> end_time){//已经结束
                        holder2.pop_tytpe.setText("      处理中      ");
                        holder2.pop_tytpe.setTextColor(Color.parseColor("#666666"));
                        holder2.pop_tytpe_up.setVisibility(View.GONE);
                    }

                }else  if(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get((holder2.getLayoutPosition()))).getType()==2){
                    holder2.pop_tytpe.setText("        回放        ");
                    holder2.pop_tytpe.setTextColor(Color.parseColor("#666666"));
                    // The replay icon is set as the background of pop_tytpe_up, which is then
                    // shown next to the label.
                    holder2.pop_tytpe_up.setBackgroundResource(R.mipmap.huifang);
                    holder2.pop_tytpe_up.setVisibility(View.VISIBLE);
                }else if(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get((holder2.getLayoutPosition()))).getType()==3){
                    // Recorded lessons replace the time range with their duration. The online
                    // timeline text is parsed with Integer.valueOf, which throws
                    // NumberFormatException on text that is not numeric.
                    holder2.text_time.setText("时长："+ DateUtils.secToTime(Integer.valueOf(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get((holder2.getLayoutPosition()))).getOnline().getTimeline())));
                    //录播观看记录
                    if(AppConstants.study!=null){
                        studyRsps = AppConstants.study;
                        // Looks for the first viewing record whose classhour id equals this
                        // lesson's id.
                        for(int i=0;i< studyRsps.size();i++     ){
                            if(studyRsps.get(i).getClasshour_id()==((CourseInfoRsp.ClasshourBean.CourseListBean)mDataList.get(holder2.getLayoutPosition())).getId()){
                                int watching_records= studyRsps.get(i).getWatching_records();
                                int timeline=  Integer.valueOf(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get((holder2.getLayoutPosition()))).getOnline().getTimeline()); //总课程的时间
                                if(timeline!=0){
                                    // Stays "0" if the BigDecimal division throws.
                                    String votess = "0";
                                    try {
                                        BigDecimal wt = new BigDecimal(watching_records);
                                        BigDecimal it = new BigDecimal(timeline);
                                        // The division is truncated to one decimal place and then
                                        // multiplied by 100. Example: 450 watched of 1000 gives
                                        // 0.4, which becomes "40.0", so the label reads 观看至:40.0%.
                                        // 999 of 1000 gives 90.0, so progress moves in steps of
                                        // ten.
                                        votess = wt.divide(it, 1, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).toString();
                                    }catch (Exception e){
                                    }
                                    Log.d("打印课时水水Ddddd", "观看至:"+votess);
                                    holder2.pop_tytpe.setText("观看至:"+votess+"%");
                                    holder2.pop_tytpe_up.setBackgroundResource(R.mipmap.bofang);
                                    holder2.pop_tytpe_up.setVisibility(View.VISIBLE);
                                }
                                holder2.pop_tytpe.setTextColor(Color.parseColor("#666666"));
                                // Returns from the whole bind once a matching record is found, so
                                // the 未观看 label below is set only when no record matches.
                                return;
                            }
                        }
                        holder2.pop_tytpe.setText("      未观看      ");
                        holder2.pop_tytpe.setTextColor(Color.parseColor("#666666"));
                        holder2.pop_tytpe_up.setVisibility(View.GONE);
                    }else{
                        holder2.pop_tytpe.setText("      未观看      ");
                        holder2.pop_tytpe.setTextColor(Color.parseColor("#666666"));
                        holder2.pop_tytpe_up.setVisibility(View.GONE);
                    }
                }else if(((CourseInfoRsp.ClasshourBean.CourseListBean) mDataList.get((holder2.getLayoutPosition()))).getType()==4){
                    holder2.pop_tytpe.setText("        线下        ");
                    holder2.pop_tytpe.setTextColor(Color.parseColor("#378EEF"));
                    holder2.pop_tytpe_up.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * 局部更新
     *
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. The superclass version forwards it to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it is cast to String. Refreshing the position
            // tag here keeps onClick acting on the row's current index after rows above it were
            // inserted or removed.
            String tag = (String) payloads.get(0);
            if (tag.equals(FLAG_PART_UPDATE) && getItemViewType(position) == ViewType.GROUP.getValue()) {
                GroupViewHolder holder2 = (GroupViewHolder) holder;
                holder2.itemView.setTag(Integer.valueOf(position));
                // Every delivery of the flag sets the status stored on this view from the data and
                // sets the arrow to match: xia when collapsed, shang when expanded.
                //切换展开/收缩状态
                if (isGroupExpanded(position)) {
                    holder2.itemView.setTag(R.id.tag_expand_status, STATUS_EXPAND);
                    holder2.mArrowIv.setBackgroundResource(R.mipmap.shang);
                } else {
                    holder2.itemView.setTag(R.id.tag_expand_status, -2);
                    holder2.mArrowIv.setBackgroundResource(R.mipmap.xia);
                }
            } else if (tag.equals(FLAG_PART_UPDATE) && getItemViewType(position) == ViewType.CHILD.getValue()) {

                ChildViewHolder holder2 = (ChildViewHolder) holder;
                // Lesson rows need only their position tag refreshed, because their content does
                // not depend on which rows surround them.
                holder2.itemView.setTag(Integer.valueOf(position));
            }
        }
    }

    /**
     * 标记哪些位置为哪一类item
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {

        // The row type comes only from the entry's class, which decides both the layout and the
        // casts made when binding.
        if (mDataList.get(position) instanceof CourseInfoRsp.ClasshourBean) {
            return ViewType.GROUP.getValue();
        } else if (mDataList.get(position) instanceof CourseInfoRsp.ClasshourBean.CourseListBean) {
            return ViewType.CHILD.getValue();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mDataList ==null?0: mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows are inserted or removed above
        // it.
        return position;
    }

    /**
     * Example: in [A, a1, a2, B], position 0 is expanded because a1 follows it, and position 3 is
     * not because nothing follows it. A group whose children were removed is followed by the next
     * group, so it reads as collapsed.
     */
    private boolean isGroupExpanded(int position) {
        return position + 1 < mDataList.size()
                && mDataList.get(position + 1) instanceof CourseInfoRsp.ClasshourBean.CourseListBean;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set by the last full or partial bind. expand and narrow
        // refresh every row's tag so that this value stays correct after the list shifts.
        int position = (int) v.getTag();
        if (getItemViewType(position) == ViewType.GROUP.getValue()) {
            mRecentlyClickedGroupItemIndex = position;
            if(((CourseInfoRsp.ClasshourBean) mDataList.get(position)).getList().size()<=0){
                return;
            }
            // The status is read through toString and then parsed. The tag must have been set by a
            // bind before the first tap.
            int currentStatus = Integer.valueOf(v.getTag(R.id.tag_expand_status).toString());
            if (currentStatus == STATUS_EXPAND) {
                //当前展开，收缩
                narrow(position);
            } else {
                //当前收缩，展开
                expand(position);
            }
        } else if (getItemViewType(position) == ViewType.CHILD.getValue()) {
            // Tapping a lesson only shows a toast with its position.
            Toast.makeText(v.getContext(), "child position: " + position, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 展开
     * position:展开的位置
     *
     * @param position
     */
    private void expand(int position) {
        // Inserts the group's own child list directly after it. Example: collapsed [A, B], where A
        // has a1 and a2, becomes [A, a1, a2, B], and rows 1 and 2 are announced as inserted. Every
        // row then gets the payload, so B's position tag changes from 1 to 3.
        mDataList.addAll(position + 1, ((CourseInfoRsp.ClasshourBean) mDataList.get(position)).getList());
        //插入之后，要通知变化
        notifyItemRangeInserted(position + 1, ((CourseInfoRsp.ClasshourBean) mDataList.get(position)).getList().size());
        notifyItemRangeChanged(0, getItemCount(), FLAG_PART_UPDATE);

    }

    /**
     * 收缩
     *
     * @param position
     */
    private void narrow(int position) {
        // Removes every entry equal to one of this group's children, wherever it sits in
        // mDataList. The announced removal range, starting at position + 1 and covering as many
        // rows as the group has children, matches only while those children sit directly after the
        // group.
        mDataList.removeAll(((CourseInfoRsp.ClasshourBean) mDataList.get(position)).getList());
        notifyItemRangeRemoved(position + 1, ((CourseInfoRsp.ClasshourBean) mDataList.get(position)).getList().size());
        notifyItemRangeChanged(0, getItemCount(), FLAG_PART_UPDATE);
    }

    /**
     * Shared base class that registers the adapter as the click listener for every row and looks
     * up all views that either layout may contain. An id missing from the inflated layout leaves
     * its field null; for example, mTitleTv stays null in lesson rows.
     */
    private abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTitleTv;
        protected TextView text_context;
        protected TextView text_tname;
        protected TextView text_time;
        protected RatingBar ratingbar_Small;
        protected TextView mo_xingji;
        protected TextView pop_tytpe;
        protected TextView pop_tytpe_up;

        public BaseViewHolder(View itemView) {
            super(itemView);
            //给item设置一个点击事件
            itemView.setOnClickListener(CourseRecyclerViewAdapter.this);
            mTitleTv = (TextView) itemView.findViewById(R.id.title_tv);
            text_context = (TextView) itemView.findViewById(R.id.text_context);
            text_tname = (TextView) itemView.findViewById(R.id.text_tname);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            ratingbar_Small = (RatingBar) itemView.findViewById(R.id.ratingbar_Small);
            mo_xingji = (TextView) itemView.findViewById(R.id.mo_xingji);
            pop_tytpe = (TextView) itemView.findViewById(R.id.pop_tytpe);
            pop_tytpe_up = (TextView) itemView.findViewById(R.id.pop_tytpe_up);
        }
    }

    private class GroupViewHolder extends BaseViewHolder {

        /**
         * Only the group layout contains arrow_iv. Its image is set by partial updates, not by
         * full binds.
         */
        private ImageView mArrowIv;

        public GroupViewHolder(View itemView) {

            super(itemView);
            mArrowIv = (ImageView) itemView.findViewById(R.id.arrow_iv);

        }
    }

    private class ChildViewHolder extends BaseViewHolder {

        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }
}
