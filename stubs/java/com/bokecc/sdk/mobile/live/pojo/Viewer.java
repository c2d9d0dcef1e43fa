// Stand-in for the CC live-class SDK: the viewer of a live login, built from the login's viewer name
// and group id.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
    private final String name;
    private final String groupId;

    public Viewer(String name, String groupId) {
        this.name = name;
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public String getGroupId() {
        return groupId;
    }
}
