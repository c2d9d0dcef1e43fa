package com.teldetra.millionteachers.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that does not page by swiping: pages change only through setCurrentItem (tabs, buttons).
 */
public class NoSrcollViewPage extends ViewPager {

    public NoSrcollViewPage(Context context) {
        super(context);
    }

    public NoSrcollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
