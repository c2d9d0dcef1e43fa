// Stand-in for Huawei's HMSAgent (com.huawei.android.hms.agent), the glue to HMS Core push. HMS Core
// cannot run here, so connect and token requests answer through the app's handlers with an error code;
// no token and no push arrive.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    /** Result code: HMS Core is not available on this device. */
    public static final int RESULT_HMS_UNAVAILABLE = -1005;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void connect(Activity activity, final ConnectHandler handler) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.onConnect(RESULT_HMS_UNAVAILABLE);
            }
        });
    }

    public static final class Push {
        public static void getToken(final GetTokenHandler handler) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(RESULT_HMS_UNAVAILABLE);
                }
            });
        }
    }
}
