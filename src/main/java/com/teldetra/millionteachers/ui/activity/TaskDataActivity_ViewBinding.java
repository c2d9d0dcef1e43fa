/*
 * Connects TaskDataActivity to its layout: the constructor looks up the list view and the
 * now_jingbi text view by id and stores them in the activity's fields, and unbind clears them
 * again. Unbind may run only once per binding.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.adapter.view.QRecyclerViewEmptySupport;

public class TaskDataActivity_ViewBinding implements Unbinder {
    private TaskDataActivity target;

    @UiThread
    public TaskDataActivity_ViewBinding(TaskDataActivity target) {
        // Uses the window's decor view as the root, so both ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDataActivity_ViewBinding(TaskDataActivity target, View source) {
        this.target = target;


        // Throws an exception naming the field if the id is absent or the view has a different
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QRecyclerViewEmptySupport.class);
        target.now_jingbi = Utils.findRequiredViewAsType(source, R.id.now_jingbi, "field 'now_jingbi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.now_jingbi = null;
    }
}
