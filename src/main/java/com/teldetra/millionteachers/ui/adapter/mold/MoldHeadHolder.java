/*
 * Keeps the three TextViews of a section header, found once at construction. Both adapters set
 * textview_1a_id to the section name; only MoldJieXiAdapter also fills tv_my_green and tv_my_read.
 */
package com.teldetra.millionteachers.ui.adapter.mold;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

public class MoldHeadHolder extends RecyclerView.ViewHolder {
    public TextView textview_1a_id;
    public TextView tv_my_green,tv_my_read;

    public MoldHeadHolder(View itemView) {
        super(itemView);
        initView();
    }


    private void initView() {
        textview_1a_id = itemView.findViewById(R.id.textview_1a_id);
        tv_my_green = itemView.findViewById(R.id.tv_my_green);
        tv_my_read = itemView.findViewById(R.id.tv_my_read);

    }
}
