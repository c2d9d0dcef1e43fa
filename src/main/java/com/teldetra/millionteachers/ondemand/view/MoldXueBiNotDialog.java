/*
 * Uses ConfirmDialog with the fixed-text dialog_mold_xue_bi_not_dialog layout; btn_continue maps
 * to continuePlay() and btn_exit to exit(), each after the dialog closes.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 学币不足提示：continuePlay() 去赚学币，exit() 取消。
 */
public class MoldXueBiNotDialog extends ConfirmDialog {

    public MoldXueBiNotDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_mold_xue_bi_not_dialog);
    }
}
