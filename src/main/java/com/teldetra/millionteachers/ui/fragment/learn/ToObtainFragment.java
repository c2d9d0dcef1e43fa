/*
 * Sets up a vertical list and an empty-state view, then on lazy load fetches task groups from
 * taskList. The groups are flattened into one row list, and each row adds up that task's reward
 * values into a single coin count. The list only fills once onLazyLoad has run after initEvent has
 * created the adapter.
 */
package com.teldetra.millionteachers.ui.fragment.learn;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.bean.TaskCenterRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 如何得学币 of the coin screen: the tasks of the task centre (task/list) that earn learning
 * coins, each with what it asks and the coins it rewards.
 */
public class ToObtainFragment extends BaseLazyLoadFragment {

    private RecyclerView recyclerview_to_obtain;
    private TaskAdapter taskAdapter;
    private View emptyView;

    public static ToObtainFragment newInstance() {
        return new ToObtainFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_to_obtain, container, false);
        recyclerview_to_obtain = view.findViewById(R.id.recyclerview_to_obtain);
        return view;
    }

    @Override
    public void initEvent() {
        recyclerview_to_obtain.setLayoutManager(new LinearLayoutManager(getContext()));
        taskAdapter = new TaskAdapter();
        // The empty view is inflated against the list's parent so its layout params resolve,
        // without attaching it; the adapter shows it when there is no data.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_xuebi_empty,
                (ViewGroup) recyclerview_to_obtain.getParent(), false);
        recyclerview_to_obtain.setAdapter(taskAdapter);
    }

    @Override
    public void onLazyLoad() {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).taskList(), bindToLifecycle(), new ObserverResponseListener<List<TaskCenterRsp>>() {
            @Override
            public void onNext(List<TaskCenterRsp> groups) {
                // Groups are flattened in order: groups holding 2 and 3 tasks give 5 rows. A null
                // response or a group with a null list adds nothing.
                List<TaskCenterRsp.ListBean> tasks = new ArrayList<>();
                if (groups != null) {
                    for (TaskCenterRsp group : groups) {
                        if (group.getList() != null) {
                            tasks.addAll(group.getList());
                        }
                    }
                }
                // The empty view is attached only when no task is found, so a load with tasks
                // leaves the adapter without one.
                if (tasks.isEmpty()) {
                    taskAdapter.setEmptyView(emptyView);
                }
                // setNewData replaces any rows from an earlier load rather than appending to them.
                taskAdapter.setNewData(tasks);
            }

            @Override
            public void onError(Throwable e) {
            }
        }, false);
    }

    /** One task per row: name, description and the coins it rewards. */
    private static class TaskAdapter extends BaseQuickAdapter<TaskCenterRsp.ListBean, BaseViewHolder> {

        TaskAdapter() {
            super(R.layout.item_to_obtain_task);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskCenterRsp.ListBean item) {
            // Null name or description becomes empty text so the row does not show stale values
            // from a recycled view.
            helper.setText(R.id.to_obtain_name, item.getName() == null ? "" : item.getName());
            helper.setText(R.id.to_obtain_describe, item.getDescribe() == null ? "" : item.getDescribe());
            // Rewards with values 5 and 10 show "+15学币", and a task with no reward list shows
            // "+0学币".
            int coins = 0;
            if (item.getReward() != null) {
                for (TaskCenterRsp.ListBean.RewardBean reward : item.getReward()) {
                    coins += reward.getVal();
                }
            }
            helper.setText(R.id.to_obtain_reward, "+" + coins + "学币");
        }
    }
}
