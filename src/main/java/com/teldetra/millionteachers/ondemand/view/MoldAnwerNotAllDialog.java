/*
 * Gives ConfirmDialog the dialog_mold_anwer_not_all_dialog layout; no text is filled in, so the
 * layout alone decides what the two buttons say.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 模考未答完交卷提示：continuePlay() 交卷，exit() 不交卷退出。
 */
public class MoldAnwerNotAllDialog extends ConfirmDialog {

    public MoldAnwerNotAllDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_mold_anwer_not_all_dialog);
    }
}
