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
 * 关注公众号提示框，标题由调用方给出：continuePlay() 去微信关注，exit() 关闭。
 */
public class GzhAnwerExitDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    private String text_title;

    /**
     * isUseMobieNetwork must be non-null: the buttons call it without a check.
     */
    public GzhAnwerExitDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String text_title) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.text_title = text_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gzh_anwer_exit_dialog, null);
        setContentView(view);

        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(text_title);

        TextView btn_exit = view.findViewById(R.id.btn_exit);
        TextView btn_continue = view.findViewById(R.id.btn_continue);

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs.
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

        // 70% of the screen width, centred: 1080 px gives 756.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
