// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): a view shown at the
// top of a SmartRefreshLayout while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** The refresh started (shown) or finished (about to be hidden). */
    void onRefreshState(boolean refreshing);
}
