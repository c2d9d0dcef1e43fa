// Stand-in for the EasingInterpolator library (com.daasuu.ei), a dependency of the served shinebutton 0.1.7 that no
// registry serves: an Interpolator that follows the chosen Ease curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
            default:
                // Quartic ease-out: fast start, slowing to rest at 1.
                float t = input - 1f;
                return 1f - t * t * t * t;
        }
    }
}
