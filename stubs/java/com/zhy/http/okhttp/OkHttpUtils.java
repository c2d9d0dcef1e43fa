// Stand-in for the okhttputils library (com.zhy.http.okhttp): request builders on the served OkHttp 3 client, with
// the answers delivered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public void runOnMain(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
