/*
 * The remark is shown in a TextView built at runtime, measured against three quarters of the
 * screen width, and the bubble is sized to that measurement before it is shown at the anchor.
 */
package com.teldetra.millionteachers.util;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a promotion record's remark in a bubble (FitShareTgPopupWindow) next to the tapped text.
 */
public class ShareTgPopupUtil {
    private final Activity context;
    private final String remark;

    public ShareTgPopupUtil(Activity context, String remark) {
        this.context = context;
        this.remark = remark;
    }

    public void showPopup(TextView anchor) {
        // 12 dp of padding converted to pixels for this screen's density, e.g. 36 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        int width = MyScreenUtils.getScreenWidth(context) * 3 / 4;
        TextView content = new TextView(context);
        // A null remark shows an empty bubble.
        content.setText(remark == null ? "" : remark);
        content.setTextColor(Color.WHITE);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        content.setPadding(pad, pad, pad, pad);
        content.setMaxWidth(width);
        // Measured before it is attached so the window can be sized up front: the width is capped
        // at three quarters of the screen, and the height is unlimited so long remarks wrap
        // instead of being cut.
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        // The window keeps 50 px under the text (FitShareTgPopupWindow.setView).
        FitShareTgPopupWindow popup = new FitShareTgPopupWindow(context, content.getMeasuredWidth(), content.getMeasuredHeight() + 50);
        popup.setView(content, anchor);
        popup.show();
    }
}
