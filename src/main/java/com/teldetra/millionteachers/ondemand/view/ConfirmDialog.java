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
 * A centred two-button dialog on its own layout (ids btn_exit and btn_continue): each button closes it, then
 * btn_exit calls exit() and btn_continue continuePlay(). The confirm dialogs of this package differ only in layout
 * and in the text that fill(View) puts on it.
 */
public abstract class ConfirmDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    private final int layoutId;

    /**
     * isUseMobieNetwork must be non-null: the buttons call it without a check.
     */
    protected ConfirmDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, int layoutId) {
        super(context, R.style.DeleteFileDialog);
        this.layoutId = layoutId;
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        fill(view);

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

    /** Puts the caller's text on the inflated layout; nothing for a layout whose text is fixed. */
    protected void fill(View view) {
    }
}
