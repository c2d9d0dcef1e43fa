package com.teldetra.millionteachers.learning;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.teldetra.millionteachers.AppHost;

/** Taps a view inside a list row. */
final class RecyclerViewRows {

    private RecyclerViewRows() {
    }

    static void clickChild(Activity a, int listId, int row, int childId) {
        RecyclerView list = a.findViewById(listId);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(childId).performClick();
        AppHost.run(100);
    }

    /** Scrolls a list to its last row, as a user swiping up. */
    static void scrollToEnd(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.run(100);
    }
}
