/*
 * Shows a caller's view inside a FitPopupWindowLayout in a PopupWindow placed next to an anchor
 * view. setView must run before show. It computes the screen position with
 * mycalculatePopWindowPos, sizes the content, passes the orientation and x coordinate to the
 * layout and installs the layout as content. show then opens the window at that stored position.
 * calculatePopWindowPos is a second placement routine: it centres the window and fills the
 * orientation and x-coordinate fields that setView reads. Closing the popup by any route resets
 * the host activity window's alpha to 1.
 */
package com.teldetra.millionteachers.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.teldetra.millionteachers.R;

/**
 * 自定义气泡PopupWindow
 */
public class FitShareTgPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * The activity whose window attributes onDismiss restores.
     */
    private Activity context;

    // -------------------- 基础参数 --------------------
    private int mXCoordinate;
    /**
     * This is null until setView runs, so calling show before setView throws.
     */
    private int[] windowPos;
    /**
     * A width above zero given to the constructor wins. Otherwise calculatePopWindowPos fills this
     * field with the measured content width and keeps it.
     */
    private int mWindowWidth;
    /**
     * These orientation codes are only assigned in calculatePopWindowPos and are handed to
     * FitPopupWindowLayout.setOrientation as they are.
     */
    private int mVertical;
    private int mHorizontal;

    private static final int PADDING = 0;

    // -------------------- Parts --------------------

    private FitPopupWindowLayout mFitPopupWindowLayout;

    /**
     * This must be attached to a window when show runs, because showAtLocation uses it for the
     * window token.
     */
    private View anchorView;

    // ==================== 构造函数 ====================

    public FitShareTgPopupWindow(Activity context) {
        this.init(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The stored width lets calculatePopWindowPos skip measuring. WRAP_CONTENT is negative, so the
     * one-argument constructor never sets this field.
     */
    public FitShareTgPopupWindow(Activity context, int mWindowWidth, int mWindowHeight) {
        this.mWindowWidth = mWindowWidth;
        this.init(context, mWindowWidth, mWindowHeight);
    }

    private void init(Activity context, int width, int height) {
        this.context = context;
        this.setWidth(width);
        this.setHeight(height);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        // Being focusable and touchable outside, with a non-null background, lets a tap outside or
        // the back key dismiss the popup.
        this.setFocusable(true);
        this.setOnDismissListener(this);
        this.setAnimationStyle(R.style.popp_anim);
    }

    public void setView(View view, View anchor) {
        this.anchorView = anchor;
        windowPos = mycalculatePopWindowPos(anchorView, view);

        mFitPopupWindowLayout = new FitPopupWindowLayout(context);

        // With an explicit window height H, the content gets H minus 50 pixels, and the 50-pixel
        // bottom margin below keeps it inside the window.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, this.getHeight()-50);

        params.setMargins(0,0,0,50);

        view.setLayoutParams(params);

        // The orientation fields are read as they stand at this moment, so they keep their default
        // zero unless calculatePopWindowPos has run first.
        mFitPopupWindowLayout.setOrientation(getHorizontal(), getVertical(), getXCoordinate());
        mFitPopupWindowLayout.addView(view);

        this.setContentView(mFitPopupWindowLayout);
    }

    public void show() {
        // Shows 95 pixels left of the stored position; the stored position itself is kept.
        this.showAtLocation(anchorView, Gravity.START | Gravity.TOP, windowPos[0] - 95, windowPos[1]);
    }

    public static int[] mycalculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = MyScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = MyScreenUtils.getScreenWidth(anchorView.getContext());
        // A spec of 0 means UNSPECIFIED with size 0, so the content reports the size it wants.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // In both branches the window is right-aligned to the screen edge.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    // ==================== 内部方法 ====================

    /**
     * 计算窗口布局参数（位置、气泡小箭头位置）
     */
    protected int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        int anchorWidth = anchorView.getWidth();
        mXCoordinate = anchorLoc[0];
        // 获取屏幕的高宽
        final int screenHeight = MyScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = MyScreenUtils.getScreenWidth(anchorView.getContext());
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        // Once this is filled from the measured width, later calls reuse that value.
        mWindowWidth = (mWindowWidth > 0) ? mWindowWidth : contentView.getMeasuredWidth();

        // --------------- 处理横向 ---------------

        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < screenHeight / 2);
        // 判断需要向右对齐还是向左对齐显示
        final boolean isNeedShowLeft = anchorLoc[0] < mWindowWidth / 2;

        if (isNeedShowLeft) {
            setHorizontal(3);
        } else {
            setHorizontal(2);
        }
        if (isNeedShowUp) {
            // 需要显示在上方
            setVertical(1);
        } else {
            // 需要显示在下方
            setVertical(4);
        }

        // --------------- 处理纵向 ---------------

        windowPos[0] = (screenWidth - mWindowWidth) / 2;
        if (isNeedShowUp) {
            windowPos[1] = anchorLoc[1] - windowHeight - PADDING - 50;
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight + PADDING;
        }
        return windowPos;
    }

    // ==================== 重写父类方法 ====================

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * popup 被关闭的处理
     */
    @Override
    public void onDismiss() {
        // This also runs for dismissals from outside taps or the back key, because init registers
        // this object as its own dismiss listener.
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        this.context.getWindow().setAttributes(lp);
    }

    // ==================== 属性 ====================

    public int getXCoordinate() {
        // The result is written back into the field. Example: window width 800, x 600, anchor
        // width 100 gives 800 - 600 - 100 + 50 = 150, and a repeat call keeps 150 because 150 is
        // not over 400.
        if (mXCoordinate > mWindowWidth / 2) {
            mXCoordinate = mWindowWidth - mXCoordinate - anchorView.getWidth() + 50;
        }
        return mXCoordinate;
    }

    private int getHorizontal() {
        return mHorizontal;
    }

    private void setHorizontal(int horizontal) {
        this.mHorizontal = horizontal;
    }

    private int getVertical() {
        return mVertical;
    }

    private void setVertical(int vertical) {
        this.mVertical = vertical;
    }

    private void startAnimation(boolean isPleased) {
        //设置方向向中心，大小从0-1，中心点 x y轴各为50%
        AnimationSet animationSet = new AnimationSet(true);
        // The scale and the fade both run for 150 ms. Fill-after keeps the popup at full size and
        // opacity afterwards.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(150);
        scaleAnimation.setInterpolator(new FastOutSlowInInterpolator());
        scaleAnimation.setFillAfter(true);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);//设置透明度从0-1
        alphaAnimation.setDuration(150);
        alphaAnimation.setFillAfter(true);//动画后状态不回到原始状态
        animationSet.addAnimation(scaleAnimation);//加入动画
        animationSet.addAnimation(alphaAnimation);
        mFitPopupWindowLayout.startAnimation(animationSet);
    }

}
