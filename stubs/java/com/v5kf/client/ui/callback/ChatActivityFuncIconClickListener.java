// Stand-in for the V5KF customer-service SDK: taps on the chat screen's function icons.
package com.v5kf.client.ui.callback;

public interface ChatActivityFuncIconClickListener {
    boolean onChatActivityFuncIconClick(String icon);
}
