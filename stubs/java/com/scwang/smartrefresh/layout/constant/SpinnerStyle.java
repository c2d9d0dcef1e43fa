// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): how a header or
// footer follows the drag.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
