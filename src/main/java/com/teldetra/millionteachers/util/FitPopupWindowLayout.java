package com.teldetra.millionteachers.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * The bubble behind a popup's content: a rounded dark panel with a small arrow pointing at the anchor.
 * setOrientation(horizontal, vertical, xCoordinate) places the arrow: vertical 1 (popup above the anchor)
 * puts it on the bottom edge, 4 (below) on the top edge, any other value draws none; xCoordinate is the
 * arrow's distance from the left edge.
 */
public class FitPopupWindowLayout extends RelativeLayout {
    private static final int ARROW_HEIGHT = 20;
    private static final int ARROW_HALF_WIDTH = 18;
    private static final int RADIUS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int vertical;
    private int xCoordinate;

    public FitPopupWindowLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#E6333333"));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOrientation(int horizontal, int vertical, int xCoordinate) {
        this.vertical = vertical;
        this.xCoordinate = xCoordinate;
        int top = vertical == 4 ? ARROW_HEIGHT : 0;
        int bottom = vertical == 1 ? ARROW_HEIGHT : 0;
        setPadding(0, top, 0, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float top = vertical == 4 ? ARROW_HEIGHT : 0;
        float bottom = vertical == 1 ? h - ARROW_HEIGHT : h;
        path.reset();
        path.addRoundRect(new RectF(0, top, w, bottom), RADIUS, RADIUS, Path.Direction.CW);
        if (vertical == 1 || vertical == 4) {
            float x = Math.max(RADIUS + ARROW_HALF_WIDTH, Math.min(w - RADIUS - ARROW_HALF_WIDTH, xCoordinate));
            if (vertical == 4) {
                path.moveTo(x - ARROW_HALF_WIDTH, top);
                path.lineTo(x, 0);
                path.lineTo(x + ARROW_HALF_WIDTH, top);
            } else {
                path.moveTo(x - ARROW_HALF_WIDTH, bottom);
                path.lineTo(x, h);
                path.lineTo(x + ARROW_HALF_WIDTH, bottom);
            }
            path.close();
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
