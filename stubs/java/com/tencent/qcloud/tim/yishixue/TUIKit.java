// Stand-in for the app's private TUIKit module (com.tencent.qcloud.tim.yishixue), the chat kit over the
// Tencent IM SDK stand-in: login goes through TIMManager and answers through the app's IUIKitCallBack;
// the IM event listeners are kept, and with no IM server no message arrives by itself.
package com.tencent.qcloud.tim.yishixue;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.yishixue.base.IMEventListener;
import com.tencent.qcloud.tim.yishixue.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static final List<IMEventListener> listeners = new ArrayList<>();

    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }
        });
    }

    public static synchronized void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Ends the IM session and drops the listeners. */
    public static synchronized void unInit() {
        TIMManager.getInstance().logout(null);
        listeners.clear();
    }
}
