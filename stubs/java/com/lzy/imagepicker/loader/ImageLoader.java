// Stand-in for the ImagePicker library (com.lzy.imagepicker): the app's way of drawing an image
// file into an ImageView (the picker's preview screen uses it).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
