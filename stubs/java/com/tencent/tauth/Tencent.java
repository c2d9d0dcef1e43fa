// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): QQ sign-in and share. QQ cannot be had
// here, so every request answers through the app's IUiListener as the SDK does when QQ is not
// installed: onError with a UiError saying so. It never signs anyone in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.share.QQShare;

public class Tencent {
    /** Error code of a request that needs the QQ app, which is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        notInstalled(listener, "QQ is not installed: cannot sign in to app " + token.getAppId() + " (scope " + scope + ")");
        return ERROR_QQ_NOT_INSTALLED;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener, "QQ is not installed: cannot share \""
                + params.getString(QQShare.SHARE_TO_QQ_TITLE, "") + "\"");
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * Hands a result of QQ's own screen to the listener. No QQ screen runs here, so there is never a
     * result of it: returns false and calls nothing.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** As onActivityResultData: there is no QQ result in the data. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static void notInstalled(final IUiListener listener, final String detail) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", detail));
            }
        });
    }
}
