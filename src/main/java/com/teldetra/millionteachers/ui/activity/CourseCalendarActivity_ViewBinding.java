/*
 * Connects CourseCalendarActivity's fields to the views in its layout and routes clicks on both
 * month arrows to ondata. The constructor looks up each view by id, and ButterKnife's required
 * lookups throw if an id is missing. unbind later nulls the same fields and detaches the two click
 * listeners, and it may run only once per binding.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.calendarview.MonthDateView;

public class CourseCalendarActivity_ViewBinding implements Unbinder {
    private CourseCalendarActivity target;

    /**
     * Kept only so unbind can remove the listeners set on the two arrow views.
     */
    private View llLeftView;
    private View llRightView;

    @UiThread
    public CourseCalendarActivity_ViewBinding(CourseCalendarActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCalendarActivity_ViewBinding(final CourseCalendarActivity target, View source) {
        this.target = target;

        View view;
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", RelativeLayout.class);
        llLeftView = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // quick double tap reaches ondata once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ondata(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right'");
        target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", RelativeLayout.class);
        llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ondata(clicked);
            }
        });
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.monthDateView = Utils.findRequiredViewAsType(source, R.id.monthDateView, "field 'monthDateView'", MonthDateView.class);
        target.date_text = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_text'", TextView.class);
        target.week_text = Utils.findRequiredViewAsType(source, R.id.week_text, "field 'week_text'", TextView.class);
        target.practice_calendar = Utils.findRequiredViewAsType(source, R.id.practice_calendar, "field 'practice_calendar'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseCalendarActivity target = this.target;
        // A second call finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.ll_left = null;
        target.ll_right = null;
        target.iv_right = null;
        target.monthDateView = null;
        target.date_text = null;
        target.week_text = null;
        target.practice_calendar = null;

        // Clearing the listeners drops the anonymous classes that hold target, so the views no
        // longer point back at the activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
    }
}
