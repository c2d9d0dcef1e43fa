// Stand-in for the CC live-class SDK's replay service (com.bokecc.sdk.mobile.live.replay.DWLiveReplay):
// the service cannot be reached here, so the login answers from the app's own input: it fails when the
// room, live or record id or the user id is missing, and otherwise enters the replay.
package com.bokecc.sdk.mobile.live.replay;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private DWLiveReplayLoginListener listener;
    private ReplayLoginInfo loginInfo;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    public void startLogin() {
        final DWLiveReplayLoginListener l = listener;
        final ReplayLoginInfo info = loginInfo;
        if (l == null) {
            return;
        }
        // Answers on a worker thread, as the SDK does (see DWLive.startLogin).
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String missing = info == null ? "login info"
                        : TextUtils.isEmpty(info.getRoomId()) ? "room id"
                        : TextUtils.isEmpty(info.getLiveId()) ? "live id"
                        : TextUtils.isEmpty(info.getRecordId()) ? "record id"
                        : TextUtils.isEmpty(info.getUserId()) ? "user id" : null;
                if (missing != null) {
                    l.onException(new DWLiveException(DWLiveException.ERROR_PARAMS, missing + " is empty"));
                } else {
                    l.onLogin(new TemplateInfo());
                }
            }
        }, "DWLiveReplay-login");
        t.setDaemon(true);
        t.start();
    }
}
