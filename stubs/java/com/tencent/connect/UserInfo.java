// Stand-in for the QQ open SDK: reading the signed-in user's QQ profile. QQ's servers cannot be
// reached here, so the request answers through the listener with an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    /** Error code of a request that could not reach QQ's servers. */
    public static final int ERROR_NETWORK = -2;

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_NETWORK, "QQ service not reachable",
                        "cannot read the profile of openid " + token.getOpenId()));
            }
        });
    }
}
