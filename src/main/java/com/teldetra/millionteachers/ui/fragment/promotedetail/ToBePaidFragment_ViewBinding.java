/*
 * Looks up the fragment's list and refresh layout by id in the inflated view, failing at once if
 * either is missing or of another type, and stores them in the fragment's fields; unbind clears
 * both fields again.
 */
package com.teldetra.millionteachers.ui.fragment.promotedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class ToBePaidFragment_ViewBinding implements Unbinder {
    private ToBePaidFragment target;

    @UiThread
    public ToBePaidFragment_ViewBinding(ToBePaidFragment target, View source) {
        this.target = target;

        target.recyclerview_order_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_all, "field 'recyclerview_order_all'", RecyclerView.class);
        target.refresh_order_all = Utils.findRequiredViewAsType(source, R.id.refresh_order_all, "field 'refresh_order_all'", EasyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToBePaidFragment target = this.target;
        // The target is cleared by the first unbind, so a second call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_order_all = null;
        target.refresh_order_all = null;
    }
}
