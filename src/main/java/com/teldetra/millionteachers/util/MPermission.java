/*
 * Permissions are gathered through a chained builder, and only those not yet held are sent to the
 * system. The system's answer selects one of three annotated callbacks, which are found by
 * reflection on the activity's own class. The code set with setRequestCode must match both the
 * code the activity forwards back and the value in the annotations, or no method is found.
 */
package com.teldetra.millionteachers.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.teldetra.millionteachers.util.annotation.OnMPermissionDenied;
import com.teldetra.millionteachers.util.annotation.OnMPermissionGranted;
import com.teldetra.millionteachers.util.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for an Activity, answered through its annotated methods:
 * MPermission.with(activity).setRequestCode(110).permissions(P).request() asks for what is not granted yet;
 * the activity forwards onRequestPermissionsResult to MPermission.onRequestPermissionsResult, which calls
 * its no-argument method marked @OnMPermissionGranted(110) when all were granted, else the ones marked
 * @OnMPermissionNeverAskAgain(110) (a refusal the system will not ask about again) or
 * @OnMPermissionDenied(110). A method marked both ways is called once.
 */
public class MPermission {

    private final Activity activity;
    private int requestCode;
    /**
     * Empty until permissions() is called, so request() with none set goes straight to the granted
     * methods.
     */
    private String[] permissions = new String[0];

    private MPermission(Context context) {
        // Any context that is not an Activity fails here with ClassCastException.
        this.activity = (Activity) context;
    }

    public static MPermission with(Context context) {
        return new MPermission(context);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Only the missing permissions are requested, so the system's answer lists only those.
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            // Nothing is called now; the answer arrives later through the activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        Activity activity = (Activity) context;
        // An empty permissions array counts as not granted and, with neverAsk still false, leads
        // to the denied methods.
        boolean allGranted = permissions.length > 0;
        boolean neverAsk = false;
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry is treated as a refusal.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // A single refused permission with no rationale to show is enough to pick the
                // never-ask methods over the denied ones.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAsk = true;
                }
            }
        }
        if (allGranted) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else if (neverAsk) {
            invoke(activity, OnMPermissionNeverAskAgain.class, requestCode);
        } else {
            invoke(activity, OnMPermissionDenied.class, requestCode);
        }
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        // getDeclaredMethods sees only methods declared on the activity's own class, not inherited
        // ones, and includes private ones, which is why setAccessible is needed. Each method whose
        // annotation value matches is called with no arguments.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation == null || codeOf(annotation) != requestCode) {
                continue;
            }
            try {
                method.setAccessible(true);
                // An exception thrown inside the callback comes out wrapped in
                // IllegalStateException.
                method.invoke(target);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("Cannot call " + method.getName(), e);
            }
        }
    }

    private static int codeOf(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        }
        if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        // Anything else is taken to be OnMPermissionNeverAskAgain, since only the three annotation
        // types reach this method.
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }
}
