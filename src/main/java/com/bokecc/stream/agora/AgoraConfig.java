/*
 * Static settings for the Agora stream code: fixed beauty-filter levels combined into one
 * BeautyOptions, a beauty on/off flag, the engine's SDK version read once when the class loads,
 * and a list of video sizes to choose from.
 */
package com.bokecc.stream.agora;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraConfig {
    public final static int lighteningContrastLevel = 1;
    public final static float rednessLevel = 0.5f;
    public final static float lighteningLevel = 1.0f;
    public final static float smoothnessLevel = 0.7f;
    public final static float sharpnessLevel = 0.1f;
    public final static float defaultBeautyLevel = 1.0f;       //美颜默认档位
    public final static float defaultBeautyStrength = 1.0f;
    public static final String UID_EXTRA_KEY = "pOCXx_uid";
    public static final String sdkVersion;

    static {
        String version;
        // Catching Throwable rather than Exception also covers Errors, so any failure while asking
        // the engine for its version leaves sdkVersion as "undefined" instead of failing class
        // initialization.
        try {
            version = RtcEngine.getSdkVersion();
        } catch (Throwable throwable) {
            version = "undefined";
        }
        sdkVersion = version;
    }

    public static boolean enabled = true;                                  //美颜开关
    public static final BeautyOptions beautyOptions = new BeautyOptions(
            lighteningContrastLevel, lighteningLevel, smoothnessLevel, rednessLevel, sharpnessLevel
    );
    public static VideoEncoderConfiguration.VideoDimensions[] videoDimensions = new VideoEncoderConfiguration.VideoDimensions[]{
            VideoEncoderConfiguration.VD_1280x720,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VD_320x240,
            new VideoEncoderConfiguration.VideoDimensions(1920, 1080)
    };
}
