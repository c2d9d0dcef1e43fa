// Stand-in for the CountDownTimerSupport library (in.xiandan.countdowntimer): a countdown that can be paused and
// resumed, ticking on the main looper.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountDownTimerSupport {

    private static final int IDLE = 0;
    private static final int RUNNING = 1;
    private static final int PAUSED = 2;
    private static final int FINISHED = 3;

    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCountDownTimerListener mListener;
    private int mState = IDLE;
    private long mMillisUntilFinished;
    private long mStopTimeInFuture;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != RUNNING) {
                return;
            }
            long left = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mMillisUntilFinished = 0;
                mState = FINISHED;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            mMillisUntilFinished = left;
            if (mListener != null) {
                mListener.onTick(left);
            }
            // The listener may have paused or stopped the timer.
            if (mState == RUNNING) {
                mHandler.postDelayed(this, Math.min(mCountDownInterval, left));
            }
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
        mMillisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    /** Starts counting down from the full time; does nothing while already running. */
    public void start() {
        if (mState == RUNNING) {
            return;
        }
        mMillisUntilFinished = mMillisInFuture;
        run();
    }

    /** Holds the time left; resume() goes on from there. */
    public void pause() {
        if (mState != RUNNING) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        mMillisUntilFinished = Math.max(0, mStopTimeInFuture - SystemClock.elapsedRealtime());
        mState = PAUSED;
    }

    public void resume() {
        if (mState != PAUSED) {
            return;
        }
        run();
    }

    /** Ends a running or paused countdown and reports onCancel. */
    public void stop() {
        if (mState != RUNNING && mState != PAUSED) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        mState = FINISHED;
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /** Drops any countdown in progress without a callback and goes back to the full time. */
    public void reset() {
        mHandler.removeCallbacks(mTick);
        mMillisUntilFinished = mMillisInFuture;
        mState = IDLE;
    }

    private void run() {
        mState = RUNNING;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisUntilFinished;
        mHandler.post(mTick);
    }
}
