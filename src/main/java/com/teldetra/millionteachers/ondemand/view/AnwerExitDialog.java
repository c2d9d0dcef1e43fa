/*
 * Hands ConfirmDialog only the dialog_anwer_exit_dialog layout; the base class inflates it, sizes
 * and centres the window, and routes btn_exit to exit() and btn_continue to continuePlay().
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 退出练习确认框：exit() 退出练习，continuePlay() 留下继续答题。
 */
public class AnwerExitDialog extends ConfirmDialog {

    public AnwerExitDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_anwer_exit_dialog);
    }
}
