/*
 * Sets up auto-linking of web addresses once, at construction.
 */
package com.teldetra.millionteachers.util;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

/**
 * A TextView whose web addresses become tappable links (message texts).
 */
public class AlxUrlTextView extends AppCompatTextView {

    public AlxUrlTextView(Context context) {
        this(context, null);
    }

    public AlxUrlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoLinkMask(Linkify.WEB_URLS);
        // Without LinkMovementMethod, the link spans would still show but taps on them would not
        // be handled.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
