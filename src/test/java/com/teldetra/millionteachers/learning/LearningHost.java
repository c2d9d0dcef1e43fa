/*
 * Gives the learning tests a logged-in user, a way to open a bought course's study page, and a tap
 * that reaches popups and dialogs as well as the activity. Login stores both the token and the
 * parsed user in UserBeanCacheHelper before any screen opens. tapInWindows lists every window root
 * through reflection on WindowManagerGlobal, then searches each with find, newest window first.
 * find only looks through visible subtrees and matches trimmed text exactly.
 */
package com.teldetra.millionteachers.learning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.ui.activity.CourseDetailsActivity;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;


import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The learning tests' user (the seed's first user, logged in) and the windows it taps in. */
final class LearningHost {

    private LearningHost() {
    }

    /**
     * Keeps the seed user both as a session token and as a cached UserBeanRsp, for screens that
     * read the profile rather than the token.
     */
    static BackendServer login() {
        BackendServer b = AppHost.backend();
        JsonObject user = b.findBy("users", "mobile", "13800000001");
        UserBeanCacheHelper.saveToken(b.login(user));
        UserBeanCacheHelper.saveUser(new Gson().fromJson(user, UserBeanRsp.class));
        return b;
    }

    /** A bought course's study page as its row in "my courses" opens it. */
    static CourseDetailsActivity study(String userCourseId, String courseId) {
        // The study page takes the user's course id from the cache under "course_id" and the
        // course id from the intent under "curseid". Both must be set, and the cache before the
        // screen opens.
        UserBeanCacheHelper.saveString("course_id", userCourseId);
        CourseDetailsActivity screen = AppHost.open(CourseDetailsActivity.class, new Intent().putExtra("curseid", courseId));
        // the schedule's rows come in their own answer, asked once the course's answer has come
        AppHost.runUntil(() -> shows(screen, "课程服务") && shows(screen, "第一章 教育理念"), 5000);
        return screen;
    }

    static boolean shows(Activity a, String text) {
        return AppHost.texts(a).contains(text);
    }

    /** The next screen the app starts, opened; null when none. */
    static Activity next() {
        Intent next = AppHost.nextScreen(3000);
        return next == null ? null : AppHost.open(next);
    }

    /** Taps a text in the top-most window showing it (popups and dialogs included). */
    static boolean tapInWindows(String text) {
        // Roots are in the order the windows were added, so walking from the end checks a dialog
        // or popup before the activity under it.
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) {
                // A label is often a plain TextView inside a clickable row or button. The nearest
                // clickable ancestor takes the click, and the walk stops at the root if none is
                // clickable.
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                // Idling the main looper runs work the click posted, such as dismissing a popup or
                // starting a request.
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the private mViews list of WindowManagerGlobal, the views of every attached window. A
     * missing class, method or field ends the test with IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied, so windows opened or closed by a later click do not change a
            // loop already running over it.
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Searches depth first and returns the first matching TextView. A hidden view hides its whole
     * subtree, and a text that only matches after trimming still counts.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
