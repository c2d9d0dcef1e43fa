/*
 * Finds the fragment's three clickable rows, its tree list and its four text views by id, failing
 * at once if one is missing or of another type, and stores them in the fragment's fields. Each row
 * gets a click listener that forwards to setmView, which tells the rows apart by view id. The rows
 * are also kept in recordClickView, errorClickView and coClickView, so unbind can detach their
 * listeners after it has cleared the fragment's fields.
 */
package com.teldetra.millionteachers.ui.fragment.questionbank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.treeall.TreeAllListView;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    /**
     * Held only so unbind can remove the listeners; the fragment's own fields are nulled first and
     * cannot be used for that.
     */
    private View recordClickView;
    private View errorClickView;
    private View coClickView;

    @UiThread
    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method and goes into the exception raised if
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.my_member_record, "field 'my_member_record' and method 'setmView'");
        target.my_member_record = Utils.castView(view, R.id.my_member_record, "field 'my_member_record'", RelativeLayout.class);
        recordClickView = view;
        // DebouncingOnClickListener drops further clicks on any view it wraps until the main
        // thread has handled the first, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setmView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_member_error, "field 'my_member_error' and method 'setmView'");
        target.my_member_error = Utils.castView(view, R.id.my_member_error, "field 'my_member_error'", RelativeLayout.class);
        errorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setmView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_member_co, "field 'my_member_co' and method 'setmView'");
        target.my_member_co = Utils.castView(view, R.id.my_member_co, "field 'my_member_co'", RelativeLayout.class);
        coClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setmView(clicked);
            }
        });
        target.tree_list_view_one = Utils.findRequiredViewAsType(source, R.id.tree_list_view_one, "field 'tree_list_view_one'", TreeAllListView.class);
        target.zuti_num = Utils.findRequiredViewAsType(source, R.id.zuti_num, "field 'zuti_num'", TextView.class);
        target.yizuo_tishu = Utils.findRequiredViewAsType(source, R.id.yizuo_tishu, "field 'yizuo_tishu'", TextView.class);
        target.sure_correct = Utils.findRequiredViewAsType(source, R.id.sure_correct, "field 'sure_correct'", TextView.class);
        target.the_degree = Utils.findRequiredViewAsType(source, R.id.the_degree, "field 'the_degree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionFragment target = this.target;
        // A second unbind throws, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_member_record = null;
        target.my_member_error = null;
        target.my_member_co = null;
        target.tree_list_view_one = null;
        target.zuti_num = null;
        target.yizuo_tishu = null;
        target.sure_correct = null;
        target.the_degree = null;

        recordClickView.setOnClickListener(null);
        recordClickView = null;
        errorClickView.setOnClickListener(null);
        errorClickView = null;
        coClickView.setOnClickListener(null);
        coClickView = null;
    }
}
