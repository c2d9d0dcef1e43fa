package com.teldetra.millionteachers.exam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import backend.BackendServer;

/** Small steps the exam and recitation tests share. */
final class ExamHost {

    private ExamHost() {
    }

    /** Logs the seed user with this mobile in, as a finished login leaves it: a token the server knows. */
    static JsonObject login(BackendServer b, String mobile) {
        JsonObject user = b.findBy("users", "mobile", mobile);
        UserBeanCacheHelper.saveToken(b.login(user));
        return user;
    }

    static Intent with(Class<?> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        for (int k = 0; k < extras.length; k += 2) {
            bundle.putSerializable(extras[k], extras[k + 1]);
        }
        return i.putExtras(bundle);
    }

    /** Waits until the screen shows this text. */
    static boolean shows(Activity a, String text) {
        return AppHost.runUntil(() -> AppHost.texts(a).contains(text), 5000);
    }

    static boolean showsPart(Activity a, String part) {
        return AppHost.runUntil(() -> AppHost.texts(a).stream().anyMatch(t -> t.contains(part)), 5000);
    }

    /** The dialog on top, or null. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** The next screen asked for, checked to be the given one. */
    static Intent next(Class<?> screen) {
        Intent i = AppHost.nextScreen(3000);
        if (i == null || !i.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + i);
        }
        return i;
    }
}
