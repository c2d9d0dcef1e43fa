/*
 * Mutable per-channel settings; reset clears only the token and keeps uid, role and dimensions.
 */
package com.bokecc.stream.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class ChannelConfig {
    public int mUid;
    public String token;
    public int mClientRole;
    public VideoEncoderConfiguration.VideoDimensions dimensions;

    ChannelConfig(){

    }

    public void reset() {
        token = null;
    }

}
