package com.teldetra.millionteachers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The app's start (README): the backend stand-in comes up, the launcher activity the manifest names is opened,
 * its timers run, and each screen the app starts is followed and printed with its visible texts. Where a screen
 * waits for the user, the texts given in -Dstart.taps (comma-separated, in order) are tapped, on the screen or else
 * in its open dialog. -Dstart.user=<mobile> starts as that seeded user, signed in before.
 * Not a test: run it with {@code mvn -B -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp") // a tall phone screen: whole lists are laid out, so their rows print and tap
public class AppStart {

    private static List<String> printed;
    private static String toasted;

    @Test
    public void start() {
        BackendServer backend = AppHost.backend();
        if (System.getProperty("start.user") != null) {
            AppHost.signIn(backend, System.getProperty("start.user"));
        }
        Deque<String> taps = new ArrayDeque<>();
        for (String t : System.getProperty("start.taps", "").split(",")) {
            if (!t.trim().isEmpty()) {
                taps.add(t.trim());
            }
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Deque<Activity> shown = new ArrayDeque<>();
        Activity screen = AppHost.open(launch);
        print(screen);
        for (int step = 0; step < 40; step++) {
            Intent next = AppHost.nextScreen(5000);
            if (next == null && !screen.isFinishing() && !AppHost.texts(screen).equals(printed)) {
                printed = AppHost.texts(screen); // a tap changed the screen in place (a tab, a list)
                System.out.println("   " + String.join(" | ", printed));
            }
            if (next == null && !taps.isEmpty()) {
                // a screen that closed hands back to the one beneath it
                while (screen.isFinishing() && !shown.isEmpty()) {
                    screen = shown.pop();
                    System.out.println("== back to " + screen.getClass().getSimpleName());
                }
                String tap = taps.poll();
                System.out.println("   (tap \"" + tap + "\": " + (AppHost.tap(screen, tap) || tapInDialog(tap) ? "done" : "not on this screen, or disabled") + ")");
                printDialog();
                continue;
            }
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                System.out.println("   (asks the system for " + next.getAction() + ")");
                continue;
            }
            shown.push(screen);
            screen = AppHost.open(next);
            print(screen);
        }
    }

    private static boolean tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppHost.tap(dialog.getWindow().getDecorView(), text);
    }

    private static void print(Activity screen) {
        AppHost.run(1000);
        System.out.println("== " + screen.getClass().getSimpleName());
        printed = AppHost.texts(screen);
        System.out.println("   " + String.join(" | ", printed));
        printDialog();
    }

    private static void printDialog() {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(toasted)) {
            toasted = toast;
            System.out.println("   [toast] " + toast);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog] " + String.join(" | ", AppHost.texts(dialog.getWindow().getDecorView())));
        }
    }
}
