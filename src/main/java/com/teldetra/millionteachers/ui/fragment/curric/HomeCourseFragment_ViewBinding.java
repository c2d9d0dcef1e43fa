/*
 * Binds the search EditText and the course TextView of HomeCourseFragment and routes clicks on
 * both to its delCart method, which branches on the view id. unbind nulls the fields and detaches
 * the listeners, and it throws if called a second time.
 */
package com.teldetra.millionteachers.ui.fragment.curric;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class HomeCourseFragment_ViewBinding implements Unbinder {
  private HomeCourseFragment target;

  /**
   * The bound views are kept here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View etSearchtextSearchView;

  private View buttonCourseView;

  @UiThread
  public HomeCourseFragment_ViewBinding(final HomeCourseFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; castView on the next line also throws if the view is not
    // an EditText.
    view = Utils.findRequiredView(source, R.id.et_searchtext_search, "field 'et_searchtext_search' and method 'delCart'");
    target.et_searchtext_search = Utils.castView(view, R.id.et_searchtext_search, "field 'et_searchtext_search'", EditText.class);
    etSearchtextSearchView = view;
    // The debouncing listener drops a second click that arrives before its reset runs, and it
    // passes the clicked view so delCart can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_course, "field 'button_course' and method 'delCart'");
    target.button_course = Utils.castView(view, R.id.button_course, "field 'button_course'", TextView.class);
    buttonCourseView = view;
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
    HomeCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_searchtext_search = null;
    target.button_course = null;

    // Detaching the listeners releases their captured fragment reference.
    etSearchtextSearchView.setOnClickListener(null);
    etSearchtextSearchView = null;
    buttonCourseView.setOnClickListener(null);
    buttonCourseView = null;
  }
}
