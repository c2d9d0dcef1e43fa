package com.teldetra.millionteachers.ui.adapter.scheduleadater;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

/**
 * Header row of a class-hour group (couse_schedule_title_item): the group name and the open/closed
 * arrow. The whole row is the toggle button, so hiding the button hides the row.
 */
public class ScheduleHeaderHolder extends RecyclerView.ViewHolder {
    public View schedule_button;
    public TextView titleView;
    public ImageView openView;

    public ScheduleHeaderHolder(View itemView) {
        super(itemView);
        schedule_button = itemView;
        titleView = itemView.findViewById(R.id.title_tv);
        openView = itemView.findViewById(R.id.arrow_iv);
    }
}
