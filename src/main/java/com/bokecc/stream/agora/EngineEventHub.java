/*
 * Keeps the set of AgoraEventListener instances plus one engine callback handler that fans each
 * relayed event out to them. Listeners can be added or removed at any time, including from another
 * thread.
 */
package com.bokecc.stream.agora;

import android.content.Context;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class EngineEventHub {
    String TAG = "MyEngineEventHandler";
    private final Context mContext;
    private final ChannelConfig config;

    public EngineEventHub(Context mContext, ChannelConfig config) {
        this.mContext = mContext;
        this.config = config;
    }

    //kv的值无意义，ConcurrentHashMap没有concurrentHashSet
    final ConcurrentMap<AgoraEventListener, Integer> listeners = new ConcurrentHashMap<AgoraEventListener, Integer>();
    final IRtcEngineEventHandler engineHandler = new EngineEventDispatcher(this);

    /**
     * Adding the same listener twice keeps one entry, so it still receives each event once.
     */
    public void addListener(AgoraEventListener listener) {
        listeners.put(listener, 0);
    }

    public void removeListener(AgoraEventListener listener) {
        listeners.remove(listener);
    }

}
