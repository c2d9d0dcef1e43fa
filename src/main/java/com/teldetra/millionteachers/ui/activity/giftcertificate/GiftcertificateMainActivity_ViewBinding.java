/*
 * ButterKnife binding for GiftcertificateMainActivity that binds no views or clicks: the activity
 * and View constructors both chain to the Context constructor, whose body is empty, and unbind
 * does nothing.
 */
package com.teldetra.millionteachers.ui.activity.giftcertificate;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class GiftcertificateMainActivity_ViewBinding implements Unbinder {

    @UiThread
    public GiftcertificateMainActivity_ViewBinding(GiftcertificateMainActivity target) {
        this(target, target);
    }

    @Deprecated
    @UiThread
    public GiftcertificateMainActivity_ViewBinding(GiftcertificateMainActivity target, View source) {
        // Only the view's Context is passed on.
        this(target, source.getContext());
    }

    @UiThread
    public GiftcertificateMainActivity_ViewBinding(GiftcertificateMainActivity target, Context context) {

    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
