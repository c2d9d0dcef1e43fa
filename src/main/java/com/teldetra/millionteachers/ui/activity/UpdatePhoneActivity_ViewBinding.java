/*
 * Connects UpdatePhoneActivity to its views: the constructor looks up the phone and code fields,
 * the get_upcode layout and the next button, and sends clicks on the last two to ondata through
 * debouncing listeners. Both clickable views are also kept in view691 and view2131296518 so that
 * unbind can detach their listeners after nulling the activity's fields. Unbind may run only once.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    @UiThread
    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        // Uses the window's decor view, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;


        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.code_num = Utils.findRequiredViewAsType(source, R.id.code_num, "field 'code_num'", EditText.class);
        // One local View is reused: each clickable is found untyped, cast into its field, saved
        // for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.get_upcode, "field 'get_upcode'");
        target.get_upcode = Utils.castView(view, R.id.get_upcode, "field 'get_upcode'", RelativeLayout.class);
        view691 = view;
        // Both listeners call the same ondata, which tells the views apart by id, and the
        // debouncing wrapper drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondata(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
        view2131296518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondata(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.code_num = null;
        target.get_upcode = null;
        target.btn_next = null;
        view691.setOnClickListener(null);
        view691 = null;
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
    }

    private View view691;
    private View view2131296518;
}
