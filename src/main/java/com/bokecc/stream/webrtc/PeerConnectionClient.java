/*
 * Wraps one WebRTC PeerConnection for a single remote id and acts as both its SDP observer and its
 * connection observer. The constraints always ask to receive audio, and ask for video only when
 * subScribeType is true. createOffer or createAnswer leads to onCreateSuccess, which sets the
 * local description and passes the SDP to the listener for signaling. Remote candidates are queued
 * until setRemoteDescription, then added in arrival order. ICE candidates, connection states and
 * remote streams reach the PeerConnectionEvents listener tagged with remoteId; after dispose, the
 * null-guarded calls do nothing.
 */
package com.bokecc.stream.webrtc;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

public class PeerConnectionClient implements SdpObserver, PeerConnection.Observer {

    private final String TAG = PeerConnectionClient.class.getSimpleName();
    /**
     * Used for both offers and answers, so both request the same media.
     */
    private MediaConstraints sdpMediaConstraints = new MediaConstraints();
    private final String remoteId;
    public PeerConnectionEvents listener;
    private final List<PeerConnection.IceServer> iceServers;
    private final PeerConnectionFactory factory;
    private MediaConstraints pcConstraints = new MediaConstraints();
    private PeerConnection peerConnection;
    /**
     * Holds candidates that arrive before the remote description; the list is emptied once they
     * are applied.
     */
    private List<IceCandidate> queuedRemoteCandidates;
    /**
     * Becomes true once setRemoteDescription runs and is never reset.
     */
    private boolean remoteDescriptionSet = false;
    VideoTrack remoteVideoTrack;

    public PeerConnectionClient(PeerConnectionFactory pcFactory,
                                List<PeerConnection.IceServer> servers, String userId, boolean subScribeType) {
        factory = pcFactory;
        iceServers = servers;
        remoteId = userId;

        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        // For example, with subScribeType false only OfferToReceiveAudio is present, so the
        // session is set up to receive audio only.
        if (subScribeType != false) {
            sdpMediaConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        }
        pcConstraints.optional.add(
                new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

        // The connection reports to this object; the other methods' null checks treat a missing or
        // disposed connection as a no-op.
        peerConnection = factory.createPeerConnection(servers, pcConstraints, this);
        queuedRemoteCandidates = new ArrayList<>();
    }


    public void addLocalStream(MediaStream stream) {
        if (peerConnection == null) return;
        Log.d("rtc_test", "addLocalStream" + remoteId);
        peerConnection.addStream(stream);
    }

    public void createAnswer() {
        if (peerConnection == null) return;
        Log.d(TAG, "createAnswer");
        peerConnection.createAnswer(this, sdpMediaConstraints);
    }

    public void createOffer() {
        if (peerConnection == null) return;
        Log.d(TAG, "createOffer");
        peerConnection.createOffer(this, sdpMediaConstraints);
    }

    /**
     * Nulling the field makes every later null-guarded call, and addRemoteIceCandidate, do
     * nothing.
     */
    public void dispose() {
        if (peerConnection == null) return;
        peerConnection.dispose();
        peerConnection = null;
    }


    /**
     * Enables only the first remote audio track and keeps the first video track; a stream with no
     * video gives no listener callback.
     */
    @Override
    public void onAddStream(MediaStream stream) {

        LinkedList<AudioTrack> audioTracks = stream.audioTracks;
        if (audioTracks.size() > 0) {
            AudioTrack remoteAudioTrack = audioTracks.get(0);
            remoteAudioTrack.setEnabled(true);
        }
        if (stream.videoTracks.size() > 0) {
            remoteVideoTrack = stream.videoTracks.get(0);
            if (listener != null) {
                listener.onAddStream(remoteId, remoteVideoTrack);
            }
        }
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        Log.d(TAG, "onAddTrack");
    }


    @Override
    public void onCreateFailure(String error) {
        Log.i(TAG, " SdpObserver onCreateFailure:" + error);
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Log.i(TAG, " SdpObserver onCreateSuccess");
        // The local description is set before the listener receives the SDP to send on.
        setLocalDescription(sessionDescription);
        if (listener != null) {
            listener.onPeerSdp(remoteId, sessionDescription);
        }
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        Log.d(TAG, "onDataChannel");
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        Log.d(TAG, "onIceCandidate");
        if (listener != null) {
            listener.onPeerIceCandidate(remoteId, candidate);
        }
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        Log.d(TAG, "onIceCandidatesRemoved");
    }

    /**
     * Only CONNECTED, COMPLETED and FAILED notify the listener; every other state is only logged.
     */
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        Log.d(TAG, "onIceConnectionChange" + newState);
        switch (newState) {
            case CONNECTED:
                if (listener != null) {
                    listener.onIceConnected();
                }
                break;
            case COMPLETED:
                if (listener != null) {
                    listener.onIceCompleted();
                }
                break;
            case FAILED:
                if (listener != null) {
                    listener.onIceConnectFailed();
                }
            case DISCONNECTED:
            case CLOSED:
            default:
                break;
        }
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
        Log.d(TAG, "onIceConnectionReceivingChange");
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        Log.d(TAG, "onIceGatheringChange");
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
        // The video track kept by onAddStream is removed from the stream before the listener is
        // told.
        if (remoteVideoTrack != null)
            stream.removeTrack(remoteVideoTrack);
        if (listener != null) {
            listener.onRemoveStream(remoteId);
        }
    }

