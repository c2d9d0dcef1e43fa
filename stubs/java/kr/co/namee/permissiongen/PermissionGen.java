// Stand-in for the PermissionGen library (kr.co.namee.permissiongen): asks the Activity for the permissions not yet
// granted and calls the target's @PermissionSuccess / @PermissionFail method of the request code.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private PermissionGen(Activity activity) {
        mActivity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request() {
        needPermission(mActivity, mRequestCode, mPermissions);
    }

    /** Calls the success method at once when all is granted, else asks for the missing ones. */
    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            invoke(activity, PermissionSuccess.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /** The Activity forwards its onRequestPermissionsResult here. An empty answer (request cancelled) counts as refused. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        invoke(activity, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                int code = annotation instanceof PermissionSuccess
                        ? ((PermissionSuccess) annotation).requestCode()
                        : ((PermissionFail) annotation).requestCode();
                if (code != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return;
            }
        }
    }
}
