/*
 * Binds dialog_the_custom_dialog to ConfirmDialog and keeps the caller's message, which fill puts
 * on tv_dialog_message when the dialog is first created.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 通用确认框，内容由调用方给出：continuePlay() 确定，exit() 取消。
 */
public class TheCustomDialog extends ConfirmDialog {
    private String text_context;

    public TheCustomDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String text_context) {
        super(context, isUseMobieNetwork, R.layout.dialog_the_custom_dialog);
        this.text_context = text_context;
    }

    /**
     * Runs once after inflation; the message passed at construction is the only text this class
     * sets.
     */
    @Override
    protected void fill(View view) {
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(text_context);
    }
}
