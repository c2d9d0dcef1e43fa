/*
 * Draws its own ring and label instead of the ProgressBar drawable. onMeasure asks for a 64dp
 * square by default, and onDraw fits the ring into the smaller padded side, sweeping the arc by
 * progress over max.
 */
package com.teldetra.millionteachers.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A round progress bar: a grey ring, an arc over it for the progress, and the percentage written
 * in the middle. Progress and maximum are the ProgressBar's (0..100 by default).
 */
public class KbWithWordsCircleProgressBar extends ProgressBar {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;

    public KbWithWordsCircleProgressBar(Context context) {
        this(context, null);
    }

    public KbWithWordsCircleProgressBar(Context context, AttributeSet attrs) {
        // Built on the horizontal style so that progress and max are tracked; onDraw never calls
        // super, so that style's drawable is not painted.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        float density = getResources().getDisplayMetrics().density;
        // Ring thickness of 4dp, which onDraw also subtracts from the diameter.
        mStrokeWidth = 4 * density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is given in sp through scaledDensity, so it follows the user's font scale.
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 64dp is only the requested size; resolveSize lets an exact or smaller parent size win.
        int defaultSize = (int) (64 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half of the stroke lies outside the path, so subtracting the whole stroke width keeps
        // the ring inside the padded square.
        float radius = (size - mStrokeWidth) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mRingPaint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);

        int max = getMax();
        // Example: progress 30 of max 100 gives 0.3, a 108-degree arc starting from the top, and
        // the text 30%. Progress above max is capped at a full circle, and a max of 0 draws no
        // arc.
        float fraction = max > 0 ? Math.min(1f, getProgress() / (float) max) : 0f;
        mRingPaint.setColor(Color.parseColor("#FF5910"));
        canvas.drawArc(mOval, -90, 360 * fraction, false, mRingPaint);

        String text = Math.round(fraction * 100) + "%";
        // Shifts the baseline so that the text's vertical middle sits on cy.
        float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, cx, baseline, mTextPaint);
    }
}
