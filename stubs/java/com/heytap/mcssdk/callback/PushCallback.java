// Stand-in for the OPPO (HeyTap) push SDK: the callback of push requests (responseCode 0 = success).
package com.heytap.mcssdk.callback;

public interface PushCallback {
    void onRegister(int responseCode, String registerID);
}
