/*
 * Binds the two @BindView fields of UgcWrittenFragment from its inflated view and clears them
 * again on unbind.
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

public class UgcWrittenFragment_ViewBinding implements Unbinder {
    private UgcWrittenFragment target;

    @UiThread
    public UgcWrittenFragment_ViewBinding(UgcWrittenFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type.
        target.recyclerview_share_all = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_all, "field 'recyclerview_share_all'", RecyclerView.class);
        target.refresh_share_all = Utils.findRequiredViewAsType(source, R.id.refresh_share_all, "field 'refresh_share_all'", EasyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UgcWrittenFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        target.recyclerview_share_all = null;
        target.refresh_share_all = null;
    }
}
