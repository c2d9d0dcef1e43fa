package com.teldetra.millionteachers.widget.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.mcssdk.callback.PushCallback;
import com.teldetra.millionteachers.util.LogUtil;

/**
 * OPPO push registration: a successful registration (response code 0) hands the register id to
 * ThirdPushTokenMgr and on to the IM service. createNotificationChannel makes the channel OPPO push
 * notifications are shown in (Android 8 and later need one).
 */
public class OPPOPushImpl implements PushCallback {
    private static final String CHANNEL_ID = "oppo_push";
    private static final String CHANNEL_NAME = "消息通知";

    @Override
    public void onRegister(int responseCode, String registerID) {
        LogUtil.i("OPPOPushImpl", "onRegister responseCode: " + responseCode + " registerID: " + registerID);
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("OPPO推送");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
