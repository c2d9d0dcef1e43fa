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
 * 加入QQ群提示，显示群号和入群密码：continuePlay() 加入QQ群，exit() 取消。
 */
public class QqCustomDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    private String groupkey;
    private String join_pwd;

    /**
     * isUseMobieNetwork must be non-null: the buttons call it without a check.
     */
    public QqCustomDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String groupkey, String join_pwd) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.groupkey = groupkey;
        this.join_pwd = join_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qq_custom_dialog, null);
        setContentView(view);

        TextView tv_dialog_message = view.findViewById(R.id.tv_dialog_message);
        String text = "QQ群号：" + groupkey;
        // The password line is left out when the course has none.
        if (!TextUtils.isEmpty(join_pwd)) {
            text = text + "\n入群密码：" + join_pwd;
        }
        tv_dialog_message.setText(text);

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
