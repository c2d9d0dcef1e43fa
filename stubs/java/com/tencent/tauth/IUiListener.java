// Stand-in for the QQ open SDK: the answer of a sign-in, share or profile request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
