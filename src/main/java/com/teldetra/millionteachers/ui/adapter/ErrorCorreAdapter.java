/*
 * Shows the entries of a PracticeJiucRsp list as rows with a text label and a checkbox, keeping
 * each row's checked state in a map keyed by position. The constructor fills that map with false
 * for every entry. Binding reads it to set both the checkbox and the row's selected state. Row
 * taps are forwarded to an OnItemClickLitener, which is expected to update the map and refresh the
 * row.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.PracticeJiucRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.OnItemClickLitener;

import java.util.HashMap;

public class ErrorCorreAdapter extends RecyclerView.Adapter {

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Static, so it is shared by every instance and replaced whenever any instance runs init.
     */
    public static HashMap<Integer, Boolean> isSelected;

    private PracticeJiucRsp datas;

    public ErrorCorreAdapter(PracticeJiucRsp datas) {
        this.datas = datas;
        init();
    }

    /**
     * Rebuilds the map with one false entry per list position (0 to size-1); call it again if the
     * list size changes.
     */
    public void init() {
        isSelected = new HashMap<>();
        for (int i = 0; i < datas.getList().size(); i++) {
            isSelected.put(i, false);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_jc, parent, false);
        return new MultiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultiViewHolder) {
            final MultiViewHolder viewHolder = (MultiViewHolder) holder;
            viewHolder.textView.setText("" + datas.getList().get(position));

            // Unboxing the map value requires an entry for this position, otherwise a
            // NullPointerException is thrown.
            viewHolder.mCheckBox.setChecked(isSelected.get(position));

            boolean isSelect = isSelected.get(position);
            if (isSelect) {
                LogUtil.d("打印状态：" + isSelect);
            } else {
                LogUtil.d("打印状态：" + isSelect);
            }
            // Mirrors the checked flag on the row so a state-list background can highlight
            // selected rows.
            viewHolder.itemView.setSelected(isSelected.get(position));

            // The listener must be set before rows are bound; rows bound earlier get no click
            // handler.
            if (mOnItemClickLitener != null) {
                //如果设置了回调，则设置点击事件
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time, so the reported index reflects
                        // the row's current position.
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when there is no data object.
        return datas == null ? 0 : datas.getList().size();
    }

    class MultiViewHolder extends RecyclerView.ViewHolder {

        CheckBox mCheckBox;
        TextView textView;

        public MultiViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
