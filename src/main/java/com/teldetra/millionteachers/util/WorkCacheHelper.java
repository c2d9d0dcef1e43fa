package com.teldetra.millionteachers.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldetra.millionteachers.app.DWApplication;

/**
 * Attachments uploaded while one homework is answered: "<questionId>_id" and "<questionId>_url" of the
 * uploaded file, in the SharedPreferences file "work_cache". Cleared when a homework screen opens.
 */
public final class WorkCacheHelper {

    private static SharedPreferences getSharedPreferences() {
        return DWApplication.getContext().getSharedPreferences("work_cache", Context.MODE_PRIVATE);
    }

    /** Written by the media picker once its upload succeeded. */
    public static synchronized void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

    /** null when nothing is stored under key. */
    public static synchronized String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    public static synchronized void clear() {
        getSharedPreferences().edit().clear().commit();
    }
}
