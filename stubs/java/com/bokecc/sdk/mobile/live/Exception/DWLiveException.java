// Stand-in for the CC live-class SDK: the error a live or replay login reports.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends java.lang.Exception {
    /** The login input lacks something the service needs. */
    public static final int ERROR_PARAMS = 1;

    private final int errorCode;

    public DWLiveException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
