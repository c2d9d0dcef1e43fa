/*
 * Declares one Java method that page JavaScript can call through a WebView bridge.
 */
package com.teldetra.millionteachers.util;

import android.webkit.JavascriptInterface;

public interface JsCallJavaInterface {
    // 由网页中的js调用
    @JavascriptInterface
    void javaFunction();
}
