/*
 * Binds CourseDetailsActivity's eight layout views to its fields, looking up each by id from the
 * given root; findRequiredViewAsType throws if one is missing. unbind nulls the same fields. No
 * click listeners are set here, so nothing else needs detaching.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.BGAProgressBar;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    private CourseDetailsActivity target;

    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        // The one-argument form searches the activity's whole window, starting from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
        this.target = target;

        target.tab_details = Utils.findRequiredViewAsType(source, R.id.tab_details, "field 'tab_details'", TabLayout.class);
        target.my_vp_details = Utils.findRequiredViewAsType(source, R.id.my_vp_details, "field 'my_vp_details'", ViewPager.class);
        target.pb_main_pro_one = Utils.findRequiredViewAsType(source, R.id.pb_main_pro_one, "field 'pb_main_pro_one'", BGAProgressBar.class);
        target.pb_main_pro_two = Utils.findRequiredViewAsType(source, R.id.pb_main_pro_two, "field 'pb_main_pro_two'", BGAProgressBar.class);
        target.pb_main_pro_three = Utils.findRequiredViewAsType(source, R.id.pb_main_pro_three, "field 'pb_main_pro_three'", BGAProgressBar.class);
        target.my_home_name = Utils.findRequiredViewAsType(source, R.id.my_home_name, "field 'my_home_name'", TextView.class);
        target.text_jianjie = Utils.findRequiredViewAsType(source, R.id.text_jianjie, "field 'text_jianjie'", TextView.class);
        target.my_work_lind = Utils.findRequiredViewAsType(source, R.id.my_work_lind, "field 'my_work_lind'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // Calling unbind a second time throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to each bound view.
        target.tab_details = null;
        target.my_vp_details = null;
        target.pb_main_pro_one = null;
        target.pb_main_pro_two = null;
        target.pb_main_pro_three = null;
        target.my_home_name = null;
        target.text_jianjie = null;
        target.my_work_lind = null;
    }
}
