/*
 * Builds the daily sign-in dialog from a TaskListRsp: a streak line, one reward line per listed
 * day, and two buttons. Each button closes the dialog, then btn_exit calls exit() and btn_continue
 * calls continuePlay(). When today is already signed, only the button's text changes, and its
 * click still reaches continuePlay().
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
import com.teldetra.millionteachers.ui.bean.TaskListRsp;

/**
 * 每日签到：显示连续签到天数和每天的学币奖励；continuePlay() 签到，exit() 关闭。
 */
public class SigninDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    /**
     * Read only once, in init on first show; a later change to the data does not redraw a dialog
     * that has already been created.
     */
    private TaskListRsp signinlistBean;

    /**
     * signinlistBean may be null while the sign-in list has not loaded; the dialog then shows no
     * streak or rewards.
     */
    public SigninDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, TaskListRsp signinlistBean) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.signinlistBean = signinlistBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_signin_dialog, null);
        setContentView(view);

        TextView tv_dialog_message = view.findViewById(R.id.tv_dialog_message);
        TextView tv_signin_rewards = view.findViewById(R.id.tv_signin_rewards);
        TextView btn_exit = view.findViewById(R.id.btn_exit);
        TextView btn_continue = view.findViewById(R.id.btn_continue);

        // A null bean shows only the loading notice; the rewards view keeps its layout text, and
        // both buttons are still wired below.
        if (signinlistBean == null) {
            tv_dialog_message.setText("签到信息加载中，请稍后再试");
        } else {
            // A null or empty streak count reads as 0, so the line shows 已连续签到0天 instead of a
            // blank.
            String days = TextUtils.isEmpty(signinlistBean.getConsecutive_days()) ? "0" : signinlistBean.getConsecutive_days();
            tv_dialog_message.setText("已连续签到" + days + "天");
            // One line per day of the streak table, e.g. "第3天  +10学币".
            StringBuilder rewards = new StringBuilder();
            // A null day list leaves the rewards text empty, but the streak line and the button
            // logic still apply.
            if (signinlistBean.getList() != null) {
                for (TaskListRsp.ListBean day : signinlistBean.getList()) {
                    // The newline goes before every day except the first, so the text has no
                    // trailing blank line.
                    if (rewards.length() > 0) {
                        rewards.append("\n");
                    }
                    rewards.append("第").append(day.getConsecutive_days()).append("天");
                    // Every reward of a day is added to that day's line: a day 3 with rewards of
                    // 10 and 5 reads 第3天  +10学币  +5学币, and a null reward list leaves just 第3天.
                    if (day.getReward() != null) {
                        for (TaskListRsp.ListBean.RewardBean reward : day.getReward()) {
                            rewards.append("  +").append(reward.getVal()).append("学币");
                        }
                    }
                }
            }
            tv_signin_rewards.setText(rewards);
            // today_signin 1 means today is already signed; the caller then ignores continuePlay.
            if (signinlistBean.getToday_signin() == 1) {
                btn_continue.setText("今日已签到");
            }
        }

        // Both listeners close the dialog before calling back, as in the other dialogs of this
        // package.
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
