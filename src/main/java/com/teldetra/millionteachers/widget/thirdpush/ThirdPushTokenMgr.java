package com.teldetra.millionteachers.widget.thirdpush;

import android.os.Build;
import android.text.TextUtils;

import com.teldetra.millionteachers.util.LogUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

/**
 * Holds the token that the phone maker's push service (Xiaomi, Huawei, vivo, OPPO) gave this device and
 * hands it to the IM service, so that chat messages reach the user while the app is closed. The token is
 * sent once the IM login is done; setPushTokenToTIM is called again after each of the two steps.
 */
public class ThirdPushTokenMgr {
    /** Push certificate ids of the app's vendor push registrations in the IM console. */
    private static final long XIAOMI_PUSH_BUZID = 0;
    private static final long HW_PUSH_BUZID = 0;
    private static final long VIVO_PUSH_BUZID = 0;
    private static final long OPPO_PUSH_BUZID = 0;

    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        this.thirdPushToken = token;
    }

    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(thirdPushToken)) {
            LogUtil.i("ThirdPushTokenMgr", "no vendor push token yet");
            return;
        }
        if (TIMManager.getInstance().getLoginStatus() != TIMManager.STATUS_LOGINED) {
            LogUtil.i("ThirdPushTokenMgr", "IM not logged in yet, token kept");
            return;
        }
        TIMOfflinePushToken param = new TIMOfflinePushToken(businessId(), thirdPushToken);
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.i("ThirdPushTokenMgr", "setOfflinePushToken failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.i("ThirdPushTokenMgr", "setOfflinePushToken done");
            }
        });
    }

    private static long businessId() {
        if (IMFunc.isBrandHuawei()) {
            return HW_PUSH_BUZID;
        }
        if (IMFunc.isBrandVivo()) {
            return VIVO_PUSH_BUZID;
        }
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return XIAOMI_PUSH_BUZID;
        }
        return OPPO_PUSH_BUZID;
    }
}
