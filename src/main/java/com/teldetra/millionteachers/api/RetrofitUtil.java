/*
 * A lazily created singleton sends ServiceApi's RxJava 1 calls on the io scheduler and delivers
 * their results through a scheduler backed by the main looper.
 */
package com.teldetra.millionteachers.api;

import android.os.Handler;
import android.os.Looper;

import com.teldetra.millionteachers.ui.bean.YueyueRes;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The RxJava 1 calls of ServiceApi (booking a class hour), made through the HttpMethods client and
 * answered on the main thread.
 */
public class RetrofitUtil {

    private static RetrofitUtil sInstance;

    /**
     * Each task is posted to the main-looper Handler, so subscriber callbacks may touch views.
     */
    private final Scheduler mainThread = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });

    public static synchronized RetrofitUtil getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitUtil();
        }
        return sInstance;
    }

    /**
     * 预约课时
     */
    public void bookClasshour(YueyueRes yueyueRes, Subscriber<BaseResponse<Object>> subscriber) {
        // HttpMethods.getInstance() is fetched on every call, so a changed base URL is picked up.
        // The subscriber receives the whole BaseResponse and must check code itself.
        HttpMethods.getInstance().getApi(ServiceApi.class)
                .bookClasshour(yueyueRes)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread)
                .subscribe(subscriber);
    }
}
