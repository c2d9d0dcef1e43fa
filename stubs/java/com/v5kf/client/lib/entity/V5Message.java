// Stand-in for the V5KF customer-service SDK: one chat message (text only here).
package com.v5kf.client.lib.entity;

import android.content.Context;

public class V5Message {
    private final String content;

    public V5Message(String content) {
        this.content = content;
    }

    public String getDefaultContent(Context context) {
        return content;
    }
}
