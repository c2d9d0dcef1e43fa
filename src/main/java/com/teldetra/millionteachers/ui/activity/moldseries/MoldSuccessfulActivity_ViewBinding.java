/*
 * Connects MoldSuccessfulActivity's bound fields to views found under a source view and routes
 * clicks to target.ondata. parsing_bgs and pratice_btn are required. parsing_btn is looked up with
 * plain findViewById and is wired only if it exists. Clicks go through DebouncingOnClickListener.
 * The clicked views are kept in fields so unbind can remove their listeners and clear the
 * activity's references.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MoldSuccessfulActivity_ViewBinding implements Unbinder {
    private MoldSuccessfulActivity target;

    /**
     * Each of these holds a view whose click listener unbind must clear; the last one stays null
     * when parsing_btn is absent.
     */
    private View view2131297699;

    private View view2131297773;

    private View view2131297700;

    @UiThread
    public MoldSuccessfulActivity_ViewBinding(MoldSuccessfulActivity target) {
        // Uses the window's decor view, so the whole activity hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoldSuccessfulActivity_ViewBinding(final MoldSuccessfulActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout, naming the field in the
        // message.
        target.parsing_bg = Utils.findRequiredViewAsType(source, R.id.parsing_bg, "field 'parsing_bg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.parsing_bgs, "field 'parsing_bgs'");
        target.parsing_bgs = Utils.castView(view, R.id.parsing_bgs, "field 'parsing_bgs'", TextView.class);
        view2131297699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondata(p0);
            }
        });
        target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pratice_btn, "field 'pratice_btn'");
        target.pratice_btn = Utils.castView(view, R.id.pratice_btn, "field 'pratice_btn'", LinearLayout.class);
        view2131297773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondata(p0);
            }
        });
        // A missing parsing_btn is allowed here, matching @Optional on ondata.
        view = source.findViewById(R.id.parsing_btn);
        if (view != null) {
            view2131297700 = view;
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
        MoldSuccessfulActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parsing_bg = null;
        target.parsing_bgs = null;
        target.time_text = null;
        target.pratice_btn = null;

        view2131297699.setOnClickListener(null);
        view2131297699 = null;
        view2131297773.setOnClickListener(null);
        view2131297773 = null;
        // Checked because parsing_btn may never have been bound.
        if (view2131297700 != null) {
            view2131297700.setOnClickListener(null);
            view2131297700 = null;
        }
    }
}
