package com.teldetra.millionteachers.ui.adapter.view;

import android.content.Context;

import com.teldetra.millionteachers.util.XLinearLayoutManager;

/**
 * The list layout manager of the task and free-zone lists: an XLinearLayoutManager, which survives
 * the data being replaced during a layout pass.
 */
public class RecyclerViewNoBugLinearLayoutManager extends XLinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
