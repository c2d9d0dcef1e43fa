package com.teldetra.millionteachers.question;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A signed-in user with a question bank chosen on the home screen, taps by view id, and the last toast. */
final class QuestionHost {

    private QuestionHost() {
    }

    /** Signs user 13800000001 in and picks question bank 2 as its home card does ("home_textbook_id", "tiku_name"). */
    static JsonObject login(BackendServer b) {
        JsonObject user = b.findBy("users", "mobile", "13800000001");
        UserBeanCacheHelper.clear();
        UserBeanCacheHelper.saveToken(b.login(user));
        UserBeanCacheHelper.saveUser(new Gson().fromJson(user, UserBeanRsp.class));
        UserBeanCacheHelper.saveString("home_textbook_id", "2");
        UserBeanCacheHelper.saveString("tiku_name", b.find("home_question_banks", "2").get("name").getAsString());
        return user;
    }

    static void click(Activity a, int id) {
        AppHost.run(600); // past the double-tap guard
        a.findViewById(id).performClick();
        AppHost.run(300);
    }

    /** Opens the screen the app asked for next; fails when it asked for another one. */
    static Activity follow(Class<?> expected) {
        Intent next = AppHost.nextScreen(3000);
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next);
        }
        Activity a = AppHost.open(next);
        AppHost.run(500);
        return a;
    }

    /** Taps the row of a list (ListView) that shows this text, as a finger on the row would. */
    static void tapRow(Activity a, int listId, String text) {
        AppHost.run(600); // past the double-tap guard
        android.widget.ListView list = a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                AppHost.run(300);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppHost.texts(list));
    }

    /** Calls an endpoint as the signed-in app would (JSON body, or a GET with the query in the path). */
    static JsonObject call(BackendServer b, String method, String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(b.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("auth_identity", UserBeanCacheHelper.getToken());
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                        .getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands in a practice of node {@code node}: question id → chosen option number ("1" for A), as the sheet does. */
    static JsonObject practise(BackendServer b, String node, String... answers) {
        StringBuilder json = new StringBuilder("{\"textbook_id\":\"" + node + "\",\"answer_at\":\"1700000000\",\"answer\":[");
        for (int i = 0; i < answers.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"question_id\":\"").append(answers[i]).append("\",\"right\":\"1\",\"item\":[")
                    .append(answers[i + 1].isEmpty() ? "" : "\"" + answers[i + 1] + "\"").append("]}");
        }
        return call(b, "POST", "question/practise-answer", json.append("]}").toString());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
