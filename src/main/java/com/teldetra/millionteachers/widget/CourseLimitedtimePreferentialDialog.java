/*
 * Presents a limited-time course offer: name, struck-through original price, current price, a
 * rounded cover image loaded with Glide, and a live countdown to the course's end_at. Unlike a
 * create-once dialog, the view is rebuilt in every onStart, and onStop stops the
 * CountDownTimerSupport held in downTimer. That field is the only state shared between the
 * lifecycle methods, the tick listener and the buttons. Both buttons stop the timer before calling
 * exit() or continuePlay() on the callback. FormatMiss turns the remaining seconds into a
 * zero-padded hours/minutes/seconds label.
 */
package com.teldetra.millionteachers.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ui.bean.LiveActivityInfoRsp;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.LogUtil;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.math.BigDecimal;

public class CourseLimitedtimePreferentialDialog extends Dialog {

    private final String CAMERA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/DCIM/Camera/";
    private Context context;

    private IsUseMobieNetwork isUseMobieNetwork;
    private LiveActivityInfoRsp liveActivityInfoRsp;
    /**
     * Holds at most one live timer. It is replaced on each init, stopped in onStop, and reset and
     * stopped by either button.
     */
    private CountDownTimerSupport downTimer;


    public CourseLimitedtimePreferentialDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, LiveActivityInfoRsp liveActivityInfoRsp) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;

        this.isUseMobieNetwork = isUseMobieNetwork;
        this.liveActivityInfoRsp = liveActivityInfoRsp;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        // Content is deliberately not built here; onStart builds it so each show recomputes the
        // remaining time.
        getWindow().getDecorView().buildDrawingCache();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built on every show, so a countdown stopped in onStop starts again from the time left now.
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (downTimer != null) {
            // It is stopped but kept; the next init stops it again and replaces it with a timer
            // sized from the newly computed remaining time.
            downTimer.stop();
        }
    }


    /**
     *  初始化界面控件的显示数据
     */
    private void init() {

        // Each show inflates a fresh view and replaces the content, so the previous views and
        // their listeners are discarded.
        View view = LayoutInflater.from(context).inflate(R.layout.course_limitedtimepreferential_dialog, null);
        setContentView(view);

        ImageView course_image = view.findViewById(R.id.course_image);//课程图片
        TextView time_text = view.findViewById(R.id.time_text);//结束倒计时文本
        TextView mycours_name = view.findViewById(R.id.mycours_name);//课程名称
        TextView tv_my_all_price = view.findViewById(R.id.tv_my_all_price);//总价（原价）
        TextView tv_my_now_price = view.findViewById(R.id.tv_my_now_price);//现价

        ImageView qqchacha = view.findViewById(R.id.qqchacha);//取消对话框
        TextView text_btn = view.findViewById(R.id.text_btn);//点击领取

        if (liveActivityInfoRsp != null && liveActivityInfoRsp.getCourse()!=null) {

            //课程名称
            if (!TextUtils.isEmpty(liveActivityInfoRsp.getCourse().getName())) {

                mycours_name.setText(""+liveActivityInfoRsp.getCourse().getName());
            }

            //课程成本价格
            if (!TextUtils.isEmpty(liveActivityInfoRsp.getCourse().getCost_price())) {

                // The ¥ sign is simply prepended to the raw string. The original price gets its
                // strike-through flag further down.
                tv_my_all_price.setText("¥"+liveActivityInfoRsp.getCourse().getCost_price());
            }

            //课程价格
            if (!TextUtils.isEmpty(liveActivityInfoRsp.getCourse().getPrice())) {

                tv_my_now_price.setText("¥"+liveActivityInfoRsp.getCourse().getPrice());
            }

            //课程封面图片
            if(!TextUtils.isEmpty(liveActivityInfoRsp.getCourse().getCover())){

                // A cover containing "http" anywhere is loaded as given; any other value is
                // treated as a relative path and appended to a fixed base address.
                if (liveActivityInfoRsp.getCourse().getCover().contains("http")) {

                    // CenterCrop is applied first and the rounding transform second, so corners
                    // are cut from the already-cropped image.
                    Glide.with(context)
                            .load("" + liveActivityInfoRsp.getCourse().getCover())
                            .transform(new CenterCrop(), new GlideRoundTransform(context, 5))
                            .into(course_image);

                } else {

                    Glide.with(context)
                            .load("http://oss.cdn.example/" + liveActivityInfoRsp.getCourse().getCover())
                            .transform(new CenterCrop(), new GlideRoundTransform(context, 5))
                            .into(course_image);

                }
            }

            //倒计时结束时间
            if(!TextUtils.isEmpty(liveActivityInfoRsp.getCourse().getEnd_at())){


                // Remaining time is end_at minus DateUtils.getTimeHead(), and the result is later
                // multiplied by 1000 for milliseconds, so both are taken as seconds. A non-numeric
                // value throws NumberFormatException here, uncaught. Example: end_at 5000 and head
                // 1400 give 3600.
                BigDecimal bigDecimal1 = new BigDecimal(DateUtils.getTimeHead());
                BigDecimal bigDecimal2 = new BigDecimal(liveActivityInfoRsp.getCourse().getEnd_at());
                BigDecimal bigDecimal7 = bigDecimal2.subtract(bigDecimal1);
                String time=""+bigDecimal7.toString();

                LogUtil.d("都要弄时间差1："+bigDecimal2);
                LogUtil.d("都要弄时间差2："+bigDecimal1);
                LogUtil.d("都要弄时间差3："+time);
                BigDecimal bigDecimal = new BigDecimal(time);
                BigDecimal bigDecimal8 = new BigDecimal(1);
                // compareTo returns 1 only when the difference is greater than 1. A difference of
                // 1 second or less, zero, or a negative value shows the ended text instead of
                // starting a timer.
                int result = bigDecimal.compareTo(bigDecimal8);
                if (result == 1) {

                    BigDecimal bigDecimal3 = new BigDecimal(time);
                    BigDecimal bigDecimal4 = new BigDecimal(1000);
                    BigDecimal bigDecimal5 = bigDecimal3.multiply(bigDecimal4);
                    // Continuing the example, 3600 × 1000 gives "3600000", which is parsed as the
                    // timer's total milliseconds with a 1000 ms tick interval.
                    String timeMillis=bigDecimal5.toString();

                    // The old timer is stopped first so that two timers never write to time_text
                    // at once.
                    if (downTimer != null) {

                        downTimer.stop();
                        downTimer=null;
                    }
                    downTimer = new CountDownTimerSupport(Long.parseLong(timeMillis), 1000);
                    downTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                        @Override
                        public void onTick(long t) {
                            try {

                                // Integer division truncates. For example, 3599999 ms gives 3599 s
                                // and the label 00时59分59秒. If the seconds value exceeds int range,
                                // Integer.valueOf throws, the exception is caught, and that tick
                                // leaves the text unchanged.
                                int a = Integer.valueOf(t / 1000+"");

                                time_text.setText("结束倒计时："+FormatMiss(a));


                            } catch (NumberFormatException e) {

                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void onCancel() {


                        }

                        @Override
                        public void onFinish() {
                        }
                    });
                    downTimer.start();
                }else{

                    // The label is set once and never changes while the dialog stays shown.
                    time_text.setText("结束倒计时："+"已结束");

                }

            }
        }


        // This runs even when no price was set. setFlags replaces the paint's entire flag set
        // rather than adding to it.
        tv_my_all_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线的

        //取消
        qqchacha.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (downTimer != null) {
                    // The timer is reset and stopped before handing control to the callback, so no
                    // tick updates the label afterwards.
                    downTimer.reset();
                    downTimer.stop();
                }
                isUseMobieNetwork.exit();
            }
        });


        //点击领取
        text_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (downTimer != null) {
                    downTimer.reset();
                    // Same reset-then-stop order as the close icon, then continuePlay() is called.
                    downTimer.stop();
                }
                isUseMobieNetwork.continuePlay();
            }
        });


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        DisplayMetrics d = context.getResources().getDisplayMetrics(); //获取屏幕宽、高用

        // Same rule as the coupon dialog: 80% of screen width, truncated to whole pixels.
        p.width = (int) (d.widthPixels * 0.80); //宽度设置为屏幕的0.8

        dialogWindow.setAttributes(p); //设置生效
        dialogWindow.setGravity(Gravity.CENTER); //设置居中

    }

    /**
     * 格式化结束倒计时文字
     */
    public String FormatMiss( int a) {

        // Worked example: a = 3725 gives hours 1, minutes (3725 % 3600) / 60 = 2, seconds 5, so
        // the result is "01时02分05秒". Hours are not wrapped at 24, so 100 hours prints as "100".
        int hours = a / 3600;  // 小时
        String xiaoshi;
        // Values of 9 or less get a leading "0", so every field is at least two digits wide.
        if (hours>9){

            xiaoshi=""+hours;
        }else{

            xiaoshi="0"+hours;
        }


        int minutes = (a % 3600) / 60;    // 分钟
        String fenzhong;
        if (minutes>9){

            fenzhong=""+minutes;
        }else{

            fenzhong="0"+minutes;
        }


        int seconds = (a % 3600) % 60;   // 秒
        String miao;
        if (seconds>9){

            miao=""+seconds;
        }else{

            miao="0"+seconds;
        }

        String time=xiaoshi+"时"+fenzhong+"分"+miao+"秒";

        return time;
    }



}
