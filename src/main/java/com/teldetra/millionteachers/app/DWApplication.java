package com.teldetra.millionteachers.app;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. It only keeps the application context for the helpers that have no
 * context of their own (caches, toasts, adapters).
 */
public class DWApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
