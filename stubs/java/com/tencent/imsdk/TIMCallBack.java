// Stand-in for the Tencent IM SDK: the result callback of login and logout.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
