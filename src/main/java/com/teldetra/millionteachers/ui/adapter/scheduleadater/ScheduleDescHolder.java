/*
 * Holds the child views of one schedule row so that an adapter can fill them without looking them
 * up again on each bind. The constructor hands the row view to RecyclerView.ViewHolder and then
 * calls initView, which finds every child once by resource id. The results go into public fields
 * that callers read and write directly.
 */
package com.teldetra.millionteachers.ui.adapter.scheduleadater;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

public class ScheduleDescHolder extends RecyclerView.ViewHolder {
    public TextView text_context;
    public TextView text_tname;
    public TextView text_time;
    public TextView pop_tytpe;
    public TextView mo_xingji;
    public LinearLayout hide_course;
    public TextView teachier_exa;
    public RatingBar ratingbar_Small;
    public TextView pop_tytpe_up;
    public TextView workstate_imageright;
    public TextView workstate_right;
    public TextView workstate_left;
    public TextView workstate_imageleft;
    public RelativeLayout homework_btn;
    public RelativeLayout homework_pingjia;

    /**
     * initView must run after super(viewItem), because it reads itemView, which the superclass
     * sets from the view passed in.
     */
    public ScheduleDescHolder(View viewItem) {
            super(viewItem);
            initView();
    }
    private void initView() {
        // Each lookup is cast to the field's widget type. If the inflated layout has no view with
        // that id, findViewById returns null and the field stays null. If the id belongs to a
        // different widget type, the cast throws ClassCastException.
        text_context = (TextView) itemView.findViewById(R.id.text_context);
        text_tname = (TextView)  itemView.findViewById(R.id.text_tname);
        text_time = (TextView)  itemView.findViewById(R.id.text_time);
        pop_tytpe = (TextView)  itemView.findViewById(R.id.pop_tytpe);
        mo_xingji = (TextView)  itemView.findViewById(R.id.mo_xingji);
        hide_course=(LinearLayout)  itemView.findViewById(R.id.hide_course);
        ratingbar_Small = (RatingBar)  itemView.findViewById(R.id.ratingbar_Small);
        pop_tytpe_up = (TextView)itemView.findViewById(R.id.pop_tytpe_up);
        teachier_exa= (TextView)itemView.findViewById(R.id.teachier_exa);
        //观看状态
        workstate_imageright=(TextView)itemView.findViewById(R.id.workstate_imageright);
        workstate_right=(TextView)itemView.findViewById(R.id.workstate_right);
        workstate_left=(TextView)itemView.findViewById(R.id.workstate_left);
        workstate_imageleft=(TextView)itemView.findViewById(R.id.workstate_imageleft);
        //我的作业左边的按钮
        homework_btn=(RelativeLayout)itemView.findViewById(R.id.homework_btn);
        homework_pingjia=(RelativeLayout)itemView.findViewById(R.id.homework_pingjia);
    }
}
