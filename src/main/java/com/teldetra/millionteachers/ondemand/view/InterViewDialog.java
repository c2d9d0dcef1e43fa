/*
 * Supplies the dialog_inter_view_dialog layout to ConfirmDialog; the text is fixed in the layout,
 * and each button closes the dialog before its callback runs.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 取消面试预约确认框：continuePlay() 为“是”（取消预约），exit() 为“否”。
 */
public class InterViewDialog extends ConfirmDialog {

    public InterViewDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_inter_view_dialog);
    }
}
