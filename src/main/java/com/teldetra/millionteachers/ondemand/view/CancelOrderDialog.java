/*
 * Passes ConfirmDialog the dialog_cancel_order_dialog layout and nothing else; fill is not
 * overridden, so the text comes from the layout alone.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 取消订单确认框：continuePlay() 确认取消，exit() 保留订单。
 */
public class CancelOrderDialog extends ConfirmDialog {

    public CancelOrderDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_cancel_order_dialog);
    }
}
