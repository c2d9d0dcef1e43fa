/*
 * Measures the children into rows in onMeasure and stores each kept row's views and height in
 * mLines and mLineHeights, which onLayout then reads to place the children, so a layout pass
 * relies on the measure before it having seen the same children. Each child's footprint includes
 * its margins, which is why only MarginLayoutParams are accepted. The row limit is applied after
 * every child is measured, so children on dropped rows still have measured sizes but are laid out
 * with zero size.
 */
package com.teldetra.millionteachers.widget.searchtag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits. With
 * the limit on (the default) only the first LIMIT_LINES lines are shown; isOverFlow() tells
 * whether more lines were left out at the last measure.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Most rows kept while mLimit is true; onMeasure drops any rows past this count.
     */
    private static final int LIMIT_LINES = 2;

    private boolean mLimit = true;
    /**
     * Written only by onMeasure, so it reads false until the first measure.
     */
    private boolean mOverFlow;
    /** Children of each shown line, from the last measure. */
    private final List<List<View>> mLines = new ArrayList<>();
    /**
     * Same index as mLines; each entry is the tallest child of that row, vertical margins
     * included.
     */
    private final List<Integer> mLineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLimit() {
        return mLimit;
    }

    public void setLimit(boolean limit) {
        // The row limit is applied in onMeasure, so a change needs a new measure; an unchanged
        // value skips the extra pass.
        if (mLimit != limit) {
            mLimit = limit;
            requestLayout();
        }
    }

    public boolean isOverFlow() {
        return mOverFlow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives a bound of Integer.MAX_VALUE, so the children do not wrap.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        // onMeasure can run more than once per layout, so rows from an earlier pass must not carry
        // over.
        mLines.clear();
        mLineHeights.clear();
        mOverFlow = false;
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The used width is 0, so each child is measured against the whole width, not against
            // the space left on its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The non-empty check puts a child wider than the row on a row of its own instead of
            // leaving an empty row before it. Example: bound 300 and children 120, 120 and 100:
            // 240 + 100 = 340 > 300, so the third child starts row two.
            if (!line.isEmpty() && lineWidth + childWidth > maxLineWidth) {
                mLines.add(line);
                mLineHeights.add(lineHeight);
                widest = Math.max(widest, lineWidth);
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        if (!line.isEmpty()) {
            mLines.add(line);
            mLineHeights.add(lineHeight);
            widest = Math.max(widest, lineWidth);
        }
        // Example: five rows with the limit on keep rows one and two, and mOverFlow becomes true.
        if (mLimit && mLines.size() > LIMIT_LINES) {
            mOverFlow = true;
            while (mLines.size() > LIMIT_LINES) {
                mLines.remove(mLines.size() - 1);
                mLineHeights.remove(mLineHeights.size() - 1);
            }
        }

        // Only kept rows add height, so dropped rows take up no space.
        int height = getPaddingTop() + getPaddingBottom();
        for (int lineHeightValue : mLineHeights) {
            height += lineHeightValue;
        }
        // EXACTLY uses the given width; AT_MOST uses the widest row plus padding, capped at the
        // given size.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : Math.min(widest + getPaddingLeft() + getPaddingRight(), widthSize);
        // With no width bound the cap above is dropped and the widest row decides the width.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = widest + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children of left-out lines get no room.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
        int top = getPaddingTop();
        // Rows stack downward by their stored heights, and each child sits at the top of its row
        // plus its top margin.
        for (int i = 0; i < mLines.size(); i++) {
            int left = getPaddingLeft();
            for (View child : mLines.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += mLineHeights.get(i);
        }
    }

    /**
     * Children inflated from XML get margin params, so the casts in onMeasure and onLayout hold.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for other params makes addView convert them through
     * generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
