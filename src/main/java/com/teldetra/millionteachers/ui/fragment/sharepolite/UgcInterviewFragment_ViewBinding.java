/*
 * Binds the fragment's list and refresh-layout fields by looking up their ids in the inflated
 * view, and clears them again on unbind.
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

public class UgcInterviewFragment_ViewBinding implements Unbinder {
    private UgcInterviewFragment target;

    @UiThread
    public UgcInterviewFragment_ViewBinding(UgcInterviewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the field
        // description is used in that message.
        target.recyclerview_share_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_all, "field 'recyclerview_share_all'", RecyclerView.class);
        target.refresh_share_all = Utils.findRequiredViewAsType(source, R.id.refresh_share_all, "field 'refresh_share_all'", EasyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UgcInterviewFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview_share_all = null;
        target.refresh_share_all = null;
    }
}
