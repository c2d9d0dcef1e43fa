package com.teldetra.millionteachers.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept across launches (first-open markers), in the SharedPreferences file "config".
 */
public class SpUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** false when the key was never written. */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
