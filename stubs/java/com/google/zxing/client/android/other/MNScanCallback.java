// Stand-in for the MNZXingCode scanner library (com.google.zxing.client.android): receives the scan page's result.
package com.google.zxing.client.android.other;

import android.content.Intent;

public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
