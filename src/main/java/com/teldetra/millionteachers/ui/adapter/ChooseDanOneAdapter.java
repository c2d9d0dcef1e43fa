/*
 * Presents a ChooseSubRsp's subjects as chips of which one at a time is marked, tracked by the
 * index in selected. Calling setSelection rebinds the whole list so the marked chip alone carries
 * the highlight background and selected state. Tapping a chip stores the position it was bound at,
 * broadcasts that subject's level, id and name as a ChooseEventMsg on the default EventBus, and
 * then notifies the item listener.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.ChooseSubRsp;
import com.teldetra.millionteachers.util.ChooseEventMsg;
import com.teldetra.millionteachers.util.OnItemClickLitener;

import org.greenrobot.eventbus.EventBus;

/**
 * 单选
 */

public class ChooseDanOneAdapter extends RecyclerView.Adapter {

    private ChooseSubRsp list;
    private OnItemClickLitener mOnItemClickLitener;
    private TextView textView;
    /**
     * Starts at -1, which no row index equals, so no chip is highlighted until an index is set.
     */
    private int selected = -1;

    public ChooseDanOneAdapter(ChooseSubRsp list) {
        this.list = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public void setSelection(int position) {
        this.selected = position;
        // Every row is rebound so the old choice loses its highlight while the new one gains it.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextViewHolder) {

            final TextViewHolder viewHolder = (TextViewHolder) holder;

            viewHolder.textView.setText("" + list.getSubject().get(position).getName());

            if (selected == position) {
                viewHolder.itemView.setSelected(true);
                viewHolder.textView.setBackgroundResource(R.drawable.no_baground_fz);
            } else {
                viewHolder.itemView.setSelected(false);
                viewHolder.textView.setBackgroundResource(R.drawable.no_choose_ku);
            }

            // 设置点击事件的监听
            if (mOnItemClickLitener != null) {
                // The handler exists only on rows bound after a listener was registered. The tap
                // itself only records the position; the chip's look changes when something later
                // calls setSelection or notifies the adapter.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = position;
                        //发送选择事件
                        EventBus.getDefault().post(new ChooseEventMsg("" + list.getSubject().get(position).getLevel(), "" + list.getSubject().get(position).getId(), "" + list.getSubject().get(position).getName()));

                        // The listener receives the holder's current adapter position. This can
                        // differ from the position captured for selected and for the event if
                        // items moved after this bind.
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());

                    }
                });
            }

        }

    }


    @Override
    public int getItemCount() {
        // No response means zero rows; otherwise there is one row per subject.
        return list == null ? 0 : list.getSubject().size();
    }


    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.choose_name);
        }
    }


}
