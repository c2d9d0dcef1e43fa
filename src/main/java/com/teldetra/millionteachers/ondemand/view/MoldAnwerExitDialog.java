/*
 * Confirmation dialog with exit and continue buttons, each of which dismisses the dialog and then
 * calls exit or continuePlay on the IsUseMobieNetwork listener passed to the constructor.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 退出确认提示框（退出/继续）
 *
 */

public class MoldAnwerExitDialog extends Dialog {
    private Context context;
    /**
     * Receives the button callbacks; a null listener throws when either button is tapped.
     */
    private IsUseMobieNetwork isUseMobieNetwork;

    public MoldAnwerExitDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.my_mold, null);
        setContentView(view);

        TextView btn_exit = view.findViewById(R.id.btn_exit);
        TextView btn_continue = view.findViewById(R.id.btn_continue);

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener runs with the dialog already
                // closing, so it can start another screen or dialog without this one left on top.
                dismiss();
                isUseMobieNetwork.exit();
            }
        });

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                isUseMobieNetwork.continuePlay();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The width is 70% of the screen, so 1080 pixels gives 756.
        double width = screenWidth * 0.7;
        lp.width = (int) width;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
