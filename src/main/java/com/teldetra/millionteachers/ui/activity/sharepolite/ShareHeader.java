/*
 * A LinearLayout that fills itself with the item_share_header layout when it is created. All three
 * constructors lead to the last one, so the layout is added however the view is created, in code
 * or from XML.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.teldetra.millionteachers.R;

/**
 * 分享头布局
 */

public class ShareHeader extends LinearLayout {

    public ShareHeader(Context context) {
        this(context, null);
    }

    public ShareHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Passing this as the root attaches the inflated views as children of this layout.
     */
    private void init() {
        inflate(getContext(), R.layout.item_share_header, this);
    }
}
