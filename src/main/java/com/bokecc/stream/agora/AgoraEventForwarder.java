/*
 * Translates Agora engine callbacks into calls on the live manager's listener, building CCStream,
 * CCStreamQuality and CCStreamSoundLevelInfo objects from raw uids and stats. Each callback reads
 * or writes fields on the AgoraLiveManager passed in, so state one callback sets is read later by
 * another: onNetworkQuality stores the local quality that onRtcStats publishes. Remote uids are
 * classified by digit count, last digit and first two digits to decide stream kind and role. Uids
 * of ten or more digits are added to liveManager.fc on join and removed on leave.
 */
package com.bokecc.stream.agora;

import com.bokecc.common.utils.Tools;
import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamQuality;
import com.bokecc.stream.bean.CCStreamSoundLevelInfo;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;

class AgoraEventForwarder implements AgoraEventListener {
    /**
     * onAudioVolumeIndication, onError, onJoinChannelSuccess and onNetworkQuality call
     * liveManagerListener without a null check, so it has to be set before those events arrive.
     */
    final AgoraLiveManager liveManager;

    AgoraEventForwarder(AgoraLiveManager liveManager) {
        this.liveManager = liveManager;
    }

    /**
     * A single entry whose uid is 0 is reported as the local capture level with an empty user id.
     * Any other array, including an empty one, is sent as a per-uid list. A null array is ignored.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int speakerNumber) {
        if (speakers != null) {
            if (speakers.length == 1 && speakers[0].uid == 0) {
                CCStreamSoundLevelInfo info = new CCStreamSoundLevelInfo();
                info.setUserId("");
                // The float literal keeps the division from truncating: a volume of 100 becomes
                // about 39.2, where integer math would give 39.
                info.setSoundLevel(speakers[0].volume * 100f / 255);
                liveManager.liveManagerListener.onCaptureSoundLevelUpdate(info);//采集到的声音的大小
            } else {
                List<CCStreamSoundLevelInfo> levelInfos = new ArrayList<CCStreamSoundLevelInfo>();
                for (int i = 0; i < speakers.length; i++) {
                    IRtcEngineEventHandler.AudioVolumeInfo speaker = speakers[i];
                    CCStreamSoundLevelInfo info = new CCStreamSoundLevelInfo();
                    info.setUserId(speaker.uid + "");
                    info.setSoundLevel(speaker.volume * 100f / 255);
                    levelInfos.add(info);
                }
                liveManager.liveManagerListener.onSoundLevelUpdate(levelInfos);
            }
        }
    }

    @Override
    public void onConnectionLost() {
        Tools.log("AgoraLiveManager", "onConnectionLost");
        if (this.liveManager.liveManagerListener != null) {
            this.liveManager.liveManagerListener.onDisconnect();
        }
    }

    @Override
    public void onError(int err) {
        Tools.log("AgoraLiveManager", "onError:  " + err);

        // Only errors 17 and 102 become a join failure, reported as 2001; every other code is just
        // logged.
        if (err == 17 || err == 102) {
            this.liveManager.liveManagerListener.onJoinFailure(2001);
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        Tools.log("AgoraLiveManager", "onFirstRemoteAudioFrame");
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        Tools.log("AgoraLiveManager", "onFirstRemoteVideoDecoded");
        if (liveManager.liveManagerListener != null) {
            liveManager.liveManagerListener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        Tools.log("AgoraLiveManager", "onFirstRemoteVideoFrame");
    }

    /**
     * Stores the assigned uid in hc first. When role is 0 and pubCdnSwitch is 1, it also calls z
     * and adds the agoRtmpCdn publish URL before notifying the listener.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Tools.log("AgoraLiveManager", "onJoinChannelSuccess: " + channel + "uid: " + uid);
        liveManager.hc = uid;
        if (liveManager.role == 0 && 1 == liveManager.pubCdnSwitch) {
            liveManager.z();
            liveManager.addPublishStreamUrl(liveManager.agoRtmpCdn, true);
        }
        liveManager.liveManagerListener.onJoinChannelSuccess();
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
        Tools.log("AgoraLiveManager", "onLastmileProbeResult");
    }

    @Override
    public void onLastmileQuality(int quality) {
        Tools.log("AgoraLiveManager", "onLastmileQuality");
    }

    /**
     * uid 0 is the local user; its tx/rx quality is only stored in jc and kc, for onRtcStats to
     * convert and publish later. For any other uid, the object d returns is updated and pushed at
     * once through onPlayQuality.
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (uid == 0) {
            liveManager.jc = txQuality;
            liveManager.kc = rxQuality;
        } else {
            CCStreamQuality quality = liveManager.d(uid);
            quality.setTxQuality(txQuality);
            quality.setRxQuality(rxQuality);
            liveManager.liveManagerListener.onPlayQuality(uid + "", quality);
        }
    }

    /**
     * Only records bitrate and delay on the object d returns for this uid; nothing reaches the
     * listener here, and onRemoteVideoStats works the same way.
     */
    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        int uid = stats.uid;
        int akbps = stats.receivedBitrate;
        int rtt = stats.jitterBufferDelay;

