// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): the layout API the
// refresh and load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
