/*
 * Stores course data in the private SharedPreferences file "ysx", keeping response objects as Gson
 * JSON and plain strings as they are. Getters return null for a missing object and "" for a
 * missing string. The public save and get methods are synchronized on the class, so they do not
 * interleave across threads.
 */
package com.teldetra.millionteachers.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.ui.bean.StudyRsp;

public final class CurriculumBeanCacheHelper {

    private static final String KEY_CURRICULUM = "curriculum";
    private static final String STUDY = "study";
    private static final String CURRICU_SUBJECTID = "curricu_subjectid";
    private static final String CURRICU_POSTION = "curricu_postion";
    private static final String MY_HEADIMAGE = "my_headimage";
    private static final String COURSE_CLEADER = "course_cleader";
    private static final String COURSE_ID = "course_id";
    /**
     * One shared Gson instance serializes and parses every stored object.
     */
    static Gson gson = new Gson();

    /**
     * 保存课程
     */
    public static synchronized void saveCurriculum(OtherRsp dataBean) {
        saveString(KEY_CURRICULUM, gson.toJson(dataBean));
    }

    public static synchronized OtherRsp getCurriculum() {
        String s = getString(KEY_CURRICULUM);
        // isEmpty covers both a missing key, which is read as null, and a stored empty string.
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            // Gson throws JsonSyntaxException if the stored text is not valid JSON.
            return gson.fromJson(s, OtherRsp.class);
        }
    }

    /**
     * 保存进度
     */
    public static synchronized void saveStudy(StudyRsp dataBean) {
        saveString(STUDY, gson.toJson(dataBean));
    }

    public static synchronized StudyRsp getStudy() {
        String s = getString(STUDY);
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            return gson.fromJson(s, StudyRsp.class);
        }
    }

    /**
     * 保存科目ID
     */
    public static synchronized void saveSubjectid(String subjectid) {
        saveString(CURRICU_SUBJECTID, subjectid);
    }

    public static synchronized String getSubjectid() {
        String s = getString(CURRICU_SUBJECTID);
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    /**
     * 保存课程位置ID
     */
    public static synchronized void saveCurricuPostion(String curricuPostion) {
        saveString(CURRICU_POSTION, curricuPostion);
    }

    public static synchronized String getCurricuPostion() {
        String s = getString(CURRICU_POSTION);
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }


    /**
     * 保存个人头像
     */
    public static synchronized void saveImage(String image) {
        saveString(MY_HEADIMAGE, image);
    }

    public static synchronized String getImage() {
        String s = getString(MY_HEADIMAGE);
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    private static void saveString(String key, String value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // commit writes to disk before returning; clear below uses apply, which updates memory at
        // once and writes later.
        edit.commit();
    }

    private static String getString(String key) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        // Reads DWApplication.mContext, which must be set before any method here is called.
        return DWApplication.mContext.getSharedPreferences("ysx", Context.MODE_PRIVATE);
    }

    public static void clear() {
        // Removes every key in the "ysx" file, not only the ones this class writes.
        getSharedPreferences().edit().clear().apply();
    }

}
