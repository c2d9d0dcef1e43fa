// Stand-in for the CC live-class SDK: the room's layout template; the app only passes it on.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
}
