/*
 * Makes a ListView measure tall enough to show all its rows instead of the height its parent
 * offers, by replacing only the height spec.
 */
package com.teldetra.millionteachers.widget.treeviewerror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MeasureListView extends ListView {

    // 覆写构造器-------------------------------------
    public MeasureListView(Context context) {
        super(context);
    }

    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大可用高度测量，使列表完全展开显示所有条目
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps the mode in its top two
        // bits, leaving 30 bits for the size; with AT_MOST, ListView adds up its row heights
        // within that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
