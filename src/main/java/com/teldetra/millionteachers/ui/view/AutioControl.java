/*
 * Wraps one MediaPlayer so that list rows can share a single clip. onPrepare builds a player for a
 * url and prepares it asynchronously. onStart records the owning row and either plays at once or
 * sets startWhenPrepared, so that the prepared callback plays it instead. The progress Runnable
 * runs on a main-looper Handler and reposts itself every PROGRESS_INTERVAL ms while the clip
 * plays, pushing values for the current row. The prepared flag guards every call that needs a
 * ready player, and release() clears the player, url and flags together so that the next onPrepare
 * starts afresh.
 */
package com.teldetra.millionteachers.ui.view;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

/**
 * One audio player shared by the rows of a list: onPrepare(url) loads a clip (the same url again keeps
 * the loaded one, so play after pause resumes), onStart(row) plays it for that row, onPause/seek/release
 * act on it. While it plays, the listener hears the row's position, duration, buffered position (every
 * half second) and play state; getPosition() tells which row owns the player (-1 before the first start).
 */
public class AutioControl {
    /**
     * Milliseconds between progress reports while playing; 500 gives two updates a second.
     */
    private static final long PROGRESS_INTERVAL = 500;

    /**
     * Bound to the main looper, so the progress loop and its listener calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StringBuilder formatBuilder = new StringBuilder();
    /**
     * Writes into formatBuilder; reportProgress reuses both for every time string instead of
     * allocating new ones on each tick.
     */
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    private AutioControlListener listener;
    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int bufferedPercent;
    /**
     * Row index that owns the player; it stays -1 until the first onStart, and notifyPlay and
     * reportProgress stay silent while it is negative.
     */
    private int position = -1;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            // Reposts only while the clip is still playing, so a pause, a completion or a release
            // ends the loop with no further calls.
            if (player != null && prepared && player.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AutioControl(Context context) {
    }

    public void setOnAutioControlListener(AutioControlListener listener) {
        this.listener = listener;
    }

    public int getPosition() {
        return position;
    }

    public StringBuilder getFormatBuilder() {
        return formatBuilder;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    public void onPrepare(String url) {
        // With the same url and a live player, the player is kept, so its prepared state and
        // playback point survive. After release or an error the url is null, so the same url then
        // builds a new player.
        if (player != null && url.equals(this.url)) {
            return;
        }
        // Tells the current row it stopped before its player is torn down.
        if (player != null && prepared && player.isPlaying()) {
            notifyPlay(false);
        }
        release();
        this.url = url;
        prepared = false;
        startWhenPrepared = false;
        bufferedPercent = 0;
        player = new MediaPlayer();
        // setAudioAttributes exists from API 21; older devices take the legacy stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
        } else {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                reportProgress();
                // onStart may have arrived before preparation finished; that deferred request is
                // honoured here.
                if (startWhenPrepared) {
                    play();
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Percent (0..100) of the clip that is buffered, turned into milliseconds in
                // reportProgress.
                bufferedPercent = percent;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progress);
                reportProgress();
                notifyPlay(false);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; release then clears the player so the next onPrepare builds
                // a new one.
                handler.removeCallbacks(progress);
                notifyPlay(false);
                release();
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // A failed setDataSource or prepareAsync leaves no player, so onStart returns early
            // until a new onPrepare.
            release();
        }
    }

    /** Plays the loaded clip for row position; the row that had it before is told it stopped. */
    public void onStart(int position) {
        // Only a different earlier row that is actually playing gets a stop notice; starting the
        // same row again sends none.
        if (this.position != position && this.position >= 0 && player != null && prepared && player.isPlaying()) {
            notifyPlay(false);
        }
        this.position = position;
        // The row is recorded even when there is no player, so later callbacks go to it.
        if (player == null) {
            return;
        }
        if (prepared) {
            play();
        } else {
            startWhenPrepared = true;
        }
    }

    public void onPause() {
        // Clears any deferred start, so a pause before preparation finishes keeps the clip from
        // starting on its own.
        startWhenPrepared = false;
        handler.removeCallbacks(progress);
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            reportProgress();
        }
        // Sent even when nothing was playing, so the row always ends up in the paused state.
        notifyPlay(false);
    }

    public void seekToTimeBarPosition(long positionMs) {
        if (player != null && prepared) {
            // MediaPlayer takes an int, so the position is narrowed from long.
            player.seekTo((int) positionMs);
            reportProgress();
        }
    }

    public void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        // Clearing url makes the next onPrepare with the same url build a new player instead of
        // returning early.
        url = null;
        prepared = false;
        startWhenPrepared = false;
    }

    private void play() {
        startWhenPrepared = false;
        player.start();
        notifyPlay(true);
        // Removing before posting means repeated plays never run two progress loops at once.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void notifyPlay(boolean playing) {
        if (listener != null && position >= 0) {
            listener.isPlay(position, playing);
        }
    }

    private void reportProgress() {
        // Nothing is reported before a row owns the player or while the player is unprepared,
        // because duration and position need a prepared player.
        if (listener == null || position < 0 || player == null || !prepared) {
            return;
        }
        // getDuration can be negative when the length is unknown; clamping to 0 keeps the strings
        // and the buffer value non-negative.
        long duration = Math.max(player.getDuration(), 0);
        long current = player.getCurrentPosition();
        listener.setDurationTime(position, duration);
        listener.setDurationTimeString(position, Util.getStringForTime(formatBuilder, formatter, duration));
        listener.setCurPositionTime(position, current);
        listener.setCurTimeString(position, Util.getStringForTime(formatBuilder, formatter, current));
        // Example: a duration of 120000 ms with 50 percent buffered gives 60000 ms.
        listener.setBufferedPositionTime(position, duration * bufferedPercent / 100);
    }

    public interface AutioControlListener {
        void isPlay(int position, boolean isPlay);

        void setCurPositionTime(int position, long curPosition);

        void setDurationTime(int position, long duration);

        void setCurTimeString(int position, String curTimeString);

        void setDurationTimeString(int position, String durationString);

        void setBufferedPositionTime(int position, long bufferedPosition);
    }
}
