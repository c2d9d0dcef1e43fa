/*
 * A LinearLayout whose content scroll follows a Scroller handed in through setScroller. During
 * each draw, computeScroll copies the Scroller's current offset into scrollTo and asks for another
 * draw, so an animation on that Scroller plays out frame by frame.
 */
package com.teldetra.millionteachers.ui.activity.brushtopic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class MoveLinearLayout extends LinearLayout {

    private Scroller mScroller;

    public MoveLinearLayout(Context context) {
        this(context, null);
    }

    public MoveLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScroller(Scroller scroller) {
        mScroller = scroller;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Until setScroller is called, computeScroll does nothing beyond the default, so the view
        // acts as a plain LinearLayout.
        if (mScroller == null) {
            return;
        }
        // computeScrollOffset advances the Scroller and returns false once it has finished, so
        // scrollTo runs only while the animation is still moving.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
        }
        invalidate();
    }
}
