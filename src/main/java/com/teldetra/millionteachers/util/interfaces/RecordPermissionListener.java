package com.teldetra.millionteachers.util.interfaces;

/**
 * Told by RecorderManager.start() whether the microphone could be opened.
 */
public interface RecordPermissionListener {
    void hasRecordRight();

    void noRecordRight();
}
