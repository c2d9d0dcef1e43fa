/*
 * Binds dialog_gzh_anwer_exit_dialog to ConfirmDialog and keeps the caller's title, which fill
 * puts on tv_dialog_title when the dialog is first created.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 关注公众号提示框，标题由调用方给出：continuePlay() 去微信关注，exit() 关闭。
 */
public class GzhAnwerExitDialog extends ConfirmDialog {
    private String text_title;

    public GzhAnwerExitDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String text_title) {
        super(context, isUseMobieNetwork, R.layout.dialog_gzh_anwer_exit_dialog);
        this.text_title = text_title;
    }

    /**
     * Runs from ConfirmDialog's init right after inflation, so the title given at construction is
     * in place on first show.
     */
    @Override
    protected void fill(View view) {
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(text_title);
    }
}
