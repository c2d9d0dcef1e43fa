// Stand-in for the Mango image viewer library (com.jelly.mango): a full-screen pager over the
// images set with setImages, opened at setPosition, telling the ImageSelectListener which image
// is shown. A tap on an image closes the viewer.
package com.jelly.mango;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class Mango {

    private static List<MultiplexImage> images = new ArrayList<>();
    private static int position;
    private static ImageSelectListener imageSelectListener;

    private Mango() {
    }

    public static void setImages(List<MultiplexImage> list) {
        images = list == null ? new ArrayList<MultiplexImage>() : list;
    }

    public static void setPosition(int pos) {
        position = pos;
    }

    public static void setImageSelectListener(ImageSelectListener listener) {
        imageSelectListener = listener;
    }

    /** Shows the viewer over the given activity context. */
    public static void open(Context context) {
        final List<MultiplexImage> shown = new ArrayList<>(images);
        final ImageSelectListener listener = imageSelectListener;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        root.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(container.getContext()).load(shown.get(pos).shownPath()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                counter.setText((pos + 1) + "/" + shown.size());
                if (listener != null) {
                    listener.select(pos);
                }
            }
        });
        int start = Math.max(0, Math.min(position, shown.size() - 1));
        pager.setCurrentItem(start, false);
        counter.setText(shown.isEmpty() ? "" : (start + 1) + "/" + shown.size());
        if (listener != null && !shown.isEmpty()) {
            listener.select(start);
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
