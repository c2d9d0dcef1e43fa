package com.teldetra.millionteachers.homework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.ui.activity.WorkStateActivity;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The homework tests' user: logged in as the seed's first user, starting at a class hour's homework. */
final class HomeworkUser {

    private HomeworkUser() {
    }

    static BackendServer login() {
        BackendServer b = AppHost.backend();
        UserBeanCacheHelper.saveToken(b.login(b.findBy("users", "mobile", "13800000001")));
        return b;
    }

    /** The homework screen as the course schedule opens it, once its state has arrived. */
    static WorkStateActivity state(String homeworkId) {
        Intent intent = new Intent().putExtra("classhour_name", "第一讲").putExtra("homework_id", homeworkId);
        WorkStateActivity screen = AppHost.open(WorkStateActivity.class, intent);
        AppHost.runUntil(() -> AppHost.texts(screen).stream().anyMatch(t -> t.startsWith("作业题数(")), 5000);
        AppHost.run(600);
        return screen;
    }

    /**
     * Taps the button and opens the screen it starts. A tap within 500 ms (by the app's clock, which starts anew in
     * each test) of an earlier accepted one is ignored by ClickUtil, so the user taps once more, as a person would.
     */
    static Activity through(Activity screen, String button) {
        AppHost.tap(screen, button);
        Intent next = AppHost.nextScreen(1000);
        if (next == null) {
            AppHost.run(600);
            AppHost.tap(screen, button);
            next = AppHost.nextScreen(1000);
        }
        return next == null ? null : AppHost.open(next);
    }

    /** The next screen the app starts, opened; null when none. */
    static Activity next() {
        Intent next = AppHost.nextScreen(3000);
        return next == null ? null : AppHost.open(next);
    }

    /** The next request to start that screen, passing over the others (already handled by hand). */
    static Intent started(Class<?> cls) {
        Intent next;
        do {
            next = AppHost.nextScreen(1000);
        } while (next != null && !next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }

    /** Taps "继续" (the confirming button) of the dialog on top. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(com.teldetra.millionteachers.R.id.btn_continue).performClick();
        AppHost.run(300);
    }

    /** Picks the row showing {@code text} in the list of the dialog on top. */
    static void pick(String text) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first shown view of that class under root. */
    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view with that id under root (the page in view, where a pager keeps several). */
    static View shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View v) {
        return String.valueOf(((TextView) v).getText());
    }
}
