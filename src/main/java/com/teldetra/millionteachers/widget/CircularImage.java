/*
 * Draws the picture clipped to the largest circle that fits inside the padding, centre-cropped so
 * the picture fills that circle.
 */
package com.teldetra.millionteachers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its picture cut to a circle (head pictures).
 */
public class CircularImage extends AppCompatImageView {

    private final Path mClip = new Path();

    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        mClip.reset();
        // Centre of the padded area, radius half its shorter side: 200×100 of content with no
        // padding gives radius 50 at (100, 50).
        mClip.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        // The clip is saved and restored around the normal drawing so it does not reach what draws
        // on this canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
