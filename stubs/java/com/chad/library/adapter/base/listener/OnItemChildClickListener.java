// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (com.chad.library): a RecyclerView
// touch listener that reports taps on the child views a row registered with
// BaseViewHolder.addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Only the child-click callback exists in this stub. In BaseRecyclerViewAdapterHelper 2.x, this
 * class extends SimpleClickListener, which also declares item click, item long-click and child
 * long-click callbacks.
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    /** Called with the tapped child view and the row's data position (header rows not counted). */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (rv != recyclerView) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatchTap(event);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Only watches: the row's own views still get the touch.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatchTap(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(row);
        if (!(viewHolder instanceof BaseViewHolder)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION || position < 0) {
            return;
        }
        int[] rvAt = new int[2];
        int[] childAt = new int[2];
        recyclerView.getLocationOnScreen(rvAt);
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            child.getLocationOnScreen(childAt);
            float x = e.getX() + rvAt[0] - childAt[0];
            float y = e.getY() + rvAt[1] - childAt[1];
            if (x >= 0 && x < child.getWidth() && y >= 0 && y < child.getHeight()) {
                onItemChildClick(adapter, child, position);
                return;
            }
        }
    }
}
