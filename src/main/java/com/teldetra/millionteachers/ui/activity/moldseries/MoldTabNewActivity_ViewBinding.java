/*
 * Finds recyclerview_moldjiexi under the source view for MoldTabNewActivity and clears that
 * reference on unbind.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MoldTabNewActivity_ViewBinding implements Unbinder {
    private MoldTabNewActivity target;

    @UiThread
    public MoldTabNewActivity_ViewBinding(MoldTabNewActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoldTabNewActivity_ViewBinding(MoldTabNewActivity target, View source) {
        this.target = target;

        target.recyclerview_moldjiexi = Utils.findRequiredViewAsType(source, R.id.recyclerview_moldjiexi, "field 'recyclerview_moldjiexi'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoldTabNewActivity target = this.target;
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_moldjiexi = null;
    }
}
