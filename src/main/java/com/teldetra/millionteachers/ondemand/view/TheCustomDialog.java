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
 * 通用确认框，内容由调用方给出：continuePlay() 确定，exit() 取消。
 */
public class TheCustomDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    private String text_context;

    /**
     * isUseMobieNetwork must be non-null: the buttons call it without a check.
     */
    public TheCustomDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String text_context) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.text_context = text_context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_the_custom_dialog, null);
        setContentView(view);

        TextView tv_dialog_message = view.findViewById(R.id.tv_dialog_message);
        tv_dialog_message.setText(text_context);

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
