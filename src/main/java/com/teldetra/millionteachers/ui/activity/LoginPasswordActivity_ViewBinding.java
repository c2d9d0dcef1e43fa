/*
 * Binds LoginPasswordActivity's views by resource id and routes all their clicks to its delCart
 * method, then undoes all of it in unbind. The constructor looks up each required view under
 * source, casts it into the matching activity field, and attaches a DebouncingOnClickListener that
 * ignores rapid repeat clicks. Each clickable view is also kept in a private field so that unbind
 * can detach its listener after the activity fields have been cleared.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  /**
   * Kept only so that unbind can remove the listeners; the activity fields point to the same views
   * but are cleared first.
   */
  private View btnLoginView;
  private View textForgetPassView;
  private View getCodeView;
  private View btLoginView;
  private View ivQqView;
  private View ivWeixinView;
  private View userAgreementView;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, using the quoted description in
    // the message; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'delCart'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart(p0);
      }
    });
    // Bound only as fields, with no click listener, because delCart has no case for them.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_forget_pass, "field 'text_forget_pass' and method 'delCart'");
    target.text_forget_pass = Utils.castView(view, R.id.text_forget_pass, "field 'text_forget_pass'", TextView.class);
    textForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'delCart'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'delCart'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'iv_qq' and method 'delCart'");
    target.iv_qq = Utils.castView(view, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin' and method 'delCart'");
    target.iv_weixin = Utils.castView(view, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart(p0);
      }
    });
    // The checkbox is only read, by delCart's isChecked checks, and gets no listener of its own.
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    // user_agreement gets a click listener but no activity field, matching the "method 'delCart'"
    // description.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'delCart'");
    userAgreementView = view;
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
    LoginPasswordActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields first means the activity no longer holds views it may outlive;
    // the listener removal below then drops the binding's own references.
    target.btn_login = null;
    target.et_phone = null;
    target.et_password = null;
    target.text_forget_pass = null;
    target.get_code = null;
    target.bt_login = null;
    target.iv_qq = null;
    target.iv_weixin = null;
    target.cb_agreement = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    textForgetPassView.setOnClickListener(null);
    textForgetPassView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
