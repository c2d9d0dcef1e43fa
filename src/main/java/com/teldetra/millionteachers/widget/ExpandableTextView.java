package com.teldetra.millionteachers.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A TextView that shows the first lines of a long text with an ellipsis, and the whole text after
 * a tap; another tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }
}
