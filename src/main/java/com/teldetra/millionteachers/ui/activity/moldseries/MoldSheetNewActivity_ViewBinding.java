/*
 * Binds MoldSheetNewActivity's btn_ans button and recyclerview_mold list from the inflated layout
 * using Butter Knife, and routes btn_ans clicks to the activity's ondata method through a
 * debouncing listener. unbind reverses this and may run only once.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MoldSheetNewActivity_ViewBinding implements Unbinder {
    private MoldSheetNewActivity target;
    private View btnAnsView;

    @UiThread
    public MoldSheetNewActivity_ViewBinding(MoldSheetNewActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoldSheetNewActivity_ViewBinding(final MoldSheetNewActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, naming the field in the message.
        View view = Utils.findRequiredView(source, R.id.btn_ans, "field 'btn_ans'");
        target.btn_ans = Utils.castView(view, R.id.btn_ans, "field 'btn_ans'", TextView.class);
        this.btnAnsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        target.recyclerview_mold = Utils.findRequiredViewAsType(source, R.id.recyclerview_mold, "field 'recyclerview_mold'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoldSheetNewActivity target = this.target;
        // A second unbind call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btn_ans = null;
        target.recyclerview_mold = null;
        // The listener holds the activity, so clearing it lets the activity be released.
        this.btnAnsView.setOnClickListener(null);
        this.btnAnsView = null;
    }
}
