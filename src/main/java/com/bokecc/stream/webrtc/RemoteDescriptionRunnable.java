/*
 * Deferred task that applies a remote SDP to the manager's current PeerConnectionClient, skipped
 * if none exists; the client then adds any queued candidates.
 */
package com.bokecc.stream.webrtc;

import org.webrtc.SessionDescription;

class RemoteDescriptionRunnable implements Runnable {
    final CCWebRtcLiveManager manager;
    final SessionDescription sdp;

    RemoteDescriptionRunnable(CCWebRtcLiveManager manager, SessionDescription sdp){
        this.manager = manager;
        this.sdp = sdp;
    }

    public void run() {
        if (manager.pc != null) {
            manager.pc.setRemoteDescription(sdp);
        }
    }
}
