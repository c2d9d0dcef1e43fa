// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk.PushMessageReceiver). MiPush's service and
// servers are not here, so nothing arrives by itself; a broadcast that does reach the receiver is
// handed to the hook for its content: the Serializable extra "key_message" holds a MiPushMessage
// (action MESSAGE_ARRIVED: arrived; otherwise clicked if it was shown as a notification, else
// pass-through) or a MiPushCommandMessage (register result or other command result).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String EXTRA_MESSAGE = "key_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable m = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (m instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) m;
            if (MiPushCommandMessage.COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            } else {
                onCommandResult(context, command);
            }
        } else if (m instanceof MiPushMessage) {
            MiPushMessage message = (MiPushMessage) m;
            if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
                onNotificationMessageArrived(context, message);
            } else if (message.isNotified()) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
