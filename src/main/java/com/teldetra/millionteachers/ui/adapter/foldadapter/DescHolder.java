/*
 * Looks up the description text, the type label and the container layout of one row once, in the
 * constructor, so binding code can set them through the public fields without searching the view
 * tree again.
 */
package com.teldetra.millionteachers.ui.adapter.foldadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

public class DescHolder extends RecyclerView.ViewHolder {

    public TextView descView;
    public TextView mfgk_type;
    public RelativeLayout rl_my_keshi;

    public DescHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        descView = itemView.findViewById(R.id.tv_desc);
        mfgk_type = itemView.findViewById(R.id.mfgk_type);
        rl_my_keshi = itemView.findViewById(R.id.rl_my_keshi);
    }
}
