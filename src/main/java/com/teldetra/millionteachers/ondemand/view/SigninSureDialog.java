/*
 * Confirms a finished sign-in with a message built from the reward amount and a single button,
 * which closes the dialog and then calls continuePlay(). Since the dialog cannot be cancelled,
 * that button is the user's only way to close it.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 签到成功提示，显示本次获得的学币：只有“确定”，点击调 continuePlay()。
 */
public class SigninSureDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    /**
     * Reward text shown as is: 10 gives 今日签到成功，获得10学币.
     */
    private String nowjingbi;

    /**
     * isUseMobieNetwork must be non-null: the buttons call it without a check.
     */
    public SigninSureDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String nowjingbi) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.nowjingbi = nowjingbi;
        // Not cancelable: the caller reloads the sign-in list only from continuePlay().
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Inflates, fills and sizes the dialog in one pass from onCreate, the first time it is shown.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_signin_sure_dialog, null);
        setContentView(view);

        TextView tv_dialog_message = view.findViewById(R.id.tv_dialog_message);
        // An empty reward (no list entry for today) shows only the success line.
        if (TextUtils.isEmpty(nowjingbi)) {
            tv_dialog_message.setText("今日签到成功");
        } else {
            tv_dialog_message.setText("今日签到成功，获得" + nowjingbi + "学币");
        }

        TextView btn_continue = view.findViewById(R.id.btn_continue);

        // The dialog closes first, so a new sign-in list loaded from the callback is not drawn
        // under it.
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                isUseMobieNetwork.continuePlay();
            }
        });

        // 70% of the screen width, centred: 1080 px gives 756.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
