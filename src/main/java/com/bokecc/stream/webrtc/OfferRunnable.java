/*
 * Starts the offering side of a WebRTC session. It takes the first remote id, builds a
 * PeerConnectionClient for it, adds the local stream, makes the manager the listener, and asks for
 * an offer, whose SDP returns through the listener.
 */
package com.bokecc.stream.webrtc;

import android.util.Log;

import java.util.List;

class OfferRunnable implements Runnable {
    final CCWebRtcLiveManager manager;
    final List remoteIds;
    OfferRunnable(CCWebRtcLiveManager manager, List remoteIds){
        this.manager = manager;
        this.remoteIds = remoteIds;
    }

    public void run() {
        // An empty list does nothing, leaving the manager's pc and _remoteId as they were.
        if (remoteIds.size() > 0) {
            //默认是首个远端userId
            manager._remoteId = (String) remoteIds.get(0);
            Log.d("sdk_example_RTC", "_remoteId:" + manager._remoteId);

            manager.pc = new PeerConnectionClient(manager.peerConnectionFactory, manager.iceServers, manager._remoteId,
                    manager.receiveVideo);
            manager.pc.addLocalStream(manager.localStream);
            manager.pc.setListener(manager);
            manager.pc.createOffer();
        }
    }
}
