/*
 * Runs one Looper thread that owns a single RtcEngine and does the engine work for joining,
 * leaving, encoder setup, preview and shutdown on that thread. joinChannel2, leaveChannel2,
 * configEngine2, preview2 and exit first check the calling thread. If the caller is another
 * thread, they pack their arguments into a Message for WorkerHandler, which calls the same method
 * again on this thread, where the real work happens. run creates the handler and the engine before
 * it sets mReady, so callers must start the thread and call waitForReady before posting, because
 * mHandler is null until then. The beauty, mirror, role and stopPreview methods call the engine
 * directly on the caller's thread. ChannelConfig carries role, token, uid and dimensions and is
 * shared with EngineEventHub.
 */
package com.bokecc.stream.agora;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bokecc.common.utils.Tools;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;

public class AgoraWorkerThread extends Thread {

    private static final String TAG = "WorkerThread";

    /**
     * Message codes that WorkerHandler switches on; the values only need to differ from one
     * another.
     */
    private static final int MSG_EXIT = 0x1010;

    private static final int MSG_JOIN_CHANNEL = 0x2010;
    private static final int MSG_LEAVE_CHANNEL = 0x2011;
    private static final int MSG_CONFIG_ENGINE = 0x2012;
    private static final int MSG_PREVIEW = 0x2014;

    private final EngineEventHub mEventHandler;
    private ChannelConfig mChannelState;

    private final Context mContext;
    private String appId;

    private RtcEngine mRtcEngine;
    private VideoEncoderConfiguration mVideoEncoderConfiguration;

    private WorkerHandler mHandler;
    /**
     * Set on the worker thread once the handler and engine exist, cleared by exit, and polled by
     * waitForReady.
     */
    private boolean mReady;

    /**
     * Kept so that configEngine2 can reapply the mirror choice each time it builds a new encoder
     * configuration.
     */
    private boolean mLocalMirror;

    public AgoraWorkerThread(Context context,String appID) {
        mContext = context;

        appId = appID;
        mChannelState = new ChannelConfig();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The uid is restored from the default shared preferences and is 0 when nothing was saved.
        mChannelState.mUid = pref.getInt("pOCXx_uid", 0);

        // The event hub gets the same ChannelConfig instance, so its callbacks see the role and
        // token this thread writes.
        mEventHandler = new EngineEventHub(mContext, mChannelState);
    }

    public final void setBeautyOptions(float lightening,float smoothness,float redness) {
        // Changes the shared AgoraConfig.beautyOptions object in place, so later calls to
        // applyBeautyIfBroadcaster and disableBeautyEffect use these levels too; the engine must
        // already exist.
        BeautyOptions beautyOptions =  AgoraConfig.beautyOptions;
        // 美白系数
        beautyOptions.lighteningLevel = lightening;
        // 磨皮系数
        beautyOptions.smoothnessLevel = smoothness;
        // 红润系数
        beautyOptions.rednessLevel = redness;
        mRtcEngine.setBeautyEffectOptions(true,beautyOptions);
    }

    public void setLocalMirror(boolean localMirror){
        mLocalMirror = localMirror;

        // Before configEngine2 has run there is no configuration, so the flag is only stored and
        // applied when configEngine2 builds one.
        if(mVideoEncoderConfiguration != null){
            // 1: mirror enabled, 2: mirror disabled
            mVideoEncoderConfiguration.mirrorMode = mLocalMirror ? 1 : 2;
            mRtcEngine.setVideoEncoderConfiguration(mVideoEncoderConfiguration);
        }
    }

    /**
     * On the worker thread it clears mReady, quits the looper so that run returns and the thread
     * ends, then releases the handler so that handleMessage ignores anything it still receives.
     */
    public final void exit() {
        if (Thread.currentThread() != this) {
            Tools.logi(TAG, "exit() - exit app thread asynchronously");
            mHandler.sendEmptyMessage(MSG_EXIT);
            return;
        }

        mReady = false;

        Tools.log(TAG, "exit() > start");

        // TODO should remove all pending(read-write) messages?
        Looper.myLooper().quit();
        mHandler.release();

        Tools.log(TAG, "exit() > end");
    }

    /**
     * The channel name is only logged; the engine leaves whatever channel it is in, beauty is
     * switched off and ChannelConfig is reset.
     */
    public final void leaveChannel2(String channel){
        if (Thread.currentThread() != this) {
            Tools.logi(TAG, "leaveChannel() - worker thread asynchronously " + channel);
            Message envelop = new Message();
            envelop.what = MSG_LEAVE_CHANNEL;
            envelop.obj = channel;
            mHandler.sendMessage(envelop);
            return;
        }

        if(mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }

        disableBeautyEffect();

        // Read before reset so that the log line reports the role held before the state is
        // cleared.
        int clientRole = mChannelState.mClientRole;
        mChannelState.reset();
        Tools.logi(TAG, "leaveChannel " + channel + " " + clientRole);
    }

