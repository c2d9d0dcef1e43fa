// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMManager; the real one runs a native engine that
// does not load on a desktop JVM). No IM server is reachable: a login with a user id and a signature
// keeps that session here, logout ends it, no message arrives by itself, and what only the server can
// do (offline push) fails. Callbacks come on the main thread, as the SDK delivers them.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TIMManager {
    public static final int STATUS_LOGINED = 1;
    public static final int STATUS_LOGOUT = 3;
    /** Error code for a login without a user id or signature. */
    public static final int ERR_INVALID_PARAMETERS = 6017;
    /** Error code for a request made while not logged in. */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    /** Error code for a request only the IM server can carry out. */
    public static final int ERR_NO_SERVER = 6010;

    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int loginStatus = STATUS_LOGOUT;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
                    callBack.onError(ERR_INVALID_PARAMETERS, "user id or userSig is empty");
                    return;
                }
                loginStatus = STATUS_LOGINED;
                callBack.onSuccess();
            }
        });
    }

    /**
     * Hands a push token to the IM server, which would push to the device while the app is closed;
     * there is no IM server here, so it fails.
     */
    public void setOfflinePushToken(final TIMOfflinePushToken token, final TIMCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loginStatus != STATUS_LOGINED) {
                    callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                } else {
                    callBack.onError(ERR_NO_SERVER, "no IM server to take " + token);
                }
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        loginStatus = STATUS_LOGOUT;
        if (callBack != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }
}
