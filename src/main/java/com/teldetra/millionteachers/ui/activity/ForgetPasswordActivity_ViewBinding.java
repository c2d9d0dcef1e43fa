/*
 * Binds the views of a ForgetPasswordActivity into its fields and sends clicks from six of them to
 * the activity's single delCart method. The two-argument constructor finds each id under the given
 * root view, casts it to the widget type the field expects, and stores it on the target. For each
 * clickable view it also keeps its own reference, so that unbind can later remove that view's
 * listener. unbind nulls both the target's fields and this object's references, and it can run
 * only once per instance.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private ForgetPasswordActivity target;

    /**
     * Each of these six fields keeps one clickable view so that unbind can detach its listener.
     * The constructor sets them and unbind nulls them again.
     */
    private View view2131296512;
    private View view2131296887;
    private View view2131297231;
    private View view2131297275;
    private View view2131296888;
    private View view2131297361;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Searches from the window's decor view, so any view in the activity's window can be
        // found. The activity's content must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not under source. The description string names
        // the field and method and is used in that error.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'delCart'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
        view2131296512 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six handlers call the same delCart with the clicked view, so the activity
                // has to tell the views apart itself, for example by id.
                target.delCart(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'delCart'");
        target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
        view2131296887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delCart(p0);
            }
        });
        // The three inputs get no listener, so they are found and cast in one call and are not
        // kept in this object.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_qq, "field 'iv_qq' and method 'delCart'");
        target.iv_qq = Utils.castView(view, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
        view2131297231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delCart(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin' and method 'delCart'");
        target.iv_weixin = Utils.castView(view, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
        view2131297275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delCart(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_eye, "field 'get_eye' and method 'delCart'");
        target.get_eye = Utils.castView(view, R.id.get_eye, "field 'get_eye'", TextView.class);
        view2131296888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delCart(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'delCart'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        view2131297361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delCart(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second call reaches this check because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the bound views.
        target.btn_login = null;
        target.get_code = null;
        target.et_phone = null;
        target.et_code = null;
        target.et_password = null;
        target.iv_qq = null;
        target.iv_weixin = null;
        target.get_eye = null;
        target.ll_back = null;

        // Removing each listener breaks the path from the view back to the anonymous listener,
        // which holds the activity.
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296887.setOnClickListener(null);
        view2131296887 = null;
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131297275.setOnClickListener(null);
        view2131297275 = null;
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131297361.setOnClickListener(null);
        view2131297361 = null;
    }
}
