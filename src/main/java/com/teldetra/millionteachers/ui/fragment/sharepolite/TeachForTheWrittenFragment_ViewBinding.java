/*
 * Assigns and clears the two view fields of TeachForTheWrittenFragment. The constructor finds the
 * recycler and the refresh layout by id under source and sets them on target. Calling unbind nulls
 * both fields and drops the target reference.
 */
package com.teldetra.millionteachers.ui.fragment.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;

public class TeachForTheWrittenFragment_ViewBinding implements Unbinder {
    private TeachForTheWrittenFragment target;

    @UiThread
    public TeachForTheWrittenFragment_ViewBinding(TeachForTheWrittenFragment target, View source) {
        this.target = target;

        target.recyclerview_share_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_all, "field 'recyclerview_share_all'", RecyclerView.class);
        target.refresh_share_all = Utils.findRequiredViewAsType(source, R.id.refresh_share_all, "field 'refresh_share_all'", EasyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeachForTheWrittenFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_share_all = null;
        target.refresh_share_all = null;

    }
}
