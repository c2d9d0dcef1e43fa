/*
 * Launching, reading and saving run in sequence: start launches the intent,
 * attachToActivityForResult picks the bitmap out of the result, decode subsamples gallery images
 * while reading them, shape crops and scales, and save writes the file handed to the listener. A
 * failure at any stage ends in a toast instead of a callback, so onFinish runs only after a file
 * was written.
 */
package com.teldetra.millionteachers.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets a picture for the user's head: takePhoto() opens the camera, selectPhoto() the gallery; the activity
 * passes its results to attachToActivityForResult. The picture is scaled to at most MAX_SIDE px, cut to a
 * square first when crop is on, and written as a JPEG into the cache dir; onFinish gets that file and its
 * file:// Uri. The camera is asked for its picture in the result (no shared file), so no file provider is
 * needed.
 */
public class LQRPhotoSelectUtils {
    private static final int REQ_TAKE_PHOTO = 7001;
    private static final int REQ_SELECT_PHOTO = 7002;
    /**
     * Longest side, in pixels, of the saved picture; gallery decoding also subsamples down toward
     * it.
     */
    private static final int MAX_SIDE = 800;

    private final Activity activity;
    private final PhotoSelectListener listener;
    /**
     * When false, shape keeps the whole picture and only scales it down.
     */
    private final boolean crop;
    /** Width : height the crop keeps (1 : 1 here). */
    private final int aspectX;
    private final int aspectY;

    public LQRPhotoSelectUtils(Context context, PhotoSelectListener listener, boolean crop) {
        this(context, listener, crop, 1, 1);
    }

    /**
     * Protected so a subclass can choose another crop aspect; aspectX and aspectY are divisors in
     * shape, so they must be non-zero when crop is on.
     */
    protected LQRPhotoSelectUtils(Context context, PhotoSelectListener listener, boolean crop, int aspectX, int aspectY) {
        // The context must be an Activity: it starts the intents and supplies the content resolver
        // and cache dirs.
        this.activity = (Activity) context;
        this.listener = listener;
        this.crop = crop;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * No output file is given to the camera, so the picture comes back as a Bitmap in the result's
     * data extra.
     */
    public void takePhoto() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_TAKE_PHOTO);
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQ_SELECT_PHOTO);
    }

    /**
     * With no app for the intent, a toast is shown and no result ever arrives.
     */
    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("没有可用的应用");
        }
    }

    /** Handles only its own requests that came back with RESULT_OK; anything else is left alone. */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results are dropped before the request code is checked, so they cause
        // neither a toast nor a callback.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQ_TAKE_PHOTO) {
            Bundle extras = data.getExtras();
            Object picture = extras == null ? null : extras.get("data");
            if (picture instanceof Bitmap) {
                bitmap = (Bitmap) picture;
            }
        } else if (requestCode == REQ_SELECT_PHOTO) {
            if (data.getData() != null) {
                bitmap = decode(data.getData());
            }
        } else {
            // Not one of this helper's codes, so the result is left for the activity's other
            // requests.
            return;
        }
        if (bitmap == null) {
            ToastUtils.showShortToast("图片读取失败");
            return;
        }
        File file = save(shape(bitmap));
        if (file == null) {
            ToastUtils.showShortToast("图片保存失败");
            return;
        }
        listener.onFinish(file, Uri.fromFile(file));
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image size and allocates no pixels, so the sample size can
            // be chosen before the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the sample while the halved size would still reach MAX_SIDE; for 4000 px it
            // goes 1, 2 (2000), 4 (1000) and stops since 500 < 800. If the bounds could not be
            // read, they are -1, the loop never runs and the sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            // The second pass decodes the pixels at that sample; the Uri is opened again because
            // the first stream was read and closed.
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Null when the data is not a decodable image, which is reported as a read failure.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Cuts the centre to the crop's aspect (when crop is on) and scales down to MAX_SIDE. */
    private Bitmap shape(Bitmap source) {
        Bitmap result = source;
        int w = source.getWidth();
        int h = source.getHeight();
        if (crop && w > 0 && h > 0) {
            int cw = w;
            // Takes the full width and derives the height; if that is taller than the picture, it
            // takes the full height and derives the width instead. For 1000 x 1000 at 8 : 5, ch is
            // 625, so the cut is 1000 x 625 starting at y 187.
            int ch = w * aspectY / aspectX;
            if (ch > h) {
                ch = h;
                cw = h * aspectX / aspectY;
            }
            result = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        int longer = Math.max(result.getWidth(), result.getHeight());
        if (longer > MAX_SIDE) {
            // Both sides use one factor so the aspect holds: 1000 x 625 times 0.8 gives 800 x 500,
            // and no side drops below 1 px.
            float f = (float) MAX_SIDE / longer;
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(result.getWidth() * f)),
                    Math.max(1, Math.round(result.getHeight() * f)), true);
        }
        return result;
    }

    private File save(Bitmap bitmap) {
        // These are the cache dirs that MyDataCleanManager measures and empties.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // Millisecond names keep later saves from overwriting earlier ones.
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Called synchronously from attachToActivityForResult.
     */
    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }
}
