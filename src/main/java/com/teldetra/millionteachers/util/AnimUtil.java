/*
 * Holds one animator and two listener slots; startAnimator runs whichever animator
 * setValueAnimator built last, using linear timing.
 */
package com.teldetra.millionteachers.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs one float ValueAnimator and hands each frame's value and the end to the listeners.
 * setValueAnimator makes a fresh animator, so listeners added after it belong to that run only.
 */
public class AnimUtil {

    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;

    public AnimUtil setValueAnimator(float from, float to, long duration) {
        // Cancelling a running animator also ends it, so the end listener fires for the
        // interrupted run before the new animator is built.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // ofFloat yields boxed Float values, hence the cast; the listener field is
                    // read on every frame, so setting it at any time affects the frames that
                    // follow.
                    updateListener.progress((Float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
        return this;
    }

    public void addUpdateListener(UpdateListener updateListener) {
        // Only one listener is kept; a new call replaces the old one.
        this.updateListener = updateListener;
    }

    public void addEndListner(EndListener endListener) {
        this.endListener = endListener;
    }

    public void startAnimator() {
        // Does nothing until setValueAnimator has been called.
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }
}
