package com.teldetra.millionteachers.ui.activity.brushtopic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that pages one item at a time, like a ViewPager: a drag or fling always settles
 * with one page centred, and each settled page is reported to the OnPageChangedListeners as
 * (old page, new page). The first page laid out after the adapter gets items is reported with
 * old page -1.
 */
public class RecyclerViewPager extends RecyclerView {

    private float mFlingFactor = 0.15f;
    private float mTriggerOffset = 0.25f;
    private boolean mSinglePageFling;

    private final List<OnPageChangedListener> mOnPageChangedListeners = new ArrayList<>();
    /** Page last reported; -1 before the first report. */
    private int mCurrentPosition = -1;
    /** Target of the last scrollToPosition, reported once the scroll has been handled. */
    private int mPendingPosition = NO_POSITION;

    private boolean mDragged;
    private int mDragStartPosition = NO_POSITION;
    private int mDragDistance;

    private View mEmptyView;

    private final Runnable mReportPending = new Runnable() {
        @Override
        public void run() {
            int position = mPendingPosition;
            mPendingPosition = NO_POSITION;
            if (position == NO_POSITION && mCurrentPosition == -1) {
                position = getCenterPosition();
            }
            if (position != NO_POSITION && position < getItemCount()) {
                reportPage(position);
            }
        }
    };

    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * How far a fling carries when more than one page may pass: the fling's velocity (px/s) times
     * this factor, in pages of the pager's size. Always at least one page.
     */
    public void setFlingFactor(float flingFactor) {
        mFlingFactor = flingFactor;
    }

    /** Part of a page a drag must pass before it goes on to the next page instead of snapping back. */
    public void setTriggerOffset(float triggerOffset) {
        mTriggerOffset = triggerOffset;
    }

    /** True: a fling moves exactly one page, whatever its speed. */
    public void setSinglePageFling(boolean singlePageFling) {
        mSinglePageFling = singlePageFling;
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mOnPageChangedListeners.add(listener);
    }

    /** Shows emptyView instead of the pager while the adapter has no items. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mEmptyObserver);
        }
        updateEmptyView();
    }

    /** Jumps to position; the page is reported after the call, and a later call replaces it. */
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        mPendingPosition = position;
        removeCallbacks(mReportPending);
        post(mReportPending);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mCurrentPosition == -1 && mPendingPosition == NO_POSITION && getItemCount() > 0) {
            removeCallbacks(mReportPending);
            post(mReportPending);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || getItemCount() == 0) {
            return super.fling(velocityX, velocityY);
        }
        boolean horizontal = layoutManager.canScrollHorizontally();
        int velocity = horizontal ? velocityX : velocityY;
        if (Math.abs(velocity) < getMinFlingVelocity()) {
            return false;
        }
        int start = mDragStartPosition != NO_POSITION ? mDragStartPosition : getCenterPosition();
        if (start == NO_POSITION) {
            return false;
        }
        int pages = 1;
        if (!mSinglePageFling) {
            int pageSize = horizontal ? getWidth() : getHeight();
            if (pageSize > 0) {
                pages = Math.max(1, Math.round(Math.abs(velocity) * mFlingFactor / pageSize));
            }
        }
        int target = clamp(start + (velocity > 0 ? pages : -pages));
        if (isCentered(target)) {
            // Nothing to scroll: the pager goes idle and the drag handling reports the page.
            return false;
        }
        mDragged = false;
        smoothScrollToPage(target);
        return true;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager != null) {
            mDragDistance += layoutManager.canScrollHorizontally() ? dx : dy;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            if (!mDragged) {
                mDragged = true;
                mDragStartPosition = getCenterPosition();
                mDragDistance = 0;
            }
        } else if (state == SCROLL_STATE_IDLE) {
            if (mDragged) {
                mDragged = false;
                int target = getTargetAfterDrag();
                mDragStartPosition = NO_POSITION;
                if (target != NO_POSITION && !isCentered(target)) {
                    smoothScrollToPage(target);
                    return;
                }
            }
            mDragStartPosition = NO_POSITION;
            int position = getCenterPosition();
            if (position != NO_POSITION) {
                reportPage(position);
            }
        }
    }

    /** The page a released drag settles on: the next one once the drag passed the trigger offset. */
    private int getTargetAfterDrag() {
        int start = mDragStartPosition != NO_POSITION ? mDragStartPosition : getCenterPosition();
        if (start == NO_POSITION) {
            return NO_POSITION;
        }
        LayoutManager layoutManager = getLayoutManager();
        int pageSize = layoutManager.canScrollHorizontally() ? getWidth() : getHeight();
        if (pageSize <= 0) {
            return start;
        }
        float pages = mDragDistance / (float) pageSize;
        int whole = (int) pages;
        float rest = pages - whole;
        if (Math.abs(rest) > mTriggerOffset) {
            whole += rest > 0 ? 1 : -1;
        }
        return clamp(start + whole);
    }

    private void smoothScrollToPage(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Centres the page in the pager.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    private void reportPage(int position) {
        if (position == mCurrentPosition) {
            return;
        }
        int old = mCurrentPosition;
        mCurrentPosition = position;
        for (OnPageChangedListener listener : new ArrayList<>(mOnPageChangedListeners)) {
            listener.OnPageChanged(old, position);
        }
    }

    /** Adapter position of the child nearest the pager's centre, or NO_POSITION. */
    private int getCenterPosition() {
        View child = getCenterChild();
        return child == null ? NO_POSITION : getChildAdapterPosition(child);
    }

    private View getCenterChild() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        boolean horizontal = layoutManager.canScrollHorizontally();
        int center = horizontal ? getWidth() / 2 : getHeight() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private boolean isCentered(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return false;
        }
        View child = holder.itemView;
        boolean horizontal = getLayoutManager().canScrollHorizontally();
        int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
        int center = horizontal ? getWidth() / 2 : getHeight() / 2;
        return Math.abs(childCenter - center) <= 1;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, getItemCount() - 1));
    }

    private int getItemCount() {
        Adapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        boolean empty = getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
