// Stand-in for the ImagePicker library (com.lzy.imagepicker): the picking screen. It hands the
// choice to the system's image picker (or the camera when started with the extra "TAKE" = true),
// copies what the user picked into this app's cache, crops a single pick if the settings ask for
// it, and answers RESULT_CODE_ITEMS with the images under EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ImagePicker, whose grid screen lists the device's images inside the app with a selection
 * counter and then opens its own crop screen, no screen of this class is ever shown: the system
 * picker or the camera does the choosing, and the crop runs without the user.
 */
public class ImageGridActivity extends Activity {

    private static final String TAG = "ImageGridActivity";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the system picker is already open
        }
        ImagePicker picker = ImagePicker.getInstance();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pick;
        if (getIntent().getBooleanExtra("TAKE", false)) {
            pick = camera;
        } else {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            gallery.addCategory(Intent.CATEGORY_OPENABLE);
            gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.getSelectLimit() > 1);
            pick = gallery;
            if (picker.isShowCamera()) {
                pick = Intent.createChooser(gallery, "选择图片");
                pick.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no image picker on this device", e);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            items = collect(data);
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    /** The picked images (gallery Uris or the camera's photo) as files, at most the select limit. */
    private ArrayList<ImageItem> collect(Intent data) {
        ImagePicker picker = ImagePicker.getInstance();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        try {
            if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // A camera started without an output file answers with the photo itself.
                items.add(save((Bitmap) data.getExtras().get("data"), newFile("jpg")));
            }
            for (Uri uri : uris) {
                // Picks beyond the select limit are dropped here without telling the user, whereas
                // ImagePicker's grid stops the selection at the limit; the system picker is given
                // no count to enforce.
                if (uri != null && items.size() < Math.max(1, picker.getSelectLimit())) {
                    items.add(copy(uri));
                }
            }
            if (items.size() == 1 && picker.getSelectLimit() == 1 && picker.isCrop()) {
                ImageItem cropped = crop(items.get(0), picker);
                if (cropped != null) {
                    items.set(0, cropped);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "could not read the picked image", e);
        }
        return items;
    }

    private File newFile(String extension) throws IOException {
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("IMG_", "." + extension, dir);
    }

    private ImageItem copy(Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = newFile(extension != null ? extension : "jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        ImageItem item = new ImageItem();
        // The path is that of a copy in this app's cache, not of the gallery file that
        // ImagePicker's items point to.
        item.path = file.getAbsolutePath();
        return item;
    }

    private ImageItem save(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    /** The centre of the image in the focus box's proportions, scaled to the output size; null if not possible. */
    private ImageItem crop(ImageItem item, ImagePicker picker) throws IOException {
        int focusW = picker.getFocusWidth();
        int focusH = picker.getFocusHeight();
        int outW = picker.getOutPutX();
        int outH = picker.getOutPutY();
        if (focusW <= 0 || focusH <= 0 || outW <= 0 || outH <= 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= outW
                && bounds.outHeight / (options.inSampleSize * 2) >= outH) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(item.path, options);
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return null;
        }
        // The box always sits at the centre of the image, unlike ImagePicker's crop screen, where
        // the user drags and scales the image under the focus box.
        float aspect = (float) focusW / focusH;
        int w = source.getWidth();
        int h = source.getHeight();
        int boxW = w;
        int boxH = Math.round(w / aspect);
        if (boxH > h) {
            boxH = h;
            boxW = Math.max(1, Math.round(h * aspect));
        }
        Bitmap box = Bitmap.createBitmap(source, (w - boxW) / 2, (h - boxH) / 2, boxW, Math.max(1, boxH));
        return save(Bitmap.createScaledBitmap(box, outW, outH, true), newFile("jpg"));
    }
}
