package com.teldetra.millionteachers.widget.progress;

import android.text.TextUtils;
import android.widget.Toast;

import com.teldetra.millionteachers.app.DWApplication;

/**
 * Receives the outcome of one request made through BaseModel.subscribe.
 */
public abstract class ObserverResponseListener<T> {

    /**
     * The server answered code 200; data is the answer's data (may be null).
     */
    public abstract void onNext(T t);

    /**
     * The request did not reach the server or its answer could not be read.
     */
    public abstract void onError(Throwable e);

    /**
     * The server answered with a code other than 200; message is its msg. By default it is shown
     * as a toast.
     */
    public void onFail(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(DWApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
