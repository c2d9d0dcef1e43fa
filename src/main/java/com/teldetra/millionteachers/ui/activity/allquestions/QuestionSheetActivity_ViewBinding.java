/*
 * Binds the submit button and the classify-6 grid to QuestionSheetActivity and sends submit clicks
 * to ondata through a debouncing listener; unbind clears both fields and the listener.
 */
package com.teldetra.millionteachers.ui.activity.allquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class QuestionSheetActivity_ViewBinding implements Unbinder {
  private QuestionSheetActivity target;

  private View btnAnsView;

  @UiThread
  public QuestionSheetActivity_ViewBinding(QuestionSheetActivity target) {
    // Looks the views up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSheetActivity_ViewBinding(final QuestionSheetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_ans, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.btn_ans, "field 'btn_ans'");
    target.btn_ans = Utils.castView(view, R.id.btn_ans, "field 'btn_ans'", TextView.class);
    // Kept so that unbind can remove the click listener.
    btnAnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
    target.practice_zhuguan = Utils.findRequiredViewAsType(source, R.id.practice_zhuguan, "field 'practice_zhuguan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSheetActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_ans = null;
    target.practice_zhuguan = null;

    btnAnsView.setOnClickListener(null);
    btnAnsView = null;
  }
}
