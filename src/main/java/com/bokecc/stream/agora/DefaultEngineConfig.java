/*
 * Default engine constants: preference keys, a 1280x720 size at 15 fps with bitrate 1200, a retry
 * count and a ready-made encoder configuration.
 */
package com.bokecc.stream.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class DefaultEngineConfig {
    public static final String ACCOUNT_NAME_KEY = "ACCOUNT_NAME";   //key
    public static final String USER_CLIENT_ROLE_KEY = "USER_CLIENT_ROLE"; //key
    public static final int VIDEO_WIDTH = 1280;
    public static final int VIDEO_HEIGHT = 720;
    public static final int VIDEO_FRAME_RATE = 15;
    public static final int VIDEO_BITRATE = 1200;
    public static final int DEFAULT_RETRY_COUNT = 5;

    /**
     * Uses 640x480 at 15 fps, the standard bitrate and fixed portrait orientation, not the
     * VIDEO_WIDTH and VIDEO_HEIGHT values above.
     */
    public static final VideoEncoderConfiguration DEFAULT_ENCODER_CONFIG = new VideoEncoderConfiguration(
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            VideoEncoderConfiguration.STANDARD_BITRATE,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
}
