// Stand-in for the MNZXingCode scanner library (com.google.zxing.client.android): the scan page. The camera is a
// device, so the preview is a plain view with the scan frame drawn on it; the album path decodes the picked picture
// with the served zxing core. Results go to the app's MNScanCallback: 0 success (INTENT_KEY_RESULT_SUCCESS),
// 1 error (INTENT_KEY_RESULT_ERROR), 2 cancelled.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {

    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_FAIL = 1;
    private static final int RESULT_CANCEL = 2;
    private static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    private static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";
    private static final int REQUEST_ALBUM = 0x3A1;
    private static final int MAX_DECODE_SIDE = 1200;

    private MNScanConfig mConfig;
    private boolean mLightOn;
    private boolean mDelivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = MNScanManager.sConfig;
        if (mConfig == null) {
            finish();
            return;
        }
        MNScanManager.sPage = this;

        FrameLayout root = new FrameLayout(this);
        root.addView(new PreviewView(this, mConfig), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mConfig.getCustomShadeViewLayoutID() != 0) {
            View shade = LayoutInflater.from(this).inflate(mConfig.getCustomShadeViewLayoutID(), root, false);
            root.addView(shade);
            if (mConfig.getCustomViewBindCallback() != null) {
                mConfig.getCustomViewBindCallback().onBindView(shade);
            }
        } else {
            addDefaultControls(root);
        }
        setContentView(root);
    }

    /** Back at the top left; torch and album at the bottom when the config shows them. */
    private void addDefaultControls(FrameLayout root) {
        TextView back = button("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        if (mConfig.isShowLightController()) {
            final TextView light = button("打开手电筒");
            light.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLight(!mLightOn);
                    light.setText(mLightOn ? "关闭手电筒" : "打开手电筒");
                }
            });
            bar.addView(light);
        }
        if (mConfig.isShowPhotoAlbum()) {
            TextView album = button("相册");
            album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAlbum();
                }
            });
            bar.addView(album);
        }
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(String text) {
        TextView view = new TextView(this);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    boolean isLightOn() {
        return mLightOn;
    }

    /** Switches the torch of the first camera that has a flash; stays off where there is none. */
    void setLight(boolean on) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    manager.setTorchMode(id, on);
                    mLightOn = on;
                    return;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            // torch not available now
        }
    }

    void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    void cancel() {
        deliver(RESULT_CANCEL, new Intent());
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        final Uri picture = data.getData();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(picture);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (text != null) {
                            onScanned(text);
                        } else {
                            deliver(RESULT_FAIL, new Intent().putExtra(INTENT_KEY_RESULT_ERROR, "未识别到二维码"));
                        }
                    }
                });
            }
        }).start();
    }

    private void onScanned(String text) {
        if (mConfig.isShowVibrate()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        if (mConfig.isShowBeep()) {
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    tone.release();
                }
            }, 300);
        }
        deliver(RESULT_SUCCESS, new Intent().putExtra(INTENT_KEY_RESULT_SUCCESS, text));
    }

    /** The text of the first code found in the picture, or null. */
    private String decode(Uri picture) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(picture)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(picture)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            return new MultiFormatReader().decode(binary, hints).getText();
        } catch (IOException | SecurityException | NotFoundException e) {
            return null;
        }
    }

    private void deliver(int resultCode, Intent data) {
        if (mDelivered) {
            return;
        }
        mDelivered = true;
        setResult(resultCode, data);
        finish();
        overridePendingTransition(0, mConfig.getActivityExitAnime());
        if (MNScanManager.sCallback != null) {
            MNScanManager.sCallback.onActivityResult(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (mLightOn) {
            setLight(false);
        }
        if (MNScanManager.sPage == this) {
            MNScanManager.sPage = null;
        }
        super.onDestroy();
    }

    /** Stands where the camera picture would be: the background colour, the scan frame and the laser. */
    private static class PreviewView extends View {

        private final MNScanConfig config;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF frame = new RectF();

        PreviewView(Context context, MNScanConfig config) {
            super(context);
            this.config = config;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            // Nothing here schedules a redraw, so the laser line or grid stays still. The
            // library's scanner moves it across the frame while the camera runs.
            canvas.drawColor(Color.parseColor(config.getBgColor()));
            int scanColor = Color.parseColor(config.getScanColor());
            if (config.isFullScreenScan()) {
                frame.set(0, 0, width, height);
            } else {
                float side = Math.min(width, height) * 0.7f;
                float top = (height - side) / 2f - config.getScanFrameHeightOffsets();
                frame.set((width - side) / 2f, top, (width + side) / 2f, top + side);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4);
                paint.setColor(scanColor);
                canvas.drawRect(frame, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(scanColor);
            if (config.getLaserStyle() == MNScanConfig.LaserStyle.Grid) {
                float top = config.getGridScanLineHeight() > 0
                        ? Math.max(frame.top, frame.bottom - config.getGridScanLineHeight()) : frame.top;
                float cell = frame.width() / Math.max(1, config.getGridScanLineColumn());
                for (float x = frame.left; x <= frame.right; x += cell) {
                    canvas.drawLine(x, top, x, frame.bottom, paint);
                }
                for (float y = frame.bottom; y >= top; y -= cell) {
                    canvas.drawLine(frame.left, y, frame.right, y, paint);
                }
            } else {
                canvas.drawLine(frame.left, frame.centerY(), frame.right, frame.centerY(), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor(config.getScanHintTextColor()));
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.getScanHintTextSize(),
                    getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            float hintY = config.isFullScreenScan() ? height * 0.75f : frame.bottom + paint.getTextSize() * 2;
            canvas.drawText(config.getScanHintText(), width / 2f, hintY, paint);
        }
    }
}
