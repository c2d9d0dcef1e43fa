/*
 * Links AnswerFragment's five TextView fields to the views with matching ids under a source view,
 * and clears those fields again. The constructor looks up and casts each view. unbind nulls the
 * fields once and throws if it is called again.
 */
package com.teldetra.millionteachers.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  @UiThread
  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field description in its message, when the id
    // is absent under source or the view is not a TextView.
    target.activity_prepare_test_question = Utils.findRequiredViewAsType(source, R.id.activity_prepare_test_question, "field 'activity_prepare_test_question'", TextView.class);
    target.vote_submit_select_text_a = Utils.findRequiredViewAsType(source, R.id.vote_submit_select_text_a, "field 'vote_submit_select_text_a'", TextView.class);
    target.vote_submit_select_text_b = Utils.findRequiredViewAsType(source, R.id.vote_submit_select_text_b, "field 'vote_submit_select_text_b'", TextView.class);
    target.vote_submit_select_text_c = Utils.findRequiredViewAsType(source, R.id.vote_submit_select_text_c, "field 'vote_submit_select_text_c'", TextView.class);
    target.vote_submit_select_text_d = Utils.findRequiredViewAsType(source, R.id.vote_submit_select_text_d, "field 'vote_submit_select_text_d'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails the null check above instead
    // of repeating the work.
    this.target = null;

    target.activity_prepare_test_question = null;
    target.vote_submit_select_text_a = null;
    target.vote_submit_select_text_b = null;
    target.vote_submit_select_text_c = null;
    target.vote_submit_select_text_d = null;
  }
}
