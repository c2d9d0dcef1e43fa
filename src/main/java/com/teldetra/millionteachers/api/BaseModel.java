package com.teldetra.millionteachers.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.teldetra.millionteachers.ui.activity.LoginRegistrationActivity;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one backend request: on the io thread, answered on the main thread, ended with the screen's
 * lifecycle. code 200 goes to onNext(data), other codes to onFail(msg), transport and parse errors
 * to onError. code 401 (token unknown or expired) also opens the login screen.
 */
public class BaseModel {

    /**
     * The server's answer to a request whose login token it does not accept.
     */
    private static final int CODE_TOKEN_INVALID = 401;

    /**
     * Requests still running that share the progress dialog.
     */
    private static final AtomicInteger DIALOG_REQUESTS = new AtomicInteger();

    public static <T> void subscribe(Context context, Observable<? extends BaseResponse<?>> observable,
                                     LifecycleTransformer<?> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, observable, transformer, listener, true);
    }

    /**
     * @param showDialog false runs the request without the progress dialog (which is shown only
     *                   for an Activity context)
     */
    @SuppressWarnings("unchecked")
    public static <T> void subscribe(final Context context, Observable<? extends BaseResponse<?>> observable,
                                     LifecycleTransformer<?> transformer, final ObserverResponseListener<T> listener,
                                     boolean showDialog) {
        final boolean dialog = showDialog && context instanceof Activity;
        if (dialog) {
            DIALOG_REQUESTS.incrementAndGet();
            OtherDialogMaker.showProgressDialog(context, "加载中", true).create();
        }
        // The listener's T is the data type the caller expects; the answer's data is handed over
        // as it was parsed.
        ((Observable<BaseResponse<T>>) (Observable<?>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer<BaseResponse<T>, BaseResponse<T>>) (ObservableTransformer<?, ?>) transformer)
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (dialog && DIALOG_REQUESTS.decrementAndGet() <= 0) {
                            DIALOG_REQUESTS.set(0);
                            OtherDialogMaker.dismissProgressDialog();
                        }
                    }
                })
                .subscribe(new Consumer<BaseResponse<T>>() {
                    @Override
                    public void accept(BaseResponse<T> response) {
                        if (response.code == 200) {
                            listener.onNext(response.data);
                        } else {
                            if (response.code == CODE_TOKEN_INVALID) {
                                toLogin(context);
                            }
                            listener.onFail(response.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        listener.onError(e);
                    }
                });
    }

    /**
     * Opens the login screen as after a sign-out forced by the server ("logout"), telling it the
     * session ended elsewhere ("logout_type").
     */
    private static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginRegistrationActivity.class);
        intent.putExtra("logout", "1");
        intent.putExtra("logout_type", "1");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
