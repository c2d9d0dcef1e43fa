/*
 * A PagerSnapHelper and two listeners are wired to one RecyclerView. Every scroll step rescales
 * the visible cards, and a scroll coming to rest or a layout pass asks the snap helper which card
 * is centred. Nothing happens until attachToRecyclerView is called, and notifyPage reports only
 * once the list has a layout manager and an adapter.
 */
package com.teldetra.millionteachers.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns a horizontal RecyclerView into a card pager: one card snaps to the centre, the cards beside it are
 * drawn smaller, and the owner (the Fragment or Activity passed in, when it implements OnPageChangeListener)
 * hears onPageSelected with the centred card's position whenever that card or the list's size changes.
 */
public class ScalableCardHelper {
    /**
     * Scale of a card whose centre is one card width or more from the list's centre.
     */
    private static final float SIDE_SCALE = 0.9f;

    private final OnPageChangeListener listener;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    /**
     * Both start at -1, below any real position or count, so the first snapped card found is
     * reported, even at position 0.
     */
    private int lastPosition = RecyclerView.NO_POSITION;
    private int lastCount = -1;

    public ScalableCardHelper(Fragment fragment) {
        // Null when the owner does not implement the interface; scaling still works, and only
        // notifyPage stays silent.
        this.listener = fragment instanceof OnPageChangeListener ? (OnPageChangeListener) fragment : null;
    }

    public ScalableCardHelper(Context context) {
        this.listener = context instanceof OnPageChangeListener ? (OnPageChangeListener) context : null;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        // Each call adds its listeners again, so call it once per list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scaleCards();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Reporting only when idle avoids a callback for every card that passes the centre
                // during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyPage();
                }
            }
        });
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Layout passes, such as the first one, rescale cards that no scroll has touched
                // and give notifyPage a chance to report.
                scaleCards();
                notifyPage();
            }
        });
    }

    /** Scales each card by its distance from the centre: 1 in the middle, SIDE_SCALE one card away. */
    private void scaleCards() {
        // List centre in the list's own coordinates, the same ones that child left and right use.
        int center = recyclerView.getWidth() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int width = child.getWidth();
            // An unmeasured card is skipped, which also avoids dividing by zero.
            if (width == 0) {
                continue;
            }
            // With cards 600 px wide in a 1080 px list, a card centred at 540 gets scale 1. One
            // 300 px away gets fraction 0.5 and scale 0.95. One 600 px or more away gets 0.9.
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            float fraction = Math.min(1f, distance / width);
            float scale = 1f - (1f - SIDE_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private void notifyPage() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (listener == null || lm == null || adapter == null) {
            return;
        }
        // Null while no card is attached.
        View snap = snapHelper.findSnapView(lm);
        if (snap == null) {
            return;
        }
        int position = lm.getPosition(snap);
        int count = adapter.getItemCount();
        // Reports a real position only when it differs from the last report in position or in item
        // count.
        if (position != RecyclerView.NO_POSITION && (position != lastPosition || count != lastCount)) {
            lastPosition = position;
            lastCount = count;
            listener.onPageSelected(position);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
