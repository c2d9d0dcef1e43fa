// Stand-in for Huawei's HMSAgent: the result of connecting to HMS Core (0 = connected).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
