/*
 * Gives ConfirmDialog the dialog_wx_custom_dialog layout; this class adds no text or behaviour
 * beyond choosing that layout.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 打开微信确认框：continuePlay() 打开微信，exit() 取消。
 */
public class WxCustomDialog extends ConfirmDialog {

    public WxCustomDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_wx_custom_dialog);
    }
}
