package com.teldetra.millionteachers.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldetra.millionteachers.R;

/**
 * Loads a picture (teacher heads and the like) into an ImageView with Glide, centre-cropped; the default
 * picture shows while it loads and when it cannot be had.
 */
public class ShowImageUtils {

    public static void showImageViewToCrop(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.moren_image)
                        .error(R.mipmap.moren_image))
                .into(imageView);
    }
}
