/*
 * show copies the labels and reached indices into the view's own collections and redraws. onDraw
 * splits the padded width into one equal slot per label. It then draws a grey line between the
 * first and last slot centres, overlays the highlighted part, and draws each point with its label.
 * Height defaults to 48dp, and the width comes from the parent.
 */
package com.teldetra.millionteachers.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A row of points on a line, one per label, each label written under its point. The points whose
 * index is in the reached set are drawn in the highlight colour, and so is the line up to the last
 * reached point; an index outside the labels (such as -1) marks nothing.
 */
public class PointProcessBar extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#DDDDDD");
    private static final int COLOR_REACHED = Color.parseColor("#FF5910");

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    private final List<String> mLabels = new ArrayList<>();
    private final Set<Integer> mReached = new HashSet<>();

    public PointProcessBar(Context context) {
        this(context, null);
    }

    public PointProcessBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setStrokeWidth(2 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Copies both inputs, so later changes to the caller's collections do not show; a null
     * argument leaves that collection empty.
     */
    public void show(List<String> labels, Set<Integer> reached) {
        mLabels.clear();
        if (labels != null) {
            mLabels.addAll(labels);
        }
        mReached.clear();
        if (reached != null) {
            mReached.addAll(reached);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (48 * mDensity);
        // getDefaultSize takes the parent's offered width for both AT_MOST and EXACTLY specs.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mLabels.size();
        if (count == 0) {
            return;
        }
        float radius = 5 * mDensity;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Each point sits in the middle of an equal share of the width.
        float step = width / count;
        // The line sits one radius plus 4dp below the top padding, so the top of each point clears
        // the padding by 4dp.
        float lineY = getPaddingTop() + radius + 4 * mDensity;

        // Scans every index so that the highest reached one wins, whatever order the set holds.
        int lastReached = -1;
        for (int i = 0; i < count; i++) {
            if (mReached.contains(i)) {
                lastReached = i;
            }
        }
        // Example: a width of 300 with 3 labels gives a step of 100, placing the points at 50, 150
        // and 250 from the left padding.
        float firstX = left + step / 2;
        float lastX = left + step * (count - 0.5f);
        mLinePaint.setColor(COLOR_NORMAL);
        canvas.drawLine(firstX, lineY, lastX, lineY, mLinePaint);
        // Only an index above 0 has a line segment to colour; a reached first point alone is shown
        // just by its dot.
        if (lastReached > 0) {
            mLinePaint.setColor(COLOR_REACHED);
            // The highlighted segment runs from the first point to the last reached one, even
            // across unreached points in between.
            canvas.drawLine(firstX, lineY, left + step * (lastReached + 0.5f), lineY, mLinePaint);
        }

        // ascent is negative, so subtracting it lowers the baseline by the text's height, which
        // puts the label's top 6dp under the point.
        float textY = lineY + radius + 6 * mDensity - mTextPaint.ascent();
        for (int i = 0; i < count; i++) {
            float x = left + step * (i + 0.5f);
            boolean reached = mReached.contains(i);
            mPointPaint.setColor(reached ? COLOR_REACHED : COLOR_NORMAL);
            canvas.drawCircle(x, lineY, radius, mPointPaint);
            mTextPaint.setColor(reached ? COLOR_REACHED : Color.parseColor("#999999"));
            String label = mLabels.get(i);
            // A null label draws as empty text but keeps its point.
            canvas.drawText(label == null ? "" : label, x, textY, mTextPaint);
        }
    }
}
