/*
 * OkHttp calls writeTo to stream the file into the request. The loop copies 2 KB chunks, counts
 * the bytes sent and posts a callback to the main-thread Handler only when the whole percent
 * changes. The counters are locals, so each writeTo call starts from zero.
 */
package com.teldetra.millionteachers.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports how far the upload is: onProgressUpdate(percent) as chunks are written,
 * onFinish when the whole file went out, onError when reading or sending failed. Callbacks run on the main
 * thread.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final UploadCallbacks listener;
    /**
     * Bound to the main looper, so callbacks reach UI code even though writeTo runs on OkHttp's
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse gives null for a malformed type string.
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        // Matches the bytes writeTo sends only if the file does not change in between.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        int lastPercent = -1;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Integer percent: 3072 of 10240 bytes gives 30. A zero total is reported as 100
                // instead of dividing by zero.
                final int percent = total > 0 ? (int) (100 * uploaded / total) : 100;
                // Posting only on a change limits callbacks to one per whole percent, whatever the
                // file size.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgressUpdate(percent);
                        }
                    });
                }
            }
            // Posted once the last chunk is in the sink, which does not mean the server has
            // answered.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish();
                }
            });
        } catch (IOException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError();
                }
            });
            // Rethrown so that OkHttp fails the call too, alongside the onError callback.
            throw e;
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }
}
