/*
 * Shows a centered dialog sized to 70% of the screen width with two buttons. Each button closes
 * the dialog and then reports the choice to the IsUseMobieNetwork callback passed to the
 * constructor: btn_exit calls exit() and btn_continue calls continuePlay(). The layout, listeners
 * and window size are all set in onCreate through init().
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
 * 流量提示Dialog
 */
public class CashDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;

    public CashDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_is_cahe, null);
        setContentView(view);
        TextView exit = view.findViewById(R.id.btn_exit);
        TextView btn_continue = view.findViewById(R.id.btn_continue);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so whatever exit() does
                // happens with this dialog already closing.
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
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is 70% of the display width in pixels, truncated to an int; for example, 1080
        // px gives 756 px.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
