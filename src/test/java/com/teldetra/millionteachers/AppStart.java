package com.teldetra.millionteachers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The app's start (README): the backend stand-in comes up, the launcher activity the manifest names is opened,
 * its timers run, and each screen the app starts is followed and printed with its visible texts. Where a screen
 * waits for the user, the texts given in -Dstart.taps (comma-separated, in order) are tapped.
 * Not a test: run it with {@code mvn -B -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppHost.backend();
        Deque<String> taps = new ArrayDeque<>();
        for (String t : System.getProperty("start.taps", "").split(",")) {
            if (!t.trim().isEmpty()) {
                taps.add(t.trim());
            }
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity screen = AppHost.open(launch);
        print(screen);
        for (int step = 0; step < 10; step++) {
            Intent next = AppHost.nextScreen(5000);
            if (next == null && !taps.isEmpty()) {
                String tap = taps.poll();
                System.out.println("   (tap \"" + tap + "\": " + (AppHost.tap(screen, tap) ? "done" : "not on this screen") + ")");
                continue;
            }
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                System.out.println("   (asks the system for " + next.getAction() + ")");
                continue;
            }
            screen = AppHost.open(next);
            print(screen);
        }
    }

    private static void print(Activity screen) {
        AppHost.run(1000);
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println("   " + String.join(" | ", AppHost.texts(screen)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog] " + String.join(" | ", AppHost.texts(dialog.getWindow().getDecorView())));
        }
    }
}
