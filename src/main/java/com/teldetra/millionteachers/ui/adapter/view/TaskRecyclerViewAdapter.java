/*
 * Shows task groups in one RecyclerView by flattening each TaskCenterRsp group into a header row
 * followed by its TaskCenterRsp.ListBean task rows. getItemViewType picks the row kind from the
 * runtime class of each list entry, and onCreateViewHolder and onBindViewHolder follow that
 * choice. Binding stores each row's adapter position as the plain view tag, which onClick reads
 * back to find the data entry. Clicks on task rows whose status is 0 or 4 are posted as
 * TaskEventMsg objects on the default EventBus for other code to handle.
 */
package com.teldetra.millionteachers.ui.adapter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.TaskCenterRsp;
import com.teldetra.millionteachers.util.TaskEventMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener, so one onClick serves every row created by the holders below.
 */
public class TaskRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Payload tag that the partial rebind overload compares against the first payload.
     */
    private static final String FLAG_PART_UPDATE = "part_update";
    private static final int STATUS_EXPAND = 1;
    /**
     * Mixed list of group headers and task items in display order; stays null when the constructor
     * gets a null list.
     */
    private List<Object> mDataList;
    Context context;

    /**
     * Builds the flat list in one pass. For example, groups A with tasks [a1, a2] and B with none
     * give [A, a1, a2, B]. Later mutation of the passed list is not seen, since entries are copied
     * into a new list.
     */
    public TaskRecyclerViewAdapter(Context activit, List<TaskCenterRsp> groupDataList) {
        context = activit;
        if (groupDataList == null) {
            return;
        }
        mDataList = new ArrayList<>();
        for (TaskCenterRsp group : groupDataList) {
            mDataList.add(group);
            if (group.getList()!=null && group.getList().size()>0) {
                mDataList.addAll(group.getList());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than GROUP or CHILD, though getItemViewType here
        // yields only those two values for both known classes.
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == ViewType.GROUP.getValue()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taskgroup, parent, false);
            viewHolder = new GroupViewHolder(itemView);
        } else if (viewType == ViewType.CHILD.getValue()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taskchild, parent, false);
            viewHolder = new ChildViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder cast relies on getItemViewType having chosen the group layout for this same
        // entry class.
        if (mDataList.get(position) instanceof TaskCenterRsp) {
            GroupViewHolder holder1 = (GroupViewHolder) holder;
            // The position tag is how onClick maps a tapped view back to mDataList, so it must be
            // refreshed on every bind of a recycled view.
            holder1.itemView.setTag(position);

            // init group item view
            if (holder1.itemView.getTag(R.id.tag_expand_status) == null) {
                // Uses a keyed tag, which is stored apart from the plain position tag, and sets it
                // only once per view.
                holder1.itemView.setTag(R.id.tag_expand_status, STATUS_EXPAND);
            }


                // Prefixing with "" makes the string non-empty for any value, so this block runs
                // for every group; type 1 gets the one-time title and all other types the daily
                // title.
                if (!TextUtils.isEmpty("" + ((TaskCenterRsp) mDataList.get(position)).getType())) {
                    if (((TaskCenterRsp) mDataList.get(position)).getType() == 1) {
                        holder1.groupmTitleTv.setText("一次性任务");
                        holder1.numberzt.setVisibility(View.VISIBLE);
                        // The counter text reads as complete_number over total, e.g. 3 and 10 give
                        // the completed label followed by (3/10).
                        if (!TextUtils.isEmpty("" + ((TaskCenterRsp) mDataList.get(position)).getTotal())) {
                            holder1.numberzt.setText("已完成(" + (((TaskCenterRsp) mDataList.get(position)).getComplete_number()) + "/" + (((TaskCenterRsp) mDataList.get(position)).getTotal()) + ")");
                        }
                    }else {
                        holder1.groupmTitleTv.setText("日常任务");

                        holder1.numberzt.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty("" + ((TaskCenterRsp) mDataList.get(position)).getTotal())) {
                            holder1.numberzt.setText("已完成(" + (((TaskCenterRsp) mDataList.get(position)).getComplete_number()) + "/" + (((TaskCenterRsp) mDataList.get(position)).getTotal()) + ")");
                        }
                    }
                }
        } else {
            // Entries of any other class get no binding at all.
            if (mDataList.get(position) instanceof TaskCenterRsp.ListBean) {
                ChildViewHolder holder2 = (ChildViewHolder) holder;
                holder2.itemView.setTag(position);


                // fill child item view
                if (!TextUtils.isEmpty(((TaskCenterRsp.ListBean) mDataList.get(position)).getName())) {
                    holder2.text_title.setText(((TaskCenterRsp.ListBean) mDataList.get(position)).getName());
                } else {
                    holder2.text_title.setText("");
                }
                if (!TextUtils.isEmpty(((TaskCenterRsp.ListBean) mDataList.get(position)).getDescribe())) {
                    holder2.text_desc.setText(((TaskCenterRsp.ListBean) mDataList.get(position)).getDescribe());
                } else {
                    holder2.text_desc.setText("");
                }

                // Defaults that remain when a task has no rewards or no conditions, so the reward
                // line then shows an empty name with X 0.
                String name = "";
                int vul = 0;
                int need_number2 = 0;
                String complete_number = "";
                int type = 0;


                if (((TaskCenterRsp.ListBean) mDataList.get(position)).getReward() != null
                        && !((TaskCenterRsp.ListBean) mDataList.get(position)).getReward().isEmpty()
                        && ((TaskCenterRsp.ListBean) mDataList.get(position)).getReward().size() > 0) {
                    // Each pass overwrites name and vul, so only the last reward is shown; rewards
                    // [(coin, 5), (gem, 2)] show " gem X 2".
                    for (int i = 0; i < ((TaskCenterRsp.ListBean) mDataList.get(position)).getReward().size(); i++) {
                        vul = ((TaskCenterRsp.ListBean) mDataList.get(position)).getReward().get(i).getVal();

                        name = ((TaskCenterRsp.ListBean) mDataList.get(position)).getReward().get(i).getName();
                    }
                }
                holder2.text_xuebi.setText(" " + name + " X " + vul);

                if (((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition()!=null
                        && !((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().isEmpty()
                        && ((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().size() > 0) {
                    // Same last-entry rule as rewards: the final condition supplies the count, the
                    // needed number and the type used for the icon.
                    for (int i = 0; i < ((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().size(); i++) {

                        complete_number = (((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().get(i).getComplete_number());
                        need_number2 = ((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().get(i).getNeed_number();
                        type = ((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().get(i).getType();

                    }
                }
                    // Only types 1 to 6 set an icon. Any other type, including 0 when there are no
                    // conditions, gets the layout's grey background back.
                    if (!TextUtils.isEmpty("" + type)){
                        if (type == 1){
                            holder2.task_image.setBackgroundResource(R.mipmap.task_image_1);
                        }else if (type == 2){
                            holder2.task_image.setBackgroundResource(R.mipmap.task_image_2);
                        }else if (type == 3){
                            holder2.task_image.setBackgroundResource(R.mipmap.task_image_3);
                        }else if (type == 4){
                            holder2.task_image.setBackgroundResource(R.mipmap.task_image_4);
                        }else if (type == 5){
                            holder2.task_image.setBackgroundResource(R.mipmap.task_image_5);
                        }else if (type == 6){
                            holder2.task_image.setBackgroundResource(R.mipmap.task_image_6);
                        }else {
                            holder2.task_image.setBackgroundColor(0xFFDDDDDD);
                        }
                    }



                // As with the group checks, the concatenated string is never empty, so this block
                // runs for every task; statuses other than 0, 4 and 8 change neither the button
                // nor the status text.
                if (!TextUtils.isEmpty("" + ((TaskCenterRsp.ListBean) mDataList.get(position)).getStatus())) {
                    int status = ((TaskCenterRsp.ListBean) mDataList.get(position)).getStatus();

                    if (status == 0) {

                        holder2.pop_tytpe_up.setBackgroundResource(R.mipmap.quwan);
                        holder2.pop_tytpe_up.setEnabled(true);

                        // Html.fromHtml colours only the completed count, so complete_number 2 and
                        // need_number2 5 render as the completed label, an orange 2, then /5.
                        String complete_number_html = "<font color='#FF5910' size='16px'>" + complete_number + "</font>";


                        holder2.completionstatus.setText(Html.fromHtml("已完成" + complete_number_html + "/" + need_number2));
                    } else if (status == 4) {
                        // Status 4 keeps the button enabled, and onClick posts an event for it
                        // with status 4.
                        holder2.pop_tytpe_up.setBackgroundResource(R.mipmap.lingjiang);
                        holder2.pop_tytpe_up.setEnabled(true);

                        holder2.completionstatus.setText(Html.fromHtml("已完成" ));

                    } else if (status == 8 ) {
                        // Status 8 disables the button; onClick has no branch for 8, so such rows
                        // post nothing.
                        holder2.pop_tytpe_up.setBackgroundResource(R.mipmap.yilingj);
                        holder2.pop_tytpe_up.setEnabled(false);

                        holder2.completionstatus.setText(Html.fromHtml("已完成"));

                    }
                }


            }
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        // An empty payload list means a full rebind, which the base class routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it is cast to String, so callers must pass a
            // String payload.
            String tag = (String) payloads.get(0);

            if (tag.equals(FLAG_PART_UPDATE) && getItemViewType(position) == ViewType.GROUP.getValue()) {
                GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                // The group branch compares against the index stored by onClick for group rows.
                if (mRecentlyClickedGroupItemIndex != position) return;

            } else if (tag.equals(FLAG_PART_UPDATE) && getItemViewType(position) == ViewType.CHILD.getValue()) {
                ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The runtime class decides the layout, so group and task entries can sit anywhere in
        // mDataList.
        if (mDataList.get(position) instanceof TaskCenterRsp) {
            return ViewType.GROUP.getValue();
        } else if (mDataList.get(position) instanceof TaskCenterRsp.ListBean) {
            return ViewType.CHILD.getValue();
        }
        // The base adapter returns 0 here, the same value as GROUP.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Covers the constructor's early return on a null group list.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    /**
     * Numeric view types shared by getItemViewType, onCreateViewHolder and the payload overload.
     */
    private enum ViewType {
        GROUP(0),
        CHILD(1);

        private int value;

        ViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private class GroupViewHolder extends BaseViewHolder {

        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ChildViewHolder extends BaseViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds -1 until a group row is clicked.
     */
    private int mRecentlyClickedGroupItemIndex = -1;

    @Override
    public void onClick(View v) {
        // Unboxes the Integer position set during binding; the view must have been bound before it
        // can be clicked.
        int position = (int) v.getTag();
        if (getItemViewType(position) == ViewType.GROUP.getValue()) {


            mRecentlyClickedGroupItemIndex = position;

            // A group without tasks returns early; with tasks, the click only records the index.
            if (((TaskCenterRsp) mDataList.get(position)).getList() == null
                    || ((TaskCenterRsp) mDataList.get(position)).getList().size() <= 0)
                return;


        } else if (getItemViewType(position) == ViewType.CHILD.getValue()) {

            int type = 0;


            // Uses the last condition's type, matching the icon choice in onBindViewHolder.
            if (((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition() != null
                    && !((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().isEmpty()
                    && ((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().size() > 0) {
                for (int i = 0; i < ((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().size(); i++) {
                    type = ((TaskCenterRsp.ListBean) mDataList.get(position)).getCondition().get(i).getType();
                }
            }

            if (!TextUtils.isEmpty("" + ((TaskCenterRsp.ListBean) mDataList.get(position)).getStatus())) {

                if (((TaskCenterRsp.ListBean) mDataList.get(position)).getStatus() == 0) {
                    // Posts task id, condition type and status 0 to the default EventBus.
                    EventBus.getDefault().post(new TaskEventMsg(((TaskCenterRsp.ListBean) mDataList.get(position)).getTask_id(), type, 0));

                } else if (((TaskCenterRsp.ListBean) mDataList.get(position)).getStatus() == 4) {
                    EventBus.getDefault().post(new TaskEventMsg(((TaskCenterRsp.ListBean) mDataList.get(position)).getTask_id(), type, 4));

                }

            }


        }


    }

    /**
     * Both row kinds share one holder that looks up every field, so a field whose id is absent
     * from the inflated layout holds whatever findViewById returns for a missing id.
     */
    private abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected TextView groupmTitleTv,numberzt,text_title,text_desc,text_xuebi,completionstatus,pop_tytpe_up;
        protected ImageView task_image;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Routes clicks on the whole row, for both groups and tasks, to this adapter's
            // onClick.
            itemView.setOnClickListener(TaskRecyclerViewAdapter.this);
            groupmTitleTv = itemView.findViewById(R.id.tv_my_all_cleand);
            numberzt =  itemView.findViewById(R.id.numberzt);
            text_title =  itemView.findViewById(R.id.text_title);
            text_desc =  itemView.findViewById(R.id.text_desc);
            text_xuebi =  itemView.findViewById(R.id.text_xuebi);
            completionstatus =  itemView.findViewById(R.id.completionstatus);
            pop_tytpe_up =  itemView.findViewById(R.id.pop_tytpe_up);
            task_image =  itemView.findViewById(R.id.task_image);

        }
    }
}
