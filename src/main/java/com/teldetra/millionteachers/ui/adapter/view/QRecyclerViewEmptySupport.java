package com.teldetra.millionteachers.ui.adapter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list of the task and free-zone screens. Its callers use it as a plain RecyclerView: none of
 * them sets an empty view.
 */
public class QRecyclerViewEmptySupport extends RecyclerView {

    public QRecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public QRecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QRecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
