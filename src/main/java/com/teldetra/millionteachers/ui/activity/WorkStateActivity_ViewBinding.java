/*
 * Connects WorkStateActivity's annotated fields and click handler to the views of its layout. The
 * six text fields are required, and Utils.findRequiredViewAsType throws if an id is missing or has
 * the wrong type. btn_ans_work is optional and, when present, forwards clicks to ondata through a
 * debouncing listener. unbind nulls the fields and detaches the listener, and it may run only
 * once.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class WorkStateActivity_ViewBinding implements Unbinder {
    private WorkStateActivity target;

    private View btnAnsWorkView;

    @UiThread
    public WorkStateActivity_ViewBinding(WorkStateActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkStateActivity_ViewBinding(final WorkStateActivity target, View source) {
        this.target = target;

        target.myclasshour_name = Utils.findRequiredViewAsType(source, R.id.myclasshour_name, "field 'myclasshour_name'", TextView.class);
        target.loid_describe = Utils.findRequiredViewAsType(source, R.id.loid_describe, "field 'loid_describe'", TextView.class);
        target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
        target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
        target.work_conut = Utils.findRequiredViewAsType(source, R.id.work_conut, "field 'work_conut'", TextView.class);
        target.tijiao_conut = Utils.findRequiredViewAsType(source, R.id.tijiao_conut, "field 'tijiao_conut'", TextView.class);

        View view;

        // A plain lookup with a null check matches @Optional: if the button is missing, no
        // listener is attached and no exception is thrown.
        view = source.findViewById(R.id.btn_ans_work);
        if (view != null) {
            btnAnsWorkView = view;
            // DebouncingOnClickListener ignores further clicks until it re-enables itself on the
            // next main-thread pass.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.ondata(p0);
                }
            });
        }


    }

    @Override
    @CallSuper
    public void unbind() {
        WorkStateActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myclasshour_name = null;
        target.loid_describe = null;
        target.text_time = null;
        target.end_time = null;
        target.work_conut = null;
        target.tijiao_conut = null;


        if (btnAnsWorkView != null) {
            // Removing the listener stops the button from keeping a reference to the activity
            // after unbind.
            btnAnsWorkView.setOnClickListener(null);
            btnAnsWorkView = null;
        }

    }

}
