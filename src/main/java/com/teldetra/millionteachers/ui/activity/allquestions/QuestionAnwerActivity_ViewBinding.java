/*
 * Binds three views of the answer screen to fields of QuestionAnwerActivity and releases them
 * again. The constructor looks each view up by id inside the source view, which is the window's
 * decor view by default, and fails with the library's error if a view is missing or has the wrong
 * type. unbind nulls the three fields and can run only once.
 */
package com.teldetra.millionteachers.ui.activity.allquestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class QuestionAnwerActivity_ViewBinding implements Unbinder {
    private QuestionAnwerActivity target;

    @UiThread
    public QuestionAnwerActivity_ViewBinding(QuestionAnwerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionAnwerActivity_ViewBinding(QuestionAnwerActivity target, View source) {
        this.target = target;

        target.rlDati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'rlDati'", RelativeLayout.class);
        target.tvMoldtime = Utils.findRequiredViewAsType(source, R.id.allmold_time, "field 'tvMoldtime'", Chronometer.class);
        target.ivHinticon = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'ivHinticon'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAnwerActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlDati = null;
        target.tvMoldtime = null;
        target.ivHinticon =null;

    }
}
