// Stand-in for the EasingInterpolator library (com.daasuu.ei), a dependency of the served shinebutton 0.1.7 that no
// registry serves: the easing curves ShineAnimator asks for.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
