/*
 * onMeasure sizes the view to fit the taller of the bar and a line of text. onDraw works out the
 * clamped fraction and draws a grey track with an orange fill over it. The label goes after the
 * bar, in a slot sized for "100%", so the track keeps its length as the number changes.
 */
package com.teldetra.millionteachers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A flat horizontal progress bar with rounded ends that writes its percentage after the bar.
 * Progress and maximum are the ProgressBar's (0..100 by default).
 */
public class BGAProgressBar extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * At density 3 the bar is 18 px thick and the gap is 24 px.
     */
    private final float mBarHeight;
    private final float mTextGap;

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style makes the superclass treat this as a determinate horizontal bar.
        // onDraw never calls super, so only the drawing here appears.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        float density = getResources().getDisplayMetrics().density;
        mBarHeight = 6 * density;
        mTextGap = 8 * density;
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        // Padding is added to this height. resolveSize lets an exact or at-most height spec
        // override it.
        int defaultHeight = (int) Math.ceil(Math.max(mBarHeight, textHeight)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int max = getMax();
        // The fraction is clamped to 0..1, and a max of 0 gives 0 instead of dividing by zero.
        // Progress 37 of 80 gives 0.4625, which shows as 46%.
        float fraction = max > 0 ? Math.max(0f, Math.min(1f, getProgress() / (float) max)) : 0f;
        String text = Math.round(fraction * 100) + "%";
        float textWidth = mTextPaint.measureText("100%");

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight() - textWidth - mTextGap;
        // When the view is too narrow for the bar plus the label, nothing is drawn.
        if (right <= left) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = cy - mBarHeight / 2f;
        float bottom = cy + mBarHeight / 2f;
        float radius = mBarHeight / 2f;

        mPaint.setColor(Color.parseColor("#EEEEEE"));
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (fraction > 0f) {
            mPaint.setColor(Color.parseColor("#FF5910"));
            // The fill scales the track's length: a 300 px track at 0.5 fills 150 px from the
            // left.
            mRect.set(left, top, left + (right - left) * fraction, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        // Moving the baseline by half of descent plus ascent puts the text's vertical middle on
        // cy, level with the bar.
        float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, right + mTextGap, baseline, mTextPaint);
    }
}
