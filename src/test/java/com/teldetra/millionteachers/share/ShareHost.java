/*
 * Puts the app into the signed-in state for a given mobile before a share test opens any screen:
 * it clears the cache, stores the backend's token and the user, and stores the share code only
 * when the user has one. Also provides taps by view id that wait past the double-tap guard, and
 * reads the last toast.
 */
package com.teldetra.millionteachers.share;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A signed-in user as the login screen leaves one, taps by view id, and the last toast. */
final class ShareHost {

    private ShareHost() {
    }

    static JsonObject login(BackendServer b, String mobile) {
        JsonObject user = b.findBy("users", "mobile", mobile);
        UserBeanCacheHelper.clear();
        UserBeanCacheHelper.saveToken(b.login(user));
        UserBeanCacheHelper.saveUser(new Gson().fromJson(user, UserBeanRsp.class));
        // A missing or JSON-null share code leaves the key unset, so a test can see the code
        // appear only after applying.
        if (user.has("share_code") && !user.get("share_code").isJsonNull()) {
            UserBeanCacheHelper.saveString("share_code", user.get("share_code").getAsString());
        }
        return user;
    }

    static void click(Activity a, int id) {
        AppHost.run(600); // past the double-tap guard
        a.findViewById(id).performClick();
        AppHost.run(300);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
