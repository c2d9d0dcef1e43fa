// Stand-in for the CC live-class SDK: what the app passes to a live login.
package com.bokecc.sdk.mobile.live.pojo;

public class LoginInfo {
    private String userId;
    private String roomId;
    private String groupId;
    private String viewerName;
    /**
     * Kept but read by nothing in this stub, unlike the SDK, whose login sends it to the service.
     */
    private String viewerToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public void setViewerToken(String viewerToken) {
        this.viewerToken = viewerToken;
    }
}
