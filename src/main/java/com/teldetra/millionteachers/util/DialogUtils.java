/*
 * Builds and shows a full-width bottom dialog with five share entries and a close button, and
 * routes the user's choice to a caller-supplied SharedListener. The one static method inflates the
 * layout and wires click handlers that pass the given content to the matching listener method and
 * then dismiss. It then stretches the content to the screen width and shows the dialog at the
 * bottom of the screen with its slide animation style.
 */
package com.teldetra.millionteachers.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldetra.millionteachers.R;

public class DialogUtils {
    /**
     * Each call creates a new dialog. The listener is called before the dialog is dismissed and
     * receives content unchanged. A null listener is only dereferenced when an entry is tapped.
     */
    public static void showSharedDialog(Activity activity, final String content, final SharedListener listener) {
        final Dialog bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dlg_layout_shared, null, false);
        LinearLayout wxFriend = contentView.findViewById(R.id.dlg_shared_wx_friend);
        LinearLayout wxFriendCircle = contentView.findViewById(R.id.dlg_shared_wx_friend_circle);
        LinearLayout qqFriend = contentView.findViewById(R.id.dlg_shared_qq_friend);
        LinearLayout qqFriendZone = contentView.findViewById(R.id.dlg_shared_qq_friend_zone);
        LinearLayout ll_save = contentView.findViewById(R.id.dlg_shared_save);
        ImageView iv_cancel = contentView.findViewById(R.id.paypass_close);
        // This must come before the layout params are read below. The view was inflated with no
        // parent, so it has no layout params until the dialog attaches it here.
        bottomDialog.setContentView(contentView);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only dismisses and calls no listener method.
                bottomDialog.dismiss();
            }
        });

        wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sharedToWXFriend(content);
                bottomDialog.dismiss();
            }
        });

        wxFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sharedToWXFriendCircle(content);
                bottomDialog.dismiss();
            }
        });
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sharedToSave(content);
                bottomDialog.dismiss();
            }
        });
        qqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sharedToQQFriend(content);
                bottomDialog.dismiss();
            }
        });
        qqFriendZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sharedToQQZone(content);
                bottomDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the width to the display width in pixels, so a 1080-pixel-wide screen gives a
        // 1080-pixel-wide sheet.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // A tap outside the sheet dismisses it without notifying the listener.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        activity.getWindow().getDecorView().buildDrawingCache();
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

    }

    /**
     * Has one callback per share entry, and each receives the content string given to
     * showSharedDialog.
     */
    public interface SharedListener {
        void sharedToWXFriend(String content);

        void sharedToWXFriendCircle(String content);

        void sharedToQQFriend(String content);

        void sharedToQQZone(String content);

        void sharedToSave(String content);
    }
}
