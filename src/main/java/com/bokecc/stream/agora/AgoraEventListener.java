package com.bokecc.stream.agora;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine callbacks that EngineEventDispatcher relays to every listener registered in
 * EngineEventHub. Listeners are called in no fixed order, and one can be added or removed while a
 * dispatch is running. Uids arrive as signed ints, so uids above 2^31 show up as negative values.
 * onLeaveChannel drops the engine's RtcStats argument, and some engine callbacks are only logged
 * and never reach this interface.
 */
public interface AgoraEventListener {

    /**
     * 返回多路远端声音的能量值
     * @param speakers 每个 speaker 的用户 ID 和音量信息
     *                 用户ID t.uid，volume t.volume
     * @param speakerNumber 返回总的 speaker 的人数
     */
    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int speakerNumber);

    /**
     * 通话中，本地 SDK 与服务器失去连接时的回调
     */
    void onConnectionLost();

    /**
     * 错误代码
     * @param err
     */
    void onError(int err);

    /**
     * 第一次收到远端的音频帧回调
     * @param uid
     * @param elapsed
     */
    void onFirstRemoteAudioFrame(int uid, int elapsed);

    /**
     * 第一次收到远端的视频解码成功的回调
     * @param uid
     * @param width
     * @param height
     * @param elapsed
     */
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    /**
     * 第一次收到远端的视频帧回调
     * @param uid
     * @param width
     * @param height
     * @param elapsed
     */
    void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);

    /**
     * 本地用户成功加入频道回调
     * @param channel
     * @param uid
     * @param elapsed
     */
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /**
     * 网络探测结果回调
     * @param result
     */
    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    /**
     * 返回本地用户网络质量
     * @param quality
     */
    void onLastmileQuality(int quality);

    /**
     * 返回用户网络质量
     * @param uid 用户id
     * @param txQuality 上传网络质量
     * @param rxQuality 下载网络质量
     */
    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    /**
     * 返回远端音频流质量
     * @param stats RemoteAudioStats
     */
    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    /**
     * 返回远端视频流数据
     * @param stats RemoteVideoStats
     */
    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    /**
     * 返回连麦者网络质量状态
     * @param stats RtcStats
     */
    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    /**
     * 远端用户（通信模式）/ 主播（直播模式）加入当前频道回调
     * @param uid 用户UID
     * @param elapsed 加入频道的delay
     */
    void onUserJoined(int uid, int elapsed);

    /**
     * 离开频道回调的
     */
    void onLeaveChannel();

    /**
     * 远端用户（通信模式）/ 主播（直播模式）退出当前频道回调
     * @param uid 用户UID
     * @param reason 退出频道原因
     */
    void onUserOffline(int uid, int reason);
}
