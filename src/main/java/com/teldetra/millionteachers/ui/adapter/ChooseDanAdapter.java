/*
 * Shows the subjects of a ChooseSubRsp as a single-choice list of chips, with the chosen index
 * held in selected. setSelection stores an index and rebinds every row so only that chip gets the
 * highlighted background. A tap records its own bound position, posts a ChooseEventMsg on the
 * default EventBus carrying the subject's level, id and name as strings, then calls the registered
 * item listener.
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

public class ChooseDanAdapter extends RecyclerView.Adapter {

    private ChooseSubRsp list;
    private OnItemClickLitener mOnItemClickLitener;
    private TextView textView;
    /**
     * -1 matches no position, so before any choice every chip uses the plain background.
     */
    private int selected = -1;

    public ChooseDanAdapter(ChooseSubRsp list) {
        this.list = list;
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public void setSelection(int position) {
        this.selected = position;
        // All rows are rebound because the chip that was selected before also needs its background
        // reset.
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
                // Taps are wired only when a listener was set before this row was bound; rows
                // bound earlier get no tap handler until they are bound again. A tap changes
                // selected but does not rebind anything itself, so the highlight moves only on the
                // next setSelection or other notify.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = position;
                        //发送选择事件
                        EventBus.getDefault().post(new ChooseEventMsg("" + list.getSubject().get(position).getLevel(), "" + list.getSubject().get(position).getId(), "" + list.getSubject().get(position).getName()));
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        // A null response gives an empty list; otherwise the size of the subject list is used
        // directly.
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
