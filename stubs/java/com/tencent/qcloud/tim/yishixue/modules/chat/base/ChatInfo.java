// Stand-in for the app's private TUIKit module: the chat a screen was opened for, passed in a Bundle.
package com.tencent.qcloud.tim.yishixue.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
}
