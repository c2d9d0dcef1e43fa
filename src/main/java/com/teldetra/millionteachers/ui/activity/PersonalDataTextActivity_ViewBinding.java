/*
 * Butter Knife binding for PersonalDataTextActivity. It fills the activity's edit field and
 * description view from a root view, and hooks a debounced click on the sex view to ondata only
 * when that view exists. unbind reverses this and may run once per binding.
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

public class PersonalDataTextActivity_ViewBinding implements Unbinder {
  private PersonalDataTextActivity target;

  private View view2131298105;

  @UiThread
  public PersonalDataTextActivity_ViewBinding(PersonalDataTextActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataTextActivity_ViewBinding(final PersonalDataTextActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an IllegalStateException if the id is missing or the view has another
    // type.
    target.my_edit_tv = Utils.findRequiredViewAsType(source, R.id.my_edit_tv, "field 'my_edit_tv'", EditText.class);
    target.miaoshu = Utils.findRequiredViewAsType(source, R.id.miaoshu, "field 'miaoshu'", TextView.class);
    // A plain findViewById is used because the click target is optional, and a null result leaves
    // no listener and no stored view.
    view = source.findViewById(R.id.sex);
    if (view != null) {
      view2131298105 = view;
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
    PersonalDataTextActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_edit_tv = null;
    target.miaoshu = null;

    if (view2131298105 != null) {
      view2131298105.setOnClickListener(null);
      view2131298105 = null;
    }
  }
}
