/*
 * Deferred task that hands one remote ICE candidate to the manager's current PeerConnectionClient
 * and drops it if no client exists when it runs.
 */
package com.bokecc.stream.webrtc;

import org.webrtc.IceCandidate;

class IceCandidateRunnable implements Runnable {
    final CCWebRtcLiveManager manager;
    final IceCandidate candidate;

    IceCandidateRunnable(CCWebRtcLiveManager manager, IceCandidate candidate){
        this.manager = manager;
        this.candidate = candidate;
    }

    public void run() {
        if (manager.pc != null) {
            manager.pc.addRemoteIceCandidate(candidate);
        }
    }
}
