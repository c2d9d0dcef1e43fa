/*
 * setCurProcess clamps the value and invalidates the view. onDraw then draws a full grey ring and
 * an orange arc for the progress, centred in the padded area. The view is 48dp square unless its
 * layout says otherwise.
 */
package com.teldetra.millionteachers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows a progress of 0..100 as an arc from the top, with the number written in the
 * middle.
 */
public class CircleSeekBar extends View {

    private static final int MAX_PROCESS = 100;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;
    /**
     * Starts at 0 and, because setCurProcess clamps it, stays within 0..MAX_PROCESS.
     */
    private int mCurProcess;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStrokeWidth = 4 * density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the progress, kept within 0..100, and redraws. */
    public void setCurProcess(int curProcess) {
        mCurProcess = Math.max(0, Math.min(MAX_PROCESS, curProcess));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 this is 144 px. resolveSize uses it for wrap_content and lets exact specs
        // win.
        int defaultSize = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The ring fits the smaller side, so a view that is not square gets a centred circle.
        int size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The stroke straddles the path, so the radius is cut by half the stroke to keep the ring
        // inside: size 144 with a 12 px stroke gives radius 66.
        float radius = (size - mStrokeWidth) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#FF5910"));
        // A start of -90 degrees is twelve o'clock, and the sweep is 3.6 degrees per point: 25
        // sweeps 90 degrees clockwise.
        canvas.drawArc(mOval, -90, 360f * mCurProcess / MAX_PROCESS, false, mRingPaint);

        // The same baseline shift as in BGAProgressBar centres the number vertically on cy, and
        // the CENTER text alignment centres it on cx.
        float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(mCurProcess + "%", cx, baseline, mTextPaint);
    }
}
