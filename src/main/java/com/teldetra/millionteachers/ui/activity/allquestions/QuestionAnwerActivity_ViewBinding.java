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

/**
 * Binds the three views of QuestionAnwerActivity; unbind() releases them so the activity no longer
 * holds them.
 */
public class QuestionAnwerActivity_ViewBinding implements Unbinder {
    private QuestionAnwerActivity target;

    @UiThread
    public QuestionAnwerActivity_ViewBinding(QuestionAnwerActivity target) {
        // With no source view given, lookups run against the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionAnwerActivity_ViewBinding(QuestionAnwerActivity target, View source) {
        this.target = target;

        target.anwer_dati = Utils.findRequiredViewAsType(source, R.id.anwer_dati, "field 'anwer_dati'", RelativeLayout.class);
        target.allmold_time = Utils.findRequiredViewAsType(source, R.id.allmold_time, "field 'allmold_time'", Chronometer.class);
        target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAnwerActivity target = this.target;
        // A second unbind() call fails here, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anwer_dati = null;
        target.allmold_time = null;
        target.image_collect =null;

    }
}
