// Stand-in for the Xiaomi MiPush SDK: a pushed message with its key/value extras.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final HashMap<String, String> extra;
    private final boolean notified;

    public MiPushMessage(Map<String, String> extra, boolean notified) {
        this.extra = new HashMap<>(extra);
        this.notified = notified;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    /** Whether it was shown as a notification (else it is a pass-through message). */
    public boolean isNotified() {
        return notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{extra=" + extra + ", notified=" + notified + "}";
    }
}
