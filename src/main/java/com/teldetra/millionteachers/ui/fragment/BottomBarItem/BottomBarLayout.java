package com.teldetra.millionteachers.ui.fragment.BottomBarItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab bar: a horizontal row of BottomBarItem children, one of them selected (the first at
 * start). Clicking an item or setCurrentItem selects it and deselects the one before.
 */
public class BottomBarLayout extends LinearLayout {

    private final List<BottomBarItem> mItems = new ArrayList<>();
    private int mCurrentItem = -1;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int index = mItems.size();
                mItems.add((BottomBarItem) child);
                // The screen may put its own click listener on an item; it then calls
                // setCurrentItem itself.
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(index);
                    }
                });
            }
        }
        if (!mItems.isEmpty()) {
            mCurrentItem = 0;
            mItems.get(0).setSelected(true);
        }
    }

    public void setCurrentItem(int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        int previous = mCurrentItem;
        if (previous >= 0 && previous != position) {
            mItems.get(previous).setSelected(false);
        }
        mCurrentItem = position;
        BottomBarItem item = mItems.get(position);
        item.setSelected(true);
    }

    /** Shows the unread dot on the item at position. */
    public void showNotify(int position) {
        if (position >= 0 && position < mItems.size()) {
            mItems.get(position).showNotify();
        }
    }

    public void hideNotify(int position) {
        if (position >= 0 && position < mItems.size()) {
            mItems.get(position).hideNotify();
        }
    }

}
