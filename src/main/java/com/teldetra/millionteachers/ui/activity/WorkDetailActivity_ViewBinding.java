/*
 * Binds WorkDetailActivity's annotated view fields to views found by id under a source view, and
 * routes clicks on text_up and text_down to ondata. The one-argument constructor uses the window's
 * decor view as the source. unbind clears those fields and listeners and may run only once per
 * binding.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class WorkDetailActivity_ViewBinding implements Unbinder {
    private WorkDetailActivity target;

    /**
     * Kept so unbind can detach the click listeners set in the constructor.
     */
    private View view2131298258;
    private View view2131298238;

    @UiThread
    public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field when the id is absent or the view has
        // another type.
        target.recyclerview_work = Utils.findRequiredViewAsType(source, R.id.recyclerview_work, "field 'recyclerview_work'", RecyclerView.class);
        target.all_postion = Utils.findRequiredViewAsType(source, R.id.all_postion, "field 'all_postion'", TextView.class);
        target.now_postion = Utils.findRequiredViewAsType(source, R.id.now_postion, "field 'now_postion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_up, "field 'text_up'");
        target.text_up = Utils.castView(view, R.id.text_up, "field 'text_up'", TextView.class);
        view2131298258 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not
        // step twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ondata(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_down, "field 'text_down'");
        target.text_down = Utils.castView(view, R.id.text_down, "field 'text_down'", TextView.class);
        view2131298238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ondata(clicked);
            }
        });
        target.refresh_work = Utils.findRequiredViewAsType(source, R.id.refresh_work, "field 'refresh_work'", EasyRefreshLayout.class);
        target.my_question_statis = Utils.findRequiredViewAsType(source, R.id.my_question_statis, "field 'my_question_statis'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkDetailActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_work = null;
        target.all_postion = null;
        target.now_postion = null;
        target.text_up = null;
        target.text_down = null;
        target.refresh_work = null;
        target.my_question_statis = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        view2131298258.setOnClickListener(null);
        view2131298258 = null;
        view2131298238.setOnClickListener(null);
        view2131298238 = null;
    }
}
