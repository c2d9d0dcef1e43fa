/*
 * Shows a task-center list in a RecyclerView, with each task group as a header row followed by its
 * task rows. The constructor flattens the groups and their tasks into one mixed list.
 * getItemViewType tells the two kinds apart by class, so onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills it. Each row view carries its adapter position as its tag, set
 * during binding, which onClick reads back to find the item. Clicks on task rows with status 0 or
 * 4 are posted as a TaskEventMsg on the default EventBus, while group clicks only record the
 * clicked index.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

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

public class MoldRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Payload string that the partial-update bind overload checks for.
     */
    private static final String FLAG_PART_UPDATE = "part_update";
    private static final int STATUS_EXPAND = 1;
    Context context;
    /**
     * Mixed list of TaskCenterRsp groups and TaskCenterRsp.ListBean tasks, in display order. It
     * stays null when the constructor gets a null list, and getItemCount reports that as zero
     * rows.
     */
    private List<Object> mDataList;
    /**
     * Position of the last group row clicked, or -1 before any group click; the payload bind
     * compares against it.
     */
    private int mRecentlyClickedGroupItemIndex = -1;

    public MoldRecyclerViewAdapter(Context context, List<TaskCenterRsp> taskCenter) {
        this.context = context;
        if (taskCenter != null) {
            // Flatten each group followed by its tasks into a single list
            this.mDataList = new ArrayList<>();
            // For group A with tasks a1 and a2 and group B with none, the list becomes A, a1, a2,
            // B at positions 0 to 3; a group without tasks still gets its header row.
            for (TaskCenterRsp data : taskCenter) {
                this.mDataList.add(data);
                if (data.getList() != null && data.getList().size() > 0) {
                    this.mDataList.addAll(data.getList());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.GROUP.getValue()) {
            return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taskgroup, parent, false));
        }
        if (viewType == ViewType.CHILD.getValue()) {
            return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taskchild, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String condition;
        if (this.mDataList.get(position) instanceof TaskCenterRsp) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // Stores the position for onClick; it is reset on every bind, so a recycled view
            // reports the item it currently shows.
            groupViewHolder.itemView.setTag(Integer.valueOf(position));
            // The expand status is set to STATUS_EXPAND only on the first
            // bind of this view. Later rebinds keep whatever value is there.
            if (groupViewHolder.itemView.getTag(R.id.tag_expand_status) == null) {
                groupViewHolder.itemView.setTag(R.id.tag_expand_status, Integer.valueOf(STATUS_EXPAND));
            }
            // The string built from the int type is never empty, so this check always passes; type
            // 1 gets the one-time task title and any other type gets the daily task title.
            if (!TextUtils.isEmpty("" + ((TaskCenterRsp) this.mDataList.get(position)).getType())) {
                if (((TaskCenterRsp) this.mDataList.get(position)).getType() == 1) {
                    groupViewHolder.groupmTitleTv.setText("一次性任务");
                    groupViewHolder.numberzt.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty("" + ((TaskCenterRsp) this.mDataList.get(position)).getTotal())) {
                        // Shows the completed count over the total, so 3 done out of 5 gives
                        // 已完成(3/5).
                        groupViewHolder.numberzt.setText("已完成(" + ((TaskCenterRsp) this.mDataList.get(position)).getComplete_number() + "/" + ((TaskCenterRsp) this.mDataList.get(position)).getTotal() + ")");
                    }
                } else {
                    groupViewHolder.groupmTitleTv.setText("日常任务");
                    groupViewHolder.numberzt.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty("" + ((TaskCenterRsp) this.mDataList.get(position)).getTotal())) {
                        groupViewHolder.numberzt.setText("已完成(" + ((TaskCenterRsp) this.mDataList.get(position)).getComplete_number() + "/" + ((TaskCenterRsp) this.mDataList.get(position)).getTotal() + ")");
                    }
                }
            }
        } else if (this.mDataList.get(position) instanceof TaskCenterRsp.ListBean) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            // Same position tag as on group rows, read back by onClick.
            childViewHolder.itemView.setTag(Integer.valueOf(position));
            // An empty name or description leaves the text the recycled view already had.
            if (!TextUtils.isEmpty(((TaskCenterRsp.ListBean) this.mDataList.get(position)).getName())) {
                childViewHolder.text_title.setText(((TaskCenterRsp.ListBean) this.mDataList.get(position)).getName());
            }
            if (!TextUtils.isEmpty(((TaskCenterRsp.ListBean) this.mDataList.get(position)).getDescribe())) {
                childViewHolder.text_desc.setText(((TaskCenterRsp.ListBean) this.mDataList.get(position)).getDescribe());
            }
            int rewardValue = 0;
            String reward = "";
            // Each reward entry overwrites both locals, so only the last entry is shown. For
            // rewards (a,5) then (b,10) the row reads " b X 10", and with no rewards it reads "  X
            // 0".
            if (!(((TaskCenterRsp.ListBean) this.mDataList.get(position)).getReward() == null || ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getReward().isEmpty() || ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getReward().size() <= 0)) {
                int i = 0;
                while (true) {
                    int i2 = i;
                    if (i2 >= ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getReward().size()) {
                        break;
                    }
                    rewardValue = ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getReward().get(i2).getVal();
                    reward = ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getReward().get(i2).getName();
                    i = i2 + 1;
                }
            }
            childViewHolder.text_xuebi.setText(" " + reward + " X " + rewardValue);
            String mCompletionstatus = "";
            int mNeedNumber = 0;
            int type = 0;
            // As with rewards, the last condition entry supplies the progress numbers and the
            // type; without conditions the type stays 0.
            if (!(((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition() == null || ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().isEmpty() || ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().size() <= 0)) {
                int i3 = 0;
                while (true) {
                    int i4 = i3;
                    if (i4 >= ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().size()) {
                        break;
                    }
                    mCompletionstatus = ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().get(i4).getComplete_number();
                    mNeedNumber = ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().get(i4).getNeed_number();
                    type = ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().get(i4).getType();
                    i3 = i4 + 1;
                }
            }
            // Types 1 to 6 each pick their own image; any other type, including 0, leaves the
            // background set by an earlier bind.
            if (!TextUtils.isEmpty("" + type)) {
                if (type == 1) {
                    childViewHolder.task_image.setBackgroundResource(R.mipmap.task_image_1);
                } else if (type == 2) {
                    childViewHolder.task_image.setBackgroundResource(R.mipmap.task_image_2);
                } else if (type == 3) {
                    childViewHolder.task_image.setBackgroundResource(R.mipmap.task_image_3);
                } else if (type == 4) {
                    childViewHolder.task_image.setBackgroundResource(R.mipmap.task_image_4);
                } else if (type == 5) {
                    childViewHolder.task_image.setBackgroundResource(R.mipmap.task_image_5);
                } else if (type == 6) {
                    childViewHolder.task_image.setBackgroundResource(R.mipmap.task_image_6);
                }
            }
            if (!TextUtils.isEmpty("" + ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getStatus())) {
                // Status 0 and 4 each set their own button image and keep the button enabled, and
                // 8 sets another image and disables it. Only status 0 shows progress, such as
                // 已完成2/5 with the count coloured by the font tag. Other status values change none
                // of these views.
                if (((TaskCenterRsp.ListBean) this.mDataList.get(position)).getStatus() == 0) {
                    childViewHolder.pop_tytpe_up.setBackgroundResource(R.mipmap.quwan);
                    childViewHolder.pop_tytpe_up.setEnabled(true);
                    condition = "<font color='#FF5910' size='16px'>" + mCompletionstatus + "</font>";
                    childViewHolder.completionstatus.setText(Html.fromHtml("已完成" + condition + "/" + mNeedNumber));
                } else if (((TaskCenterRsp.ListBean) this.mDataList.get(position)).getStatus() == 4) {
                    childViewHolder.pop_tytpe_up.setBackgroundResource(R.mipmap.lingjiang);
                    childViewHolder.pop_tytpe_up.setEnabled(true);
                    childViewHolder.completionstatus.setText(Html.fromHtml("已完成"));
                } else if (((TaskCenterRsp.ListBean) this.mDataList.get(position)).getStatus() == 8) {
                    childViewHolder.pop_tytpe_up.setBackgroundResource(R.mipmap.yilingj);
                    childViewHolder.pop_tytpe_up.setEnabled(false);
                    childViewHolder.completionstatus.setText(Html.fromHtml("已完成"));
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads RecyclerView expects a full bind, which super routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Only the first payload is read, and it must be a String or the cast throws.
        String patch = (String) payloads.get(0);
        // A group row matches only if it is the group clicked most recently; task rows match on
        // the flag alone.
        if (patch.equals(FLAG_PART_UPDATE) && getItemViewType(position) == ViewType.GROUP.getValue() && this.mRecentlyClickedGroupItemIndex == position) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        } else if (patch.equals(FLAG_PART_UPDATE) && getItemViewType(position) == ViewType.CHILD.getValue()) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // GROUP is 0 and CHILD is 1, matching the tests in onCreateViewHolder.
        if (this.mDataList.get(position) instanceof TaskCenterRsp) {
            return ViewType.GROUP.getValue();
        }
        if (this.mDataList.get(position) instanceof TaskCenterRsp.ListBean) {
            return ViewType.CHILD.getValue();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The list is null when the constructor received a null list.
        return this.mDataList == null ? 0 : this.mDataList.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position stored in onBindViewHolder.
        int position = ((Integer) v.getTag()).intValue();
        int mType;
        if (getItemViewType(position) == ViewType.GROUP.getValue()) {
            // This is recorded before the empty check, so a group with no tasks still becomes the
            // recently clicked one.
            this.mRecentlyClickedGroupItemIndex = position;
            if (((TaskCenterRsp) this.mDataList.get(position)).getList() == null
                    || ((TaskCenterRsp) this.mDataList.get(position)).getList().size() <= 0) {
                return;
            }
        } else if (getItemViewType(position) == ViewType.CHILD.getValue()) {
            // The last condition's type is sent, the same entry that picks the row image in
            // onBindViewHolder; it is 0 when there are no conditions.
            mType = 0;
            if (!(((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition() == null || ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().isEmpty() || ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().size() <= 0)) {
                for (int i = 0; i < ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().size(); i++) {
                    mType = ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getCondition().get(i).getType();
                }
            }
            if (!TextUtils.isEmpty("" + ((TaskCenterRsp.ListBean) this.mDataList.get(position)).getStatus())) {
                // The event carries the task id, the condition type and the status; status 8 and
                // any other value post nothing.
                if (((TaskCenterRsp.ListBean) this.mDataList.get(position)).getStatus() == 0) {
                    EventBus.getDefault().post(new TaskEventMsg(((TaskCenterRsp.ListBean) this.mDataList.get(position)).getTask_id(), mType, 0));
                } else if (((TaskCenterRsp.ListBean) this.mDataList.get(position)).getStatus() == 4) {
                    EventBus.getDefault().post(new TaskEventMsg(((TaskCenterRsp.ListBean) this.mDataList.get(position)).getTask_id(), mType, 4));
                }
            }
        }
    }

    /**
     * Maps the two row kinds to the int view-type codes that RecyclerView passes to
     * onCreateViewHolder.
     */
    private enum ViewType {
        GROUP(0),
        CHILD(1);
        
        private int value;

        private ViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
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
     * Holds the views of both row layouts. findViewById returns null for ids missing from the
     * inflated layout, so group holders use only groupmTitleTv and numberzt and child holders use
     * the rest.
     */
    private abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected TextView completionstatus;
        protected TextView groupmTitleTv;
        protected TextView numberzt;
        protected TextView pop_tytpe_up;
        protected ImageView task_image;
        protected TextView text_desc;
        protected TextView text_title;
        protected TextView text_xuebi;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Every row, group or task, sends its clicks to this adapter's onClick.
            itemView.setOnClickListener(MoldRecyclerViewAdapter.this);
            this.groupmTitleTv = (TextView) itemView.findViewById(R.id.tv_my_all_cleand);
            this.numberzt = (TextView) itemView.findViewById(R.id.numberzt);
            this.text_title = (TextView) itemView.findViewById(R.id.text_title);
            this.text_desc = (TextView) itemView.findViewById(R.id.text_desc);
            this.text_xuebi = (TextView) itemView.findViewById(R.id.text_xuebi);
            this.completionstatus = (TextView) itemView.findViewById(R.id.completionstatus);
            this.pop_tytpe_up = (TextView) itemView.findViewById(R.id.pop_tytpe_up);
            this.task_image = (ImageView) itemView.findViewById(R.id.task_image);
        }
    }
}
