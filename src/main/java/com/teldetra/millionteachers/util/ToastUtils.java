/*
 * Both public methods go through show, which builds the toast at once when called on the main
 * thread and otherwise posts the same work to the main looper.
 */
package com.teldetra.millionteachers.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.teldetra.millionteachers.app.DWApplication;

/**
 * Toasts through the application context, from any thread.
 */
public class ToastUtils {
    /**
     * Bound to the main looper explicitly, so posting works even when the class is first used from
     * a worker thread that has no looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // A toast needs a looper thread, so calls from worker threads are handed to MAIN.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(DWApplication.getContext(), msg, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DWApplication.getContext(), msg, duration).show();
                }
            });
        }
    }
}
