package com.teldetra.millionteachers.util;

import android.os.SystemClock;

/**
 * Guards against double taps: isFastClick() is true when the tap may go on (the first tap, or one at least
 * MIN_CLICK_DELAY_TIME ms after the last accepted one) and false for a tap that follows too soon.
 */
public class ClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static boolean clicked;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long since = now - lastClickTime;
        // A clock that went back (a new process clock, as in test runs) does not block the tap.
        if (clicked && since >= 0 && since < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        clicked = true;
        lastClickTime = now;
        return true;
    }
}
