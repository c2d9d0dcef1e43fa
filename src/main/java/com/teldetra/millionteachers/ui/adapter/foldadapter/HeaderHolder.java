package com.teldetra.millionteachers.ui.adapter.foldadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

/**
 * Header row of a free-zone section (hotel_title_item): the teacher's head, the section name and
 * the open/closed arrow. The whole row is the button that opens and closes the section.
 */
public class HeaderHolder extends RecyclerView.ViewHolder {
    public View title_button;
    public ImageView icon;
    public TextView titleView;
    public ImageView openView;

    public HeaderHolder(View itemView) {
        super(itemView);
        title_button = itemView;
        icon = itemView.findViewById(R.id.drawee_view);
        titleView = itemView.findViewById(R.id.title_tv);
        openView = itemView.findViewById(R.id.arrow_iv);
    }
}
