// Stand-in for the EasyRefreshLayout library (com.ajguan.library): a layout around one content
// view. Pulling down at the top of the content (or autoRefresh) starts a refresh, pulling up at its
// bottom starts a load-more; both call the registered EasyEvent, show a spinner and stay on until
// the app calls refreshComplete / loadMoreComplete / closeLoadView.
package com.ajguan.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    public interface Event {
        void complete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private EasyEvent easyEvent;
    private ProgressBar refreshSpinner;
    private ProgressBar loadMoreSpinner;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean dragging;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addEasyEvent(EasyEvent event) {
        easyEvent = event;
    }

    /** Starts a refresh as a pull-down would. */
    public void autoRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        refreshSpinner = showSpinner(refreshSpinner, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        if (easyEvent != null) {
            easyEvent.onRefreshing();
        }
    }

    private void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        loadMoreSpinner = showSpinner(loadMoreSpinner, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (easyEvent != null) {
            easyEvent.onLoadMore();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        hide(refreshSpinner);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        hide(loadMoreSpinner);
    }

    /** Ends the load-more after delay ms, then runs the event. */
    public void loadMoreComplete(final Event event, long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMoreComplete();
                if (event != null) {
                    event.complete();
                }
            }
        }, delay);
    }

    /** Hides the load-more view and ends that state. */
    public void closeLoadView() {
        loadMoreComplete();
    }

    private ProgressBar showSpinner(ProgressBar spinner, int gravity) {
        if (spinner == null) {
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        }
        spinner.setVisibility(VISIBLE);
        spinner.bringToFront();
        return spinner;
    }

    private static void hide(View spinner) {
        if (spinner != null) {
            spinner.setVisibility(GONE);
        }
    }

    /** The app's view inside this layout (the first child that is not a spinner). */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshSpinner && child != loadMoreSpinner) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = content();
                if (Math.abs(dy) > touchSlop && content != null) {
                    // Down at the top pulls to refresh, up at the bottom pulls to load more.
                    dragging = dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && dragging) {
            dragging = false;
            float dy = ev.getY() - downY;
            float threshold = 4 * touchSlop;
            if (dy > threshold) {
                autoRefresh();
            } else if (dy < -threshold) {
                startLoadMore();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }
}
