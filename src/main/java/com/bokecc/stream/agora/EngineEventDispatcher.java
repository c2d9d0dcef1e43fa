/*
 * Receives each callback from the Agora engine and relays most of them unchanged to every
 * AgoraEventListener registered in the hub, logging several along the way. The first local video
 * frame, rejoin success, RTMP streaming state changes and warnings are only logged. Local audio
 * and video stats and remote video mute are dropped. The listener map is read on each event, so
 * listeners added or removed through the hub take effect from the next callback.
 */
package com.bokecc.stream.agora;

import com.bokecc.common.utils.Tools;

import io.agora.rtc.IRtcEngineEventHandler;

class EngineEventDispatcher extends IRtcEngineEventHandler {

    final EngineEventHub hub;

    EngineEventDispatcher(EngineEventHub hub) {
        this.hub = hub;
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);
        // Iterating a ConcurrentHashMap key set never throws ConcurrentModificationException, so a
        // listener may add or remove listeners while it is being called. The order in which
        // listeners are called is not defined.
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onAudioVolumeIndication(speakers, totalVolume);
        }
    }


    @Override
    public void onConnectionLost() {
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onConnectionLost();
        }
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        Tools.log(hub.TAG, "onError " + err);
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onError(err);
        }
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        Tools.log(hub.TAG, "onFirstLocalVideoFrame " + width + " " + height + " " + elapsed);
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        Tools.log(hub.TAG, "onFirstRemoteAudioFramewdh-->onFirstRemoteAudioFrame: " + uid);
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onFirstRemoteAudioFrame(uid, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Masking with 0xFFFFFFFFL logs the uid as an unsigned 32-bit value, so -1 prints as
        // 4294967295, while listeners still receive the raw int.
        Tools.log(hub.TAG, "onFirstRemoteVideoDecoded " + (uid & 0xFFFFFFFFL) + " " + width + " " + height + " " + elapsed);
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        Tools.log(hub.TAG, "onFirstRemoteVideoFrame " + (uid & 0xFFFFFFFFL) + " " + width + " " + height + " " + elapsed);
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Tools.log(hub.TAG, "onJoinChannelSuccess " + channel + " " + uid + " " + (uid & 0xFFFFFFFFL) + " " + elapsed);
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        Tools.log(hub.TAG, "onLastmileProbeResult " + result);
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onLastmileProbeResult(result);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        Tools.log(hub.TAG, "onLastmileQuality " + quality);
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onLastmileQuality(quality);
        }
    }

    /**
     * The engine's RtcStats are only logged, because the listener method takes no arguments.
     */
    @Override
    public void onLeaveChannel(RtcStats stats) {
        Tools.log(hub.TAG, "wdh----->onLeaveChannel " + stats);
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onLeaveChannel();
        }
    }

    /**
     * Left empty, so local audio stats are not forwarded; local video stats and remote video mute
     * below are handled the same way.
     */
    @Override
    public void onLocalAudioStats(LocalAudioStats stats) {

    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        // Only defers to the base handler; nothing is relayed to listeners.
        super.onLocalAudioStateChanged(state, error);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {

    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    /**
     * Only logged; listeners are not told about a rejoin.
     */
    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        Tools.log(hub.TAG, "onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onRemoteAudioStats(stats);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onRtcStats(stats);
        }
    }

    /**
     * RTMP publish state changes, including their error codes, are only logged, not relayed.
     */
    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errorCode) {
        Tools.log(hub.TAG, "onRtmpStreamingStateChanged wdh--->onRtmpStreamingStateChanged: " + url + "----->" + state + "---->" + errorCode);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Tools.log(hub.TAG, "onUserJoined " + (uid & 0xFFFFFFFFL) + " " + elapsed);
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onUserJoined(uid, elapsed);
        }

    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (AgoraEventListener i : hub.listeners.keySet()) {
            i.onUserOffline(uid, reason);
        }

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    /**
     * Warnings are logged and go no further.
     */
    @Override
    public void onWarning(int warn) {
        Tools.log(hub.TAG, "onWarning " + warn);
    }
}
