/*
 * Callbacks that report a download's start, progress, finished file URL and failure text.
 */
package com.teldetra.millionteachers.util;

public interface DownloadListener {

    void onFinish(String fileUrl);

    void onProgress(int progress);

    void onStart();

    void onFail(String FailInfo);
}
