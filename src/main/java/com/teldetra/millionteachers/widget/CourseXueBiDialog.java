/*
 * Shows a coin reward of the amount passed in. If a "gain_point_time" value is cached, a countdown
 * runs in the button label, and when it finishes the dialog calls the callback's exit(). Tapping
 * the button stops the timer, dismisses the dialog and calls continuePlay(). The view is rebuilt
 * on each onStart, and onStop resets and stops the shared downTimer, so every show counts down
 * from the full cached duration. The width depends on orientation: 75% in portrait, 50% otherwise.
 */
package com.teldetra.millionteachers.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.liveplay.base.BaseTheThirdActivity;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.math.BigDecimal;

public class CourseXueBiDialog extends Dialog {


    /**
     * Inserted verbatim after "X" and into the message; a null value would appear as the text
     * "null" through string concatenation.
     */
    private String text_contextdesc;
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    /**
     * Exists only when the cached duration is non-empty; every use is null-checked.
     */
    private CountDownTimerSupport downTimer;

    public CourseXueBiDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String text_contextdesc) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.text_contextdesc = text_contextdesc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        getWindow().getDecorView().buildDrawingCache();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built on every show, so a countdown stopped in onStop starts again in full.
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (downTimer != null) {
            // Reset before stop returns the timer to its full duration, in line with onStart
            // rebuilding it.
            downTimer.reset();
            downTimer.stop();
        }
    }


    /**
     * 初始化界面控件的显示数据
     */
    private void init() {

        final View view = LayoutInflater.from(context).inflate(R.layout.activity_xuebi_dialog, null);
        setContentView(view);

        final TextView btn_continue = (TextView) view.findViewById(R.id.btn_continue);//点击领取学币
        TextView todaynumber = (TextView) view.findViewById(R.id.todaynumber);
        TextView zhanshi_xuebi = (TextView) view.findViewById(R.id.zhanshi_xuebi);//获得学币提示

        todaynumber.setText("X" + text_contextdesc);
        zhanshi_xuebi.setText("恭喜你获得" + text_contextdesc + "学币\n" + " 学币的用处可是很大的哟~");

        // The cached value is read on every show. When it is absent or empty, no countdown starts
        // and the button keeps its layout text.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("gain_point_time")) && UserBeanCacheHelper.getString("gain_point_time") != null) {


            if (downTimer != null) {
                downTimer.stop();
                downTimer = null;
            }
            // The cached value is taken as seconds. For example, "15" becomes 15000 ms. A
            // non-numeric value throws NumberFormatException, which is not caught.
            BigDecimal bigDecimal3 = new BigDecimal(UserBeanCacheHelper.getString("gain_point_time"));
            BigDecimal bigDecimal4 = new BigDecimal(1000);
            BigDecimal bigDecimal = bigDecimal3.multiply(bigDecimal4);
            String time = bigDecimal.toString();
            downTimer = new CountDownTimerSupport(Long.parseLong(time), 1000);
            downTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long t) {

                    // Truncating division, so 14999 ms shows as "14s".
                    long tt = t / 1000;

                    Log.d("打印CountDownTimerSupport", "打印onTick : " + tt + "s");


                    StringBuilder text = new StringBuilder();
                    text.append("点击领取");
                    text.append("  (");
                    text.append(tt);
                    text.append("s)");

                    btn_continue.setText(text);

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {

                    Log.d("打印CountDownTimerSupport", "倒计时结束");
                    // The timer is reset and stopped before exit(). The dialog does not dismiss
                    // itself here.
                    if (downTimer != null) {

                        downTimer.reset();
                        downTimer.stop();
                    }

                    //倒计时结束后退出
                    isUseMobieNetwork.exit();
                }
            });
            downTimer.start();
        }


        btn_continue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (downTimer != null) {
                    downTimer.reset();
                    downTimer.stop();
                }
                // dismiss() also triggers onStop, which resets and stops the timer a second time;
                // this has no further effect since it is already stopped.
                dismiss();

                //继续播放
                isUseMobieNetwork.continuePlay();
            }
        });


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        DisplayMetrics d = context.getResources().getDisplayMetrics(); //获取屏幕宽、高用

        // In portrait a 1080 px screen gives a width of 810; in any other orientation a 1920 px
        // screen gives 960. The casts truncate.
        if (BaseTheThirdActivity.isPortrait()) {
            p.width = (int) (d.widthPixels * 0.75); //宽度设置为屏幕的0.75
        } else {
            p.width = (int) (d.widthPixels * 0.5); //宽度设置为屏幕的0.5
        }
        dialogWindow.setAttributes(p); //设置生效
        dialogWindow.setGravity(Gravity.CENTER); //设置居中

    }


}
