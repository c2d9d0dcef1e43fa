// Stand-in for the vivo push SDK (com.vivo.push.PushClient). Push works only where vivo's push service
// is installed and vivo's servers answer; neither is so here, so turning push on answers through the
// app's listener with a failure state and no registration id is ever issued.
package com.vivo.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class PushClient {
    /** State: the device has no vivo push service. */
    public static final int STATE_NOT_SUPPORTED = 101;
    /** State: vivo's push server could not be reached. */
    public static final int STATE_SERVER_UNREACHABLE = 102;
    private static final String PUSH_SERVICE_PACKAGE = "com.vivo.pushservice";

    private static PushClient instance;
    private final Context context;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public boolean isSupport() {
        try {
            context.getPackageManager().getPackageInfo(PUSH_SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void turnOnPush(final IPushActionListener listener) {
        final int state = isSupport() ? STATE_SERVER_UNREACHABLE : STATE_NOT_SUPPORTED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(state);
            }
        });
    }

    /** The id vivo's server issues on registration; none here. */
    public String getRegId() {
        return null;
    }
}
