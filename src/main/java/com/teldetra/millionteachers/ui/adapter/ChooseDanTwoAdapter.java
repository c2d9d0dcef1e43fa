/*
 * Shows the subjects of a ChooseSubRsp as a multi-choice list whose chosen state lives in the
 * public static map isSelected, keyed by row index. The constructor fills that map from each
 * subject's is_default flag, and binding paints each chip from the map. A tap only forwards the
 * row and its adapter position to the registered listener, and nothing in this class changes the
 * map after init.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.ChooseSubRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.OnItemClickLitener;

import java.util.HashMap;

/**
 * 多选
 */

public class ChooseDanTwoAdapter extends RecyclerView.Adapter {


    private ChooseSubRsp datas;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Static, so every instance shares one map, and constructing another adapter replaces it with
     * that adapter's defaults.
     */
    public static HashMap<Integer, Boolean> isSelected;

    public ChooseDanTwoAdapter(ChooseSubRsp datas) {
        this.datas = datas;
        init();
    }

    //初始化 false 未选中

    //初始化 true 选中
    public void init() {
        isSelected = new HashMap<>();
        // Adds one entry per subject present at init time. onBindViewHolder unboxes
        // isSelected.get(position), so a position beyond the size seen here has no entry and
        // throws. init has to run again if the subject list grows.
        for (int i = 0; i < datas.getSubject().size(); i++) {
            LogUtil.d("打印科目："+i);
            if (datas.getSubject().get(i).getIs_default() == 1) {
                isSelected.put(i, true);
            } else {
                isSelected.put(i, false);
            }
        }
    }

    // 设置点击回调
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_subject,parent,false);
        return new MultiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MultiViewHolder){
            final MultiViewHolder viewHolder = (MultiViewHolder)holder;

            viewHolder.textView.setText("" + datas.getSubject().get(position).getName());

            // Default subjects are disabled so they cannot change. For example, subjects [A
            // default, B not] start as {0: true, 1: false}, with A disabled.
            if(datas.getSubject().get(position).getIs_default() == 1){
                viewHolder.textView.setEnabled(false);
                viewHolder.textView.setBackgroundResource(R.drawable.no_baground_fz);
            }else {
                viewHolder.textView.setEnabled(true);
                viewHolder.textView.setBackgroundResource(R.drawable.no_choose_ku);
            }

            // The map decides the final background, replacing the one set just above.
            boolean isCurrentlySelected = isSelected.get(position);
            if(isCurrentlySelected){
                LogUtil.d("打印状态："+isCurrentlySelected);
                viewHolder.textView.setBackgroundResource(R.drawable.no_baground_fz);
            }else {
                viewHolder.textView.setBackgroundResource(R.drawable.no_choose_ku);
                LogUtil.d("打印状态："+isCurrentlySelected);
            }
            viewHolder.itemView.setSelected(isSelected.get(position));

            // 设置点击事件的监听
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });

            }

        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.getSubject().size();
    }


    class MultiViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MultiViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.choose_name);
        }
    }
}
