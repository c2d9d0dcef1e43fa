package com.teldetra.millionteachers.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.ui.activity.HomeCustomMainActivity;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** What the home/course tests share: a seed user signed in as the login screen leaves it, the home tabs, gestures. */
final class HomeHost {

    private HomeHost() {
    }

    /** Token issued by the server; user and subject cached as the login screen does. Returns the token. */
    static String signIn(BackendServer b) {
        JsonObject user = b.findBy("users", "mobile", "13800000001");
        UserBeanRsp bean = new Gson().fromJson(user, UserBeanRsp.class);
        String token = b.login(user);
        UserBeanCacheHelper.saveUser(bean);
        UserBeanCacheHelper.saveToken(token);
        UserBeanCacheHelper.saveString("subject_name", bean.getSubject().subject_name);
        return token;
    }

    static HomeCustomMainActivity home() {
        HomeCustomMainActivity home = AppHost.open(HomeCustomMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeCustomMainActivity.class));
        AppHost.run(1500);
        return home;
    }

    static void click(View v) {
        v.performClick();
        AppHost.run(600);
    }

    static String texts(Activity a) {
        return String.join(" | ", AppHost.texts(a));
    }

    /** The next started screen, checked to be of that class. */
    static Intent next(Class<?> screen) {
        Intent next = AppHost.nextScreen(3000);
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", got " + next);
        }
        return next;
    }

    /**
     * The list pulled up at its end: the refresh layout starts its load-more as its gesture would. Returns the rows
     * the list now holds (header included).
     */
    static int pullUp(ViewGroup layout) {
        ReflectionHelpers.callInstanceMethod(layout, "startLoadMore");
        AppHost.run(1500);
        return ((RecyclerView) layout.getChildAt(0)).getAdapter().getItemCount();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps every page the banner pager holds, collecting the screen each tap opens. */
    static List<Intent> tapPages(ViewPager pager) {
        pager.setCurrentItem(1, false);
        AppHost.run(100);
        List<Intent> opened = new ArrayList<>();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        for (View page : pages) {
            click(page);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                opened.add(next);
            }
        }
        return opened;
    }
}
