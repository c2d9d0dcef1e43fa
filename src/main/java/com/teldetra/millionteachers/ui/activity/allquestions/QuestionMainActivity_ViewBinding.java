/*
 * Binds two subject labels, the refresh layout and the recycler view of the question list screen
 * to fields of QuestionMainActivity. Clicks on both labels are sent to setmView, which tells them
 * apart by view id. The two label views are also kept in fields of this class so that unbind can
 * remove their click listeners. unbind nulls every field and throws if it is called a second time.
 */
package com.teldetra.millionteachers.ui.activity.allquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionMainActivity_ViewBinding implements Unbinder {
    private QuestionMainActivity target;

    /**
     * Kept only so that unbind can detach the click listener set on this view.
     */
    private View view7f08034f;
    private View view7f08034e;

    @UiThread
    public QuestionMainActivity_ViewBinding(QuestionMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionMainActivity_ViewBinding(final QuestionMainActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.subject_zhu, "field 'subject_zhu' and method 'setmView'");
        target.subject_zhu = Utils.castView(view, R.id.subject_zhu, "field 'subject_zhu'",
                TextView.class);
        view7f08034f = view;
        // The debouncing wrapper suppresses rapid repeated clicks before setmView runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setmView(clicked);
            }
        });


        view = Utils.findRequiredView(source, R.id.subject_xueduan, "field 'subject_xueduan' and method 'setmView'");
        target.subject_xueduan = Utils.castView(view, R.id.subject_xueduan, "field 'subject_xueduan'", TextView.class);
        view7f08034e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setmView(clicked);
            }
        });


        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionMainActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subject_zhu = null;
        target.subject_xueduan = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listeners stops the views from holding a reference to the target after
        // unbinding.
        view7f08034f.setOnClickListener(null);
        view7f08034f = null;
        view7f08034e.setOnClickListener(null);
        view7f08034e = null;

    }
}
