/*
 * ButterKnife binding for InviteFriendsActivity: finds the list and the back icon in the given
 * root, by default the decor view, and sends debounced back-icon clicks to ondata. unbind clears
 * the fields and removes the listener.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    /**
     * Kept so that unbind can remove the click listener that captures target.
     */
    private View backView;//返回

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        target.my_vp_friemds = Utils.findRequiredViewAsType(source, R.id.my_vp_friemds, "field 'my_vp_friemds'", RecyclerView.class);

        backView = Utils.findRequiredView(source, R.id.img_mycash_back, "field 'img_mycash_back'");
        // The view is looked up once and then cast, so the field and the listener refer to the
        // same view; castView throws if it is not an ImageView.
        target.img_mycash_back = Utils.castView(backView, R.id.img_mycash_back, "field 'img_mycash_back'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondata(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_vp_friemds = null;
        target.img_mycash_back = null;

        // Clearing the listener releases its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
