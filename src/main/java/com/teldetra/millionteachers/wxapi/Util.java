package com.teldetra.millionteachers.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for WeChat sharing.
 */
public class Util {

    /** The bitmap as PNG bytes (WeChat's thumbData); recycles it afterwards when needRecycle. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
