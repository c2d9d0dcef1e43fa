/*
 * Wraps the manager's runScheduledTask call in a Runnable so that it can be posted or scheduled.
 */
package com.bokecc.stream.webrtc;

class ManagerRunnable implements Runnable {
    final CCWebRtcLiveManager manager;

    ManagerRunnable(CCWebRtcLiveManager manager){
        this.manager = manager;
    }

    public void run() {
        manager.runScheduledTask();
    }
}
