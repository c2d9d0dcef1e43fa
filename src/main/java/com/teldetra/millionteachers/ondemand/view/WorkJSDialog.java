/*
 * Passes the dialog_work_js_dialog layout to ConfirmDialog, which does all the inflation, sizing
 * and button wiring; no text is filled in.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 退出作业确认框：continuePlay() 不提交直接退出，exit() 继续作答。
 */
public class WorkJSDialog extends ConfirmDialog {

    public WorkJSDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_work_js_dialog);
    }
}
