// Stand-in for the CC live-class SDK (com.bokecc.sdk.mobile.live.DWLive): the live service cannot be
// reached here, so the login answers from the app's own input: the room and the viewer are built
// from the LoginInfo the app passed, and a login without a room id or user id fails.
package com.bokecc.sdk.mobile.live;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class DWLive {
    private static final DWLive INSTANCE = new DWLive();

    private DWLiveLoginListener listener;
    private LoginInfo loginInfo;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo loginInfo) {
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    public void startLogin() {
        final DWLiveLoginListener l = listener;
        final LoginInfo info = loginInfo;
        if (l == null) {
            return;
        }
        // Like the SDK, the answer comes on a worker thread (the app's onException prepares a Looper
        // there); daemon, because onException may park it in Looper.loop().
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getRoomId())) {
                    l.onException(new DWLiveException(DWLiveException.ERROR_PARAMS, "room id is empty"));
                } else if (TextUtils.isEmpty(info.getUserId())) {
                    l.onException(new DWLiveException(DWLiveException.ERROR_PARAMS, "user id is empty"));
                } else {
                    l.onLogin(new TemplateInfo(), new Viewer(info.getViewerName(), info.getGroupId()),
                            new RoomInfo(info.getRoomId()), new PublishInfo());
                }
            }
        }, "DWLive-login");
        t.setDaemon(true);
        t.start();
    }
}
