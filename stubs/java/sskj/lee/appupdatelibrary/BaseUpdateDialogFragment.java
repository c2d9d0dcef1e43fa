// Stand-in for the AppUpdate library (sskj.lee.appupdatelibrary): the base of the update dialog, a framework
// DialogFragment that reads the version info the app puts in its arguments under INTENT_KEY and starts the update.
package sskj.lee.appupdatelibrary;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.Serializable;
import java.lang.reflect.Field;

public abstract class BaseUpdateDialogFragment extends DialogFragment {

    public static final String INTENT_KEY = "update_version_info";

    protected String mTitle;
    protected String mContent;
    protected String mUrl;
    protected boolean mMustUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's version bean carries the fields title, content, url and mustup.
        Serializable info = getArguments() == null ? null : getArguments().getSerializable(INTENT_KEY);
        if (info != null) {
            mTitle = (String) field(info, "title");
            mContent = (String) field(info, "content");
            mUrl = (String) field(info, "url");
            mMustUpdate = Boolean.TRUE.equals(field(info, "mustup"));
        }
        // A must-update dialog cannot be dismissed by back or an outside touch.
        setCancelable(!mMustUpdate);
    }

    /** Hands the package url to the system (a browser downloads it). */
    protected void startUpdate() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "无法打开下载地址", Toast.LENGTH_SHORT).show();
        }
    }

    private static Object field(Object bean, String name) {
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(bean);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
