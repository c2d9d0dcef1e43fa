// Stand-in for the MNZXingCode scanner library (com.google.zxing.client.android): lets the app bind its own shade
// layout once the scan page has inflated it.
package com.google.zxing.client.android.other;

import android.view.View;

public interface MNCustomViewBindCallback {
    void onBindView(View view);
}
