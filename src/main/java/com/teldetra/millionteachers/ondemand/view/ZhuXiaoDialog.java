/*
 * Supplies the dialog_zhu_xiao_dialog layout to ConfirmDialog; the dialog stays cancelable, so the
 * back key can close it without calling either callback.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 注销账号确认框：continuePlay() 确定注销，exit() 取消。
 */
public class ZhuXiaoDialog extends ConfirmDialog {

    public ZhuXiaoDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_zhu_xiao_dialog);
    }
}
