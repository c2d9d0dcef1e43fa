/*
 * Binds MyWrongActivity's single annotated field, tv_my_all_errornum, against a root view, by
 * default the window's decor view, and clears it again in unbind.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MyWrongActivity_ViewBinding implements Unbinder {
    private MyWrongActivity target;

    @UiThread
    public MyWrongActivity_ViewBinding(MyWrongActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWrongActivity_ViewBinding(MyWrongActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks this id or the view is not a TextView.
        target.tv_my_all_errornum = Utils.findRequiredViewAsType(source, R.id.tv_my_all_errornum, "field 'tv_my_all_errornum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWrongActivity target = this.target;
        // A second unbind on the same binding fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_my_all_errornum = null;
    }
}
