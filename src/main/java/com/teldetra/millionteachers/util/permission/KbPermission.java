/*
 * Each with() call starts a fresh builder that collects a request code, permissions and a
 * listener. send() checks every permission and asks the system only for the missing ones. The
 * result then reaches the listener through a RequestFragment that holds it. The listener therefore
 * hears either at once, from send, or later, from the fragment's result.
 */
package com.teldetra.millionteachers.util.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and answers through a KbPermissionListener:
 * KbPermission.with(activity).requestCode(200).permission(A).permission(B).callBack(listener).send().
 * When everything is granted already the listener hears onPermit at once; otherwise the system dialog is
 * shown from a small view-less fragment added to the activity, which receives the result and removes itself.
 * The context must be a FragmentActivity.
 */
public class KbPermission {
    private static final String FRAGMENT_TAG = "kb_permission";

    private final Context context;
    /**
     * Stays 0 when requestCode() is never called.
     */
    private int requestCode;
    /**
     * Keeps the order of the permission() calls and does not drop duplicates.
     */
    private final List<String> permissions = new ArrayList<>();
    private KbPermissionListener listener;

    private KbPermission(Context context) {
        this.context = context;
    }

    public static KbPermission with(Context context) {
        return new KbPermission(context);
    }

    public KbPermission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public KbPermission permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public KbPermission callBack(KbPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void send() {
        String[] asked = permissions.toArray(new String[0]);
        List<String> missing = new ArrayList<>();
        for (String p : asked) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // Below API 23 the listener hears onPermit whatever the check found. An empty permission
        // list also leaves missing empty, so onPermit gets an empty array.
        if (missing.isEmpty() || !KbPermissionUtils.needRequestPermission()) {
            if (listener != null) {
                listener.onPermit(requestCode, asked);
            }
            return;
        }
        // The cast throws ClassCastException when the context is not a FragmentActivity.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        // commitNow attaches the fragment synchronously, so the requestPermissions call on the
        // next line runs on an added fragment. Only the missing permissions are asked for.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    /** Receives the permission result for one request. */
    public static class RequestFragment extends Fragment {
        KbPermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A permission with no matching grant entry counts as refused: two permissions
                // with an empty grantResults refuse both.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(permissions[i]);
                }
            }
            // The fragment removes itself before calling the listener, so it does not stay behind
            // even if the listener throws. getFragmentManager is null once the fragment is
            // detached.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (listener == null) {
                return;
            }
            // Here onPermit gets only the permissions that were missing, not the full list given
            // to send. An empty result goes to onCancel with no names.
            if (permissions.length > 0 && refused.isEmpty()) {
                listener.onPermit(requestCode, permissions);
            } else {
                listener.onCancel(requestCode, refused.toArray(new String[0]));
            }
        }
    }
}
