package com.teldetra.millionteachers.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's screens. A context that is not an Activity (application, receiver) starts the screen
 * in a new task, as Android requires.
 */
public class IntentUtils {

    public static void openActivity(Context context, Class<? extends Activity> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The result comes back to the Activity's onActivityResult; context must be that Activity. */
    public static void startActivityForResult(Context context, Intent intent, int requestCode) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
