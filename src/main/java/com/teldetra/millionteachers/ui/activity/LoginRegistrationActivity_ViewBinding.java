/*
 * Wires a LoginRegistrationActivity to its layout: the constructor looks up each required view
 * under a root view, stores it in the activity's fields, and attaches click listeners to nine of
 * them that all call the activity's delCart with the clicked view. The clickable views are also
 * kept in this object's own fields so unbind can detach their listeners later. unbind may run once
 * after construction; it clears the activity's view fields and the listeners and drops the
 * reference to the activity.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class LoginRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private LoginRegistrationActivity target;

  /**
   * Each of these nine fields holds one clickable view so unbind can remove its listener after the
   * activity's own field for that view has already been nulled.
   */
  private View view2131296512;

  private View view2131296887;

  private View view2131298620;

  private View view2131298623;

  private View view2131298239;

  private View view2131298240;

  private View view2131296889;

  private View view2131297231;

  private View view2131297275;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must already be
   * in the window's view hierarchy when this runs.
   */
  @UiThread
  public LoginRegistrationActivity_ViewBinding(LoginRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; a lookup for an absent id throws, so a missing view fails
   * here rather than leaving a null field to fail later.
   */
  @UiThread
  public LoginRegistrationActivity_ViewBinding(final LoginRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so a failed lookup reports which binding
    // needed it; castView then checks the type and throws on a mismatch.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'delCart'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    view2131296512 = view;
    // The debouncing listener suppresses clicks arriving right after one it has already accepted,
    // so rapid taps do not run delCart repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views route to this same delCart, which receives the clicked view and
        // must tell the sources apart from it, for example by its id.
        target.delCart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'delCart'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delCart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'user_agreement' and method 'delCart'");
    target.user_agreement = Utils.castView(view, R.id.user_agreement, "field 'user_agreement'", TextView.class);
    view2131298620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delCart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacypolicy, "field 'user_privacypolicy' and method 'delCart'");
    target.user_privacypolicy = Utils.castView(view, R.id.user_privacypolicy, "field 'user_privacypolicy'", TextView.class);
    view2131298623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delCart(v);
      }
    });
    // These edit fields, the two layouts and the checkbox below get no listener, so no copy is
    // kept here and unbind only nulls them on the activity.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_mypassword = Utils.findRequiredViewAsType(source, R.id.et_mypassword, "field 'et_mypassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_forget, "field 'text_forget' and method 'delCart'");
    target.text_forget = Utils.castView(view, R.id.text_forget, "field 'text_forget'", TextView.class);
    view2131298239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delCart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget_pass, "field 'text_forget_pass' and method 'delCart'");
    target.text_forget_pass = Utils.castView(view, R.id.text_forget_pass, "field 'text_forget_pass'", TextView.class);
    view2131298240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delCart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_hide, "field 'get_hide' and method 'delCart'");
    target.get_hide = Utils.castView(view, R.id.get_hide, "field 'get_hide'", TextView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delCart(v);
      }
    });
    target.btn_yan = Utils.findRequiredViewAsType(source, R.id.btn_yan, "field 'btn_yan'", LinearLayout.class);
    target.btn_pass = Utils.findRequiredViewAsType(source, R.id.btn_pass, "field 'btn_pass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'iv_qq' and method 'delCart'");
    target.iv_qq = Utils.castView(view, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delCart(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin' and method 'delCart'");
    target.iv_weixin = Utils.castView(view, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delCart(v);
      }
    });
    // Bound last; if any earlier lookup threw, the fields already assigned on the activity stay
    // set.
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the guard and the clearing share one read; a second call
    // finds null and throws.
    LoginRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches these fields gets a NullPointerException
    // instead of reaching views that are no longer bound.
    target.btn_login = null;
    target.get_code = null;
    target.user_agreement = null;
    target.user_privacypolicy = null;
    target.et_phone = null;
    target.et_password = null;
    target.et_mypassword = null;
    target.text_forget = null;
    target.text_forget_pass = null;
    target.get_hide = null;
    target.btn_yan = null;
    target.btn_pass = null;
    target.iv_qq = null;
    target.iv_weixin = null;
    target.cb_agreement = null;

    // Each listener is removed before its reference is dropped, so views that outlive the binding
    // no longer call back into the activity.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131298620.setOnClickListener(null);
    view2131298620 = null;
    view2131298623.setOnClickListener(null);
    view2131298623 = null;
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
    view2131298240.setOnClickListener(null);
    view2131298240 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
  }
}
