package com.teldetra.millionteachers.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.bean.CourseLiveRsp;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;

/**
 * The signed-in user, the login token, the last opened course and the other per-user values the
 * screens keep by key (e.g. "mycookie", written by HttpMethods). All live in the SharedPreferences
 * file "user", opened through DWApplication.mContext; clear() drops them all at logout.
 */
public final class UserBeanCacheHelper {

    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_COURSE = "course";
    static Gson gson = new Gson();

    /**
     * 保存用户
     */
    public static synchronized void saveUser(UserBeanRsp dataBean) {
        saveString(KEY_USER, gson.toJson(dataBean));
    }

    /**
     * Returns null when no user is stored.
     */
    public static synchronized UserBeanRsp getUser() {
        String s = getString(KEY_USER);
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            return gson.fromJson(s, UserBeanRsp.class);
        }
    }

    /**
     * 保存登录令牌
     */
    public static synchronized void saveToken(String token) {
        saveString(KEY_TOKEN, token);
    }

    /**
     * Returns "" when no token is stored, never null.
     */
    public static synchronized String getToken() {
        String s = getString(KEY_TOKEN);
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    /**
     * 保存当前课程
     */
    public static synchronized void saveCourse(CourseLiveRsp dataBean) {
        saveString(KEY_COURSE, gson.toJson(dataBean));
    }

    public static synchronized CourseLiveRsp getCourse() {
        String s = getString(KEY_COURSE);
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            return gson.fromJson(s, CourseLiveRsp.class);
        }
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        return DWApplication.mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void clear() {
        getSharedPreferences().edit().clear().apply();
    }
}
