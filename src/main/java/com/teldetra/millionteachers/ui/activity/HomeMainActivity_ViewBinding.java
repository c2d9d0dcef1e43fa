/*
 * Binds HomeMainActivity's view fields. The one-argument constructor uses the window's decor view
 * as the search root. The two-argument constructor looks up each required view by id, checks its
 * type and assigns it to the field, and unbind clears the fields again, working only once per
 * binding.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class HomeMainActivity_ViewBinding implements Unbinder {
    private HomeMainActivity target;

    @UiThread
    public HomeMainActivity_ViewBinding(HomeMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeMainActivity_ViewBinding(HomeMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view is missing or has the wrong type, naming the
        // quoted field in its message.
        target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", FrameLayout.class);
        target.notify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'notify'", RadioButton.class);
        target.communitcation = Utils.findRequiredViewAsType(source, R.id.communitcation, "field 'communitcation'", RadioButton.class);
        target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", RadioButton.class);
        target.groups = Utils.findRequiredViewAsType(source, R.id.groups, "field 'groups'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainActivity target = this.target;
        // Nulling the target before clearing fields makes any second unbind throw, so fields are
        // cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contents = null;
        target.notify = null;
        target.communitcation = null;
        target.mine = null;
        target.groups = null;
    }
}