    @Override
    public void run() {
        Tools.log(TAG, "start to run");
        // The looper must be prepared before the handler is built, because the handler binds to
        // the current thread's looper.
        Looper.prepare();

        mHandler = new WorkerHandler(this);

        ensureEngine();

        mReady = true;

        // Blocks and dispatches messages until exit quits the looper.
        Looper.loop();
    }

    public final void disableBeautyEffect(){
        mRtcEngine.setBeautyEffectOptions(false,  AgoraConfig.beautyOptions);
    }

    /**
     * Runs on the caller's thread; the stored role is what applyBeautyIfBroadcaster checks after a
     * join.
     */
    public void setClientRole(int role) {
        mChannelState.mClientRole = role;
        mRtcEngine.setClientRole(role);
    }

    /**
     * Not posted to the worker; if no engine exists yet, ensureEngine creates it on the caller's
     * thread.
     */
    public final void stopPreview(){
        ensureEngine();
        mRtcEngine.stopPreview();
    }

    public final void applyBeautyIfBroadcaster() {
        // role 1 is the broadcaster
        if(mChannelState.mClientRole == 1
                &&  AgoraConfig.enabled) {
            mRtcEngine.setBeautyEffectOptions(true,  AgoraConfig.beautyOptions);
        }
    }

    public EngineEventHub getEventHandler() {
        return mEventHandler;
    }

    public final ChannelConfig getChannelState() {
        return mChannelState;
    }

    public RtcEngine getRtcEngine(){
        return mRtcEngine;
    }

