// Stand-in for the V5KF customer-service SDK: the client settings and the user profile the app gives
// the chat. The chat screen shows the nickname on the user's messages; no worker is ever assigned.
package com.v5kf.client.lib;

import android.content.Context;

import org.json.JSONObject;

public class V5ClientConfig {
    public static boolean USE_HTTPS = true;
    public static int SOCKET_TIMEOUT = 20000;

    private static V5ClientConfig instance;

    private boolean showLog;
    private int logLevel;
    private boolean heartBeatEnable;
    private int heartBeatTime;
    private String avatar;
    private int gender;
    private int vip;
    private String nickname;
    private String openId;
    private JSONObject userInfo;

    public static synchronized V5ClientConfig getInstance(Context context) {
        if (instance == null) {
            instance = new V5ClientConfig();
        }
        return instance;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setHeartBeatEnable(boolean heartBeatEnable) {
        this.heartBeatEnable = heartBeatEnable;
    }

    public void setHeartBeatTime(int heartBeatTime) {
        this.heartBeatTime = heartBeatTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }

    /** The human agent serving the chat; the service names one, and none is reachable here. */
    public String getWorkerName() {
        return null;
    }
}
