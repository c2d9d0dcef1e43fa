// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): a Scroller for a
// ViewPager whose page changes take a fixed, slower time.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {

    private static final int SCROLL_DURATION = 800;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }
}
