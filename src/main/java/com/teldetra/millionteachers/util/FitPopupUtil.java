/*
 * showPopup builds the menu anew on each call: a FitPopupWindowLayout bubble holding a vertical
 * column of two text items, wrapped in a focusable PopupWindow. It measures the bubble, aims the
 * arrow at the anchor and shows the menu below it. Each item closes the popup before reporting its
 * text.
 */
package com.teldetra.millionteachers.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A two-item menu in a bubble under an anchor (a course row's "more" icon). Tapping an item closes the menu
 * and hands the item's text to the OnCommitClickListener.
 */
public class FitPopupUtil {
    /**
     * Used to create the item views and to read display metrics.
     */
    private final Activity context;
    private final String first;
    private final String second;
    private OnCommitClickListener listener;

    public FitPopupUtil(Activity context, String first, String second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }

    public void setOnClickListener(OnCommitClickListener listener) {
        this.listener = listener;
    }

    public void showPopup(ImageView anchor) {
        FitPopupWindowLayout bubble = new FitPopupWindowLayout(context);
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        bubble.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Focusable and touchable outside, so a tap outside the menu or the back key closes it.
        final PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background lets the bubble's own shape show while still giving the popup
        // the background it needs for outside-touch dismissal.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        items.addView(item(first, popup));
        items.addView(item(second, popup));

        // Measured before showing so that its natural width is known for placing the arrow and
        // computing the offset.
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = bubble.getMeasuredWidth();
        // A vertical value of 4 puts the arrow on the top edge. Example: a menu 200 px wide and an
        // anchor 48 px wide give an arrow at x 176, and the popup shifts left by 152 px.
        bubble.setOrientation(0, 4, width - anchor.getWidth() / 2);
        // Right edges of menu and anchor line up; the arrow points at the anchor's middle.
        popup.showAsDropDown(anchor, anchor.getWidth() - width, 0);
    }

    private TextView item(final String text, final PopupWindow popup) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        // 12dp of vertical padding and twice that sideways, converted to pixels for this display.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, so the listener's work runs with the menu already
                // gone.
                popup.dismiss();
                if (listener != null) {
                    listener.onClick(text);
                }
            }
        });
        return tv;
    }

    public interface OnCommitClickListener {
        void onClick(String s);
    }
}
