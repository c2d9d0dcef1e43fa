/*
 * Hands the dialog_xieyi_exit_dialog layout to ConfirmDialog; the base class inflates it on first
 * show and wires both buttons to the callback.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 课程协议提示：continuePlay() 去签署协议，exit() 取消。
 */
public class XieyiExitDialog extends ConfirmDialog {

    public XieyiExitDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_xieyi_exit_dialog);
    }
}
