/*
 * ButterKnife binding for ForThePromoteDetailActivity: finds order_tabs and my_vp_order in the
 * given root, by default the window's decor view, and clears them again on unbind.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;

public class ForThePromoteDetailActivity_ViewBinding implements Unbinder {
    private ForThePromoteDetailActivity target;

    @UiThread
    public ForThePromoteDetailActivity_ViewBinding(ForThePromoteDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForThePromoteDetailActivity_ViewBinding(ForThePromoteDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout mismatch fails at bind time.
        target.order_tabs = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'order_tabs'", PagerSlidingTabStrip2.class);
        target.my_vp_order = Utils.findRequiredViewAsType(source, R.id.my_vp_order, "field 'my_vp_order'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForThePromoteDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.order_tabs = null;
        target.my_vp_order = null;
    }
}