    @Override
    public void onRenegotiationNeeded() {
        Log.d(TAG, "onRenegotiationNeeded");
    }

    @Override
    public void onSetFailure(String error) {
        Log.e(TAG, "SdpObserver onSetFailure:" + error);
    }

    @Override
    public void onSetSuccess() {
        Log.i(TAG, " SdpObserver onSetSuccess");
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        Log.i(TAG, "onSignalingChange：" + signalingState.toString());
    }


    public void setLocalDescription(SessionDescription sdp) {
        if (peerConnection == null) return;
        Log.d(TAG, "setLocalDescription");
        peerConnection.setLocalDescription(this, sdp);
    }

    public void setRemoteDescription(SessionDescription sdp) {
        if (peerConnection == null) return;
        Log.d(TAG, "setRemoteDescription:");
        peerConnection.setRemoteDescription(this, sdp);
        // The flag is set as soon as the set is requested, not when onSetSuccess arrives, so later
        // candidates go straight to the connection.
        remoteDescriptionSet = true;
        // Apply the candidates that arrived before the remote description
        if (queuedRemoteCandidates.size() > 0) {
            Log.d(TAG, "queuedRemoteCandidates:" + queuedRemoteCandidates.size());
            for (int i = 0; i < queuedRemoteCandidates.size(); i++) {
                peerConnection.addIceCandidate(queuedRemoteCandidates.get(i));
            }
            queuedRemoteCandidates.clear();
        }
    }

    /**
     * Synchronized so that concurrent callers agree on queueing versus direct add; after dispose a
     * candidate is dropped.
     */
    synchronized public void addRemoteIceCandidate(IceCandidate candidate) {
        Log.d(TAG, "addRemoteIceCandidate");
        if (peerConnection != null) {
            if (remoteDescriptionSet) {
                peerConnection.addIceCandidate(candidate);
            } else {
                queuedRemoteCandidates.add(candidate);
            }
        }
    }

    public void setListener(PeerConnectionEvents listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from this client to its owner; each userId is the remote id given at construction.
     */
    public interface PeerConnectionEvents {

        public void onPeerSdp(String userId, SessionDescription sdp);

        public void onPeerIceCandidate(String userId, final IceCandidate candidate);

        public void onIceConnected();

        public void onIceConnectFailed();

        public void onIceCompleted();

        public void onAddStream(String userId, VideoTrack videoTrack);

        public void onRemoveStream(String userId);

    }
}
