/*
 * Binds views of MoldSubmitSuccessfulActivity with Butter Knife, looking up each required view by
 * id, casting it to the field's type and assigning it to the activity. Five of them,
 * parsing_cuoti, parsing_all, baogao, paihangbang and pop_tytpe_one_two, also get a debouncing
 * click listener, and all five send the click to the same ondata method. Their view references are
 * kept in this object so unbind can detach the listeners. unbind nulls every bound field and
 * listener and may run only once.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class MoldSubmitSuccessfulActivity_ViewBinding implements Unbinder {
    private MoldSubmitSuccessfulActivity target;
    /**
     * These views are kept so their click listeners can be removed in unbind; the other bound
     * views have no listener and need no field here.
     */
    private View parsingCuotiView;
    private View parsingAllView;
    private View baogaoView;
    private View paihangbangView;
    private View popTytpeOneTwoView;

    @UiThread
    public MoldSubmitSuccessfulActivity_ViewBinding(MoldSubmitSuccessfulActivity target) {
        // setContentView must already have run, since the lookup starts at the window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoldSubmitSuccessfulActivity_ViewBinding(final MoldSubmitSuccessfulActivity target, View source) {
        this.target = target;
        // A missing id makes findRequiredView throw, and castView throws if the view is not the
        // expected class; the quoted field text names the field in either error.
        View view = Utils.findRequiredView(source, R.id.parsing_cuoti, "field 'parsing_cuoti'");
        target.parsing_cuoti = Utils.castView(view, R.id.parsing_cuoti, "field 'parsing_cuoti'", LinearLayout.class);
        this.parsingCuotiView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, so a quick double tap reaches ondata once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        // The same local is reused for each clickable view, and its value is copied to the
        // matching field before the next lookup.
        view = Utils.findRequiredView(source, R.id.parsing_all, "field 'parsing_all'");
        target.parsing_all = Utils.castView(view, R.id.parsing_all, "field 'parsing_all'", LinearLayout.class);
        this.parsingAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.baogao, "field 'baogao'");
        target.baogao = Utils.castView(view, R.id.baogao, "field 'baogao'", RelativeLayout.class);
        this.baogaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.paihangbang, "field 'paihangbang'");
        target.paihangbang = Utils.castView(view, R.id.paihangbang, "field 'paihangbang'", RelativeLayout.class);
        this.paihangbangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
        // These views are only assigned, with no click handling.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.my_domn = Utils.findRequiredViewAsType(source, R.id.my_domn, "field 'my_domn'", TextView.class);
        target.tv_gold_makeup = Utils.findRequiredViewAsType(source, R.id.tv_gold_makeup, "field 'tv_gold_makeup'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.defen = Utils.findRequiredViewAsType(source, R.id.defen, "field 'defen'", TextView.class);
        target.zongfen = Utils.findRequiredViewAsType(source, R.id.zongfen, "field 'zongfen'", TextView.class);
        target.curriculum_btn = Utils.findRequiredViewAsType(source, R.id.curriculum_btn, "field 'curriculum_btn'", LinearLayout.class);
        target.text_context_two = Utils.findRequiredViewAsType(source, R.id.text_context_two, "field 'text_context_two'", TextView.class);
        target.text_time_one_two = Utils.findRequiredViewAsType(source, R.id.text_time_one_two, "field 'text_time_one_two'", TextView.class);
        // pop_tytpe_one_two is bound last but wired the same way as the four clickable views
        // above.
        view = Utils.findRequiredView(source, R.id.pop_tytpe_one_two, "field 'pop_tytpe_one_two'");
        target.pop_tytpe_one_two = Utils.castView(view, R.id.pop_tytpe_one_two, "field 'pop_tytpe_one_two'", TextView.class);
        this.popTytpeOneTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondata(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoldSubmitSuccessfulActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the activity's references to views of a layout that is being
        // torn down.
        target.parsing_cuoti = null;
        target.parsing_all = null;
        target.baogao = null;
        target.paihangbang = null;
        target.webview = null;
        target.my_domn = null;
        target.tv_gold_makeup = null;
        target.tv_username = null;
        target.defen = null;
        target.zongfen = null;
        target.curriculum_btn = null;
        target.text_context_two = null;
        target.text_time_one_two = null;
        target.pop_tytpe_one_two = null;
        // Each listener captures the activity, so detaching it keeps the views from holding the
        // activity after unbind.
        this.parsingCuotiView.setOnClickListener(null);
        this.parsingCuotiView = null;
        this.parsingAllView.setOnClickListener(null);
        this.parsingAllView = null;
        this.baogaoView.setOnClickListener(null);
        this.baogaoView = null;
        this.paihangbangView.setOnClickListener(null);
        this.paihangbangView = null;
        this.popTytpeOneTwoView.setOnClickListener(null);
        this.popTytpeOneTwoView = null;
    }
}
