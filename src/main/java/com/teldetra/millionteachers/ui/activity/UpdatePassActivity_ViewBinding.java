/*
 * Connects UpdatePassActivity to its views: the constructor looks up the two password fields and
 * the next button, and routes clicks on the button to ondata through a debouncing listener. The
 * button view is also kept in view2131296518 so that unbind can detach the listener. Unbind then
 * nulls the activity's fields and may be called only once.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class UpdatePassActivity_ViewBinding implements Unbinder {
    private UpdatePassActivity target;

    @UiThread
    public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePassActivity_ViewBinding(final UpdatePassActivity target, View source) {
        this.target = target;


        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.et_passwo = Utils.findRequiredViewAsType(source, R.id.et_passwo, "field 'et_passwo'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
        // The button is looked up untyped first so the same View can be stored for unbind, then
        // cast. A wrong type raises an exception naming btn_next.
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
        UpdatePassActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_password = null;
        target.et_passwo = null;
        target.btn_next = null;
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
    }

    private View view2131296518;
}
