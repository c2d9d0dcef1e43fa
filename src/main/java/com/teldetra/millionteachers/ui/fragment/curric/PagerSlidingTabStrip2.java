/*
 * Page events and adapter events from the bound ViewPager feed shared state that drawing reads.
 * mCurrentPosition and mCurrentPositionOffset place the indicator and scroll the row, while
 * mSelectedPosition colours the tab text. setViewPager must be called before any tabs appear, and
 * every change of adapter, adapter data or expand mode rebuilds all tab views from scratch.
 */
package com.teldetra.millionteachers.ui.fragment.curric;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs bound to a ViewPager: one tab per page titled by the adapter's getPageTitle, a
 * tap on a tab shows its page, and a bar under the tabs follows the pager as it scrolls. The tabs
 * are rebuilt when the adapter's data changes. setShouldExpand(true) shares the width out evenly
 * between the tabs; otherwise they keep their own width and the row scrolls.
 */
public class PagerSlidingTabStrip2 extends HorizontalScrollView {

    /**
     * Colours of unselected tab text, of selected text and the indicator, and of the thin line
     * along the bottom of the row.
     */
    private static final int COLOR_TEXT = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#FF5910");
    private static final int COLOR_UNDERLINE = Color.parseColor("#EEEEEE");

    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These pixel sizes are computed once from dp in the constructor.
     */
    private final int mIndicatorHeight;
    private final int mUnderlineHeight;
    private final int mTabPadding;

    private ViewPager mPager;
    private PagerAdapter mAdapter;
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    private boolean mShouldExpand;
    /**
     * mCurrentPosition is the page the pager is scrolled from and mCurrentPositionOffset is the
     * fraction toward the next page, from 0 to just under 1. mSelectedPosition changes only on
     * selection or rebuild, so text colour can differ from where the bar is mid-drag.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    private int mSelectedPosition;

    /**
     * The observer rebuilds the tabs whenever the bound adapter reports a data change.
     */
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            // When the pager gets a new adapter, the observer moves to it and the tabs are rebuilt
            // from it.
            bindAdapter(newAdapter);
        }
    };

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Dragging from page 2 halfway toward page 3 arrives as position 2 with offset 0.5,
            // which onDraw turns into a bar halfway between tabs 2 and 3.
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            scrollToTab(position, positionOffset);
            // onDraw reads the fields set above, so without this redraw the bar would lag behind
            // the pager.
            invalidate();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            updateTabStyles();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, the strip snaps to the current item with offset 0, which
            // clears any leftover fraction from the last scroll callback.
            if (state == ViewPager.SCROLL_STATE_IDLE && mPager != null) {
                mCurrentPosition = mPager.getCurrentItem();
                mCurrentPositionOffset = 0f;
                scrollToTab(mCurrentPosition, 0f);
                invalidate();
            }
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip2(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport lets the container stretch to the strip's width so weighted tabs can share
        // it, and setWillNotDraw(false) is needed because a ViewGroup skips onDraw otherwise.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mIndicatorHeight = dp(3);
        mUnderlineHeight = dp(1);
        mTabPadding = dp(16);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The tab container is the scroll view's only child.
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager must not be null. Listeners are removed from a previous pager first so its events
     * stop moving this strip.
     */
    public void setViewPager(ViewPager pager) {
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
            mPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        pager.addOnAdapterChangeListener(mAdapterChangeListener);
        bindAdapter(pager.getAdapter());
    }

    /** The listener gets the pager's page events through the strip. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one delegate is kept and a new call replaces it. It receives each callback after
        // the strip has updated itself.
        mDelegatePageListener = listener;
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        // Existing tabs keep the layout params given in addTab, so a rebuild is needed for the new
        // mode to take effect.
        notifyDataSetChanged();
    }

    private void bindAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering first stops the old adapter from triggering rebuilds. A null adapter
            // leaves the row empty.
            mAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mAdapterObserver);
        }
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the adapter's pages and titles. */
    private void notifyDataSetChanged() {
        // Views are cleared before the null check, so a strip with no pager or adapter shows no
        // tabs.
        mTabsContainer.removeAllViews();
        if (mPager == null || mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = mAdapter.getPageTitle(i);
            // A null title becomes an empty tab rather than being skipped, which keeps tab indexes
            // aligned with page indexes.
            addTab(i, title == null ? "" : title);
        }
        // After a rebuild, the indicator and highlight restart at the pager's current item with no
        // offset.
        mCurrentPosition = mPager.getCurrentItem();
        mSelectedPosition = mCurrentPosition;
        mCurrentPositionOffset = 0f;
        updateTabStyles();
        requestLayout();
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(mTabPadding, dp(10), mTabPadding, dp(10));
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPager != null) {
                    mPager.setCurrentItem(position);
                }
            }
        });
        // With expand on, each tab gets width 0 and weight 1, so 3 tabs in a 360px row are 120px
        // each whatever their text. Otherwise each tab wraps its text and the row may outgrow the
        // strip and scroll.
        LinearLayout.LayoutParams params = mShouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Inserting at index position keeps child index equal to page index, which
        // updateTabStyles, scrollToTab and onDraw rely on.
        mTabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // Every child is a TextView added by addTab.
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mSelectedPosition;
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_TEXT);
            tab.setSelected(selected);
        }
    }

    /** Keeps the tab under the indicator in view. */
    private void scrollToTab(int position, float offset) {
        // Positions outside the current tabs, such as scroll events that arrive before the tabs
        // are built, are ignored.
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        View tab = mTabsContainer.getChildAt(position);
        int x = tab.getLeft() + (int) (offset * tab.getWidth());
        // For a tab at left 200 and width 100 in a 400px strip with offset 0, x is 200 and the
        // scroll is 200 − 150 = 50, which centres the tab on screen. A negative result is clamped
        // to 0, and HorizontalScrollView clamps the upper end itself.
        scrollTo(Math.max(0, x - (getWidth() - tab.getWidth()) / 2), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        mPaint.setColor(COLOR_UNDERLINE);
        // The underline spans the full container width, including the part scrolled out of view.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mPaint);

        // The position is clamped into 0..count−1 because mCurrentPosition can be stale after the
        // tab count shrinks.
        int position = Math.min(Math.max(mCurrentPosition, 0), count - 1);
        View tab = mTabsContainer.getChildAt(position);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mCurrentPositionOffset > 0f && position < count - 1) {
            View next = mTabsContainer.getChildAt(position + 1);
            // Left and right edges move toward the next tab separately. With tab 0 at 0..100, tab
            // 1 at 100..250 and offset 0.4, the bar spans 40..160.
            left = left + mCurrentPositionOffset * (next.getLeft() - left);
            right = right + mCurrentPositionOffset * (next.getRight() - right);
        }
        mPaint.setColor(COLOR_SELECTED);
        // The indicator is drawn after the underline so it covers the underline where they
        // overlap.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, dp(3) is 4.5 +
        // 0.5 = 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
