package com.teldetra.millionteachers.ui.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map that the Alipay SDK's authV2 returns. Besides resultStatus, result and memo, the
 * result string is a list of key="value" pairs joined by '&' that carries result_code.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    /**
     * @param removeBrackets strip the quotes around each value of the result string
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = value(pair, removeBrackets);
            }
        }
    }

    private static String value(String pair, boolean removeBrackets) {
        int eq = pair.indexOf('=');
        String v = eq < 0 ? "" : pair.substring(eq + 1);
        if (removeBrackets && v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            v = v.substring(1, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
