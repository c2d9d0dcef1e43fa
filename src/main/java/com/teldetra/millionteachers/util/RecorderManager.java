package com.teldetra.millionteachers.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.util.interfaces.RecordPermissionListener;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into an AAC file (MPEG-4 container, .m4a) named after the given name, in the
 * app's music dir. getInstance makes the recorder for one recording; start() opens the microphone and tells
 * the RecordPermissionListener whether that worked (it fails when the record permission is missing or the
 * microphone is busy); stop() ends the recording and may be called more than once.
 */
public class RecorderManager {
    private static RecorderManager instance;

    public File mRecorderFile;
    private final RecordPermissionListener listener;
    private MediaRecorder recorder;
    private String time = "";

    private RecorderManager(String fileName, RecordPermissionListener listener) {
        this.listener = listener;
        Context context = DWApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "record");
        }
        mRecorderFile = new File(dir, fileName + ".m4a");
    }

    public static synchronized RecorderManager getInstance(String fileName, RecordPermissionListener listener) {
        if (instance != null) {
            instance.stop();
        }
        instance = new RecorderManager(fileName, listener);
        return instance;
    }

    public void start() throws IOException {
        File dir = mRecorderFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        mRecorderFile.createNewFile();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(96000);
            recorder.setOutputFile(mRecorderFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (RuntimeException | IOException e) {
            recorder.release();
            recorder = null;
            listener.noRecordRight();
            return;
        }
        listener.hasRecordRight();
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped right after start: nothing was recorded
        }
        recorder.release();
        recorder = null;
    }

    public String getAbsolutePath() {
        return mRecorderFile.getAbsolutePath();
    }

    public String getRecordFilePath() {
        return mRecorderFile.getPath();
    }

    /** The recording's length as shown while recording, e.g. 12＂. */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
