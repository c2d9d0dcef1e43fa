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
 * 学币报名确认框，显示所需学币与当前学币：continuePlay() 确认，exit() 取消。
 */
public class MoldXueBiDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    private String needxuebi;
    private String myxuebi;

    /**
     * isUseMobieNetwork must be non-null: the buttons call it without a check.
     */
    public MoldXueBiDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String needxuebi, String myxuebi) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.needxuebi = needxuebi;
        this.myxuebi = myxuebi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_mold_xue_bi_dialog, null);
        setContentView(view);

        TextView tv_dialog_message = view.findViewById(R.id.tv_dialog_message);
        // For example, "50" and "80" show "本次需要消耗50学币" over "当前拥有80学币".
        tv_dialog_message.setText("本次需要消耗" + needxuebi + "学币\n当前拥有" + myxuebi + "学币");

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
