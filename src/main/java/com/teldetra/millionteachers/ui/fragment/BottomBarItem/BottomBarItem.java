/*
 * The constructor builds a FrameLayout that holds a 24dp icon centred in it and an 8dp red oval in
 * its top-end corner, and puts the title TextView beneath. Icon and title colours come from state
 * lists keyed on state_selected. Calling setSelected on the item passes the state down through its
 * children, so both switch with no further code. showNotify and hideNotify only toggle the dot's
 * visibility.
 */
package com.teldetra.millionteachers.ui.fragment.BottomBarItem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the home tab bar: an icon with an unread dot over its corner, and the title under it.
 * The title is the view's contentDescription (the layouts set no other attribute). Icon and title
 * take the selected colour while the item is selected.
 */
public class BottomBarItem extends LinearLayout {

    /**
     * This pair is used by both the title ColorStateList and the icon StateListDrawable, so text
     * and icon always switch together.
     */
    static final int COLOR_NORMAL = Color.parseColor("#999999");
    static final int COLOR_SELECTED = Color.parseColor("#FF5910");

    private final ImageView mImageView;
    private final TextView mTextView;
    private final TextView mNotifyView;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        FrameLayout iconBox = new FrameLayout(context);
        mImageView = new ImageView(context);
        // The icon is a StateListDrawable, so it follows the view's selected state by itself.
        mImageView.setImageDrawable(createIcon());
        int iconSize = dp(24);
        iconBox.addView(mImageView, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));

        mNotifyView = new TextView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mNotifyView.setBackground(dot);
        // GONE, so the dot takes no space until showNotify.
        mNotifyView.setVisibility(GONE);
        int dotSize = dp(8);
        iconBox.addView(mNotifyView, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        // The box is one dot wider than the icon. At density 1 the box is 32 px, the centred icon
        // spans 4 to 28 and the dot spans 24 to 32, so the dot overlaps only the icon's edge.
        addView(iconBox, new LayoutParams(iconSize + dotSize, iconSize));

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The first matching state wins, so state_selected must come before the empty catch-all
        // set; swapped, the text would never take the selected colour.
        mTextView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{COLOR_SELECTED, COLOR_NORMAL}));
        mTextView.setGravity(Gravity.CENTER);
        // This is read after super has applied the XML attributes, so a contentDescription from
        // the layout is already set. A later setContentDescription does not update the title.
        CharSequence title = getContentDescription();
        mTextView.setText(title == null ? "" : title);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /**
     * Package-private; BottomBarLayout calls these for an item by its position.
     */
    void showNotify() {
        mNotifyView.setVisibility(VISIBLE);
    }

    void hideNotify() {
        mNotifyView.setVisibility(GONE);
    }

    /** Plain placeholder icon: a round shape in the normal or the selected colour. */
    private StateListDrawable createIcon() {
        StateListDrawable icon = new StateListDrawable();
        // The same ordering rule applies: the empty state set matches every state, so it is added
        // last.
        icon.addState(new int[]{android.R.attr.state_selected}, circle(COLOR_SELECTED));
        icon.addState(new int[]{}, circle(COLOR_NORMAL));
        return icon;
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, dp(8) = 8*1.5+0.5 = 12.5, cut to 12, and dp(24)
     * = 36.5, cut to 36.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
