package com.teldetra.millionteachers.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the length of each recording, keyed by the recording's file path, in the SharedPreferences
 * file "setting".
 */
public class SharedPreferencesUtil {
    private static final String NAME = "setting";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setSetting(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** Drops everything kept here (on logout, through WorkUtil.clear). */
    static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
