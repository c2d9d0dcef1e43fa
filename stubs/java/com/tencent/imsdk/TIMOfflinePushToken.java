// Stand-in for the Tencent IM SDK: a phone maker's push token with the id of its push certificate,
// which the IM service uses to reach the device while the app is closed.
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long buzid;
    private final String token;

    public TIMOfflinePushToken(long buzid, String token) {
        this.buzid = buzid;
        this.token = token;
    }

    @Override
    public String toString() {
        return "TIMOfflinePushToken{buzid=" + buzid + ", token=" + token + "}";
    }
}
