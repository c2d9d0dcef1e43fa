/*
 * Connects PersonalDataSchoolActivity's edit field and description text to its layout. It
 * optionally routes clicks on an R.id.sex view to target.ondata when that view exists. unbind
 * nulls the fields and removes the listener, and throws if called a second time.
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

public class PersonalDataSchoolActivity_ViewBinding implements Unbinder {
  private PersonalDataSchoolActivity target;

  private View sexView;

  @UiThread
  public PersonalDataSchoolActivity_ViewBinding(PersonalDataSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataSchoolActivity_ViewBinding(final PersonalDataSchoolActivity target,
      View source) {
    this.target = target;

    View view;
    // Both fields are required; a missing id or wrong type fails at bind time.
    target.my_edit_tv = Utils.findRequiredViewAsType(source, R.id.my_edit_tv, "field 'my_edit_tv'", EditText.class);
    target.miaoshu = Utils.findRequiredViewAsType(source, R.id.miaoshu, "field 'miaoshu'", TextView.class);
    // Plain findViewById instead of a required lookup, because the click binding is optional. A
    // layout without this id simply gets no listener.
    view = source.findViewById(R.id.sex);
    if (view != null) {
      sexView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.ondata(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataSchoolActivity target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.my_edit_tv = null;
    target.miaoshu = null;

    // Checked for null because the optional view may never have been found in the constructor.
    if (sexView != null) {
      sexView.setOnClickListener(null);
      sexView = null;
    }
  }
}
