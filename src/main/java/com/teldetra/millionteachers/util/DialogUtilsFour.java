/*
 * Shows the same kind of bottom share dialog as DialogUtils, built from a different layout and
 * wired to four share entries plus a close button. Each entry hands the content string to its own
 * SharedListener method and then dismisses. The content is stretched to the screen width, and the
 * dialog opens at the bottom with the same animation style.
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

public class DialogUtilsFour {
    /**
     * Builds a new dialog on every call. The listener here is this class's own nested
     * SharedListener, a separate type from DialogUtils.SharedListener, so an object implementing
     * one cannot be passed where the other is expected.
     */
    public static void showSharedDialog(Activity activity, final String content, final SharedListener listener) {
        final Dialog bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dlg_layout_sharedfour, null, false);
        LinearLayout wxFriend = contentView.findViewById(R.id.dlg_shared_wx_friend);
        LinearLayout wxFriendCircle = contentView.findViewById(R.id.dlg_shared_wx_friend_circle);
        LinearLayout qqFriend = contentView.findViewById(R.id.dlg_shared_qq_friend);
        LinearLayout qqFriendZone = contentView.findViewById(R.id.dlg_shared_qq_friend_zone);
        LinearLayout ll_save = contentView.findViewById(R.id.dlg_shared_save);
        ImageView iv_cancel = contentView.findViewById(R.id.paypass_close);
        // Attaching the view to the dialog is what gives contentView the layout params that are
        // changed further down. Without it, getLayoutParams would return null.
        bottomDialog.setContentView(contentView);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through this icon reports nothing to the listener.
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
        // The sheet becomes as wide as the display in pixels.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // An outside tap dismisses the dialog with no listener call.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        activity.getWindow().getDecorView().buildDrawingCache();
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

    }

    /**
     * Has four callbacks, one per wired entry, each receiving the content passed to
     * showSharedDialog.
     */
    public interface SharedListener {
        void sharedToWXFriend(String content);

        void sharedToWXFriendCircle(String content);

        void sharedToQQFriend(String content);

        void sharedToQQZone(String content);

    }
}