    /**
     * Creates the engine lazily, only once, with appId and the hub's engine handler. An empty or
     * null appId throws, and a creation failure is rethrown with its stack trace. The settings
     * below are applied only when the engine is created, never on later calls.
     */
    private RtcEngine ensureEngine() {
        if (mRtcEngine == null) {
            if(TextUtils.isEmpty(appId)){
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }

            try {
                mRtcEngine = RtcEngine.create(mContext, appId, mEventHandler.engineHandler);
            } catch (Exception e) {
                Tools.logi(TAG, Log.getStackTraceString(e));

                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }

            mRtcEngine.enableWebSdkInteroperability(true);

            mRtcEngine.enableLocalVideo(true);

            mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);

            mRtcEngine.enableVideo();

            // Remote audio and video start muted by default, so each remote stream stays silent
            // until it is unmuted explicitly.
            mRtcEngine.setDefaultMuteAllRemoteAudioStreams(true);
            mRtcEngine.setDefaultMuteAllRemoteVideoStreams(true);

            // Writes the SDK log to external storage under the package name, as in <external
            // storage>/<package>/log/agora-rtc.log.
            mRtcEngine.setLogFile(Environment.getExternalStorageDirectory()
                    + File.separator + mContext.getPackageName() + "/log/"
                    + "agora-rtc.log");

            mRtcEngine.enableDualStreamMode(true);
        }
        return mRtcEngine;
    }

    /**
     * A static handler with an explicit worker reference; after release clears it, every message
     * is dropped at the null check.
     */
    private static final class WorkerHandler extends Handler {

        private AgoraWorkerThread worker;

        WorkerHandler(AgoraWorkerThread ref) {
            this.worker = ref;
        }

        @Override
        public void handleMessage(Message msg) {
            if (worker == null) {
                return;
            }

            Tools.log(TAG, "handler is already released! " + msg.what);

            // Each case calls the public method again from inside the worker thread, so its thread
            // check passes and the work runs there; unknown codes fall through and are ignored.
            switch (msg.what) {
                case AgoraWorkerThread.MSG_EXIT:
                    worker.exit();
                    break;

                case AgoraWorkerThread.MSG_JOIN_CHANNEL: {
                    Bundle bundle = msg.getData();
                    String channel = bundle.getString("channel");
                    String uid = bundle.getString("uid");
                    String token = bundle.getString("token");
                    boolean isMusucHighQuality = bundle.getBoolean("isMusucHighQuality");
                    worker.joinChannel2(channel, uid,token,isMusucHighQuality);
                    break;
                }

                case AgoraWorkerThread.MSG_LEAVE_CHANNEL: {
                    String channel = (String) msg.obj;
                    worker.leaveChannel2(channel);
                    break;
                }

                case AgoraWorkerThread.MSG_CONFIG_ENGINE: {
                    Object[] args = (Object[]) msg.obj;
                    // The array layout matches the one-element array that configEngine2 posts.
                    worker.configEngine2((VideoEncoderConfiguration.VideoDimensions) args[0]);
                    break;
                }

                case AgoraWorkerThread.MSG_PREVIEW: {
                    Object[] args = (Object[]) msg.obj;
                    // Unboxes in the order preview2 packed them: a Boolean start flag, the View,
                    // then an Integer uid.
                    worker.preview2((boolean) args[0], (View) args[1], (int) args[2]);
                    break;
                }

            }
        }

        public void release() {
            worker = null;
        }
    }

    /**
     * Polls every 20 ms until run has set mReady; an interrupt is printed and the wait goes on.
     */
    public final void waitForReady() {
        while (!mReady) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Tools.log(TAG, "wait for " + AgoraWorkerThread.class.getSimpleName());
        }
    }

    /*****
     * 以下方法进行单独的调用，不会在主线程中进行处理
     */
    public final void joinChannel2(final String channelName, final String optionalUid, final String token, final boolean isMusucHighQuality) {
        // Posts a Bundle when called off-thread. On the worker it unmutes local audio and video,
        // sets the high-quality music profile only when the flag is true, joins with the token,
        // stores the token, then applies beauty for broadcasters.
        if (Thread.currentThread() != this) {
            Tools.log(TAG, "joinChannel() - worker thread asynchronously " + channelName + " " + optionalUid);
            Message envelop = new Message();
            envelop.what = AgoraWorkerThread.MSG_JOIN_CHANNEL;
            Bundle bundle = new Bundle();
            bundle.putString("channel",channelName);
            bundle.putString("uid",optionalUid);
            bundle.putString("token",token);
            bundle.putBoolean("isMusucHighQuality",isMusucHighQuality);
            envelop.setData(bundle);
            mHandler.sendMessage(envelop);
            return;
        }

        ensureEngine();

        mRtcEngine.muteLocalAudioStream(false);
        mRtcEngine.muteLocalVideoStream(false);

        // When the flag is false the audio profile is left as it was.
        if(isMusucHighQuality){
            mRtcEngine.setAudioProfile(
                    io.agora.rtc.Constants.AudioProfile.getValue(io.agora.rtc.Constants.AudioProfile.MUSIC_HIGH_QUALITY
                    ),
                    io.agora.rtc.Constants.AudioScenario.getValue(io.agora.rtc.Constants.AudioScenario.GAME_STREAMING
                    ));
        }

        // The uid string is parsed with Integer.valueOf, so "12345" joins as 12345, while a null
        // or non-numeric uid throws NumberFormatException on the worker thread.
        mRtcEngine.joinChannel(token, channelName, "OpenLive", Integer.valueOf(optionalUid));
        mChannelState.token = token;

        // Beauty is applied after joining, and only if setClientRole already stored role 1.
        applyBeautyIfBroadcaster();

        Tools.log(TAG, "joinChannel " + channelName);
    }

    /**
     * Builds a fresh encoder configuration at 15 fps with adaptive orientation: exactly 1920x1080
     * gets bitrate 2000, and any other size, such as 1280x720, passes 0. It then applies the
     * mirror flag and turns on volume reports.
     */
    public final void configEngine2(VideoEncoderConfiguration.VideoDimensions dimensions) {
        if (Thread.currentThread() != this) {
            Tools.logi(TAG, "configEngine() - worker thread asynchronously " + dimensions);
            Message envelop = new Message();
            envelop.what = AgoraWorkerThread.MSG_CONFIG_ENGINE;
            envelop.obj = new Object[]{dimensions};
            mHandler.sendMessage(envelop);
            return;
        }

        ensureEngine();

        mChannelState.dimensions = dimensions;

        if(dimensions.width == 1920 && dimensions.height == 1080){
            mVideoEncoderConfiguration =
                    new VideoEncoderConfiguration(dimensions,
                            // 帧率
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            // 码率
                            2000,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        }else{
            mVideoEncoderConfiguration =
                    new VideoEncoderConfiguration(dimensions,
                            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                            0,
                            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        }

        // Taken from mLocalMirror, so calling setLocalMirror before or after configuration ends in
        // the same mirror mode.
        mVideoEncoderConfiguration.mirrorMode = mLocalMirror ? 1 : 2;
        mRtcEngine.setVideoEncoderConfiguration(mVideoEncoderConfiguration);

        // 每200毫秒返回一次各用户加上本地用户的音量回调
        mRtcEngine.enableAudioVolumeIndication(200, 3,false);

        Tools.logi(TAG, "configEngine " + mChannelState.dimensions);
    }

    /**
     * With start true it binds the view to uid with render mode 1 and starts the preview; with
     * start false it only stops the preview.
     */
    public final void preview2(boolean start, View view, int uid) {
        if (Thread.currentThread() != this) {
            // Masking logs the uid as unsigned, so -1 prints as 4294967295.
            Tools.logi(TAG, "preview() - worker thread asynchronously " + start + " " + view + " " + (uid & 0xFFFFFFFFL));
            Message envelop = new Message();
            envelop.what = AgoraWorkerThread.MSG_PREVIEW;
            envelop.obj = new Object[]{start, view, uid};
            mHandler.sendMessage(envelop);
            return;
        }

        ensureEngine();

        if (start) {
            mRtcEngine.setupLocalVideo(new VideoCanvas(view, 1, uid));
            mRtcEngine.startPreview();
        } else {
            mRtcEngine.stopPreview();
        }
    }
}
