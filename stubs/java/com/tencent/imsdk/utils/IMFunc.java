// Stand-in for the Tencent IM SDK's device helper: tells the phone's maker from Build.MANUFACTURER.
package com.tencent.imsdk.utils;

import android.os.Build;

public class IMFunc {
    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
