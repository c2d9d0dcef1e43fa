/*
 * Uses ConfirmDialog with the fixed-text dialog_wx_share_dialog layout; each button dismisses the
 * dialog before calling the matching callback method.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 分享到微信确认框：continuePlay() 分享，exit() 取消。
 */
public class WxShareDialog extends ConfirmDialog {

    public WxShareDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_wx_share_dialog);
    }
}
