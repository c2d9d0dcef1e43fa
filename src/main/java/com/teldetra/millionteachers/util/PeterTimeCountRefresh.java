package com.teldetra.millionteachers.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button: while it runs the button is disabled and shows the time left ("查看报告(06:40)");
 * at the end it is enabled again and reads "查看报告".
 */
public class PeterTimeCountRefresh extends CountDownTimer {
    private final TextView view;

    public PeterTimeCountRefresh(long millisInFuture, int countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText("查看报告(" + DateUtils.secToTime((int) ((millisUntilFinished + 999) / 1000)) + ")");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText("查看报告");
    }
}
