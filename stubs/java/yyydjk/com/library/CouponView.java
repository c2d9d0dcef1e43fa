// Stand-in for the CouponView library (yyydjk.com.library): a LinearLayout drawn as a coupon, its left and right
// edges cut by a row of semicircle notches over whatever background the app sets.
package yyydjk.com.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CouponView extends LinearLayout {

    private final Paint mNotchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 5 * density;
        mGap = 5 * density;
        mNotchPaint.setColor(Color.WHITE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float step = 2 * mRadius + mGap;
        int count = (int) ((getHeight() - mGap) / step);
        if (count <= 0) {
            return;
        }
        // Centre the notches vertically.
        float y = (getHeight() - (count * step - mGap)) / 2f + mRadius;
        for (int i = 0; i < count; i++, y += step) {
            canvas.drawCircle(0, y, mRadius, mNotchPaint);
            canvas.drawCircle(getWidth(), y, mRadius, mNotchPaint);
        }
    }
}
