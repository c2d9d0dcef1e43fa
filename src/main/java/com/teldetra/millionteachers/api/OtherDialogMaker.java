/*
 * Keeps at most one progress dialog in a static field. showProgressDialog only gathers the
 * settings, and nothing appears until create() runs. create() first removes any dialog still
 * tracked, then shows the new one and records it. dismissProgressDialog() closes that dialog and
 * clears the field.
 */
package com.teldetra.millionteachers.api;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog shown while a request runs. showProgressDialog(...).create() shows it
 * (replacing one still showing), dismissProgressDialog() takes it away.
 */
public class OtherDialogMaker {

    /**
     * Only the newest dialog is tracked. It keeps the Activity context it was built with until it
     * is dismissed.
     */
    private static ProgressDialog sDialog;

    public static Builder showProgressDialog(Context context, String message, boolean cancelable) {
        return new Builder(context, message, cancelable);
    }

    public static void dismissProgressDialog() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            // The field is cleared even when the dialog is no longer showing, for example after
            // the user cancelled a cancelable one, so the next call does nothing.
            sDialog = null;
        }
    }

    public static class Builder {
        private final Context context;
        private final String message;
        private final boolean cancelable;

        Builder(Context context, String message, boolean cancelable) {
            this.context = context;
            this.message = message;
            this.cancelable = cancelable;
        }

        public void create() {
            // Two overlapping requests therefore replace the dialog rather than stack a second
            // one.
            dismissProgressDialog();
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            sDialog = dialog;
        }
    }
}
