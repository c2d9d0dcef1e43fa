package com.teldetra.millionteachers.widget.wximage;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;
import com.teldetra.millionteachers.R;

import java.io.File;

/**
 * The image picker's loader: draws a picked image file into an ImageView with Glide, at the size
 * asked for when one is given.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.moren_image)
                .error(R.mipmap.moren_image);
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(activity)
                .load(new File(path))
                .apply(options)
                .into(imageView);
    }
}
