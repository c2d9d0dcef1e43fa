// Stand-in for the V5KF customer-service SDK (com.v5kf.client.lib.V5ClientAgent). The chat service
// cannot be reached here: the agent opens a plain chat screen (ClientChatActivity) and keeps the
// listeners the app registers; messages the user sends pass through those listeners, and no agent
// ever answers or connects.
package com.v5kf.client.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.ChatActivityFuncIconClickListener;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

public class V5ClientAgent {
    private static final String TAG = "V5ClientAgent";
    private static final V5ClientAgent INSTANCE = new V5ClientAgent();

    private OnChatActivityListener chatActivityListener;
    private UserWillSendMessageListener userWillSendMessageListener;
    private OnURLClickListener urlClickListener;
    private ChatActivityFuncIconClickListener funcIconClickListener;

    public enum ClientOpenMode {
        clientOpenModeDefault
    }

    public enum ClientLinkType {
        clientLinkTypeProduct, clientLinkTypeWeb, clientLinkTypeWait
    }

    public enum ClientServingStatus {
        clientServingStatusQueue, clientServingStatusRobot, clientServingStatusWorker, clientServingStatusInTrust
    }

    public static V5ClientAgent getInstance() {
        return INSTANCE;
    }

    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ClientChatActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setChatActivityListener(OnChatActivityListener listener) {
        chatActivityListener = listener;
    }

    public OnChatActivityListener getChatActivityListener() {
        return chatActivityListener;
    }

    public void setUserWillSendMessageListener(UserWillSendMessageListener listener) {
        userWillSendMessageListener = listener;
    }

    public UserWillSendMessageListener getUserWillSendMessageListener() {
        return userWillSendMessageListener;
    }

    public void setURLClickListener(OnURLClickListener listener) {
        urlClickListener = listener;
    }

    public OnURLClickListener getURLClickListener() {
        return urlClickListener;
    }

    public void setChatActivityFuncIconClickListener(ChatActivityFuncIconClickListener listener) {
        funcIconClickListener = listener;
    }

    public ChatActivityFuncIconClickListener getChatActivityFuncIconClickListener() {
        return funcIconClickListener;
    }

    /** Asks the service for a human agent; with no service connected there is no one to hand over to. */
    public void transferHumanService(int workerType, int workerId) {
        Logger.i(TAG, "transferHumanService(" + workerType + ", " + workerId + "): not connected to the service");
    }
}
