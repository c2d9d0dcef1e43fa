/*
 * Binds dialog_mold_xue_bi_dialog to ConfirmDialog and keeps the needed and owned 学币 amounts,
 * which fill joins into one two-line message when the dialog is created.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 学币报名确认框，显示所需学币与当前学币：continuePlay() 确认，exit() 取消。
 */
public class MoldXueBiDialog extends ConfirmDialog {
    /**
     * Both amounts are shown exactly as given; nothing parses or compares them, so deciding
     * whether the balance suffices is left to the caller.
     */
    private String needxuebi;
    private String myxuebi;

    public MoldXueBiDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String needxuebi, String myxuebi) {
        super(context, isUseMobieNetwork, R.layout.dialog_mold_xue_bi_dialog);
        this.needxuebi = needxuebi;
        this.myxuebi = myxuebi;
    }

    @Override
    protected void fill(View view) {
        // For example, "50" and "80" show "本次需要消耗50学币" over "当前拥有80学币".
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText("本次需要消耗" + needxuebi + "学币\n当前拥有" + myxuebi + "学币");
    }
}
