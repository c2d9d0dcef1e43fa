/*
 * Shows one coupon from a LiveActivityInfoRsp in a centred dialog that is 80% of the screen width.
 * onCreate calls init once, which inflates the layout and fills each view from getCoupon() only
 * when its field is non-empty; otherwise the layout default stays. The face-value labels follow
 * the coupon type, and the claim button's state follows user_code_id. The close icon forwards to
 * the callback's exit() and the claim button to its continuePlay(). The dialog never dismisses
 * itself and keeps no state beyond the three constructor arguments.
 */
package com.teldetra.millionteachers.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ui.bean.LiveActivityInfoRsp;

import java.math.BigDecimal;

import yyydjk.com.library.CouponView;

public class CourseCouponSureDialog extends Dialog {



    private final String CAMERA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/DCIM/Camera/";
    private Context context;
    /**
     * May be null, or may hold a null coupon; init then fills no coupon views, but the listeners
     * and window size are still set.
     */
    private LiveActivityInfoRsp liveActivityInfoRsp;
    /**
     * Used by both click listeners without a null check, so it must be non-null before either view
     * can be tapped.
     */
    private IsUseMobieNetwork isUseMobieNetwork;


    /**
     * Only stores the arguments; no view exists until onCreate runs on the first show.
     */
    public CourseCouponSureDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, LiveActivityInfoRsp liveActivityInfoRsp) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.liveActivityInfoRsp = liveActivityInfoRsp;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        getWindow().getDecorView().buildDrawingCache();
        // A Dialog runs onCreate once per instance, so the views reflect the response as it was at
        // the first show; later changes to it are not redrawn.
        init();
    }


    /**
     *  初始化界面控件的显示数据
     */
    private void init() {

        // Inflating with a null parent drops the root's layout params, so the width is set on the
        // window at the end of this method instead.
        View view = LayoutInflater.from(context).inflate(R.layout.course_coupons_dialog, null);
        setContentView(view);

        TextView coupon_name = view.findViewById(R.id.coupon_name);

        TextView text_zhe = view.findViewById(R.id.text_zhe);//百分比折扣
        TextView describe = view.findViewById(R.id.describe);//优惠券描述
        TextView limit_describe = view.findViewById(R.id.limit_describe);//优惠券限制描述
        TextView gq_time = view.findViewById(R.id.gq_time);//优惠券到期时间
        TextView money = view.findViewById(R.id.money);//面值（折扣/满减）
        TextView text_hide = view.findViewById(R.id.text_hide);//人民币符号



        ImageView qqchacha = view.findViewById(R.id.qqchacha);//取消
        TextView qq_text_btn = view.findViewById(R.id.qq_text_btn);//马上领取


        CouponView image_coupon = view.findViewById(R.id.couponView);

        // Every later step re-reads getCoupon(); this single guard keeps all of those reads from
        // hitting null.
        if (liveActivityInfoRsp != null && liveActivityInfoRsp.getCoupon()!=null) {

            //优惠券名称设置
            if (!TextUtils.isEmpty(liveActivityInfoRsp.getCoupon().getName())) {

                coupon_name.setText(""+liveActivityInfoRsp.getCoupon().getName());
            }

            //优惠券背景图设置
            if (!TextUtils.isEmpty(liveActivityInfoRsp.getCoupon().getColour())) {

                if (liveActivityInfoRsp.getCoupon().getColour() != null && !liveActivityInfoRsp.getCoupon().getColour().equals("")) {

                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. Any other
                    // string throws IllegalArgumentException, and nothing in init catches it.
                    image_coupon.setBackgroundColor(Color.parseColor("" + liveActivityInfoRsp.getCoupon().getColour()));

                } else {

                    // An empty colour falls back to the app's primary colour resource, so the
                    // coupon never keeps an unset background in this branch.
                    image_coupon.setBackgroundResource(R.color.colorPrimary);
                }
            } else {

                // Same fallback for a null or empty colour.
                image_coupon.setBackgroundResource(R.color.colorPrimary);
            }


            //优惠券描述
            if (!TextUtils.isEmpty(liveActivityInfoRsp.getCoupon().getDescribe())) {

                describe.setText(""+liveActivityInfoRsp.getCoupon().getDescribe());
                // The colour is chosen by substring, so any description that contains the
                // site-wide marker gets the highlight colour, wherever the marker appears in the
                // text.
                if(liveActivityInfoRsp.getCoupon().getDescribe().contains("全站通用")){

                    describe.setTextColor(Color.parseColor("#FF4E00"));
                }else{

                    describe.setTextColor(Color.parseColor("#666666"));
                }
            }

            //优惠券限制描述
            if (!TextUtils.isEmpty(liveActivityInfoRsp.getCoupon().getLimit_describe())) {

                limit_describe.setText(""+liveActivityInfoRsp.getCoupon().getLimit_describe());
            }

            //优惠券到期时间
            if (!TextUtils.isEmpty(""+liveActivityInfoRsp.getCoupon().getInvalid_at())) {

                // The expiry value is shown exactly as received, with no date formatting.
                gq_time.setText(""+liveActivityInfoRsp.getCoupon().getInvalid_at());
            }

            //优惠券类型（1=满减，2=百分比）
            if (!TextUtils.isEmpty(liveActivityInfoRsp.getCoupon().getType())) {

                // For type "1" the currency symbol is shown, the percent label is hidden, and the
                // raw discount value is printed. A type other than "1" or "2" leaves both labels
                // and the amount at their layout defaults.
                if (liveActivityInfoRsp.getCoupon().getType().equals("1")) {

                    text_hide.setVisibility(View.VISIBLE);
                    text_zhe.setVisibility(View.GONE);

                    BigDecimal bigDecimal = new BigDecimal("0");
                    try {

                        BigDecimal bigDecimal1 = new BigDecimal(liveActivityInfoRsp.getCoupon().getDiscount());
                        BigDecimal bigDecimal2 = new BigDecimal(100);
                        BigDecimal bigDecimal3 = bigDecimal1.divide(bigDecimal2, 2, 1);
                        bigDecimal = bigDecimal3.multiply(new BigDecimal(1));
                    } catch (Exception e) {

                    }

                    //满足多少元
                    money.setText("" + liveActivityInfoRsp.getCoupon().getDiscount());

                } else if (liveActivityInfoRsp.getCoupon().getType().equals("2")) {

                    // For type "2" the labels swap. The percent label is shown, the currency
                    // symbol is hidden, and the raw discount is again printed unchanged.
                    text_hide.setVisibility(View.GONE);
                    text_zhe.setVisibility(View.VISIBLE);

                    String ClassHours = "0";
                    try {

                        BigDecimal bigDecimal1 = new BigDecimal(liveActivityInfoRsp.getCoupon().getDiscount());
                        BigDecimal bigDecimal2 = new BigDecimal(1000);
                        BigDecimal bigDecimal3 = bigDecimal1.divide(bigDecimal2, 1, 1);
                        BigDecimal bigDecimal = bigDecimal3.multiply(new BigDecimal(1));
                        ClassHours = bigDecimal.toString();
                    } catch (Exception e) {

                    }

                    if (ClassHours.indexOf(".") > 0) {

                        // 去掉多余的0
                        ClassHours = ClassHours.replaceAll("0+?$", "");
                        // 如最后一位是.则去掉
                        ClassHours = ClassHours.replaceAll("[.]$", "");
                    }

                    //折扣百分比是几折
                    money.setText("" + liveActivityInfoRsp.getCoupon().getDiscount());
                }
            }

            //是否领取了优惠券（0=未领取，>0=已领取）
            if (!TextUtils.isEmpty("" + liveActivityInfoRsp.getCoupon().getUser_code_id())) {

                // A positive id disables the button and labels it as already claimed. Zero or a
                // negative id re-enables it, so the same layout serves both states.
                if (liveActivityInfoRsp.getCoupon().getUser_code_id() > 0) {

                    qq_text_btn.setBackgroundResource(R.drawable.button_baground_shaphuise);
                    qq_text_btn.setEnabled(false);
                    qq_text_btn.setText("已领取");
                } else {

                    qq_text_btn.setBackgroundResource(R.drawable.button_baground_shaptwo);
                    qq_text_btn.setEnabled(true);
                    qq_text_btn.setText("立即领取");
                }
            }

        }


        //取消
        qqchacha.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only notifies the callback; closing the dialog is left to whoever implements
                // exit().
                isUseMobieNetwork.exit();
            }
        });

        //继续播放
        qq_text_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is disabled when user_code_id is positive, so this fires only for an
                // unclaimed coupon or when that branch never ran.
                isUseMobieNetwork.continuePlay();
            }
        });


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        DisplayMetrics d = context.getResources().getDisplayMetrics(); //获取屏幕宽、高用

        // The cast truncates. For example, a 1080 px wide screen gives 864 px, and a 1079 px
        // screen gives 863.2, which becomes 863.
        p.width = (int) (d.widthPixels * 0.80); //宽度设置为屏幕的0.8

        dialogWindow.setAttributes(p); //设置生效
        dialogWindow.setGravity(Gravity.CENTER); //设置居中
    }
}
