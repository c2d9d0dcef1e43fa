package com.teldetra.millionteachers.util;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the card nearest the centre into the centre, and lets one fling move at most one card.
 */
public class CustomSnapHelper extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        View current = findSnapView(layoutManager);
        if (target == RecyclerView.NO_POSITION || current == null) {
            return target;
        }
        int currentPosition = layoutManager.getPosition(current);
        if (target > currentPosition + 1) {
            return currentPosition + 1;
        }
        if (target < currentPosition - 1) {
            return currentPosition - 1;
        }
        return target;
    }
}
