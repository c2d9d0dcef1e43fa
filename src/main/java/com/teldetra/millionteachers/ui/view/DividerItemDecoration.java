/*
 * Draws a divider drawable between RecyclerView children and reserves room for it. The constructor
 * reads the theme's list divider once. The orientation then picks both which drawing pass onDraw
 * runs and which edge getItemOffsets pads, so the painted strip falls in the space reserved below
 * each child (vertical) or to its right (horizontal). Changing the orientation through
 * setOrientation moves both together.
 */
package com.teldetra.millionteachers.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A one-entry attribute set for obtainStyledAttributes, so index 0 in the constructor reads
     * this list divider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * These are the only two orientation values; setOrientation rejects any other int.
     */
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private Drawable mDivider;

    private int mOrientation;


    /**
     * Constructor
     * <p>
     * Uses the theme's list divider drawable and the given orientation. The
     * orientation can either be {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}.
     */
    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray attrs = context.obtainStyledAttributes(ATTRS);
        // The TypedArray is recycled right after the drawable is read, because the drawable is the
        // only value needed from it.
        mDivider = attrs.getDrawable(0);
        attrs.recycle();
        setOrientation(orientation);
    }


    /**
     * Set the orientation of the divider
     */
    public void setOrientation(int orientation) {
        // This rejects anything but the two constants, so onDraw and getItemOffsets can treat any
        // non-vertical value as horizontal.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent) {

        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }


    // Draw a divider below each child: left,top,right,bottom
    public void drawVertical(Canvas c, RecyclerView parent) {



        // The divider spans the parent's content width. For example, width 1080 with 16px padding
        // on each side gives left 16 and right 1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView v = new RecyclerView(parent.getContext());

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts past the child's bottom margin. A bottom of 200, a margin of 8 and
            // an intrinsic height of 2 give bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

        }
    }


    // Draw a divider to the right of each child
    public void drawHorizontal(Canvas c, RecyclerView parent) {

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This is the horizontal counterpart: the strip begins after the right margin and is
            // as wide as the drawable's intrinsic width.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

        }
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Only the bottom or right edge gets an offset equal to the drawable's intrinsic size, so
        // no space is added above or left of the first child.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
