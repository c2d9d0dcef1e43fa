package com.teldetra.millionteachers.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Small helpers for login, media paths and user data.
 */
public class WorkUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Drops what the previous user left outside UserBeanCacheHelper: course cache, homework attachments, recordings' lengths. */
    public static void clear(Context context) {
        CurriculumBeanCacheHelper.clear();
        WorkCacheHelper.clear();
        SharedPreferencesUtil.clear(context);
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * This install's device id, sent with logins and heartbeats: a random UUID made on first use and kept in
     * the SharedPreferences file "device" (which logout does not clear).
     */
    public static synchronized String getUUID(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

    /** true for a full http(s) URL; false for a path relative to the file host (or null). */
    public static boolean isHttpImage(String url) {
        if (url == null) {
            return false;
        }
        String u = url.trim().toLowerCase();
        return u.startsWith("http://") || u.startsWith("https://");
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /** Seconds as days, hours, minutes and seconds, e.g. 7200 gives "0天2时0分0秒". */
    public static String secondToTime(long second) {
        return DataFormatUtil.countDownTime(second);
    }
}
