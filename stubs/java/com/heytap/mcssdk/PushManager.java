// Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk.PushManager). Push works only where the
// HeyTap push service is installed and OPPO's servers answer; neither is so here: isSupportPush tells
// whether the service app is on the device, and a registration answers through the app's callback
// with an error code and no register id.
package com.heytap.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.heytap.mcssdk.callback.PushCallback;

public class PushManager {
    /** Response code: the push service is not on the device. */
    public static final int ERROR_SERVICE_MISSING = -1;
    /** Response code: OPPO's push server could not be reached. */
    public static final int ERROR_SERVER_UNREACHABLE = -2;
    private static final String[] SERVICE_PACKAGES = {"com.heytap.mcs", "com.coloros.mcs"};
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String p : SERVICE_PACKAGES) {
            try {
                pm.getPackageInfo(p, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // try the next name
            }
        }
        return false;
    }

    public void register(Context context, String appKey, String appSecret, final PushCallback callback) {
        final int code = isSupportPush(context) ? ERROR_SERVER_UNREACHABLE : ERROR_SERVICE_MISSING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(code, null);
            }
        });
    }
}