        CCStreamQuality quality = liveManager.d(uid);
        quality.setRtt(rtt);
        quality.setAkbps(akbps);
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        int uid = stats.uid;
        int vKBitRate = stats.receivedBitrate;
        int packetLossRate = stats.packetLossRate;

        CCStreamQuality quality = liveManager.d(uid);
        quality.setVkbps(vKBitRate);
        quality.setPktLostRate(packetLossRate);
    }

    /**
     * Builds a new publish-quality report on each call, taking tx/rx quality from the last uid-0
     * values stored by onNetworkQuality, passed through c.
     */
    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (liveManager.liveManagerListener != null) {
            CCStreamQuality quality = new CCStreamQuality();
            quality.setRtt(stats.lastmileDelay);
            quality.setPktLostRate(stats.txPacketLossRate);
            quality.setTxQuality(liveManager.c(liveManager.jc));
            quality.setRxQuality(liveManager.c(liveManager.kc));
            quality.setAkbps(stats.txAudioKBitRate);
            quality.setVkbps(stats.txVideoKBitRate);
            liveManager.liveManagerListener.onPublishQuality(quality);
        }
    }

    /**
     * The kind of stream depends on the uid's decimal form. Fewer than ten characters means a
     * video-only screen stream. Otherwise the last digit selects the kind and, for the default
     * kind, the first two digits select the role.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        Tools.log("AgoraLiveManager", "onUserJoined: uid: " + uid);
        CCStream stream = new CCStream();
        stream.setUserInfo(uid);
        stream.setStreamId(uid + "");
        stream.setUserid(String.valueOf(uid));
        String fromId = String.valueOf(uid);
        // Short uids get no role here and are not put into liveManager.fc.
        if (fromId.length() < 10) {
            stream.setHasVideo(true);
            stream.setHasAudio(false);
            stream.setScreenStream(true);
            stream.setHasImprove(false);
        } else {
            // Example: 1234567892 % 10 = 2 gives a video-only intercut-video stream. Last digits 1
            // to 4 each pick a video-only kind, and anything else is a normal stream with audio. A
            // negative uid gives a negative remainder and falls to the last branch.
            int streamType = Integer.parseInt(fromId) % 10;
            if (streamType == 1) {
                stream.setHasVideo(true);
                stream.setHasAudio(false);
                stream.setScreenStream(true);
                stream.setHasImprove(false);
                stream.setInterCutVideo(false);
                stream.setInterCutAudio(false);
            } else if (streamType == 2) {
                stream.setHasVideo(true);
                stream.setHasAudio(false);
                stream.setScreenStream(false);
                stream.setHasImprove(false);
                stream.setInterCutVideo(true);
                stream.setInterCutAudio(false);
            } else if (streamType == 3) {
                stream.setHasVideo(true);
                stream.setHasAudio(false);
                stream.setScreenStream(false);
                stream.setHasImprove(false);
                stream.setInterCutVideo(false);
                stream.setInterCutAudio(true);
            } else if (streamType == 4) {
                stream.setHasVideo(true);
                stream.setHasAudio(false);
                stream.setScreenStream(false);
                stream.setHasImprove(true);
                stream.setInterCutVideo(false);
                stream.setInterCutAudio(false);
            } else {
                stream.setRemoteIsLocal(false);
                stream.setHasVideo(true);
                stream.setHasAudio(true);
                stream.setScreenStream(false);
                stream.setHasImprove(false);

                // This branch always has at least ten characters, so taking two is in range. For
                // example, 1100000005 starts with "11" and gets role 4, and an unknown prefix
                // falls back to role 1.
                String startStr = String.valueOf(uid);
                if (startStr != null) {
                    //按 uid 前两位确定角色
                    String typeStr = startStr.substring(0, 2);
                    if (typeStr.equals("10")) {
                        stream.setRole(1);
                    }
                    else if (typeStr.equals("11")) {
                        stream.setRole(4);
                    }
                    else if (typeStr.equals("20")) {
                        stream.setRole(0);
                    }
                    else {
                        stream.setRole(1);
                    }
                }
            }

            // Runs for every uid of ten or more characters, whatever its last digit, with the uid
            // as both key and value; onUserOffline removes it under the same length rule.
            liveManager.fc.put(uid, uid);
        }
        // The same role-0 and pubCdnSwitch check runs after each join and again in onUserOffline.
        if (liveManager.role == 0 && 1 == liveManager.pubCdnSwitch) {
            liveManager.z();
        }
        if (liveManager.liveManagerListener != null)
            liveManager.liveManagerListener.onUserJoined(stream);
    }

    /**
     * Uses the same digit rules as onUserJoined, but starts from a stream with audio and video and
     * sets only the one flag the last digit selects.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        Tools.log("AgoraLiveManager", "onUserOffline: uid: " + uid);
        CCStream stream = new CCStream();
        stream.setUserid(String.valueOf(uid));
        stream.setUserInfo(uid);
        stream.setStreamId(uid + "");

        stream.setRemoteIsLocal(false);
        stream.setHasVideo(true);
        stream.setHasAudio(true);
        stream.setHasImprove(false);

        stream.setScreenStream(false);
        String fromId = String.valueOf(uid);
        if (fromId.length() < 10) {
            stream.setScreenStream(true);
        } else {
            liveManager.fc.remove(uid);

            int streamType = Integer.parseInt(fromId) % 10;
            if (streamType == 1) {
                stream.setScreenStream(true);
            } else if (streamType == 2) {
                stream.setInterCutVideo(true);
            } else if (streamType == 3) {
                stream.setInterCutAudio(true);
            } else if (streamType == 4) {
                stream.setHasImprove(true);
            }
        }
        String startStr = String.valueOf(uid);
        if (startStr != null) {
            //按 uid 前两位确定角色
            String typeStr = startStr.substring(0, Math.min(2, startStr.length()));
            if (typeStr.equals("10")) {
                stream.setRole(1);
            }
            else if (typeStr.equals("11")) {
                stream.setRole(4);
            }
            else if (typeStr.equals("20")) {
                stream.setRole(0);
            }
            else {
                stream.setRole(1);
            }
        }

        if (liveManager.role == 0 && 1 == liveManager.pubCdnSwitch) {
            liveManager.z();
        }

        if (liveManager.liveManagerListener != null) {
            // The second argument tells the listener whether the leaving uid equals
            // liveManager.agoraUid.
            liveManager.liveManagerListener.onUserOffline(stream, liveManager.agoraUid == uid);
        }
        // Boxing the uid makes this call match remove(Object); on a List, an int argument would
        // pick the remove-by-index overload instead.
        liveManager.lc.remove(Integer.valueOf(uid));
    }

    @Override
    public void onLeaveChannel() {
        Tools.log("AgoraLiveManager", "OnLeaveChannel");
    }

}
