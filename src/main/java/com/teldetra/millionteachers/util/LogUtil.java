/*
 * Every method passes its message through String.valueOf, so a null message is logged as the text
 * "null".
 */
package com.teldetra.millionteachers.util;

import android.util.Log;

/**
 * Log helper: the one-argument forms log under the app's tag.
 */
public class LogUtil {
    private static final String TAG = "millionteachers";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * The two-argument forms log under the caller's own tag.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
