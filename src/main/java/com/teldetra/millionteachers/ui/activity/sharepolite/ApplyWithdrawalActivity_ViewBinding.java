/*
 * Connects ApplyWithdrawalActivity's annotated fields to views in its layout and routes clicks on
 * btn_quick and add_account to ondata. The one-argument constructor searches from the window's
 * decor view. unbind nulls every field and removes both click listeners. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ApplyWithdrawalActivity_ViewBinding implements Unbinder {
  private ApplyWithdrawalActivity target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View viewBtnQuick;
  private View viewAddAccount;

  @UiThread
  public ApplyWithdrawalActivity_ViewBinding(ApplyWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWithdrawalActivity_ViewBinding(final ApplyWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so activity_apply_withdrawal must contain
    // each of these views.
    view = Utils.findRequiredView(source, R.id.btn_quick, "field 'btn_quick'");
    target.btn_quick = Utils.castView(view, R.id.btn_quick, "field 'btn_quick'", TextView.class);
    viewBtnQuick = view;
    // The debounced listener drops clicks that arrive too soon after the previous one, before
    // ondata applies its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ondata(p0);
      }
    });
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    target.tv_my_aliname = Utils.findRequiredViewAsType(source, R.id.tv_my_aliname, "field 'tv_my_aliname'", TextView.class);
    target.tv_my_aliusername = Utils.findRequiredViewAsType(source, R.id.tv_my_aliusername, "field 'tv_my_aliusername'", TextView.class);
    target.tv_my_money = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tv_my_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_account, "field 'add_account'");
    target.add_account = Utils.castView(view, R.id.add_account, "field 'add_account'", LinearLayout.class);
    viewAddAccount = view;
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
    ApplyWithdrawalActivity target = this.target;
    // Clearing target below is what makes this check fail on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_quick = null;
    target.text_desc = null;
    target.tv_my_aliname = null;
    target.tv_my_aliusername = null;
    target.tv_my_money = null;
    target.add_account = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    viewBtnQuick.setOnClickListener(null);
    viewBtnQuick = null;
    viewAddAccount.setOnClickListener(null);
    viewAddAccount = null;
  }
}
