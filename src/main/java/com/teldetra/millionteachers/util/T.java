package com.teldetra.millionteachers.util;

import android.content.Context;

/**
 * Short toast, as ToastUtils shows it.
 */
public class T {

    public static void showShort(Context context, String msg) {
        ToastUtils.showShortToast(msg);
    }
}
