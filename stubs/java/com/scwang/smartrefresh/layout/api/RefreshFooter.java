// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): a view shown at the
// bottom of a SmartRefreshLayout while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
