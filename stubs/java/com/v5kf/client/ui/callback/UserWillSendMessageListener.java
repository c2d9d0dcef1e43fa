// Stand-in for the V5KF customer-service SDK: sees (and may change or drop) each message the user sends.
package com.v5kf.client.ui.callback;

import com.v5kf.client.lib.entity.V5Message;

public interface UserWillSendMessageListener {
    V5Message onUserWillSendMessage(V5Message message);
}
