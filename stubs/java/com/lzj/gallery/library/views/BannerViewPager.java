// Stand-in for the lzj gallery banner library (com.lzj.gallery.library.views): a self-turning image carousel built
// in code (a ViewPager of Glide-loaded images with a row of indicator dots), configured fluently.
package com.lzj.gallery.library.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends RelativeLayout {

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private final ViewPager mPager;
    private final LinearLayout mPoints;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mUrls = new ArrayList<>();
    private boolean mGallery;
    private int mPageMargin;
    private int mPagePadding;
    private int mPointSize = 6;
    private int mPointBottom = 10;
    private int mCorners;
    private int mTurnSeconds;
    private OnClickBannerListener mListener;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mUrls.size(), true);
            }
            scheduleTurn();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPoints = new LinearLayout(context);
        mPoints.setOrientation(LinearLayout.HORIZONTAL);
        mPoints.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(mPoints, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    /** Sets the image urls; a gallery shows a part of the neighbouring pages beside the current one. */
    public BannerViewPager initBanner(List<String> urls, boolean isGallery) {
        mUrls.clear();
        mUrls.addAll(urls);
        mGallery = isGallery;
        return this;
    }

    /** Space between pages and, for a gallery, how far the neighbours reach in (dp). */
    public BannerViewPager addPageMargin(int pageMargin, int pagePadding) {
        mPageMargin = pageMargin;
        mPagePadding = pagePadding;
        return this;
    }

    /** Size of the indicator dots (dp). */
    public BannerViewPager addPoint(int pointSize) {
        mPointSize = pointSize;
        return this;
    }

    /** Turns to the next page every so many seconds. */
    public BannerViewPager addStartTimer(int seconds) {
        mTurnSeconds = seconds;
        return this;
    }

    /** Distance of the dots from the bottom (dp). */
    public BannerViewPager addPointBottom(int bottom) {
        mPointBottom = bottom;
        return this;
    }

    /** Corner radius of the images (dp). */
    public BannerViewPager addRoundCorners(int corners) {
        mCorners = corners;
        return this;
    }

    /** Builds the pages and dots from the settings and starts turning. */
    public BannerViewPager finishConfig() {
        mPager.setPageMargin(dp(mPageMargin));
        if (mGallery) {
            mPager.setClipToPadding(false);
            mPager.setPadding(dp(mPagePadding), 0, dp(mPagePadding), 0);
        } else {
            mPager.setPadding(0, 0, 0, 0);
        }
        mPager.setAdapter(new ImageAdapter());
        ((LayoutParams) mPoints.getLayoutParams()).bottomMargin = dp(mPointBottom);
        mPoints.removeAllViews();
        if (mUrls.size() > 1) {
            for (int i = 0; i < mUrls.size(); i++) {
                View point = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(mPointSize), dp(mPointSize));
                lp.leftMargin = lp.rightMargin = dp(mPointSize) / 2;
                mPoints.addView(point, lp);
            }
        }
        selectPoint(0);
        scheduleTurn();
        return this;
    }

    public void addBannerListener(OnClickBannerListener listener) {
        mListener = listener;
    }

    private void selectPoint(int position) {
        for (int i = 0; i < mPoints.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mPoints.getChildAt(i).setBackground(dot);
        }
    }

    private void scheduleTurn() {
        mHandler.removeCallbacks(mTurn);
        if (mTurnSeconds > 0 && mUrls.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mTurn, mTurnSeconds * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestOptions options = mCorners > 0
                    ? new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(dp(mCorners)))
                    : new RequestOptions().centerCrop();
            Glide.with(getContext()).load(mUrls.get(position)).apply(options).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(position);
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
