package com.teldetra.millionteachers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the phone and the user do in the tests and the start: the backend stand-in (one per test run, its state
 * reloaded from the seed for each test), the main looper and clock moving on while the network answers, the
 * screens the app starts, and the texts a person would see.
 */
public final class AppHost {

    private static BackendServer server;

    private AppHost() {
    }

    /** The backend stand-in with its seed state, on a loopback port the app is pointed at. */
    public static synchronized BackendServer backend() {
        try {
            if (server == null) {
                server = new BackendServer(BackendServer.defaultSeed()).start(0);
            } else {
                server.reset();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("millionteachers.baseUrl", server.baseUrl());
        freshProcess();
        return server;
    }

    /**
     * Each test plays a new app process: the screens of earlier tests stay subscribed to the (static) EventBus
     * and the tap guards remember their last tap, so those subscribers go and the guards forget.
     */
    @SuppressWarnings("unchecked")
    private static void freshProcess() {
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((java.util.Map<Object, ?>) f.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
            java.lang.reflect.Field clicked = ClickUtil.class.getDeclaredField("clicked");
            clicked.setAccessible(true);
            clicked.setBoolean(null, false);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the seed user with this mobile in, as a login answer would: the token and the user are stored. */
    public static void signIn(BackendServer backend, String mobile) {
        com.google.gson.JsonObject user = backend.findBy("users", "mobile", mobile);
        UserBeanCacheHelper.saveToken(backend.login(user));
        UserBeanCacheHelper.saveUser(new com.google.gson.Gson().fromJson(user, UserBeanRsp.class));
    }

    /**
     * Lets the clock and the main looper run (in 100 ms steps) until the condition holds or the time is up; then,
     * for an answer still on its way over the network, up to 3 s more without moving the clock.
     */
    public static boolean runUntil(BooleanSupplier done, long clockMillis) {
        for (long t = 0; t <= clockMillis; t += 100) {
            if (step(done, 100)) {
                return true;
            }
        }
        for (int i = 0; i < 150; i++) {
            if (step(done, 0)) {
                return true;
            }
        }
        return false;
    }

    public static void run(long clockMillis) {
        for (long t = 0; t <= clockMillis; t += 100) {
            step(() -> false, 100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean step(BooleanSupplier done, long clockMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMillis));
        if (done.getAsBoolean()) {
            return true;
        }
        try {
            // network answers arrive on other threads: wait for the app's calls in flight, then let them land
            for (int i = 0; i < 300 && callsInFlight() > 0; i++) {
                Thread.sleep(10);
            }
            Thread.sleep(clockMillis == 0 ? 20 : 5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The app's backend calls still on their way (the network layer's OkHttp dispatcher). */
    private static int callsInFlight() {
        try {
            java.lang.reflect.Field f = HttpMethods.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) f.get(HttpMethods.getInstance());
            return ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the app asked for, waiting up to the given clock time; null when none. */
    public static Intent nextScreen(long clockMillis) {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = screenRequest()) != null, clockMillis);
        return next[0];
    }

    /** The next started activity, passing over the system's permission requests (the host grants nothing). */
    private static Intent screenRequest() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            if (s != null && s.toString().trim().length() > 0) {
                out.add(s.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Taps the visible view that shows this text, swiping a pager or a list on to find it; false when there is none. */
    public static boolean tap(Activity activity, String text) {
        return tap(activity.getWindow().getDecorView(), text);
    }

    /** The same within a dialog's or popup's views. */
    public static boolean tap(View root, String text) {
        String[] rowAndText = text.split(">", 2); // "row>text": that text in the list row showing "row"
        View v = seek(root, rowAndText[0]);
        if (v != null && rowAndText.length == 2) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            v = find(v, rowAndText[1]);
        }
        if (v == null) {
            return false;
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) {
            return false; // a finger's tap does nothing on a disabled control
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The visible view that shows this text, once a pager or a list is swiped on to it; null when there is none. */
    private static View seek(View root, String text) {
        if (find(root, text) == null) {
            runUntil(() -> find(root, text) != null, 1000); // a list may still be on its way
        }
        View v = find(root, text);
        ViewPager pager = first(root, ViewPager.class);
        for (int swipes = 0; v == null && pager != null && pager.getAdapter() != null
                && pager.getCurrentItem() < pager.getAdapter().getCount() - 1 && swipes < 10; swipes++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            v = find(root, text);
        }
        RecyclerView list = first(root, RecyclerView.class);
        for (int swipes = 0; v == null && list != null && list.canScrollVertically(1) && swipes < 10; swipes++) {
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
            v = find(root, text);
        }
        return v;
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())
                || text.equals(String.valueOf(v.getContentDescription()))) { // an icon by what it stands for
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
