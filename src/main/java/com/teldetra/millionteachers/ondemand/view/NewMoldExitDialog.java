/*
 * Wraps the dialog_new_mold_exit_dialog layout in ConfirmDialog; whatever the buttons read,
 * btn_continue calls continuePlay() and btn_exit calls exit(), each after dismissing.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 退出模考确认框：continuePlay() 确定退出，exit() 继续答题。
 */
public class NewMoldExitDialog extends ConfirmDialog {

    public NewMoldExitDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_new_mold_exit_dialog);
    }
}
