package com.teldetra.millionteachers.util;

import android.view.View;

/**
 * Row tap callback of the plain RecyclerView adapters.
 */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
