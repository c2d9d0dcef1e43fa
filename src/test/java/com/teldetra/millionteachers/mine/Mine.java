package com.teldetra.millionteachers.mine;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.ui.activity.HomeCustomMainActivity;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import backend.BackendServer;

/** The Mine tests' part of the user: signed in as the seed's user 1, the home screen on its "我的" tab. */
final class Mine {

    private Mine() {
    }

    /** Signs in the seed user with that mobile: a token the backend knows and the cached user. */
    static JsonObject signIn(BackendServer b, String mobile) {
        JsonObject user = b.findBy("users", "mobile", mobile);
        UserBeanCacheHelper.saveToken(b.login(user));
        UserBeanCacheHelper.saveUser(new Gson().fromJson(user, UserBeanRsp.class));
        return user;
    }

    /** The app's home screen with the Mine tab open and loaded. */
    static Activity tab() {
        Activity home = AppHost.open(HomeCustomMainActivity.class, new Intent());
        AppHost.run(1000);
        home.findViewById(com.teldetra.millionteachers.R.id.mine).performClick();
        AppHost.run(2000);
        // what the home tab asked for on its own (not this part's) is left aside
        while (org.robolectric.Shadows.shadowOf(home.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return home;
    }

    /** Opens the screen the app asked for next (null when none). */
    static Activity next() {
        Intent next = AppHost.nextScreen(3000);
        if (next == null) {
            return null;
        }
        Activity a = AppHost.open(next);
        AppHost.run(1500);
        return a;
    }

    /** Taps the view showing this text in the dialog on top. */
    static void tapDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View v = find(d.getWindow().getDecorView(), text);
        while (!v.isClickable()) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        AppHost.run(1500);
    }

    static java.util.List<String> dialogTexts() {
        return AppHost.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A request straight to the backend with the signed-in user's token; the JSON answer. */
    static JsonObject call(BackendServer b, String path, String json) {
        try {
            java.net.HttpURLConnection h = (java.net.HttpURLConnection) new java.net.URL(b.baseUrl() + path).openConnection();
            h.setRequestProperty("auth_identity", UserBeanCacheHelper.getToken());
            if (json != null) {
                h.setDoOutput(true);
                h.setRequestProperty("Content-Type", "application/json");
                h.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return com.google.gson.JsonParser.parseString(new String(h.getInputStream().readAllBytes(),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int point(BackendServer b, String userId) {
        return b.find("users", userId).get("point").getAsInt();
    }
}
