/*
 * Clears the WebView cache, then loads the cookie string stored under "mycookie" into the smtt
 * CookieManager for the given url and syncs afterwards; nothing is set when no cookie is stored.
 */
package com.teldetra.millionteachers.util;

import android.content.Context;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Arrays;
import java.util.List;

public class CookIeUtil {
    public static void syncCookie(Context context, String url) {
        QbSdk.clearAllWebViewCache(context,true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (UserBeanCacheHelper.getString("mycookie")!=null){
            LogUtil.d("打印我的cookie1》》11111111");
            // Splits on ';' so each name=value pair is set separately for the url.
            List<String> ms = Arrays.asList(UserBeanCacheHelper.getString("mycookie").split(";"));
            for (int i = 0;i<ms.size();i++){
                String cookieValue=ms.get(i);
                cookieManager.setCookie(url, cookieValue);
            }
            CookieSyncManager.createInstance(context).sync();
            LogUtil.d("打印同步后cookie11111111111111");
        }
    }
}
