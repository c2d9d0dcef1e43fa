// Stand-in for the MNZXingCode scanner library (com.google.zxing.client.android): opens the scan page and lets the
// app's shade layout drive it (close, torch, album).
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;

public class MNScanManager {

    static MNScanConfig sConfig;
    static MNScanCallback sCallback;
    static CaptureActivity sPage;

    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback) {
        sConfig = config;
        sCallback = callback;
        activity.startActivity(new Intent(activity, CaptureActivity.class));
        activity.overridePendingTransition(config.getActivityOpenAnime(), 0);
    }

    public static void closeScanPage() {
        if (sPage != null) {
            sPage.cancel();
        }
    }

    public static boolean isLightOn() {
        return sPage != null && sPage.isLightOn();
    }

    public static void openScanLight() {
        if (sPage != null) {
            sPage.setLight(true);
        }
    }

    public static void closeScanLight() {
        if (sPage != null) {
            sPage.setLight(false);
        }
    }

    public static void openAlbumPage() {
        if (sPage != null) {
            sPage.openAlbum();
        }
    }
}
