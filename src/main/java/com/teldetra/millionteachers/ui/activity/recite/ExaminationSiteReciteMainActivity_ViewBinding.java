/*
 * Binds the two subject text views of ExaminationSiteReciteMainActivity into its fields and routes
 * their clicks to setmView; unbind undoes both in reverse.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class ExaminationSiteReciteMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExaminationSiteReciteMainActivity target;

  /**
   * Kept so unbind can remove the click listeners it installed.
   */
  private View subjectZhuView;
  private View subjectXueduanView;

  @UiThread
  public ExaminationSiteReciteMainActivity_ViewBinding(ExaminationSiteReciteMainActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationSiteReciteMainActivity_ViewBinding(final ExaminationSiteReciteMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the view is missing, and the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.subject_zhu, "field 'subject_zhu' and method 'setmView'");
    target.subject_zhu = Utils.castView(view, R.id.subject_zhu, "field 'subject_zhu'", TextView.class);
    subjectZhuView = view;
    // ButterKnife's debouncing listener drops a click that arrives in the same frame as another
    // bound click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_xueduan, "field 'subject_xueduan' and method 'setmView'");
    target.subject_xueduan = Utils.castView(view, R.id.subject_xueduan, "field 'subject_xueduan'", TextView.class);
    subjectXueduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationSiteReciteMainActivity target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_zhu = null;
    target.subject_xueduan = null;

    // Listeners are removed so the views no longer hold the binding or the activity through their
    // click handlers.
    subjectZhuView.setOnClickListener(null);
    subjectZhuView = null;
    subjectXueduanView.setOnClickListener(null);
    subjectXueduanView = null;
  }
}
