/*
 * Holds the single TextView tv_id of each question tile, found once at construction, so binds can
 * set its number, background and text colour.
 */
package com.teldetra.millionteachers.ui.adapter.mold;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

public class MoldDescHolder extends RecyclerView.ViewHolder {
    public TextView tv_id;

    public MoldDescHolder(View itemView) {
        super(itemView);
        initView();
    }


    private void initView() {
        tv_id = itemView.findViewById(R.id.tv_id);

    }
}
