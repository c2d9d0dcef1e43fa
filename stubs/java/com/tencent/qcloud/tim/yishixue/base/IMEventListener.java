// Stand-in for the app's private TUIKit module: IM events; subclasses override what they need.
package com.tencent.qcloud.tim.yishixue.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public class IMEventListener {
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
