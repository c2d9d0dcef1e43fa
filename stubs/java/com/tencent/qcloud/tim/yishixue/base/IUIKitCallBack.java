// Stand-in for the app's private TUIKit module: the result callback of kit calls such as login.
package com.tencent.qcloud.tim.yishixue.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
