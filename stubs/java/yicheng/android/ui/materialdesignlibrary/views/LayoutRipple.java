// Stand-in for the MaterialDesignLibrary's LayoutRipple (yicheng.android.ui.materialdesignlibrary.views): a
// clickable RelativeLayout that shows a ripple when touched.
package yicheng.android.ui.materialdesignlibrary.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LayoutRipple extends RelativeLayout {

    public LayoutRipple(Context context) {
        this(context, null);
    }

    public LayoutRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Below API 23 this stub shows no ripple; the library's LayoutRipple draws its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, new ColorDrawable(Color.WHITE)));
        }
    }
}
