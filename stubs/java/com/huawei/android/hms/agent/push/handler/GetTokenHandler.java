// Stand-in for Huawei's HMSAgent: the result of asking HMS Core for a push token (0 = request sent).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
